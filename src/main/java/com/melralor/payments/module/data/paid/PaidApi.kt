/*
 * Configures the "finances/paid" data source. PaidApiData is both the decoded shape and the mapped
 * result, and PaidDataMapper passes it through unchanged. A fixed JSON mock describes a completed
 * payment with receipt, concept, payment and folio lists. The companion builds the six request
 * parameters for a payment from the caller's amounts and payment summary.
 */
package com.melralor.payments.module.data.paid

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.toJsonElement
import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.PaymentSummaryData
import kotlinx.serialization.KSerializer

class PaidApi : MooApi<PaidApiData, PaidApiData>() {
    override val endpoint = "finances/paid"
    override val entity: KSerializer<PaidApiData> = PaidApiData.serializer()
    override val mapper: Mapper<PaidApiData, PaidApiData> = PaidDataMapper()
    override val contract: KSerializer<PaidApiData> = PaidApiData.serializer()
    val response = "{\"response\":{\"data\":{\"status\":\"OK\",\"message\":\"\",\"detail\":{\"idUsuarioCFDI\":\"1000000000001\",\"pwdCFDI\":\"PASSWORD_PLACEHOLDER\",\"schoolName\":\"PREPARATORIA (NVO. PLAN)\",\"programName\":\"PREPARATORIA (CUATRIMESTRAL)\",\"cncsubtotalSum\":2200,\"cnctasaivaSum\":0,\"cnctotalSum\":2200,\"voucherText\":\"Cajero: ESCUELA Móvil. LA COLEGIATURA PUEDE SER MODIFICADA SIN PREVIO AVISO. ESTE PAGO NO ESTA SUJETO A DEVOLUCIÓN POR NINGUN CONCEPTO (*** PAGO EN UNA SOLA EXHIBICION ***). -Imprime tu Factura Fiscal a través del Portal ESCUELA (www.school.example). Si aún no tienes Usuario y Contraseña: Usuario: 1000000000001 Contraseña: PASSWORD_PLACEHOLDER (1ra vez) (** Recuerda  cambiar tu contraseña para mantener la confidencialidad de tus documentos Fiscales **)\",\"receiptList\":[{\"reccarrera\":\"PREPARATORIA (NVO. PLAN)\",\"recescuela\":\"PREPARATORIA (CUATRIMESTRAL)\",\"recrfc\":\"XAXX010101000\",\"rechora\":\"08:16:09 PM\",\"reccajero\":\"MOVIL|12479956\",\"rectotal\":\"2200\",\"recfecha\":\"31/01/2021\",\"reciva\":\"0\",\"recefectuadopor\":\"MARIA SANCHEZ RUIZ\",\"recfolio\":\"4644181\",\"recsubtotal\":\"2200\"}],\"conceptList\":[{\"importe\":\"$2200  (IVA Exento)\",\"recfolio\":\"4644181\",\"cnctasaiva\":\"Exento\",\"cncimporte\":\"2200\",\"cncdescripcion\":\"Seguro Gtos Médicos un pago\",\"cnctotal\":\"2200\"}],\"paymentList\":[{\"fpimporte\":2200,\"fpdescripcion\":\"DEPOSITO BANCARIO\",\"fpcheque\":\"0000000002108177\",\"fpbanco\":\"BANAMEX\"}],\"folioList\":[{\"recfolio\":\"4644181\",\"recefectuadopor\":\"MARIA SANCHEZ RUIZ\"}],\"voucherUrl\":\"http://203.0.113.10:8080/pdfs/UFJFUEFSQVRPUklBLShOVk8uLVBMQU4p.pdf\"}}}}"

    /**
     * Built once when the object is made and returned on every access, unlike OthersListApi, which
     * builds a new one on each read.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    companion object {
        // Parameter names pass straight through as keys, except finaAmount, which is stored under
        // "finalAmount"; the Double and Boolean values go in boxed as Any.
        fun setPaidParam(
            brankBridgeId: String,
            positiveBalanceUsed: Double,
            paymentSummaryData: PaymentSummaryData,
            totalAmount: Double,
            finaAmount: Double,
            paymentFlowComplete: Boolean
        ): Map<String, Any> {
            // mutableMapOf keeps insertion order, so the entries come out in the order they are
            // added below.
            val params = mutableMapOf<String, Any>()
            params["brankBridgeId"] = brankBridgeId
            params["positiveBalanceUsed"] = positiveBalanceUsed
            // The summary is converted with toJsonElement and its serializer rather than stored as
            // the object, so the map holds the converted form.
            params["paymentSummaryData"] = paymentSummaryData.toJsonElement(PaymentSummaryData.serializer())
            params["totalAmount"] = totalAmount
            params["finalAmount"] = finaAmount
            params["paymentFlowComplete"] = paymentFlowComplete

            return params
        }
    }
}

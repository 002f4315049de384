/*
 * Configures the data source for the "finances/others" endpoint by filling in the members the
 * MooApi base declares: the path, two serializers, a mapper and a mock response. Both entity and
 * contract use the FinanceData serializer, and the mapper returns its input unchanged, so
 * FinanceData passes through as received. The mock serves a fixed JSON body, and the companion
 * supplies the request parameters, which for this endpoint are none.
 */
package com.melralor.payments.module.data.others

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.payments.module.data.FinanceData
import kotlinx.serialization.KSerializer

/**
 * Both type parameters are FinanceData, matching the pass-through mapper below.
 */
class OthersListApi : MooApi<FinanceData, FinanceData>() {
    /**
     * Relative path with no leading slash; PaidApi uses the same "finances/" prefix.
     */
    override val endpoint = "finances/others"
    /**
     * entity and contract share one serializer, so the same FinanceData shape applies wherever the
     * base uses either of them.
     */
    override val entity: KSerializer<FinanceData> = FinanceData.serializer()
    /**
     * Identity mapper: OthersListDataMapper returns the FinanceData it is given.
     */
    override val mapper: Mapper<FinanceData, FinanceData> = OthersListDataMapper()
    override val contract: KSerializer<FinanceData> = FinanceData.serializer()
    /**
     * Canned body with everything under response.data: a payment summary, currency formatting
     * (symbol, code, side, locale, separators), a conceptsPayments block holding ten items
     * numbered by sequence 1 to 10, and user details. Amounts such as basicAmount are bare JSON
     * numbers, while onlinePaymentAllowed is the string "Y".
     */
    val response = "{\"response\":{\"data\":{\"paymentSummaryData\":{\"bankReference\":\"10000000010000000100\",\"onlinePaymentAllowed\":\"Y\",\"positiveBalance\":0,\"transactionId\":\"17073276\"},\"currency\":{\"symbol\":\"$\",\"code\":\"MXN\",\"symbolLeft\":true,\"locale\":\"en-IN\",\"separators\":{\"decimal\":\".\",\"thousands\":\",\"}},\"conceptsPayments\":{\"paymentItems\":[{\"minAmount\":0,\"basicAmount\":275,\"cycle\":null,\"moreInfo\":[],\"sequence\":1,\"grouper\":\"MSC\",\"conceptName\":\"CREDENCIAL CON FOTOGRAFÍA\",\"priceDate\":\"04/11/2021\",\"paymentOption\":\"1\",\"conceptId\":\"3003\",\"state\":\"SERVICIO\",\"priceId\":null,\"maxAmount\":1,\"expirationDate\":\"11/11/2021\"},{\"minAmount\":0,\"basicAmount\":540,\"cycle\":null,\"moreInfo\":[],\"sequence\":2,\"grouper\":\"MSC\",\"conceptName\":\"EXAMEN DE UBICACION DE INGLES\",\"priceDate\":\"04/11/2021\",\"paymentOption\":\"1\",\"conceptId\":\"3008\",\"state\":\"SERVICIO\",\"priceId\":null,\"maxAmount\":1,\"expirationDate\":\"04/11/2021\"},{\"minAmount\":0,\"basicAmount\":145,\"cycle\":null,\"moreInfo\":[],\"sequence\":3,\"grouper\":\"MSC\",\"conceptName\":\"COPIA CERTIFICADA SERVICIOS ESCOL.\",\"priceDate\":\"04/11/2021\",\"paymentOption\":\"1\",\"conceptId\":\"3252\",\"state\":\"SERVICIO\",\"priceId\":null,\"maxAmount\":1,\"expirationDate\":\"04/11/2021\"},{\"minAmount\":0,\"basicAmount\":60,\"cycle\":null,\"moreInfo\":[],\"sequence\":4,\"grouper\":\"MSC\",\"conceptName\":\"REIMPRESION DE HORARIO\",\"priceDate\":\"04/11/2021\",\"paymentOption\":\"1\",\"conceptId\":\"3256\",\"state\":\"SERVICIO\",\"priceId\":null,\"maxAmount\":1,\"expirationDate\":\"04/11/2021\"},{\"minAmount\":0,\"basicAmount\":1220,\"cycle\":null,\"moreInfo\":[],\"sequence\":5,\"grouper\":\"MSC\",\"conceptName\":\"PAQUETE DE GRADUACION\",\"priceDate\":\"04/11/2021\",\"paymentOption\":\"1\",\"conceptId\":\"3527\",\"state\":\"SERVICIO\",\"priceId\":null,\"maxAmount\":1,\"expirationDate\":\"04/11/2021\"},{\"minAmount\":0,\"basicAmount\":55,\"cycle\":null,\"moreInfo\":[],\"sequence\":6,\"grouper\":\"MSC\",\"conceptName\":\"FOTOCOPIA PLAN O PROGRAMA DE ESTUDIO POR MATERIA\",\"priceDate\":\"04/11/2021\",\"paymentOption\":\"1\",\"conceptId\":\"3257\",\"state\":\"SERVICIO\",\"priceId\":null,\"maxAmount\":1,\"expirationDate\":\"04/11/2021\"},{\"minAmount\":0,\"basicAmount\":700,\"cycle\":null,\"moreInfo\":[],\"sequence\":7,\"grouper\":\"MSC\",\"conceptName\":\"SEGURO GASTOS MEDICOS PAGO TRIMESTRAL\",\"priceDate\":\"04/11/2021\",\"paymentOption\":\"1\",\"conceptId\":\"3031\",\"state\":\"SERVICIO\",\"priceId\":null,\"maxAmount\":1,\"expirationDate\":\"04/11/2021\"},{\"minAmount\":0,\"basicAmount\":1050,\"cycle\":null,\"moreInfo\":[],\"sequence\":8,\"grouper\":\"MSC\",\"conceptName\":\"SEGURO GASTOS MEDICOS PAGO SEMESTRAL\",\"priceDate\":\"04/11/2021\",\"paymentOption\":\"1\",\"conceptId\":\"3032\",\"state\":\"SERVICIO\",\"priceId\":null,\"maxAmount\":1,\"expirationDate\":\"04/11/2021\"},{\"minAmount\":0,\"basicAmount\":2100,\"cycle\":null,\"moreInfo\":[],\"sequence\":9,\"grouper\":\"MSC\",\"conceptName\":\"SEGURO GASTOS MEDICOS PAGO ANUAL\",\"priceDate\":\"04/11/2021\",\"paymentOption\":\"1\",\"conceptId\":\"3033\",\"state\":\"SERVICIO\",\"priceId\":null,\"maxAmount\":1,\"expirationDate\":\"04/11/2021\"},{\"minAmount\":0,\"basicAmount\":2790,\"cycle\":null,\"moreInfo\":[],\"sequence\":10,\"grouper\":\"MSC\",\"conceptName\":\"MANUALES PARA CERTIFICACION Y SIMULADOR DE PROYECTOS\",\"priceDate\":\"04/11/2021\",\"paymentOption\":\"1\",\"conceptId\":\"5521\",\"state\":\"SERVICIO\",\"priceId\":null,\"maxAmount\":1,\"expirationDate\":\"04/11/2021\"}],\"title\":\"PAGOS OTROS SERVICIOS\",\"typeOfPayment\":\"concepts\"},\"userDetails\":{\"campusName\":\"ATIZAPAN\",\"programName\":\"PREPARATORIA (NVO. PLAN)\",\"name\":\"JUAN PEREZ GARCIA\",\"schoolName\":\"PREPARATORIA (CUATRIMESTRAL)\",\"userId\":\"100000001\"}}}}"

    // A fresh mock is built on every access
    override val mockResponse: MockResponse
        get() = MockResponse(response)

    companion object {
        // The result is typed as a read-only Map, though the instance comes from mutableMapOf;
        // each call makes a new empty map, so nothing is shared between calls.
        fun setListParams(): Map<String, Any> {
            return mutableMapOf<String, Any>()
        }
    }
}

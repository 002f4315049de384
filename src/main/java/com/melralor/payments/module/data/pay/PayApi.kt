/*
 * Describes the pay request for the shared MooApi data source: one PayApiData serializer serves as
 * both entity and contract, PayDataMapper passes parsed data through unchanged, and a canned JSON
 * reply backs the mock response. The companion builds the parameter map that callers send with
 * this request.
 */
package com.melralor.payments.module.data.pay

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.toJsonElement
import com.melralor.payments.module.data.PayApiData
import com.melralor.payments.module.data.PaymentItems
import com.melralor.payments.module.data.PaymentSummaryData

class PayApi: MooApi<PayApiData, PayApiData>() {

    override val endpoint = "finances/pay"
    override val entity = PayApiData.serializer()
    override val mapper: Mapper<PayApiData, PayApiData> = PayDataMapper()
    override val contract = PayApiData.serializer()
    /**
     * Canned reply nested under response and data; it is wrapped once into mockResponse when the
     * instance is created.
     */
    val response = "{\"response\":{\"data\":{\"payment\":{\"url\":\"https://bank-bridge.example/bankBridge.php?1=123\",\"status\":\"complete\",\"paymentCompleteResponse\":null,\"callBackURL\":\"http://www.vendor.example/\",\"brankBridgeId\":\"16538\"}}}}"
    override val mockResponse = MockResponse(response)

    companion object {

        // Serializable arguments become JSON elements through their generated serializers; the
        // finaAmount argument is sent under the key finalAmount.
        fun setPayParam(paymentType: String, positiveBalanceUsed: Double, paymentSummaryData: PaymentSummaryData, paymentItems: List<PaymentItems>,totalAmount:Double,finaAmount:Double): MutableMap<String, Any> {
            val map = mutableMapOf<String, Any>(
                "paymentType" to paymentType,
                "positiveBalanceUsed" to positiveBalanceUsed,
                "paymentSummaryData" to paymentSummaryData.toJsonElement(PaymentSummaryData.serializer()),
                "paymentItems" to paymentItems.toJsonElement(kotlinx.serialization.builtins.ListSerializer(PaymentItems.serializer())),
                "totalAmount" to totalAmount,
                "finalAmount" to finaAmount
            )
            return map
        }


    }

}

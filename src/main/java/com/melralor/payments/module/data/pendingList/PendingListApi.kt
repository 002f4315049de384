/*
 * Describes the pending-list request for the MooApi data source: FinanceData serves as both entity
 * and contract, FinanceListDataMapper passes parsed data through unchanged, and a canned JSON
 * reply backs the mock response. The companion supplies the request parameters, which for this
 * endpoint are none.
 */
package com.melralor.payments.module.data.pendingList

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.payments.module.data.FinanceData

class PendingListApi: MooApi<FinanceData, FinanceData>() {

    override val endpoint = "finances/pending"
    override val entity = FinanceData.serializer()
    override val mapper: Mapper<FinanceData, FinanceData> = FinanceListDataMapper()
    override val contract = FinanceData.serializer()
    /**
     * Canned reply holding a payment summary, currency formatting rules, installment items and
     * user details, all nested under response and data.
     */
    val response = "{\"response\":{\"data\":{\"paymentSummaryData\":{\"bankReference\":\"33500000033500038244\",\"onlinePaymentAllowed\":\"Y\",\"positiveBalance\":0,\"transactionId\":\"17073272\"},\"currency\":{\"symbol\":\"$\",\"code\":\"MXN\",\"symbolLeft\":true,\"locale\":\"en-IN\",\"separators\":{\"decimal\":\".\",\"thousands\":\",\"}},\"installmentsPayments\":{\"paymentItems\":[{\"minAmount\":6,\"basicAmount\":4158,\"cycle\":\"202115\",\"moreInfo\":[],\"sequence\":1,\"grouper\":\"TUI\",\"conceptName\":\"PREPARATORIA COLEGIATURA\",\"priceDate\":\"10/08/2021\",\"paymentOption\":\"7\",\"conceptId\":\"B030\",\"state\":\"VENCIDO\",\"priceId\":null,\"maxAmount\":6,\"expirationDate\":\"10/08/2021\"}],\"itemsExpired\":{\"scholarShipExpired\":4158,\"otherExpired\":0,\"totalAmountExpired\":4158,\"interestExpired\":0},\"itemsAboutToExpire\":{\"scholarShipAboutToExpired\":0,\"totalAboutToExpire\":0,\"otherAboutToExpired\":0,\"interestAboutToExpire\":0},\"title\":\"ESTADO DE CUENTA\",\"typeOfPayment\":\"installments\"},\"userDetails\":{\"campusName\":\"ATIZAPAN\",\"programName\":\"PREPARATORIA (NVO. PLAN)\",\"name\":\"JUAN CARLOS PEREZ GARCIA\",\"schoolName\":\"PREPARATORIA (CUATRIMESTRAL)\",\"userId\":\"335000382\"}}}}"

    companion object {
        /**
         * Builds a new empty mutable map on each call, so entries one caller adds never reach
         * another request.
         */
        fun setListParams() = mutableMapOf<String, Any>()
    }

    /**
     * Unlike a stored property, this getter wraps response in a new MockResponse on every read.
     */
    override val mockResponse: MockResponse?
        get() = MockResponse(response)
}

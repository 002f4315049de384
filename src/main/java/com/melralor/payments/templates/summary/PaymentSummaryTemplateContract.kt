/*
 * Declares the call that hands paid and summary payment data on to the payment status screen.
 */
package com.melralor.payments.templates.summary

import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.SummaryPaymentData

interface PaymentSummaryTemplateContract {

    fun loadPaymentStatusScreen(paidApiData: PaidApiData, summaryPaymentData: SummaryPaymentData)

}

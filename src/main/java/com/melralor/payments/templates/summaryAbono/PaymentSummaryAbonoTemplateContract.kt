/*
 * Declares the hand-off from the Abono summary to the payment status screen.
 */
package com.melralor.payments.templates.summaryAbono

import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.SummaryPaymentData

interface PaymentSummaryAbonoTemplateContract {
    fun loadPaymentStatusScreen(paidApiData: PaidApiData, summaryPaymentData: SummaryPaymentData)
}

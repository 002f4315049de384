/*
 * Contract for showing a payment summary, told whether the balance was used.
 */
package com.melralor.payments.module.interfaces

import com.melralor.payments.module.data.SummaryPaymentData

interface PaymentSummaryTemplate{
    fun showPaymentSummary(summaryPaymentData: SummaryPaymentData, isBalancedUtilized: Boolean)
}

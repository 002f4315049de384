/*
 * Declares the single callback through which the list screen hands a chosen payment to the summary
 * step.
 */
package com.melralor.payments.templates.list

import com.melralor.payments.module.data.SummaryPaymentData

interface PaymentsOtherServiceListTemplateContract {
    fun gotoSummary(
        summaryPaymentData: SummaryPaymentData,
        isBalancedUtilized: Boolean
    )
}

/*
 * Declares the two ways a general details page hands its payment data on to the summary step.
 */
package com.melralor.payments.templates.generalDetails

import com.melralor.payments.module.data.SummaryPaymentData

interface PaymentsGeneralDetailsTemplateContract {
    fun gotoSummary(summaryPaymentData: SummaryPaymentData, isBalancedUtilized: Boolean)
    fun gotoSummaryAbono(summaryPaymentData: SummaryPaymentData)
}

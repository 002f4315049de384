/*
 * Account status screen requests: load general details, or open the summary.
 */
package com.melralor.payments.templates.accountStatus

import com.melralor.payments.module.data.SummaryPaymentData

// Contracts between Template and Controller
interface PaymentAccountStatusTemplateContract {

    fun showPaymentAccountStatus()

   fun gotoSummary(summaryPaymentData: SummaryPaymentData, isBalancedUtilized : Boolean)

}

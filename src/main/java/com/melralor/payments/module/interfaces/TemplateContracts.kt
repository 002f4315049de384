/*
 * Lists the load actions a host offers for each payment screen part, with parameters matching the
 * show methods of the template interfaces, plus a request to open a possibly null URL in an
 * external browser.
 */
package com.melralor.payments.module.interfaces

import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.SummaryPaymentData

interface TemplateContracts{
    fun loadPaymentGeneralDetails()
    fun loadAccountStatus()
    fun loadPaymentSelectionList()
    fun loadOtherServicesList()
    fun loadPaymentSummary(summaryPaymentData: SummaryPaymentData, isBalancedUtilized: Boolean)
    fun loadPaymentSummaryAbono(summaryPaymentData: SummaryPaymentData)
    fun loadPaymentStatus(paidApiData: PaidApiData,summaryPaymentData: SummaryPaymentData)
    fun openExternalBrowser(url: String?)

}

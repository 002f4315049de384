/*
 * Contract for showing payment status from the paid result and its payment summary.
 */
package com.melralor.payments.module.interfaces

import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.SummaryPaymentData

interface PaymentStatusTemplate{
    fun showPaymentStatus(paidApiData: PaidApiData,summaryPaymentData: SummaryPaymentData)
}

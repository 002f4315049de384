/*
 * Contract for showing the abono payment summary from given summary data.
 */
package com.melralor.payments.module.interfaces

import com.melralor.payments.module.data.SummaryPaymentData

interface PaymentSummaryAbonoTemplate{
    fun showPaymentSummaryAbono(summaryPaymentData: SummaryPaymentData)
}

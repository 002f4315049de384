/*
 * Callbacks a pending list uses to report checked items and format amounts.
 */
package com.melralor.payments.templates

import com.melralor.payments.module.data.PaymentItems

// Communication between Template and Fragment
interface PendingPaymentListAdapterClick {

    fun onItemChecked(paymentItem: List<PaymentItems>, position: Int)

    fun getFormattedCurrency(amtValue: Double): String?
}

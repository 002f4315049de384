/*
 * Callbacks a service list uses to report plus or minus taps, format amounts and show the
 * maximum-quantity dialog.
 */
package com.melralor.payments.templates

import com.melralor.payments.module.data.PaymentItems

// Communication between Template and Fragment
interface OtherServiceListAdapterClick {

    fun onPlusIconClick(paymentItem: PaymentItems, position: Int)

    fun onMinusIconClick(paymentItem: PaymentItems, position: Int)

    fun getFormattedCurrency(amtValue: Double): String?

    fun displayMaxQuantityDialog(paymentItem: PaymentItems)

}

/*
 * Contract for a component that shows the payment selection list.
 */
package com.melralor.payments.module.interfaces

interface PaymentSelectionListTemplate{
    fun showPaymentSelectionList()
}

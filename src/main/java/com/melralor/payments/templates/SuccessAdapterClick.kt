/*
 * Lets a success screen format amounts through its host.
 */
package com.melralor.payments.templates

interface SuccessAdapterClick {
    fun getFormattedCurrency(amtValue: Double): String?
}

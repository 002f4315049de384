/*
 * Contract for a screen part that displays general payment details.
 */
package com.melralor.payments.module.interfaces

interface PaymentGeneralDetailsTemplate{
    fun showGeneralDetails()
}

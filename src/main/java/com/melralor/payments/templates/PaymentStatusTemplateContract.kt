/*
 * Callbacks for a payment status screen's finish action and external links.
 */
package com.melralor.payments.templates

interface PaymentStatusTemplateContract {

    fun onFinalizarClick()

    fun openExternalBrowser(url : String)
}

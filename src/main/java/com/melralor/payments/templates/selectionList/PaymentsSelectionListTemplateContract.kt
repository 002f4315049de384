/*
 * Declares the two navigation requests the selection list fragment makes on its template
 * controller.
 */
package com.melralor.payments.templates.selectionList

interface PaymentsSelectionListTemplateContract {

    fun loadAccountStatusScreen()

    fun loadOtherServicesScreen()

}

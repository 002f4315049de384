/*
 * Creates the selection list fragment for one template configuration and passes its navigation
 * requests on. showPaymentSelectionList pushes that fragment through Navigator. The two contract
 * methods forward to the module controller, which must implement TemplateContracts or the cast
 * throws ClassCastException.
 */
package com.melralor.payments.templates.selectionList

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.payments.module.interfaces.PaymentSelectionListTemplate
import com.melralor.payments.module.interfaces.TemplateContracts
import com.melralor.payments.templates.selectionList.android.PaymentSelectionListFragment

class PaymentsSelectionListTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), PaymentSelectionListTemplate,
    PaymentsSelectionListTemplateContract {

    /**
     * The fragment is built once, when the controller is constructed, with the configuration id
     * under the templateId argument. Every showPaymentSelectionList call therefore pushes this
     * same instance.
     */
    override var view: MooFragment = PaymentSelectionListFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }
        protected set

    override fun showPaymentSelectionList() {
        Navigator.pushAndPop(view)
    }

    override fun loadAccountStatusScreen() {
        (moduleController as TemplateContracts).loadAccountStatus()
    }

    override fun loadOtherServicesScreen() {
        (moduleController as TemplateContracts).loadOtherServicesList()
    }

}

/*
 * Template controller for the general details step: it shows its fragment through the navigator
 * and forwards summary requests from that fragment's pages to the module controller. The fragment
 * is created once per controller, with the configuration id as its templateId argument. Both
 * summary methods cast moduleController to TemplateContracts, so the module must implement it
 * before either is called.
 */
package com.melralor.payments.templates.generalDetails

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.interfaces.PaymentGeneralDetailsTemplate
import com.melralor.payments.module.interfaces.TemplateContracts
import com.melralor.payments.templates.generalDetails.android.PaymentGeneralDetailsFragment

class PaymentsGeneralDetailsTemplateController(
        val configuration: TemplateConfiguration
) : MooTemplateController(configuration), PaymentGeneralDetailsTemplate,
        PaymentsGeneralDetailsTemplateContract {

    override var view: MooFragment = PaymentGeneralDetailsFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }
        protected set

    override fun showGeneralDetails() {
        // Pushes the same fragment instance on every call, since view is built once at
        // construction.
        Navigator.push(this.view as Fragment)
    }

    override fun gotoSummary(summaryPaymentData: SummaryPaymentData, isBalancedUtilized: Boolean) {
        (this.moduleController as TemplateContracts).loadPaymentSummary(summaryPaymentData, isBalancedUtilized)
    }

    override fun gotoSummaryAbono(summaryPaymentData: SummaryPaymentData) {
        (this.moduleController as TemplateContracts).loadPaymentSummaryAbono(summaryPaymentData)
    }


}

/*
 * Ties a payment summary template to its screen. Construction builds the summary fragment with the
 * template id in its arguments. Showing the summary adds the data to that same bundle and pushes
 * the fragment. The status step is handed to the module controller. showPaymentSummary relies on
 * init having set the arguments bundle.
 */
package com.melralor.payments.templates.summary

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.interfaces.PaymentSummaryTemplate
import com.melralor.payments.module.interfaces.TemplateContracts
import com.melralor.payments.templates.summary.android.PaymentSummaryFragment

class PaymentsSummaryTemplateController (val configuration: TemplateConfiguration) : MooTemplateController(configuration), PaymentSummaryTemplate, PaymentSummaryTemplateContract {

    override var view : MooFragment
        protected set

    init {
        val fragment = PaymentSummaryFragment()
        val bundle = Bundle()

        bundle.putString("templateId", configuration.id)

        fragment.arguments = bundle

        view = fragment
    }


    override fun showPaymentSummary(summaryPaymentData: SummaryPaymentData, isBalancedUtilized: Boolean) {
        // Writes into the bundle set in init, so a repeated call overwrites the earlier values
        // under the same keys.
        view.arguments?.putSerializable("summaryPaymentData", summaryPaymentData)
        view.arguments?.putBoolean("isBalancedUtilized", isBalancedUtilized)

        Navigator.push(view)
    }

    /**
     * Throws ClassCastException when the module controller does not implement TemplateContracts.
     */
    override fun loadPaymentStatusScreen(paidApiData: PaidApiData, summaryPaymentData: SummaryPaymentData) {
        (moduleController as TemplateContracts).loadPaymentStatus(paidApiData,summaryPaymentData)
    }
}

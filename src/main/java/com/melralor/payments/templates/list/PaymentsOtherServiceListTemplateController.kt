/*
 * Controller that shows the other-service list screen and passes the chosen payment on to the
 * summary step. The constructor builds one fragment and attaches the configuration id as its
 * arguments, so that showOtherServiceList can later push that ready instance.
 */
package com.melralor.payments.templates.list

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.interfaces.OtherServiceListTemplate
import com.melralor.payments.module.interfaces.TemplateContracts
import com.melralor.payments.templates.list.android.OtherServiceListFragment

class PaymentsOtherServiceListTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), OtherServiceListTemplate, PaymentsOtherServiceListTemplateContract {
    val configuration: TemplateConfiguration

    override var view: MooFragment
        protected set

    init {
        this.configuration = configuration
        view = OtherServiceListFragment()
        // the fragment resolves its template configuration from this id
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        view.setArguments(bundle)
    }

    override fun showOtherServiceList() {
        // Pushes the same fragment built in init, so its arguments are always already set.
        Navigator.push(view)
    }

    override fun gotoSummary(summaryPaymentData: SummaryPaymentData, isBalancedUtilized: Boolean) {
        // The unchecked cast requires the module controller to implement TemplateContracts; if it
        // does not, the cast throws ClassCastException.
        val contracts = moduleController as TemplateContracts
        contracts.loadPaymentSummary(summaryPaymentData, isBalancedUtilized)
    }
}

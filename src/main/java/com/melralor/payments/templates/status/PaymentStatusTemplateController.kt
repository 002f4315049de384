/*
 * Picks the payment result screen and sends that screen's actions back to the module controller. A
 * success fragment and a failure fragment are both built up front, and each gets an arguments
 * bundle holding the template id. showPaymentStatus writes the payment data and status into the
 * chosen fragment's bundle, then pushes that fragment through Navigator. Finish and
 * external-browser requests are forwarded to moduleController cast to TemplateContracts, so that
 * controller must implement that interface.
 */
package com.melralor.payments.templates.status

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.interfaces.PaymentStatusTemplate
import com.melralor.payments.module.interfaces.TemplateContracts
import com.melralor.payments.templates.PaymentStatusTemplateContract
import com.melralor.payments.templates.status.android.PaymentFailureFragment
import com.melralor.payments.templates.status.android.PaymentSuccessFragment

class PaymentStatusTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration),
    PaymentStatusTemplate,
    PaymentStatusTemplateContract {

    /**
     * Success screen, which is also shown for every status other than "NOK".
     */
    override var view: MooFragment = PaymentSuccessFragment().apply {
        arguments = Bundle().apply { putString("templateId", configuration.id) }
    }
        protected set

    /**
     * The bundle is created here so the puts in showPaymentStatus have a target.
     */
    var failView: MooFragment = PaymentFailureFragment().apply {
        arguments = Bundle().apply { putString("templateId", configuration.id) }
    }

    override fun showPaymentStatus(
        paidApiData: PaidApiData,
        summaryPaymentData: SummaryPaymentData
    ) {
        // Only the exact string "NOK" selects the failure screen; any other value, such as "OK" or
        // an empty string, goes to success.
        if (paidApiData.status == "NOK") {
            failView.let {
                // The same fragment instance and bundle are reused on each call, so a second call
                // overwrites these keys rather than adding new ones.
                it.arguments?.putSerializable("paidApiData", paidApiData)
                it.arguments?.putString("status", paidApiData.status)
                it.arguments?.putSerializable("summaryPaymentData", summaryPaymentData)
                Navigator.push(failView)
            }
        } else {
            view.let {
                it.arguments?.putSerializable("paidApiData", paidApiData)
                it.arguments?.putString("status", paidApiData.status)
                it.arguments?.putSerializable("summaryPaymentData", summaryPaymentData)
                Navigator.push(view)
            }
        }
    }

    /**
     * The cast throws ClassCastException if moduleController does not implement TemplateContracts.
     */
    override fun onFinalizarClick() {
        (moduleController as TemplateContracts).loadPaymentSelectionList()
    }

    override fun openExternalBrowser(url: String) {
        (moduleController as TemplateContracts).openExternalBrowser(url)
    }
}

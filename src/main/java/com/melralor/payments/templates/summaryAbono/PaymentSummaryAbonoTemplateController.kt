/*
 * Controls the Abono summary template. It creates its fragment once, with the template id as its
 * argument. showPaymentSummaryAbono adds the summary data to those arguments and pushes the
 * fragment. loadPaymentStatusScreen passes payment status loading on to the module controller.
 */
package com.melralor.payments.templates.summaryAbono

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.interfaces.PaymentSummaryAbonoTemplate
import com.melralor.payments.module.interfaces.TemplateContracts
import com.melralor.payments.templates.summaryAbono.android.PaymentSummaryAbonoFragment
import java.io.Serializable

/**
 * Payment Abono summary Template Controller
 *
 * @property configuration Configuration needed to instantiate this template controller
 */
class PaymentSummaryAbonoTemplateController(val configuration: TemplateConfiguration) : MooTemplateController(configuration),
    PaymentSummaryAbonoTemplate, PaymentSummaryAbonoTemplateContract {

    /**
     * A single fragment instance is reused, so each showPaymentSummaryAbono call overwrites its
     * summaryPaymentData argument.
     */
    override var view: MooFragment = PaymentSummaryAbonoFragment()
        protected set

    init {
        // Arguments are set at construction, so templateId is present before any push, and later
        // calls add to this same Bundle.
        val args = Bundle().also {
            it.putString("templateId", configuration.id)
        }
        view.arguments = args
    }

    override fun showPaymentSummaryAbono(summaryPaymentData: SummaryPaymentData) {
        // The cast throws ClassCastException at runtime if the given object is not Serializable.
        view.arguments?.putSerializable("summaryPaymentData", summaryPaymentData as Serializable)
        Navigator.push(view)
    }

    /**
     * This relies on moduleController implementing TemplateContracts; if it does not, the cast
     * throws ClassCastException.
     */
    override fun loadPaymentStatusScreen(
        paidApiData: PaidApiData,
        summaryPaymentData: SummaryPaymentData
    ) {
        (moduleController as TemplateContracts).loadPaymentStatus(
            paidApiData,
            summaryPaymentData
        )
    }

}

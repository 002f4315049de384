/*
 * Routes each payments screen request to its template controller and shows that screen, starting
 * the module's activity first when needed. Requests come in through load with the "show" event or
 * through the TemplateContracts overrides, and each one is handed to a private helper. Each helper
 * fetches a controller by a Templates name, casts it to that screen's interface and calls its show
 * method. When Navigator reports that the module must start its activity, the show call waits in a
 * MooActivityListener until onCreated fires; otherwise it runs at once. getActivity supplies
 * FinanceActivity as that activity, and repository is created lazily for the module id.
 */
package com.melralor.payments.module

import android.net.Uri
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.payments.module.data.PaidApiData
import com.melralor.payments.module.data.Repository
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.interfaces.AccountStatusTemplate
import com.melralor.payments.module.interfaces.OtherServiceListTemplate
import com.melralor.payments.module.interfaces.PaymentGeneralDetailsTemplate
import com.melralor.payments.module.interfaces.PaymentSelectionListTemplate
import com.melralor.payments.module.interfaces.PaymentStatusTemplate
import com.melralor.payments.module.interfaces.PaymentSummaryAbonoTemplate
import com.melralor.payments.module.interfaces.PaymentSummaryTemplate
import com.melralor.payments.module.interfaces.TemplateContracts
import com.melralor.payments.module.ui.FinanceActivity

class PaymentsModuleController(configuration: ModuleConfiguration) :
    MooModuleController(configuration), TemplateContracts {

    /**
     * Holds the context from the most recent load call. It is replaced on each call and may be
     * null.
     */
    private var mooContext: MooContext? = null

    /**
     * Created on first access with this controller's moduleId and reused afterwards. Kotlin's
     * default lazy is synchronized, so concurrent first reads still build one Repository.
     */
    val repository: Repository by lazy {
        Repository(moduleId)
    }

    override fun load(event: String, context: MooContext?) {
        // The context is stored before the event check, so it is updated even for events that show
        // nothing.
        mooContext = context

        // Only "show" opens a screen; any other event string falls through the when and does
        // nothing more.
        when (event) {
            "show" -> {
                loadSelectionListScreen()
            }
        }
    }

    private fun loadSelectionListScreen() {
        val mooTemplateController =
            getInstanceTemplateController(Templates.selectionList.name)
        // When the module's activity must be started first, showing is deferred to onCreated so
        // the template runs once FinanceActivity exists; otherwise the screen is shown
        // immediately.
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                // The cast runs inside the callback, so a controller that does not implement
                // PaymentSelectionListTemplate fails with ClassCastException only when the
                // activity is created.
                override fun onCreated() {
                    (mooTemplateController as PaymentSelectionListTemplate).showPaymentSelectionList()
                }
            })
        } else {
            (mooTemplateController as PaymentSelectionListTemplate).showPaymentSelectionList()
        }
    }

    /**
     * Takes the same path as the "show" event but leaves mooContext unchanged.
     */
    override fun loadPaymentSelectionList() {
        loadSelectionListScreen()
    }

    override fun loadAccountStatus() {
        loadAccountStatusTemplate()
    }

    private fun loadAccountStatusTemplate() {
        // Follows the same deferred-or-immediate pattern as loadSelectionListScreen, using the
        // accountStatus key.
        val mooTemplateController =
            getInstanceTemplateController(Templates.accountStatus.name)
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (mooTemplateController as AccountStatusTemplate).showAccountStatus()

                }
            })
        } else {
            (mooTemplateController as AccountStatusTemplate).showAccountStatus()
        }
    }

    override fun loadPaymentGeneralDetails() {
        loadGeneralDetailsTemplate()
    }

    private fun loadGeneralDetailsTemplate() {
        val mooTemplateController =
            getInstanceTemplateController(Templates.generalDetails.name)
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (mooTemplateController as PaymentGeneralDetailsTemplate).showGeneralDetails()

                }
            })
        } else {
            (mooTemplateController as PaymentGeneralDetailsTemplate).showGeneralDetails()
        }
    }

    override fun loadOtherServicesList() {
        loadOtherServiceListTemplate()
    }

    private fun loadOtherServiceListTemplate() {
        // The other-services screen is registered under the generic list key, not a name of its
        // own.
        val mooTemplateController =
            getInstanceTemplateController(Templates.list.name)
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (mooTemplateController as OtherServiceListTemplate).showOtherServiceList()

                }
            })
        } else {
            (mooTemplateController as OtherServiceListTemplate).showOtherServiceList()
        }
    }


    override fun loadPaymentSummary(
        summaryPaymentData: SummaryPaymentData,
        isBalancedUtilized: Boolean
    ) {
        // isBalancedUtilized passes through unchanged; this controller does not read it.
        loadPaymentSummaryTemplate(summaryPaymentData, isBalancedUtilized)
    }

    private fun loadPaymentSummaryTemplate(
        summaryPaymentData: SummaryPaymentData,
        isBalancedUtilized: Boolean
    ) {
        val mooTemplateController =
            getInstanceTemplateController(Templates.summary.name)
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                // The listener captures summaryPaymentData and isBalancedUtilized, so the screen
                // gets the values passed when this method ran, even though it appears later.
                override fun onCreated() {
                    (mooTemplateController as PaymentSummaryTemplate).showPaymentSummary(
                        summaryPaymentData,
                        isBalancedUtilized
                    )
                }
            })
        } else {
            (mooTemplateController as PaymentSummaryTemplate).showPaymentSummary(
                summaryPaymentData,
                isBalancedUtilized
            )
        }
    }

    override fun loadPaymentSummaryAbono(summaryPaymentData: SummaryPaymentData) {
        loadPaymentSummaryAbonoTemplate(summaryPaymentData)
    }

    private fun loadPaymentSummaryAbonoTemplate(summaryPaymentData: SummaryPaymentData) {
        val mooTemplateController =
            getInstanceTemplateController(Templates.summaryAbono.name)
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (mooTemplateController as PaymentSummaryAbonoTemplate).showPaymentSummaryAbono(
                        summaryPaymentData
                    )
                }
            })
        } else {
            (mooTemplateController as PaymentSummaryAbonoTemplate).showPaymentSummaryAbono(
                summaryPaymentData
            )
        }
    }

    override fun loadPaymentStatus(
        paidApiData: PaidApiData,
        summaryPaymentData: SummaryPaymentData
    ) {
        loadPaymentStatusTemplate(paidApiData, summaryPaymentData)
    }

    override fun openExternalBrowser(url: String?) {

        // The URL is parsed as given, with no checks here, and the resulting external
        // configuration is built and handed to Router to open.
        var builder = BrowserConfigurationBuilder
            .external(Uri.parse(url))
        Router.triggerBrowser(builder.build())
    }

    private fun loadPaymentStatusTemplate(
        paidApiData: PaidApiData,
        summaryPaymentData: SummaryPaymentData
    ) {
        val mooTemplateController =
            getInstanceTemplateController(Templates.status.name)
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (mooTemplateController as PaymentStatusTemplate).showPaymentStatus(
                        paidApiData,
                        summaryPaymentData
                    )
                }
            })
        } else {
            (mooTemplateController as PaymentStatusTemplate).showPaymentStatus(
                paidApiData,
                summaryPaymentData
            )
        }
    }

    /**
     * Class is invariant, so Class<FinanceActivity> needs this cast to be returned as
     * Class<MooActivity>. Generics are erased, so the cast is not checked at runtime and
     * navigation receives FinanceActivity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> {
        return FinanceActivity::class.java as Class<MooActivity>
    }


}

/*
 * Drives the account status template: it builds one AccountStatusFragment tagged with the
 * configuration id and pushes it when the account view is requested. The fragment calls back
 * through PaymentAccountStatusTemplateContract, and each call is forwarded to the module
 * controller. Those forwards cast moduleController to TemplateContracts, so a module controller
 * that does not implement it throws ClassCastException.
 */
package com.melralor.payments.templates.accountStatus

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.payments.module.data.SummaryPaymentData
import com.melralor.payments.module.interfaces.AccountStatusTemplate
import com.melralor.payments.module.interfaces.TemplateContracts
import com.melralor.payments.templates.accountStatus.android.AccountStatusFragment

class PaymentsAccountStatusTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), AccountStatusTemplate, PaymentAccountStatusTemplateContract {


    /**
     * Created once when the controller is built, so every showAccountStatus call pushes this same
     * fragment instance.
     */
    override var view: MooFragment = AccountStatusFragment().apply {
        arguments = Bundle().also {
            // The fragment reads its template configuration through this "templateId" argument.
            it.putString("templateId", configuration.id)
        }
    }
        /**
         * Only this class or subclasses may swap the fragment.
         */
        protected set

    /**
     * Pushes the prebuilt fragment through the shared Navigator.
     */
    override fun showAccountStatus() {
        /* show module Account view*/
        Navigator.push(view)
    }

    /**
     * All the contracts between Template and Controller
     *
     */

    override fun showPaymentAccountStatus(){
        (moduleController as TemplateContracts).loadPaymentGeneralDetails()
    }

    /**
     * Navigate to Screen Summary with pending payments list
     *
     */

    override fun gotoSummary(summaryPaymentData: SummaryPaymentData,isBalancedUtilized : Boolean) {
        (moduleController as TemplateContracts).loadPaymentSummary(summaryPaymentData, isBalancedUtilized)
    }
}

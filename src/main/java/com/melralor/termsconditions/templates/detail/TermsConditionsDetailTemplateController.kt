/*
 * Template controller that shows the terms detail screen and a progress window through Navigator,
 * and passes agree, disagree and logout choices to the module controller. show records the origin
 * in from, and later agree and disagree calls pass that value on. So show should run before them;
 * otherwise from stays "login".
 */
package com.melralor.termsconditions.templates.detail

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.termsconditions.module.interfaces.TermsConditionsModule
import com.melralor.termsconditions.module.interfaces.TermsConditionsTemplate
import com.melralor.termsconditions.templates.ListUiToTemplateContract
import com.melralor.termsconditions.templates.detail.ui.ProgressWindow
import com.melralor.termsconditions.templates.detail.ui.TermsConditionsDetailFragment

class TermsConditionsDetailTemplateController(val configuration:TemplateConfiguration):
    MooTemplateController(configuration), ListUiToTemplateContract, TermsConditionsTemplate {

    var from: String = "login"

    override val view: MooFragment
        get() = TODO("Not yet implemented")

    fun setView(value: MooFragment) {
    }

    /**
     * Casts moduleController; a controller that does not implement TermsConditionsModule throws
     * ClassCastException.
     */
    override fun disAgree() {
        (moduleController as TermsConditionsModule).disAgree(from)
    }

    override fun show(from: String) {
        this.from = from
        val fragment = TermsConditionsDetailFragment()
        val bundle = Bundle()
        // The fragment gets the template id and the origin through its arguments bundle.
        bundle.putString("templateId", configuration.id)
        bundle.putString("navigationFrom", from)
        fragment.arguments = bundle

        Navigator.setCleanBackStackSideMenu(true)
        Navigator.push(fragment)
    }

    override fun showProgress() {
        val progressWindow = ProgressWindow()
        val bundle = Bundle()
        // Unlike the detail fragment, the progress window gets only the template id, not the
        // origin.
        bundle.putString("templateId", configuration.id)
        progressWindow.arguments = bundle

        Navigator.push(progressWindow)
    }

    override fun agree() {
        (moduleController as TermsConditionsModule).agree(from)
    }

    override fun doLogout() {
       (moduleController as TermsConditionsModule).doLogout()
    }
}

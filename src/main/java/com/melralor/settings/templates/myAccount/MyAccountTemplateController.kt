/*
 * Opens the account screen and passes account actions back to the settings module. The fragment is
 * created once, with the template id in its arguments. show adds the account list and the current
 * role to that same Bundle before pushing the fragment. The remaining methods cast
 * moduleController to SettingsModule and delegate to it.
 */
package com.melralor.settings.templates.myAccount

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.myaccount.MyAccountData
import com.melralor.settings.module.interfaces.SettingsModule
import com.melralor.settings.module.interfaces.SettingsTemplate
import com.melralor.settings.templates.myAccount.ui.MyAccountFragment
import java.io.Serializable

class MyAccountTemplateController(configuration : TemplateConfiguration) : MooTemplateController(configuration),
    SettingsTemplate {
    /**
     * The setter is protected, so only this class or a subclass can replace the fragment.
     */
    override var view: MooFragment = MyAccountFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }
        protected set

    /**
     * arguments is set at construction, so the let normally runs. A repeated call overwrites
     * "list" and "currentRole" in the same Bundle.
     */
    override fun show(myAccountList: List<MyAccountData>, data: MyAccountData) {
        view.arguments?.let {
            // The cast throws ClassCastException if the runtime list does not implement
            // Serializable.
            it.putSerializable("list", myAccountList as Serializable)
            it.putSerializable("currentRole", data)
        }
        Navigator.push(view, true)
    }

    override fun showLoginScreen(data : MyAccountData) {
        // The cast throws ClassCastException if moduleController is not a SettingsModule.
        return (moduleController as SettingsModule).showLoginScreen(data)
    }
    override fun changeAccount(data: MyAccountData){
        (moduleController as SettingsModule).changeAccount(data)
    }
    override fun logout() {
        (moduleController as SettingsModule).logout()
    }

}

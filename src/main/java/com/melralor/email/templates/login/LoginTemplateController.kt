/*
 * Connects the login template to its screen: it builds one login fragment that carries the
 * configuration id under the "templateId" argument, and pushes that fragment through Navigator
 * whenever the template is shown.
 */
package com.melralor.email.templates.login

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.email.module.interfaces.LoginTemplate
import com.melralor.email.templates.login.android.OutlookLoginFragment

class LoginTemplateController(configuration: TemplateConfiguration) : MooTemplateController(configuration), LoginTemplate {

    override var view: MooFragment = OutlookLoginFragment().apply {
        Bundle().apply {
            putString("templateId", configuration.id)
        }.also {
            this.arguments = it
        }
    }

    /**
     * The data argument is ignored, and the same fragment instance is pushed on every call.
     */
    override fun show(data: String) {
        Navigator.push(view)
    }
}

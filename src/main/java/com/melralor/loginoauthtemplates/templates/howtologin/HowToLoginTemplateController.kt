/*
 * Builds one HowToLoginFragment at construction and stores the configuration id under templateId
 * in its arguments. Each call to show pushes the fragment held in view through Navigator.
 */
package com.melralor.loginoauthtemplates.templates.howtologin

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.loginoauthmodule.module.HowToLoginTemplate
import com.melralor.loginoauthtemplates.templates.howtologin.android.HowToLoginFragment

class HowToLoginTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(
        configuration
    ), HowToLoginTemplate {
    override var view: MooFragment

    init {
        val fragment: MooFragment = HowToLoginFragment()
        val args = Bundle()
        args.putString("templateId", configuration.id)
        fragment.arguments = args
        this.view = fragment
    }

    override fun show() {
        // Each call pushes the same instance built in init, unless view has been reassigned in the
        // meantime.
        Navigator.push(view)
    }
}

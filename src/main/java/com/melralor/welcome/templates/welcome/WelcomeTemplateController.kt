/*
 * Presents the welcome template by wrapping a WelcomeFragment. The init block creates the fragment
 * with an arguments bundle holding the template id, and show later adds the custom configuration
 * to that same bundle before pushing the fragment through Navigator. skip and nextScreen pass the
 * call on to the module controller, cast to WelcomeModule.
 */
package com.melralor.welcome.templates.welcome

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.welcome.module.interfaces.WelcomeModule
import com.melralor.welcome.module.interfaces.WelcomeTemplate
import com.melralor.welcome.templates.ListUiToTemplateContract
import com.melralor.welcome.templates.welcome.ui.WelcomeFragment

class WelcomeTemplateController constructor(
    val configuration: TemplateConfiguration
) : MooTemplateController(configuration), ListUiToTemplateContract, WelcomeTemplate {
    override var view: MooFragment
        protected set

    init {
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        view = WelcomeFragment()
        view.arguments = bundle
    }

    override fun show() {
        // The custom map is added only if the arguments bundle set in init is still present, and
        // the cast expects configuration.custom to be a HashMap.
        view.arguments?.putSerializable("configuration", configuration.custom as HashMap<Any, Any>)
        Navigator.push(view)
    }

    override fun skip() {
        (moduleController as WelcomeModule).skip()
    }

    override fun nextScreen() {
        (moduleController as WelcomeModule).nextScreen()
    }
}

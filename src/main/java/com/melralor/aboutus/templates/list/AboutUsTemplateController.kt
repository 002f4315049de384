/*
 * Template controller that builds the About Us list fragment once, when it is constructed, and
 * tags it with this template's configuration id. It shows the fragment by pushing it through the
 * navigator.
 */
package com.melralor.aboutus.templates.list

import android.os.Bundle
import com.melralor.aboutus.module.interfaces.AboutUsTemplate
import com.melralor.aboutus.templates.ListUiToTemplateContract
import com.melralor.aboutus.templates.list.ui.AboutUsListFragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration

class AboutUsTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), ListUiToTemplateContract, AboutUsTemplate {

    /**
     * Created eagerly, so every show call pushes this same fragment instance; the setter is
     * protected.
     */
    override var view: MooFragment = AboutUsListFragment().also {
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        it.arguments = bundle
    }
        protected set

    override fun show() {
        Navigator.push(view)
    }
}

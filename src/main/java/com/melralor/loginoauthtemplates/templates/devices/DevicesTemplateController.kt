/*
 * Connects the devices screen to the template system. It builds a DevicesFragment tagged with this
 * configuration's id and pushes that fragment when showDevices is called. Logout requests coming
 * back from the fragment are forwarded to the login module.
 */
package com.melralor.loginoauthtemplates.templates.devices

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.loginoauthmodule.module.DevicesTemplate
import com.melralor.loginoauthmodule.module.LoginModule
import com.melralor.loginoauthtemplates.templates.devices.android.DevicesFragment

class DevicesTemplateController(
    val configuration: TemplateConfiguration
) :
    MooTemplateController(configuration), DevicesTemplate, DevicesController {

    /**
     * The fragment is created when the controller is constructed. The configuration id is stored
     * under "templateId" in its arguments so the fragment can identify its template.
     */
    override var view: MooFragment = DevicesFragment().apply {
        arguments = Bundle().apply { putString("templateId", configuration.id) }
    }

    override fun showDevices() {
        // Hands the prebuilt fragment to Navigator.push rather than creating a new one per call.
        Navigator.push(view)
    }

    /**
     * Relies on moduleController being a LoginModule; any other type makes the cast throw
     * ClassCastException.
     */
    override fun logout() {
        (moduleController as LoginModule).logout()
    }
}

/*
 * Module controller that decides when to show the configuration popup and passes a chosen
 * configuration id on to the session. eventCheck reports whether an event applies, and load acts
 * on it. Both read the current role's configuration list from the shared session. load goes to
 * showPopup, which fetches the template controller registered under the template's name. It then
 * calls show, which casts that controller to PopupTemplate.
 */
package com.melralor.multiconfiguration.module

import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooRole
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.multiconfiguration.module.interfaces.MultiConfigurationModule
import com.melralor.multiconfiguration.module.interfaces.PopupTemplate
import com.melralor.multiconfiguration.module.ui.MultiConfigurationActivity

internal class MultiConfigurationModuleController(
    configuration: ModuleConfiguration
): MooModuleController(configuration), MultiConfigurationModule {

    override fun load(event: String, context: MooContext?) {
        when {
            event == Events.changePopup.name -> {
                showPopup(Templates.popup)
            }
            event == Events.changeProfile.name -> {
                // A profile change opens the popup only when there is more than one configuration
                // to choose from; with zero or one, nothing happens.
                if (session.currentRole.configurations.size > 1)
                    showPopup(Templates.popup)
            }
        }
    }

    override fun eventCheck(event: String, context: MooContext?): Boolean {
       return when {
            event == Events.changePopup.name -> {
                // changePopup applies as soon as one configuration exists; for example, size 1
                // gives true here but false for changeProfile.
                session.currentRole.configurations.isNotEmpty()
            }
            event == Events.changeProfile.name -> {
                session.currentRole.configurations.size > 1
            }
           else -> {
               false
           }
        }
    }

    /**
     * Presentamos el popup de multiconfiguración con acceso al controller.
     */
    fun showPopup(template: Templates) {
        show(
            template = template,
            controller = getInstanceTemplateController(template.name),
            role = session.currentRole
        )
    }

    fun show(
        template: Templates,
        controller: MooTemplateController,
        role: MooRole
    ) {
        when (template) {
            Templates.popup -> {
                // Nothing is shown while the role has no current configuration, and the template
                // controller must implement PopupTemplate or the cast throws.
                role.currentConfiguration?.let {
                    (controller as PopupTemplate).show(role)
                }
            }
            else -> {}
        }
    }

    override fun setConfiguration(id: String) {
        session.setConfiguration(id)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> {
        return MultiConfigurationActivity::class.java as Class<MooActivity>
    }

}

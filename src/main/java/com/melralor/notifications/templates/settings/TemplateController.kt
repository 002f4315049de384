/*
 * Builds the settings screen for one template configuration. The view property holds a
 * SettingsFragment whose arguments carry the configuration id under "templateId", and show pushes
 * a SettingsFragment with the same argument through Navigator.
 */
package com.melralor.notifications.templates.settings

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.notifications.module.SettingsTemplate
import com.melralor.notifications.templates.settings.android.SettingsFragment

/**
 * Settings template controller
 */
class TemplateController(
    val configuration: TemplateConfiguration
) : MooTemplateController(configuration), SettingsTemplate {

    override var view: MooFragment = SettingsFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    /**
     * show screen
     */
    override fun show() {
        // Each call pushes a newly built fragment, not the instance held in view.
        Navigator.push(
            SettingsFragment().apply {
                arguments = Bundle().apply {
                    putString("templateId", configuration.id)
                }
            }
        )
    }
}

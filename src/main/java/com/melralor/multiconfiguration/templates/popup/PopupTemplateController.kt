/*
 * Template controller for the popup: it opens a dialog listing a role's configurations and sends
 * the user's pick back to the module. show packs the role, the module id and this template's id
 * into the dialog's arguments and pushes the dialog through Navigator. The dialog later calls
 * setConfiguration, which casts the module controller to MultiConfigurationModule and updates the
 * session.
 */
package com.melralor.multiconfiguration.templates.popup

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooRole
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.multiconfiguration.module.interfaces.MultiConfigurationModule
import com.melralor.multiconfiguration.module.interfaces.PopupTemplate
import com.melralor.multiconfiguration.templates.popup.ui.PopupDialogFragment

class PopupTemplateController(
    configuration: TemplateConfiguration
): MooTemplateController(
    conf = configuration
), PopupTemplate, PopupController {

    /**
     * Keeps the constructor configuration as a property so show can read its id.
     */
    val configuration = configuration

    fun setView(value: MooFragment) {

    }

    override val view: MooFragment get() {
        TODO("Not yet implemented")
    }

    override fun setConfiguration(configurationId: String) {
        (moduleController as MultiConfigurationModule).setConfiguration(configurationId)
    }

    override fun show(role: MooRole) {
        val dialog = PopupDialogFragment()
        val module = moduleController.moduleId
        val template = configuration.id

        dialog.apply {
            arguments = Bundle().apply {
                // The role travels serialized, and PopupDialogFragment reads it back under the key
                // "role", so the key names on both sides must stay in step.
                putSerializable(
                    "role",
                    role
                )
                putString(
                    "moduleId",
                    module
                )
                putString(
                    "templateId",
                    template
                )
            }
        }

        Navigator.pushDialog(dialog)
    }

}

/*
 * Shows a survey popup dialog and, when the user continues, asks the module to load its survey
 * list. show() puts the module id and template id into the dialog's arguments and pushes it
 * through Navigator as a dialog. The dialog later calls back into loadSurveyList(), which forwards
 * to the module.
 */
package com.melralor.survey.templates.popup

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.survey.module.PopupModule
import com.melralor.survey.module.PopupTemplate
import com.melralor.survey.templates.popup.android.PopupDialogFragment

class PopupTemplateController(
    val configuration: TemplateConfiguration
) : MooTemplateController(configuration), PopupTemplate, PopupController {

    companion object {
        const val TAG = "PopupTemplateController"
    }

    override fun show() {
        MooLog.d(TAG, "Displaying the popup")
        val moduleId = moduleController.moduleId
        val templateId = configuration.id
        // The dialog receives the owning module id and this template's configuration id as string
        // arguments under the keys "moduleId" and "templateId".
        val bundle = Bundle()
        bundle.putString("moduleId", moduleId)
        bundle.putString("templateId", templateId)
        PopupDialogFragment().apply {
            arguments = bundle
            Navigator.pushDialog(this)
        }
    }

    /**
     * The cast throws ClassCastException if the module controller is not a PopupModule.
     */
    override fun loadSurveyList() {
        (moduleController as PopupModule).loadSurveyList()
    }

    override var view: MooFragment
        get() = TODO("Not yet implemented")
        set(value) {

        }
}

/*
 * Creates a ResultFragment as its view when constructed, tagging it with the template id, and
 * later pushes that same fragment through Navigator with the survey attached. The fragment calls
 * back into goToSubjectList and goToDetail, which hand navigation to the module controller. Those
 * calls assume the module controller is a ResultModule.
 */
package com.melralor.survey.templates.result

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.survey.module.ResultModule
import com.melralor.survey.module.ResultTemplate
import com.melralor.survey.module.data.Survey
import com.melralor.survey.templates.result.android.ResultFragment
import java.io.Serializable

/**
 * Show() writes into the arguments bundle, so any fragment assigned to view needs non-null
 * arguments or show() throws.
 */
internal class ResultTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), ResultTemplate, ResultController {
    override var view: MooFragment

    init {
        val surveyFragment = ResultFragment()
        surveyFragment.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
        view = surveyFragment
    }

    override fun show(survey: Survey) {
        val fragment = view
        fragment.arguments!!.apply {
            // The `as Serializable` cast throws ClassCastException if the Survey passed in is not
            // Serializable.
            putSerializable("survey", survey as Serializable)
        }

        Navigator.push(fragment)
    }

    override fun goToSubjectList() {
        // `as` throws ClassCastException if the module controller is not a ResultModule.
        val controller = moduleController as ResultModule
        controller.loadSurveyList()
    }

    override fun goToDetail(surveyId: String) {
        val controller = moduleController as ResultModule
        controller.loadDetail(surveyId)
    }
}

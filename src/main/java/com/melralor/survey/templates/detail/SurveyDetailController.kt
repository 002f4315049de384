/*
 * Template controller that shows survey detail through a single fragment instance created with its
 * template id. show and showDetail add a survey id or a survey context to that same fragment's
 * arguments and then navigate to it, so earlier values stay in the bundle. The load calls are
 * forwarded to the module controller, which must be a DetailModule for the casts to succeed.
 */
package com.melralor.survey.templates.detail

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.survey.module.DetailModule
import com.melralor.survey.module.DetailTemplate
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.data.SurveyContext
import com.melralor.survey.templates.detail.android.SurveyDetailFragment

class SurveyDetailController(configuration: TemplateConfiguration) :
	MooTemplateController(configuration), DetailTemplate, ViewController {

	override var view: MooFragment = SurveyDetailFragment().apply {
		arguments = Bundle().apply {
			putString("templateId", configuration.id)
		}
	}
		protected set

	override fun show(surveyId: String) {
		val view = view
		// The arguments bundle was set when the fragment was created, hence the non-null
		// assertion; pushAndPop also receives this controller's id.
		view.arguments!!.putString("surveyId", surveyId)
		Navigator.pushAndPop(view, id)
	}

	override fun loadQuestionList(survey: Survey) {
		(moduleController as DetailModule).loadQuestionList(survey)
	}

	override fun loadResult(survey: Survey) {
		(moduleController as DetailModule).loadResult(survey)
	}

	override fun showDetail(surveyContext: SurveyContext) {
		view.arguments?.putSerializable("surveyContext", surveyContext)
		Navigator.push(view)
	}
}

package com.melralor.survey.templates.questionList

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.survey.module.QuestionListModule
import com.melralor.survey.module.QuestionListTemplate
import com.melralor.survey.module.data.Survey
import com.melralor.survey.templates.questionList.android.QuestionListFragment

/**
 *  Controller of the question list template.
 *
 *  It shows the survey in its fragment and forwards question loading requests to the module.
 */
class QuestionListController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), QuestionListTemplate, ViewController {


    /**
     * The bundle with the template id is created here, so `arguments` starts non-null. show()
     * relies on this when it uses `!!`.
     */
    override var view: MooFragment = QuestionListFragment().also {
        val bundle = Bundle()
        bundle.putString("templateId",configuration.id)
        it.arguments = bundle
    }

    override fun show(survey: Survey) {
        val view = this.view
        // Throws if a fragment was installed a fragment without arguments. The survey is added to the
        // fragment's existing bundle, next to the template id.
        val args: Bundle = view.arguments!!
        args.putSerializable("survey", survey)
        Navigator.push(view)
    }



    override fun loadQuestion(survey: Survey, position :Int) {
        // Assumes the module controller is a QuestionListModule. Any other type throws
        // ClassCastException.
        return  (moduleController as QuestionListModule).loadQuestion(survey, position)
    }


}

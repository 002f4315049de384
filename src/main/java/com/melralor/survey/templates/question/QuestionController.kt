/*
 * Keeps a single QuestionFragment, created once in init with the template id as its argument. Each
 * show() writes the survey and position into that fragment's existing arguments and pushes the
 * same instance. goToList() hands control back to the module, cast as QuestionModule.
 */
package com.melralor.survey.templates.question

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.survey.module.QuestionModule
import com.melralor.survey.module.QuestionTemplate
import com.melralor.survey.module.data.Survey
import com.melralor.survey.templates.question.android.QuestionFragment

class QuestionController(configuration: TemplateConfiguration): MooTemplateController(configuration),
    QuestionTemplate, ViewController {

    override var view: MooFragment

    init {
        val fragment = QuestionFragment()

        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        fragment.arguments = bundle

        // The fragment is built once per controller, so every show() reuses this instance and its
        // argument bundle.
        view = fragment
    }

    override fun show(survey: Survey, position: Int) {
        val view = this.view
        // arguments is never null here because init assigned a bundle. Each call overwrites the
        // previous "survey" and "position" values.
        view.arguments!!.putSerializable("survey", survey)
        view.arguments!!.putInt("position", position)
        Navigator.push(view)
    }

    override fun goToList() {
        (moduleController as QuestionModule).backToList()
    }
}

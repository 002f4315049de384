/*
 * Opens the survey list screen for one template and passes survey selection on to the module. show
 * builds a new SurveyListFragment whose arguments carry the template id, a forceRefresh flag and
 * an optional categoryId, then pushes it via Navigator. loadSurvey casts moduleController to
 * ListModule and asks it to load that survey's detail.
 */
package com.melralor.survey.templates.list

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.survey.module.ListModule
import com.melralor.survey.module.ListTemplate
import com.melralor.survey.templates.list.android.SurveyListFragment

class SurveyListController(val configuration: TemplateConfiguration) : MooTemplateController(configuration), ListTemplate,
    com.melralor.survey.templates.list.ViewController {

    override var view: MooFragment = SurveyListFragment()
        protected set

    var filter: String? = null

    override fun show(reload: Boolean, filter: String?) {
        // A null filter keeps the stored one, so show(true, null) reopens the last chosen
        // category.
        if (filter != null) this.filter = filter

        var fragment: SurveyListFragment = SurveyListFragment()
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        fragment.arguments = bundle
        fragment.arguments.let {
            it?.putBoolean("forceRefresh", reload)
            if (this.filter != null) {
                it?.putString("categoryId", this.filter)
            }
        }
        Navigator.push(fragment as Fragment, true)
    }

    override fun loadSurvey(surveyId: String) {
        (moduleController as ListModule).loadDetail(surveyId = surveyId)
    }

}

/*
 * Controls the enrollment subject list screen. It creates one EnrollSubjectListFragment and passes
 * it the configuration id as an argument. When the list is shown, it pushes the fragment through
 * Navigator. Load and external-browser requests are forwarded to the module controller.
 */
package com.melralor.subjectsenrollment.templates.enrolllist

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.subjectsenrollment.module.EnrollSubjectListTemplate
import com.melralor.subjectsenrollment.module.TemplateContracts
import com.melralor.subjectsenrollment.templates.EnrollmentSubjectListTemplate
import com.melralor.subjectsenrollment.templates.enrolllist.android.EnrollSubjectListFragment

class SubjectsenrollmentListTemplateController(
    val configuration: TemplateConfiguration
) : MooTemplateController(configuration),
    EnrollSubjectListTemplate,
    EnrollSubjectsListContract,
    EnrollmentSubjectListTemplate {

    override var view: MooFragment = EnrollSubjectListFragment()
        protected set

    init {
        // This runs after view is initialized above, so the fragment already exists. Its arguments
        // carry the configuration id under "templateId".
        view.arguments = Bundle().apply { putString("templateId", configuration.id) }
    }

    override fun showEnrollSubjectList() {
        Navigator.push(view)
    }

    /**
     * Casts moduleController to TemplateContracts. If it is any other type, the cast throws
     * ClassCastException, so the module controller must implement that interface.
     */
    override fun loadSubjectList() {
        (moduleController as TemplateContracts).loadSubjectList()
    }

    /**
     * Same cast as in loadSubjectList; the URL is passed on as given.
     */
    override fun openExternalBrowser(url: String) {
        (moduleController as TemplateContracts).openExternalBrowser(url)
    }
}

/*
 * Builds the subject enrollment list screen from a template configuration and hands it to the
 * navigator. The fragment is created once with the configuration id under "templateId" and pushed
 * by showEnrollSubjectList. Browser requests coming from the UI are passed on to the module
 * controller.
 */
package com.melralor.supportstaff.templates.enrolllist

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.supportstaff.module.interfaces.EnrollSubjectListTemplate
import com.melralor.supportstaff.module.interfaces.EnrollmentTemplateContracts
import com.melralor.supportstaff.templates.EnrollSubjectListToUiContract
import com.melralor.supportstaff.templates.enrolllist.android.EnrollSubjectListFragment

/**
 * The class is used to Populate the configuration and perform navigation.
 * Also used to register callbacks with Templates layout
 */
class SubjectsenrollmentListTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), EnrollSubjectListTemplate,
    EnrollSubjectListToUiContract {


    override var view: MooFragment = EnrollSubjectListFragment()
        .apply {
            arguments = Bundle().apply { putString("templateId", configuration.id) }
        }
        protected set

    override fun showEnrollSubjectList() {
        Navigator.push(view)
    }

    /**
     * The cast throws ClassCastException if the module controller does not implement
     * EnrollmentTemplateContracts.
     */
    override fun openExternalBrowser(url: String?) {
        (this.moduleController as EnrollmentTemplateContracts).openExternalBrowser(url)
    }
}

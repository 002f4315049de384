/*
 * Builds the subject-list screen and shows it on request: the fragment is made when the controller
 * is constructed, carrying the configuration id under "templateId", and showEnrollSubjectList
 * pushes it through Navigator.
 */
package com.melralor.subjectsenrollment.templates.subjectslist

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.subjectsenrollment.module.EnrollSubjectListTemplate
import com.melralor.subjectsenrollment.templates.subjectslist.android.SubjectListFragment

class SubjectsListTemplateController(val configuration: TemplateConfiguration) : MooTemplateController(configuration), EnrollSubjectListTemplate {

    override var view: MooFragment = SubjectListFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun showEnrollSubjectList() {
        // Pushes the same fragment instance on every call; no new fragment is made.
        Navigator.push(this.view)
    }
}

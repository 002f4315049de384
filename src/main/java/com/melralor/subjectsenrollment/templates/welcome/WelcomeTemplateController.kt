/*
 * Controls the welcome screen: the fragment is built at construction with the configuration id
 * under "templateId", showDetail pushes it through Navigator, and the two load calls are forwarded
 * to the module controller.
 */
package com.melralor.subjectsenrollment.templates.welcome

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.subjectsenrollment.module.DetailTemplate
import com.melralor.subjectsenrollment.module.TemplateContracts
import com.melralor.subjectsenrollment.templates.welcome.android.WelcomeFragment

class WelcomeTemplateController(val configuration: TemplateConfiguration) : MooTemplateController(configuration), DetailTemplate, DetailTemplateControllerContract {

    override var view: MooFragment = WelcomeFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun showDetail() {
        Navigator.push(this.view)
    }

    //DetailTemplateControllerContract
    override fun loadEnrollSubjectList() {
        (this.moduleController as TemplateContracts).loadEnrollSubjectList()
    }

    /**
     * Like loadEnrollSubjectList, casts moduleController to TemplateContracts, which throws
     * ClassCastException if the module controller does not implement it.
     */
    override fun loadSubjectList() {
        (this.moduleController as TemplateContracts).loadSubjectList()
    }
}

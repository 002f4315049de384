/*
 * Ties the welcome screen to its template configuration and passes its enroll action on to the
 * module controller. The view is a WelcomeFragment built when the controller is constructed, with
 * the configuration id stored under "templateId" in its arguments. showDetail pushes that fragment
 * through Navigator. loadEnrollSubjectList hands the request to the module controller.
 */
package com.melralor.supportstaff.templates.welcome

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.supportstaff.module.interfaces.DetailTemplate
import com.melralor.supportstaff.module.interfaces.EnrollmentTemplateContracts
import com.melralor.supportstaff.templates.welcome.android.WelcomeFragment

class WelcomeTemplateController(val configuration: TemplateConfiguration): MooTemplateController(configuration), DetailTemplate, DetailTemplateControllerContract {

    override var view: MooFragment = WelcomeFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun showDetail() {
        Navigator.push(view)
    }

    override fun loadEnrollSubjectList() {
        // The cast throws ClassCastException unless the module controller implements
        // EnrollmentTemplateContracts.
        val moduleController = this.moduleController as EnrollmentTemplateContracts
        moduleController.loadEnrollSubjectList()
    }
}

/*
 * Routes module events to screens and widgets. load opens the welcome template's detail view on
 * "show", and getMooWidget returns the dashboard widget. The TemplateContracts methods let
 * templates open the detail, enroll list or subjects list screens. Each screen opener first
 * fetches a template controller by its Templates name. If Navigator says the module needs a start
 * activity, it launches SubjectsEnrollmentActivity and shows the view once that activity reports
 * onCreated; otherwise it shows the view at once. The lazy repository is keyed by moduleId and is
 * read by the activity to build its view model.
 */
package com.melralor.subjectsenrollment.module

import android.net.Uri
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.subjectsenrollment.module.android.SubjectsEnrollmentActivity
import com.melralor.subjectsenrollment.module.data.SubjectsEnrollmentRepository

class SubjectsEnrollmentModuleController constructor(configuration: ModuleConfiguration) : MooModuleController(configuration), TemplateContracts {

    private var mooContext: MooContext? = null

    /**
     * Built on first access and then reused, so every later reader of this property gets the same
     * repository instance for this moduleId.
     */
    val repository: SubjectsEnrollmentRepository by lazy {
        SubjectsEnrollmentRepository(moduleId)
    }

    /**
     * The context is stored before dispatch, and any event other than "show" is ignored.
     */
    override fun load(event: String, context: MooContext?) {
        mooContext = context
        when (event) {
            "show" -> {
                detailTemplate()
            }
        }
    }

    /**
     * Only "dashboardWidget" produces a widget, taken from the controller registered under the
     * widget template name; every other event returns null.
     */
    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        when (event) {
            "dashboardWidget" -> {
                return getInstanceWidgetController(Templates.widget.name, context).getWidget()
            }
        }
        return null
    }

    override fun loadDetailViewFromWidget() {
        detailTemplate()
    }

    /**
     * The template controller is fetched before navigation so the listener can capture it. With a
     * start activity, showDetail waits for the activity's onCreated; without one it runs
     * immediately.
     */
    private fun detailTemplate() {
        val templateController = getInstanceTemplateController(Templates.welcome.name)
        if (Navigator.requiresModuleStartActivity(moduleId))
            Navigator.navigateWithActivity(getActivity(),
                    moduleId,
                    object : MooActivityListener() {
                        override fun onCreated() {
                            (templateController as DetailTemplate).showDetail()
                        }
                    }
            )
        else (templateController as DetailTemplate).showDetail()
    }

    override fun loadEnrollSubjectList() {
        enrollSubjectListTemplate()
    }

    private fun enrollSubjectListTemplate() {
        // Same two-path pattern as detailTemplate, using the enrolllist template controller.
        val templateController = getInstanceTemplateController(Templates.enrolllist.name)
        if (Navigator.requiresModuleStartActivity(moduleId))
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (templateController as EnrollSubjectListTemplate).showEnrollSubjectList()
                }
            }
            )
        else (templateController as EnrollSubjectListTemplate).showEnrollSubjectList()
    }

    override fun loadSubjectList() {
        subjectsListTemplate()
    }

    /**
     * The string is parsed with Uri.parse and wrapped in an external browser configuration that
     * Router opens.
     */
    override fun openExternalBrowser(url: String) {
        Router.triggerBrowser(
                BrowserConfigurationBuilder
                        .external(Uri.parse(url))
                        .build())
    }

    private fun subjectsListTemplate() {
        // Same navigation pattern, using the controller registered under the subjectslist name.
        val templateController = getInstanceTemplateController(Templates.subjectslist.name)
        if (Navigator.requiresModuleStartActivity(moduleId))
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (templateController as EnrollSubjectListTemplate).showEnrollSubjectList()
                }
            }
            )
        else (templateController as EnrollSubjectListTemplate).showEnrollSubjectList()
    }

    /**
     * The unchecked cast lets SubjectsEnrollmentActivity be returned where the base class expects
     * Class<MooActivity>; the navigateWithActivity calls above receive this class.
     */
    override fun getActivity(): Class<MooActivity> {
        @Suppress("UNCHECKED_CAST")
        return SubjectsEnrollmentActivity::class.java as Class<MooActivity>

    }

}

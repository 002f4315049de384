/*
 * Routes module events to the calendar list template and supplies the dashboard widget. A display
 * request resolves the template controller and then does one of two things. If another module's
 * activity is on screen, it opens this module's activity first. Otherwise it pushes onto the
 * activity already shown. Filter data in the lazily created repository is cleared only when the
 * activity is freshly opened.
 */
package com.melralor.academiccalendar.module

import com.melralor.academiccalendar.module.data.Repository
import com.melralor.academiccalendar.module.interfaces.AcademicCalendarTemplate
import com.melralor.academiccalendar.module.ui.AcademicCalendarActivity
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.ModuleConfiguration

class AcademicCalendarModuleController(configuration: ModuleConfiguration) :
    MooModuleController(configuration) {

    val repository by lazy { Repository(moduleId) }

    override fun getActivity(): Class<MooActivity> =
        AcademicCalendarActivity::class.java as Class<MooActivity>

    /**
     * Both the list template name and "show" open the list with no type; any other event is
     * ignored.
     */
    override fun load(event: String, context: MooContext?) {
        when (event) {
            Templates.list.name, "show" -> {
                show(Templates.list.name)
            }
        }
    }

    fun loadList(type: String) {
        show(Templates.list.name, type)

    }

    /**
     * The template controller is looked up before any navigation, so the same instance is pushed
     * on either branch.
     */
    private fun show(templateId: String, type: String = "") {
        val templateController = getInstanceTemplateController(templateId)
        // if the current activity belongs to another module
        if (Navigator.currentActivity.moduleId != moduleId) {
            // show activity
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener {
                // Runs once the new activity exists; clearing before pushing starts the list
                // without leftover filter state, while the direct branch below keeps it.
                override fun onCreated() {
                    clearFilterData()
                    push(templateId, templateController, type)
                }
            })
        } else { // show template
            push(templateId, templateController, type)
        }
    }

    private fun clearFilterData() {
        repository.getKeyData(Templates.list.name)?.list?.forEach {
            repository.clearFilterData(it)
        }
    }

    private fun push(
        templateId: String,
        templateController: MooTemplateController?,
        type: String = ""
    ) {
        // Only the list template is handled; a null or non-AcademicCalendarTemplate controller
        // makes the cast throw.
        if (templateId == Templates.list.name) {
            (templateController as AcademicCalendarTemplate).show(type)
        }
    }

    override fun getMooWidget(event: String, context: MooContext?): MooWidget? =
        if (event == Templates.dashboardWidget.name) {
            // The context is set on the controller before its widget is read; any other event
            // returns null.
            getInstanceWidgetController(Templates.dashboardWidget.name).apply {
                this.context = context
            }.widget
        } else null
}

/*
 * Module controller for academic alarms that turns load events and navigation calls into showing
 * the list or detail template. Each request goes through show, which fetches the template
 * controller. If the current activity belongs to another module, show first launches this module's
 * activity and pushes the view only once that activity reports creation; otherwise it pushes right
 * away. pushView then picks the template's show overload by id.
 */
package com.melralor.academicalarm.module

import com.melralor.academicalarm.module.data.AcademicData
import com.melralor.academicalarm.module.data.Repository
import com.melralor.academicalarm.module.interfaces.AcademicAlarmModule
import com.melralor.academicalarm.module.interfaces.AcademicAlarmTemplate
import com.melralor.academicalarm.module.ui.AcademicAlarmActivity
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.ModuleConfiguration

class AcademicAlarmModuleController(configuration: ModuleConfiguration) :
    MooModuleController(configuration), AcademicAlarmModule {

    /**
     * Built on first access with this module's id and reused afterwards.
     */
    val repository by lazy { Repository(moduleId) }

    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> =
        AcademicAlarmActivity::class.java as Class<MooActivity>

    override fun load(event: String, context: MooContext?) {
        // Only "show" and "showList" open the list, without a loader; any other event is just
        // logged.
        if (event == "show" || event == "showList") {
            show(Templates.list.name)
        } else {
            MooLog.d("Transcript", "error to load the event")
        }
    }

    private fun show(templateId: String, academicData: AcademicData? = null, showLoader: Boolean = false) {
        val templateController = this.getInstanceTemplateController(templateId)
        // Compares module ids to decide whether this module's activity must be started before the
        // view is pushed.
        if(Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        pushView(templateId, templateController, academicData,showLoader)
                    }
                })
        } else {
            pushView(templateId, templateController, academicData,showLoader)
        }
    }

    private fun pushView(templateId: String, templateController: MooTemplateController?, academicData: AcademicData? = null,showLoader: Boolean = false) {
        // Ids other than list and detail push nothing.
        if(templateId == Templates.list.name)
            (templateController as AcademicAlarmTemplate).show(showLoader)
        else if(templateId == Templates.detail.name)
            (templateController as AcademicAlarmTemplate).show(academicData)
    }

    override fun gotoDetail(academicData: AcademicData) {
        show(Templates.detail.name, academicData)
    }

    override fun gotoList(isRefresh: Boolean) {
        // Reopens the list with the loader on; detail data defaults to null.
        show(Templates.list.name, showLoader = true)
    }
}

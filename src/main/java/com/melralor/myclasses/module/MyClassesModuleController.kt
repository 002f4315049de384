/*
 * Connects this module to the host app: it opens its screens, builds its widgets and sends
 * outbound events through the Router. Opening a screen has two paths. When this module's activity
 * is already current, the template is shown at once. Otherwise the activity is started, and the
 * template call waits for the activity's creation callback. moduleContext holds the context from
 * the last load or getMooWidget call. The click handlers reuse it and add a subject to it before
 * triggering events taken from the configuration.
 */
package com.melralor.myclasses.module

import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.myclasses.module.data.Repository
import com.melralor.myclasses.module.data.UserClass
import com.melralor.myclasses.module.interfaces.MyClassesModule
import com.melralor.myclasses.module.interfaces.MyClassesTemplate
import com.melralor.myclasses.module.ui.MyClassesActivity
import kotlinx.serialization.json.JsonObject

class MyClassesModuleController(configuration: ModuleConfiguration) :  MooModuleController(configuration), MyClassesModule{
    /**
     * Written by load and getMooWidget and read by the map, attendance and subject handlers; the
     * attendance and subject handlers create one when it is still null.
     */
    private var moduleContext: MooContext? = null

    override fun load(event: String, context: MooContext?) {
        moduleContext = context
        // "show" lists in portrait and "landscape" lists in landscape; any other event only stores
        // the context.
        if (event == "show"){
            list(false) }
        else if (event == "landscape"){
            list(true) }
        }

    private fun list(isLandscape: Boolean){
        show("list", isLandscape)
    }

    /**
     * Shows the template at once when this module's activity is current; otherwise it starts that
     * activity and runs the show from the listener.
     */
    fun show(templateId: String, isLandscape: Boolean){
        val template = getInstanceTemplateController(templateId)
        // Comparing module ids means an activity from any other module triggers navigation first.
        if(Navigator.currentActivity.moduleId != moduleId){
            Navigator.navigateWithActivity(getActivity(), moduleId, object: MooActivityListener() {
                override fun onCreated() { //Only after activity is created
                    repository.clearFilterData("list") //clear filter
                    // After navigation only "list" is shown, so show("subjectList", false) called
                    // from another module only opens the activity and clears the "list" filter.
                    if (templateId == "list") //Only show list
                        (template as MyClassesTemplate).show(isLandscape)
                }
            })
        } else {
            (template as MyClassesTemplate).show(isLandscape)
        }
    }


    /**
     * Needed because casting Class<MyClassesActivity> to Class<MooActivity> is an unchecked
     * generic cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> = MyClassesActivity::class.java as Class<MooActivity>

    /**
     * Unknown events give null, and only the subject widget receives the context.
     */
    override fun getMooWidget(event: String, context: MooContext?) : MooWidget? {
        moduleContext = context
        return when (event) {
            "dashboardWidget" -> {
                getInstanceWidgetController("dashboardWidget").getWidget()
            }
            "subjectWidget" -> {
                getInstanceWidgetController("subjectWidget").apply {
                    this.context = context
                }.getWidget()
            }
            else -> {
                null
            }
        }
    }
    /**
     * Dashboard detail clicks go through the "list" template.
     */
    override fun myClassesDetailViaWidgetClick(data: UserClass) {
        showMyClassesDetailViaWidget("list", data)
    }

    override fun goToMyClassesListViaWidgetClick() {
        getInstanceTemplateController("list")
        show("list", false)
    }

    override fun myClassesSubjectDetailViaWidgetClick(data: UserClass) {
        getInstanceTemplateController("subjectDetail")
        // Unlike the dashboard path, this one targets the "subjectDetail" template, which the line
        // above requests first.
        showMyClassesDetailViaWidget("subjectDetail", data)
    }

    override fun goToMyClassesSubjectListViaWidgetClick() {
        getInstanceTemplateController("subjectList")
        show("subjectList", false)
    }

    /**
     * Uses the same navigate-or-show check as show, but passes the clicked class instead of an
     * orientation.
     */
    private fun showMyClassesDetailViaWidget(templateId: String, data: UserClass){
        getInstanceTemplateController("list")
        if(Navigator.currentActivity.moduleId != moduleId){
            Navigator.navigateWithActivity(getActivity(), moduleId, object: MooActivityListener() {
                override fun onCreated() { //Only after activity is created
                    repository.clearFilterData("list") //clear filter
                    if (templateId == "list") //Only show list
                        (templates[templateId]!! as MyClassesTemplate).show(data)
                }
            })
        } else {
            (templates[templateId]!! as MyClassesTemplate).show(data)
        }
    }

    override fun onClickShowMap(mapContext: JsonObject) {
        print(mapContext)
        // The map JSON is parsed together with the stored module context; nothing is sent when
        // "goToMaps" is not configured.
        val context = MooContext.parseContext(mapContext, moduleContext)
        val event = configuration.events["goToMaps"]
        if(event != null){
            Router.triggerEvent(event, context)
        }
    }

    override fun onClickShowAttendance(
        attendanceContext: JsonObject?,
        subjectContext: SubjectContext
    ) {
        // When "goToAttendance" is missing, the subject is still stored, but no event fires.
        val event = configuration.events["goToAttendance"]
        if (moduleContext!=null){
            moduleContext?.set("subjectContext", subjectContext)
        } else {
            moduleContext = MooContext()
            moduleContext?.set("subjectContext", subjectContext)
        }
        if(event != null){
            Router.triggerEvent(event, moduleContext)
        }
    }

    override fun goToMyClassesSubjectModule(subjectContext: SubjectContext) {
        print(subjectContext)
        // The subject is stored under "subjectContext" so the stored context carries the latest
        // subject into later events.
        val event = configuration.events["goToSubject"]
        if (moduleContext!=null){
            moduleContext?.set("subjectContext", subjectContext)
        } else {
            moduleContext = MooContext()
            moduleContext?.set("subjectContext", subjectContext)
        }
        if(event != null){
            Router.triggerEvent(event, moduleContext)
        }

    }

    /**
     * Built lazily with moduleId on first access; the navigation listeners use it to clear the
     * "list" filter.
     */
    val repository: Repository by lazy { Repository(moduleId) }
}

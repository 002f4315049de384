/*
 * Routes string events from the module framework to subject screens and data requests. load stores
 * the incoming context and sends "show" to the list template and "showDetail" to the detail
 * template. Both screen paths check whether the current activity belongs to this module; if it
 * does not, they first navigate to the module's activity and show the template once it is created.
 * subjectRequest pulls the list from SubjectRepository and turns datasource states into ListState
 * values for the caller, while getWidgetList writes the subject into the shared context and builds
 * widgets from the configuration's "drawables" entries.
 */
package com.melralor.subjects.module

import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.implementations.BaseContext
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.ListState
import com.melralor.subjects.module.data.SubjectRepository
import com.melralor.subjects.module.data.entities.Data
import com.melralor.subjects.module.data.entities.Subject
import com.melralor.subjects.module.interfaces.SubjectsModule
import com.melralor.subjects.module.interfaces.SubjectsTemplate
import com.melralor.subjects.module.ui.SubjectActivity

class SubjectModuleController(configuration: ModuleConfiguration): MooModuleController(configuration), SubjectsModule {

    /**
     * Context from the last load call; loadWidgetList creates it when none exists and writes the
     * subject into it, so widgets resolved afterwards see the same object.
     */
    private var context: MooContext? = null
    /**
     * Built on first access, so the repository and its datasource only exist once data is
     * requested.
     */
    val subjectRepository: SubjectRepository by lazy { SubjectRepository(moduleId) }

    // MooModuleController

    override fun load(event: String, context: MooContext?) {
        this.context = context
        when (event) {
            "show" -> list()
            "showDetail" -> showDetail(context)
        }
    }


    override fun request(event: String, context: MooContext?, callback: (context: MooContext) -> Unit) {
        when (event) {
            "getSubjectsList" -> getSubjectList(context, callback)
            "getSubject" -> getSubject(context, callback)
        }
    }

    override fun subjectRequest( event: String,  callback: (subjectContextList: List<SubjectContext>, status: ListState) -> Unit ){
        when (event) {
            "subjectRequest"-> {
                // Uses the fixed key "List" without forcing an update; a null list from the
                // repository becomes an empty list, so the caller always gets a non-null list, for
                // example during FETCHING, which the repository reports with null data.
                subjectRepository.getSubjectList("List",false) { data, status -> sendSubject(data, status) { list, state -> callback(list ?: listOf(), state) } }
            }

        }
    }


    fun returnSubjectList(list: Data) {}

    /**
     * Maps datasource states to list states: OK becomes NONE, while FETCHING and ERROR keep their
     * names; any other state, such as REFRESHING, produces no callback at all.
     */
    private fun sendSubject(data: List<SubjectContext>?, status: CachedDatasource.State, callback: (subjectContextList: List<SubjectContext>?, status: ListState) -> Unit){
        when(status){
            CachedDatasource.State.OK -> callback.invoke(data, ListState.NONE)
            CachedDatasource.State.FETCHING -> callback.invoke(data, ListState.FETCHING)
            CachedDatasource.State.ERROR -> callback.invoke(data, ListState.ERROR)
            else -> {}
        }
    }

    fun getSubjectList(context: MooContext?, callback: (context: MooContext) -> Unit) {
    }

    fun getSubject(context: MooContext?, callback: (context: MooContext) -> Unit) {
        // TODO Get Subject
    }

    // SubjectsModule

    override fun showSubjectDetail(data: Subject) {
        showDetail(data)
    }

    // private

    private fun list() {
        show("list", true)
    }

    private fun show(templateId: String, startScreen: Boolean) {
        val controller = getInstanceTemplateController("list")
        // When another module's activity is in front, the template can only be shown after this
        // module's activity is created, so showing is deferred to onCreated; otherwise it is shown
        // at once.
        if (Navigator.currentActivity.moduleId != this.moduleId) {
            Navigator.navigateWithActivity(getActivity(), this.moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (controller as SubjectsTemplate).show()
                }
            })
        } else {
            (controller as SubjectsTemplate).show()
        }
    }

    private fun showDetail(context: MooContext?) {
        // The detail screen is built only from the SubjectContext stored under "subjectContext";
        // the id string and the three lists start empty.
        val subjectContext =  context?.get("subjectContext") as SubjectContext
        val data = Subject("", subjectContext, listOf(), listOf(), listOf())
        showDetail(data)
    }

    private fun showDetail(data: Subject) {
        val controller = getInstanceTemplateController("detail")
        if (Navigator.currentActivity.moduleId != this.moduleId) {
            Navigator.navigateWithActivity(getActivity(), this.moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (controller as SubjectsTemplate).showDetail(data)
                }
            })
        } else {
            (controller as SubjectsTemplate).showDetail(data)
        }
    }

    private fun loadWidgetList(context: SubjectContext): List<MooWidget> {
        val widgets = mutableListOf<MooWidget>()

        // The subject is stored under "subject" in the shared context so that widgets resolved by
        // Router below can read it.
        if (this.context == null){
            this.context = MooContext().apply {
                set("subject", context)
            }

        }else{
            this.context?.set("subject", context)
        }

        // Each map in the "drawables" list becomes a MooEvent that Router resolves against the
        // shared context; entries the router returns null for are skipped, so three configured
        // drawables may yield fewer than three widgets.
        val custom: Map<String, Any?> = configuration.custom!!
        val drawablesObjList = custom["drawables"] as List<Map<String, String>>
        if (drawablesObjList.isNotEmpty()) {
            for (drawableObj in drawablesObjList) {
                val drawableEventDescriptor =  MooEvent(drawableObj)
                val widget = Router.getWidget(drawableEventDescriptor, this.context)
                if (widget != null) {
                    widgets.add(widget)
                }
            }
        }
        return widgets
    }

    override fun getWidgetList(context: SubjectContext): List<MooWidget> {
        return this.loadWidgetList(context)
    }

    /**
     * The SubjectActivity class is cast to the generic activity type that the navigator expects.
     */
    override fun getActivity(): Class<MooActivity> = SubjectActivity::class.java as Class<MooActivity>

}

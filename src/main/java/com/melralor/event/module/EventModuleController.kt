/*
 * Routes the event module's entry events, widget clicks and detail requests to the right template
 * or widget controller, and brings up EventActivity first when another module is on screen. Each
 * screen-opening path compares Navigator.currentActivity.moduleId with this module's id: on a
 * mismatch it navigates and defers the template call to the listener's onCreated, otherwise it
 * calls the template at once. The context received in getMooWidget is kept and read back later
 * when a subject list is opened from a widget. The isWidgetClicked flag is set by the list and
 * detail paths, and only loadDetail passes it on to a template.
 */
package com.melralor.event.module

import android.net.Uri

import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.BaseContext
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.jsonNonStrict
import com.melralor.event.module.data.EventContext
import com.melralor.event.module.data.EventList
import com.melralor.event.module.data.Gallery
import com.melralor.event.module.data.Repository
import com.melralor.event.module.interfaces.EventModule
import com.melralor.event.module.interfaces.EventTemplate
import com.melralor.event.module.ui.EventActivity

import kotlinx.serialization.json.JsonElement

class EventModuleController(configuration: ModuleConfiguration) :
    MooModuleController(configuration),
    EventModule {

    /**
     * Built on first access, not in the constructor, from moduleId and the sourceId entry of the
     * module's custom configuration.
     */
    val repository: Repository by lazy {
        Repository(moduleId, getCustomConfiguration(CustomKey.sourceId.name))
    }

    /**
     * Set by getMooWidget and read later by goToEventSubjectListViaWidgetClick, so a subject list
     * only finds its subject after a widget has been requested with a context.
     */
    private var context : MooContext? = null
    private var isWidgetClicked = false
    init {
        registerContext()
    }

    /**
     * Decodes the JSON leniently into an EventContext; any decoding exception is swallowed, so
     * malformed input yields null instead of throwing.
     */
    override fun getContext(context: JsonElement, type: String?): BaseContext? {
        var eventContext: EventContext? = null
        try {
            eventContext =
                jsonNonStrict.decodeFromJsonElement(EventContext.serializer(), context)
        } catch (ignored: Exception) {
        }
        return eventContext
    }
    /**
     * "show" and "courseGrades" both open the list; any other event name does nothing.
     */
    override fun load(event: String, context: MooContext?) {
        when (event) {
            "show", "courseGrades" -> list()
            "showDetail" -> showDetail(context)
        }
    }

    private fun showDetail(context: MooContext?) {
        // The context is keyed by moduleId; if nothing is stored there, or the context itself is
        // null, the list opens instead of a detail screen.
        val contextData = context?.get(moduleId) as EventContext?
        if (contextData != null){
            MooLog.d(TAG, "contextData : " + contextData.token)
            showView(contextData)
        } else {
            MooLog.d(TAG, "contextData : isNull")
            list()
        }
    }

    private fun showView(eventContext: EventContext?) {
        val instanceTemplateController = getInstanceTemplateController("detail")
        // When another module's activity is current, the detail call waits for onCreated so the
        // template is used only after EventActivity exists; otherwise the template is called
        // directly.
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        // A null eventContext still navigates to the module but shows no detail.
                        if (eventContext != null) {
                            (instanceTemplateController as EventTemplate).showDetail(eventContext)
                        }
                    }
                }
            )
        } else {
            if (eventContext != null) {
                (instanceTemplateController as EventTemplate).showDetail(eventContext)
            }
        }
    }


    private fun list() {
        // Resets the flag so a list opened through load is not treated as widget-originated,
        // unlike goToEventListViaWidgetClick which sets it to true.
        isWidgetClicked = false
        show("list")
    }

    private fun show(templateId: String) {
        val instanceTemplateController = getInstanceTemplateController(templateId)
        val listTemplateConfig: TemplateConfiguration? = configuration.templates[templateId]
        // Requires the template's custom map to hold a String under groupBlockType; the value is
        // read before navigating, so the callback uses the value captured here.
        val blockType = listTemplateConfig?.custom?.get("groupBlockType") as String

        // Check if the module is already loaded. If yes, just show that screen, if no, then navigate to the module
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        // Clear repository data before show.
                        repository.clearFilterData("list")
                        (instanceTemplateController as EventTemplate).show(blockType)
                    }
                })
        } else {
            (instanceTemplateController as EventTemplate).show(blockType)
        }
    }

    override fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title : String) {
        galleryShow(position, gallery, title)
    }
    private fun galleryShow(position: Int, gallery: List<Gallery>, title: String){
        val instanceTemplateController = getInstanceTemplateController("gallery")
        (instanceTemplateController as EventTemplate).show(position, gallery, title)
    }

    /**
     * Marks the request as widget-originated, but the flag is not passed to the subjectsDetail
     * template.
     */
    override fun loadDetailSubject(data: EventList) {
        isWidgetClicked = true
        val instanceTemplateController = getInstanceTemplateController("subjectsDetail")
        (instanceTemplateController as EventTemplate).show(data)
    }
    /**
     * The flag is reset before being passed, so this detail template always receives false here,
     * while widget-originated details receive true.
     */
    override fun loadDetail(data: EventList) {
        isWidgetClicked = false
        val instanceTemplateController = getInstanceTemplateController("detail")
        (instanceTemplateController as EventTemplate).show(data, isWidgetClicked)
    }

    override fun syncEventWidget(forceUpdate: Boolean) {
    }

    override fun showDetail() {}

    /**
     * The context is stored before the event is checked, so even an unknown event name replaces
     * the kept context.
     */
    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        this.context = context
        when(event) {
            "dashboardWidget" -> {
                val instanceWidgetController = getInstanceWidgetController("dashboardWidget")
                return instanceWidgetController.getWidget()
            }
            "subjectsWidget" -> {
                val instanceWidgetController = getInstanceWidgetController("subjectsWidget")
                // Only the subjects widget receives the context, as it needs subject data; the
                // dashboard widget is built without it.
                instanceWidgetController.context = context
                return instanceWidgetController.getWidget()
            }
        }

        // Any event other than the two widget names returns null.
        return null
    }

    override fun eventDetailViaWidgetClick(item: EventList) {
        val instanceTemplateController = getInstanceTemplateController("detail")
        showEventDetailViaWidget("detail", item)
    }

    override fun eventSubjectDetailViaWidgetClick(item: EventList) {
        val instanceTemplateController = getInstanceTemplateController("subjectsDetail")
        showEventDetailViaWidget("subjectsDetail", item)
    }

    override fun createdEvent(subjectContext: SubjectContext) {
        val instanceTemplateController = getInstanceTemplateController("subjectsCreateEvent")
        showCreateEvent("subjectsCreateEvent", subjectContext)
    }

    /**
     * Sets the flag but then calls show directly, skipping list(), which would reset it to false.
     */
    override fun goToEventListViaWidgetClick() {
        isWidgetClicked = true
        show("list")
    }

    override fun goToEventSubjectListViaWidgetClick() {
        val instanceTemplateController = getInstanceTemplateController("subjectsList")
        // The block type comes from the "list" template's configuration even though the
        // subjectsList template is the one shown.
        val listTemplateConfig: TemplateConfiguration? = configuration.templates["list"]
        val blockType = listTemplateConfig?.custom?.get("groupBlockType") as String

        // Check if the module is already loaded. If yes, just show that screen, if no, then navigate to the module
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        // The subject is read from the stored context when the activity is
                        // created, not when the click happens, and the cast requires a
                        // SubjectContext under "subject".
                        val subjectContext = this@EventModuleController.context?.get("subject") as SubjectContext
                        (instanceTemplateController as EventTemplate).show(blockType, subjectContext)
                    }
                })
        } else {
            val subjectContext = context?.get("subject") as  SubjectContext
            (instanceTemplateController as EventTemplate).show(blockType, subjectContext)
        }
    }

    override fun openExternalBrowser(url: String) {

        val externalConfiguration =
            BrowserConfigurationBuilder.external(
                Uri.parse(url)
            ).build()

        Router.triggerBrowser(externalConfiguration)
    }

    /**
     * Shared by both widget detail clicks; the template is looked up by id and told the item came
     * from a widget by passing true.
     */
    private fun showEventDetailViaWidget(templateId: String, item: EventList) {
        // Check if the module is already loaded. If yes, just show that screen, if no, then navigate to the module
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        // The lookup runs inside onCreated, after navigation, and requires the
                        // template id to be registered in templates.
                        val instanceTemplateController = templates[templateId]!!
                        (instanceTemplateController as EventTemplate).show(item, true)
                    }
                }
            )
        } else {
            val instanceTemplateController = templates[templateId]!!
            (instanceTemplateController as EventTemplate).show(item, true)
        }
    }

    /**
     * Unchecked cast: T is inferred from the call site, for example the Repository constructor
     * argument, so a type mismatch surfaces where the value is used, not here.
     */
    fun <T> getCustomConfiguration(key: String): T {
        return (configuration.custom?.get(key) as T)
    }

    /**
     * Same navigate-or-show pattern as showEventDetailViaWidget, but hands the subject context to
     * the template so it can create an event for that subject.
     */
    private fun showCreateEvent(templateId: String, subjectContext: SubjectContext) {
        // Check if the module is already loaded. If yes, just show that screen, if no, then navigate to the module
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        val instanceTemplateController = templates[templateId]!!
                        (instanceTemplateController as EventTemplate).show(subjectContext)
                    }
                })
        } else {
            val instanceTemplateController = templates[templateId]!!
            (instanceTemplateController as EventTemplate).show(subjectContext)
        }
    }

    /**
     * Supplies the activity class that each navigateWithActivity call opens when this module is
     * not on screen.
     */
    override fun getActivity(): Class<MooActivity> {
        return EventActivity::class.java as  Class<MooActivity>
    }

    companion object {
        const val TAG = "EventModuleController"
    }

}

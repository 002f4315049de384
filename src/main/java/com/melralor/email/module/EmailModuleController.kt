/*
 * Sends the email module's entry points (dashboard events, widget clicks and interface calls) to
 * one of three templates: "list", "detail" or "composeDetail". If another module's activity is in
 * front, showView first opens this module's activity and waits for its onCreated callback before
 * calling pushView. pushView casts the template controller to EmailTemplate and calls the method
 * that matches the template. The lazily built repository is also used by the app-event
 * subscription, which starts at construction and signs out on logout.
 */
package com.melralor.email.module

import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.AppEvent
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.SystemEvents
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.email.module.data.EmailAction
import com.melralor.email.module.data.Message
import com.melralor.email.module.data.Repository
import com.melralor.email.module.interfaces.EmailModule
import com.melralor.email.module.interfaces.EmailTemplate
import com.melralor.email.module.ui.EmailActivity
import io.reactivex.disposables.Disposable

class EmailModuleController (
    configuration: ModuleConfiguration
) : MooModuleController(configuration), EmailModule {

    /**
     * Built on first access, which may be the logout handler. The `as String?` cast throws if the
     * setting is present but is not a string.
     */
    val repository: Repository by lazy {
        // The Graph service root is a setting (custom "graphServiceRoot"); without it the SDK's default is used.
        Repository(moduleId, configuration.custom?.get("graphServiceRoot") as String?)
    }

    companion object {
        const val TAG = "EmailModuleController"
    }
    /**
     * Subscribes as soon as the controller is constructed, so logout is handled even before any
     * view is shown.
     */
    init {
        //register event
        createAppEventsSubscription()
    }
    /**
     * Only the "show" event opens the list, at tab 0. Every other event is ignored.
     */
    override fun load(event: String, context: MooContext?) {
        if (event == "show") {
            showView("list")
        }
    }

    override fun loadDetail(item: Message,tabPosition: Int) {
        showView("detail", item,tabPosition)
    }

    /**
     * Defaults are tab 0, no item and no action. The template controller is resolved before any
     * navigation, so the deferred callback uses that same instance.
     */
    private fun showView(templateId: String, item: Message? = null,tabPosition: Int = 0, type: EmailAction?=null) {
        val templateController = getInstanceTemplateController(templateId)
        // Pushing now would target another module's screen, so the push waits until this module's
        // activity reports onCreated.
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        pushView(templateId, templateController, item,tabPosition,type)
                    }
                })
        }else {
            pushView(templateId, templateController, item,tabPosition,type)
        }
    }

    private fun pushView(
        templateId: String,
        templateController: MooTemplateController?,
        item: Message? = null,
        tabPosition: Int = 0,
        type : EmailAction? =null
    ) {

        // groupBlockType is always read from the "list" template's settings, whichever template is
        // pushed. The non-null cast means the list template must define it as a string before any
        // view, even "detail", can be pushed.
        val templateConfiguration = configuration.templates["list"]
        val groupBlockType = templateConfiguration?.custom?.get("groupBlockType") as String

        // An unknown template id does nothing. Each branch casts the controller to EmailTemplate,
        // so a null or other controller throws.
        when (templateId) {
            "detail" -> {
                (templateController as EmailTemplate).showDetail(item,tabPosition)
            }
            "list" -> {
                (templateController as EmailTemplate).show(groupBlockType,tabPosition)
            }
            "composeDetail" -> {
                (templateController as EmailTemplate).showCompose(item,type)
            }
        }

    }

    /**
     * Only "dashboardWidget" yields a widget, and all other events return null.
     */
    override fun getMooWidget(event: String, context: MooContext?): MooWidget?  {
        return if (event == "dashboardWidget") getInstanceWidgetController("dashboardWidget").getWidget()
        else null
    }

    override fun gotoEmailListViaWodgetClick() {
        showView("list")
    }

    override fun gotoEmailCompose() {
        showView("composeDetail")
    }

    override fun gotoEmailComposeViaDraft(item: Message) {
        // Passes the draft message to showCompose with EmailAction.DRAFTS.
        showView("composeDetail", item, type = EmailAction.DRAFTS)
    }

    override fun goToMessageList(tabPosition: Int) {
        // For example, tabPosition 2 reaches show(groupBlockType, 2).
        showView("list", tabPosition =tabPosition)
    }

    override fun gotoEmailDetailViaWidgetClick(item: Message) {
        showView("detail", item)
    }

    override fun gotoEmailComposeViaAction(item: Message, type: EmailAction) {
        showView("composeDetail", item, type = type)
    }

    /**
     * The first stage logs every event. The second signs out of the repository only on
     * AppEvent.onLogout, using the application context. An error is logged, after which the stream
     * has ended.
     */
    private fun createAppEventsSubscription(): Disposable =
        SystemEvents.appEventFlowable.doOnNext { event: AppEvent ->
            MooLog.d(TAG, "AppEvent: $event")
        }.doOnNext { event ->
            when (event) {
                AppEvent.onLogout -> {
                    repository.signOut(AndroidApplication.applicationContext())
                }
                else -> {}
            }
        }.doOnError { e ->
            MooLog.e(TAG, "Event Error", e)
        }.subscribe()

    /**
     * The unchecked cast is needed because Class<EmailActivity> is not a Class<MooActivity> under
     * Kotlin generics. showView navigates to this activity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> =
        EmailActivity::class.java as Class<MooActivity>
}

/*
 * Turns announcement-module requests into template and widget calls. Most requests go through
 * showView, which first opens AnnouncementActivity through Navigator when another module's
 * activity is in front and then calls pushView. pushView picks the template call by template id
 * and forwards whichever optional data the caller gave. getMooWidget stores the last non-null
 * context, and "subjectsList" views later read their subject from it, so such a request must come
 * first. Gallery views and external links bypass showView.
 */
package com.melralor.announcement.module

import android.net.Uri
import com.melralor.announcement.module.data.AnnouncementContext
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.data.Gallery
import com.melralor.announcement.module.data.Repository
import com.melralor.announcement.module.interfaces.AnnouncementModule
import com.melralor.announcement.module.interfaces.AnnouncementTemplate
import com.melralor.announcement.module.ui.AnnouncementActivity
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.BaseContext
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.jsonNonStrict
import kotlinx.serialization.json.JsonElement

class AnnouncementModuleController(configuration: ModuleConfiguration) :
    MooModuleController(configuration = configuration), AnnouncementModule {
    companion object {
        const val TAG = "AnnouncementModuleController"
    }

    /**
     * Built on first access; the custom "sourceId" entry, if present, becomes the repository's
     * second argument, and a non-String value there makes the cast throw.
     */
    val repository: Repository by lazy {
        val apiVersion = configuration.custom?.get("sourceId") as String?
        Repository(moduleId, apiVersion)
    }

    private var mooContext: MooContext? = null

    init {
        registerContext()
    }

    /**
     * Every context is decoded into AnnouncementContext whatever the type, since the when has only
     * an else branch; any decoding failure yields null instead of an exception.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getContext(context: JsonElement, type: String?): BaseContext? {
        return when (type) {
            else -> try {
                jsonNonStrict.decodeFromJsonElement(deserializer = AnnouncementContext.serializer(), context)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Events other than "show" and "showDetail" are ignored, and "show" disregards the context.
     */
    override fun load(event: String, context: MooContext?) {
        when (event) {
            "show" -> {
                showView("list")
            }

            "showDetail" -> {
                showDetail(context)
            }
        }
    }


    private fun showDetail(context: MooContext?) {
        // The entry under this module's id is expected to be an AnnouncementContext as produced by
        // getContext; a null context or missing entry falls back to the list view.
        val contextData = (context?.get(moduleId) as AnnouncementContext?)
        if (contextData != null) {
            MooLog.d(TAG, "contextData : ${contextData.token}")
            showView("detail", true, announcementContext = contextData)
        } else {
            showView("list")
            MooLog.d(TAG, "contextData : isNull")
        }
    }

    private fun showView(
        templateId: String,
        startScreen: Boolean = true,
        announcement: AnnouncementList? = null,
        subjectContext: SubjectContext? = null,
        isAnnouncementCreated: Boolean = false,
        announcementContext: AnnouncementContext? = null
    ) {
        // The controller is fetched before any navigation, so the same instance is pushed whether
        // or not an activity must be created first.
        val templateController = getInstanceTemplateController(templateId)
        val currentActivity = Navigator.currentActivity

        // When another module's activity is in front, the view is pushed only after
        // AnnouncementActivity reports onCreated, and the "list" filter data is cleared at that
        // point; pushing within this module's activity leaves the filters as they are.
        if (currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    repository.clearFilterData("list")
                    pushView(
                        templateId,
                        templateController,
                        startScreen,
                        announcement,
                        subjectContext,
                        isAnnouncementCreated,
                        announcementContext
                    )
                }
            })
        } else {
            pushView(
                templateId,
                templateController,
                startScreen,
                announcement,
                subjectContext,
                isAnnouncementCreated,
                announcementContext
            )
        }
    }

    private fun pushView(
        templateId: String,
        templateController: MooTemplateController,
        startScreen: Boolean,
        announcement: AnnouncementList? = null,
        subjectContext: SubjectContext?,
        isAnnouncementCreated: Boolean = false,
        announcementContext: AnnouncementContext?
    ) {
        // Read on every push, whatever the template; the non-null cast requires the "list"
        // template's custom map to hold a String under "groupBlockType".
        val groupBlockType =
            configuration.templates["list"]?.custom?.get("groupBlockType") as String
        // Template ids not matched here push nothing. For "subjectsList" the stored mooContext
        // must hold a SubjectContext under "subject", or the !! throws.
        when (templateId) {
            "subjectsList" -> {
                (templateController as AnnouncementTemplate).show(
                    mooContext?.get("subject")!! as SubjectContext,
                    groupBlockType = groupBlockType,
                    isAnnouncementCreated = isAnnouncementCreated
                )
            }
            "subjectsDetail" -> {
                // Without an announcement nothing is shown; likewise a missing subjectContext
                // below shows nothing.
                announcement?.let {
                    (templateController as AnnouncementTemplate).showSubjectDetail(
                        it,
                        startScreen
                    )
                }
            }
            "subjectsCreateAnnouncement" -> {
                subjectContext?.let {
                    (templateController as AnnouncementTemplate).openCreateAnnouncement(it)
                }
            }
            "list" -> (templateController as AnnouncementTemplate).show(groupBlockType)
            "detail" -> {
                // Both calls run when an announcement and an announcementContext are both passed;
                // loadDetail supplies only the former and showDetail only the latter.
                announcement?.let {
                    (templateController as AnnouncementTemplate).show(
                        announcement = it,
                        startScreen
                    )
                }
                announcementContext?.let {
                    (templateController as AnnouncementTemplate).showDetail(
                        it
                    )

                }
            }
        }
    }

    override fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title: String) {
        showGallery(position, gallery, title)
    }

    /**
     * Shows the gallery template in place, skipping showView's activity check, with the pager
     * starting at pagerPosition.
     */
    private fun showGallery(pagerPosition: Int, galleryList: List<Gallery>, title: String) {
        val templateController = getInstanceTemplateController("gallery")
        (templateController as AnnouncementTemplate).show(
            position = pagerPosition,
            listGallery = galleryList,
            announcementTitle = title
        )
    }

    override fun loadDetail(announcement: AnnouncementList) {
        showView("detail", announcement = announcement)
    }

    override fun loadSubjectDetail(announcement: AnnouncementList) {
        // Positional arguments: start screen true, no subject context, not newly created, no
        // announcement context.
        showView("subjectsDetail", true, announcement, null, false, null)
    }

    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        // Kept for later "subjectsList" views, which read their subject from it; a request without
        // a context (the dashboard's) keeps the subject already held.
        context?.let { mooContext = it }

        // Only the subjects widget receives the incoming context; the dashboard widget is built
        // without it, and unknown events return no widget.
        return when (event) {
            "dashboardWidget" -> {
                val widgetController = getInstanceWidgetController(event)
                widgetController.getWidget()
            }
            "subjectsWidget" -> {
                val widgetController = getInstanceWidgetController(event)
                widgetController.context = context
                widgetController.getWidget()
            }
            else -> null
        }
    }

    override fun announcementDetailViaWidgetClick(data: AnnouncementList) {
        showView("detail", true, data, null, false, null)
    }

    override fun goToAnnouncementListViaWidgetClick() {
        showView("list")
    }

    override fun announcementSubjectDetailViaWidgetClick(data: AnnouncementList) {
        showView("subjectsDetail", true, data)
    }

    override fun goToAnnouncementSubjectListViaWidgetClick() {
        showView("subjectsList")
    }

    override fun openCreateAnnouncement(subjectContext: SubjectContext) {
        showView("subjectsCreateAnnouncement", subjectContext = subjectContext)
    }

    /**
     * The flag reaches the "subjectsList" template as showView's fifth positional argument.
     */
    override fun loadSubjectAnnouncementList(isAnnouncementCreated: Boolean) {
        showView(
            "subjectsList",
            true,
            null,
            null,
            isAnnouncementCreated
        )
    }

    /**
     * A null url is ignored; otherwise the parsed Uri is handed to Router as an external browser
     * configuration.
     */
    override fun openExternalBrowser(url: String?) {
        url?.let {
            val uri: Uri = Uri.parse(url)
            val browserConfiguration =
                BrowserConfigurationBuilder.external(url = uri).build()
            Router.triggerBrowser(browserConfiguration)
        }
    }

    /**
     * The unchecked cast lets Navigator open AnnouncementActivity as a MooActivity class when
     * showView switches modules.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> {
        return AnnouncementActivity::class.java as Class<MooActivity>
    }
}

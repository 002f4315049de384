/*
 * Routes the news module's events to its list, detail and gallery templates and hands out its
 * dashboard and subject widgets. Events from load and from the interface callbacks all go through
 * show, which first opens the module's own activity when another module's activity is in front.
 * pushView then calls the matching method on the template controller, cast to NewsTemplate.
 * getContext turns incoming JSON into a NewsContext, which showDetail later reads back out of the
 * MooContext under moduleId. The repository is built lazily from the custom "sourceId" setting.
 */
package com.melralor.news.module

import android.net.Uri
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
import com.melralor.core.utils.jsonNonStrict
import com.melralor.news.module.data.Gallery
import com.melralor.news.module.data.NewsContext
import com.melralor.news.module.data.NewsList
import com.melralor.news.module.data.Repository
import com.melralor.news.module.interfaces.NewsModule
import com.melralor.news.module.interfaces.NewsTemplate
import com.melralor.news.module.ui.NewsActivity
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

class NewsModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration), NewsModule {

    /**
     * Built on first access, so the configuration is read then rather than at construction;
     * sourceId is null when the key is absent.
     */
    val repository: Repository by lazy {
        val sourceId = getCustomConfiguration<String>("sourceId")
        Repository(moduleId, sourceId)
    }

    init {
        registerContext()
    }

    override fun getActivity(): Class<MooActivity> {
        // The cast is unchecked because generic types are erased, so it only satisfies the
        // declared return type.
        return NewsActivity::class.java as Class<MooActivity>
    }

    // Yields null when the JSON can't be decoded as a NewsContext
    override fun getContext(context: JsonElement, type: String?): BaseContext? {
        var newsContext: BaseContext? = null
        try {
            // The non-strict decoder is used, and any decoding exception is swallowed so that the
            // method returns null.
            newsContext = jsonNonStrict.decodeFromJsonElement<NewsContext>(context)
        } catch (e: Exception) {
        }
        return newsContext
    }

    override fun load(event: String, context: MooContext?) {
        // Events other than these two are ignored.
        when (event) {
            "show" -> show("list")
            "showDetail" -> showDetail(context)
        }
    }

    private fun showDetail(context: MooContext?) {
        // Reads the entry stored under this module's own id; a null MooContext or a missing entry
        // falls back to the list template.
        val contextData = context?.get(moduleId) as NewsContext?
        if (contextData != null) {
            MooLog.d(TAG, "contextData : ${contextData.token}")
            show("detail", newsContext = contextData)
        } else {
            show("list")
            MooLog.d(TAG, "contextData : isNull")
        }

    }

    private fun show(templateId: String, newsList: NewsList? = null, newsContext: NewsContext? = null) {
        val templateController = getInstanceTemplateController(templateId)
        // When another module's activity is current, pushView is deferred until the new activity
        // reports onCreated. The list filter is cleared only on this path, not when the module's
        // activity is already showing.
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    repository.clearFilterData("list")
                    pushView(templateId, templateController, newsList, newsContext)
                }
            })
        } else {
            pushView(templateId, templateController, newsList, newsContext)
        }
    }

    private fun pushView(templateId: String, templateController: MooTemplateController?, data: NewsList?, newsContext: NewsContext?) {
        when (templateId) {
            "list" -> {
                (templateController as NewsTemplate).show()
            }
            "detail" -> {
                // Both checks run independently: with only a NewsList, show(data) runs; with only
                // a NewsContext, showDetail runs; with neither, nothing is shown.
                if (data != null) (templateController as NewsTemplate).show(data)
                if (newsContext != null) (templateController as NewsTemplate).showDetail(newsContext)
            }
        }
    }

    override fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title: String) {
        val templateController = getInstanceTemplateController("gallery")
        (templateController as NewsTemplate).show(position, gallery, title)
    }

    override fun loadNewsDetail(data: NewsList) {
        show("detail", newsList = data)
    }

    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        this.mooContext = context
        // Any other event returns null before a widget controller is fetched.
        val instanceWidgetController = when (event) {
            "dashboardWidget" -> {
                getInstanceWidgetController("dashboardWidget")
            }
            "subjectWidget" -> {
                // Only the subject widget is given the incoming context.
                getInstanceWidgetController("subjectWidget").apply { this.context = context }
            }
            else -> return null
        }
        return instanceWidgetController.getWidget()
    }

    override fun newsDetailViaWidgetClick(data: NewsList) {
        show("detail", newsList = data)
    }

    override fun goToNewsListViaWidgetClick() {
        show("list")
    }

    override fun openExternalBrowser(url: String) {
        val uri = Uri.parse(url)
        val browserConfig = BrowserConfigurationBuilder.external(uri).build()
        Router.triggerBrowser(browserConfig)
    }

    fun <T> getCustomConfiguration(key: String): T? {
        // Because T is erased, as? T does not check the value's type here. For example, an Int
        // stored under "sourceId" is not rejected by this call and only fails where it is used as
        // a String; a missing key yields null.
        return configuration.custom?.get(key) as? T
    }

    companion object {
        const val TAG = "NewsModuleController"
    }

    private var mooContext: MooContext? = null
}

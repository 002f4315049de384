/*
 * Connects one news detail template to its screen and its module. It builds a single
 * NewsDetailListFragment, tags it with the template id, and reuses that same fragment for every
 * request to show news. Data goes into the fragment's arguments before Navigator pushes it. Clicks
 * coming back from the UI are passed to moduleController, cast to NewsModule.
 */
package com.melralor.news.templates.detail

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.news.module.data.Gallery
import com.melralor.news.module.data.NewsContext
import com.melralor.news.module.data.NewsList
import com.melralor.news.module.interfaces.NewsModule
import com.melralor.news.module.interfaces.NewsTemplate
import com.melralor.news.templates.DetailUiToTemplateContract
import com.melralor.news.templates.detail.ui.NewsDetailListFragment

class NewsDetailTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), NewsTemplate, DetailUiToTemplateContract {

    override var view = NewsDetailListFragment() as MooFragment

    /**
     * The arguments bundle is created here, before any show call, so the later putSerializable
     * calls write into it rather than being skipped by the safe call.
     */
    init {
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        view.arguments = bundle
    }

    /**
     * Stores the list item under "news" in the existing arguments and pushes the same fragment
     * instance each time.
     */
    override fun show(data: NewsList) {
        view.arguments?.putSerializable("news", data)
        Navigator.push(view as Fragment)
    }

    /**
     * Adds nothing here and leaves the handling to the module, which is cast to NewsModule on
     * every call.
     */
    override fun onClickGalleryImage(
        position: Int, gallery: List<Gallery>, title: String) {
        (moduleController as NewsModule).onClickGalleryImage(position, gallery, title)
    }

    override fun openExternalBrowser(url: String) {
        (moduleController as NewsModule).openExternalBrowser(url)
    }

    /**
     * Works like show, but stores the context under "newsContext" instead.
     */
    override fun showDetail(newsContext: NewsContext) {
        view.arguments?.putSerializable("newsContext", newsContext)
        Navigator.push(view as Fragment)
    }
}

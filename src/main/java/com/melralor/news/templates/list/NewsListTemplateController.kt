/*
 * Shows a news list screen and sends a chosen item to the news module. The controller builds one
 * NewsListFragment tagged with the template id. show copies groupBlockType into its arguments and
 * pushes it, and selectedNews passes the item to loadNewsDetail.
 */
package com.melralor.news.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.news.module.data.NewsList
import com.melralor.news.module.interfaces.NewsModule
import com.melralor.news.module.interfaces.NewsTemplate
import com.melralor.news.templates.ListUiToTemplateContract
import com.melralor.news.templates.list.ui.NewsListFragment

class NewsListTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), ListUiToTemplateContract, NewsTemplate {

    override var view: MooFragment = NewsListFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun show() {
        // configuration.custom must hold a String under groupBlockType. A null map, a missing key
        // or another type makes the cast throw before the screen is pushed.
        val groupBlockType: String = configuration.custom?.get("groupBlockType") as String
        view.arguments?.putString("groupBlockType",groupBlockType)
        Navigator.push(view)
    }
    /**
     * The cast needs moduleController to be a NewsModule, or it throws ClassCastException.
     */
    override fun selectedNews(data: NewsList) {
        (moduleController as NewsModule).loadNewsDetail(data = data)
    }
}

/*
 * Callbacks for news navigation and actions. onClickGalleryImage has an empty default body, so
 * implementers may leave it out.
 */
package com.melralor.news.module.interfaces

import com.melralor.news.module.data.Gallery
import com.melralor.news.module.data.NewsList

interface NewsModule {
    fun goToNewsListViaWidgetClick()

    fun newsDetailViaWidgetClick(data: NewsList)

    fun openExternalBrowser(url: String)

    fun loadNewsDetail(data: NewsList)

    fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title: String){

    }
}

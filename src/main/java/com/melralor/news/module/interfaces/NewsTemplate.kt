/*
 * Display hooks for news content; every show overload and showDetail defaults to doing nothing.
 */
package com.melralor.news.module.interfaces

import com.melralor.news.module.data.Gallery
import com.melralor.news.module.data.NewsContext
import com.melralor.news.module.data.NewsList

interface NewsTemplate {
    fun show() {
    }

    fun show(data: NewsList) {

    }

    fun show(position: Int, gallery: List<Gallery>, title: String) {

    }

    fun showDetail(newsContext: NewsContext) {

    }
}

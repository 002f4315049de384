/*
 * Declares the callback a news list screen uses to report a chosen item.
 */
package com.melralor.news.templates

import com.melralor.news.module.data.NewsList

interface ListUiToTemplateContract {
    /**
     * Has an empty default body, so implementers need not override it.
     */
    fun selectedNews(data: NewsList) {}
}

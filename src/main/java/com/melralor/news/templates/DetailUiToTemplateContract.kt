/*
 * Declares the callbacks that the news detail screen uses to send gallery image clicks and
 * external links up to its template.
 */
package com.melralor.news.templates

import com.melralor.news.module.data.Gallery

interface DetailUiToTemplateContract {
    fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title: String)
    fun openExternalBrowser(url: String)
}

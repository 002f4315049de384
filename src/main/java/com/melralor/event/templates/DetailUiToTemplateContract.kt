/*
 * Callbacks from the detail view, each a no-op unless overridden.
 */
package com.melralor.event.templates

import com.melralor.event.module.data.Gallery

interface DetailUiToTemplateContract {
    fun showDetail() = Unit
    fun openExternalBrowser(url: String) = Unit
    fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title: String) = Unit
}

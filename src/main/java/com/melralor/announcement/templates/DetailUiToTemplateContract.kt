package com.melralor.announcement.templates

import com.melralor.announcement.module.data.Gallery

/**
 * What the detail screens ask of their template; each callback is optional.
 */
interface DetailUiToTemplateContract {
    fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title: String) = Unit
    fun openExternalBrowser(url: String?) = Unit
}

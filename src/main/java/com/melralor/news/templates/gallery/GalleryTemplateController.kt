/*
 * Opens a news gallery screen. The controller builds one GalleryFragment when it is created and
 * tags it with the template id. show then adds the start position, the title and the gallery,
 * mapped to core GalleryItem objects, to that fragment's arguments and pushes it through
 * Navigator. The same fragment and bundle are reused, so each show call overwrites the earlier
 * position, title and gallery.
 */
package com.melralor.news.templates.gallery

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.gallery.GalleryFragment
import com.melralor.core.ui.components.gallery.data.GalleryItem
import com.melralor.news.module.data.Gallery
import com.melralor.news.module.data.gallery.GalleryMapper
import com.melralor.news.module.interfaces.NewsTemplate
import com.melralor.news.templates.ListUiToTemplateContract
import java.io.Serializable

class GalleryTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), ListUiToTemplateContract, NewsTemplate {

    override var view: MooFragment = GalleryFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun show(position: Int, gallery: List<Gallery>, title: String) {
        view.arguments?.putInt("position", position)
        view.arguments?.putString("title", title)
        // arrayListOf returns an ArrayList, which implements Serializable, so the cast holds for
        // the list. The mapped list keeps the input order, and an empty gallery gives an empty
        // list.
        view.arguments?.putSerializable("gallery", getGalleryCoreList(gallery) as Serializable)
        Navigator.push(view)
    }

    // Maps the news gallery entries to the core gallery component's items
    private fun getGalleryCoreList(gallery: List<Gallery>) : List<GalleryItem> {
        val galleryImageList = arrayListOf<GalleryItem>()
        gallery.forEach {
            galleryImageList.add(GalleryMapper().mapFrom(it))
        }
        return galleryImageList
    }
}

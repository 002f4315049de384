/*
 * Builds one gallery screen per controller and reuses it. The constructor creates a
 * GalleryFragment whose arguments carry the template id. Each show call then writes the start
 * position, the title and a mapped list of gallery items into that same fragment's Bundle and
 * pushes it through Navigator. Because the fragment and its Bundle outlive each call, every show
 * overwrites the values left by the previous one.
 */
package com.melralor.event.templates.gallery

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.gallery.GalleryFragment
import com.melralor.core.ui.components.gallery.data.GalleryItem
import com.melralor.event.module.data.Gallery
import com.melralor.event.module.data.GalleryMapper
import com.melralor.event.module.interfaces.EventTemplate
import com.melralor.event.templates.ListUiToTemplateContract

import java.io.Serializable

class GalleryTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), ListUiToTemplateContract, EventTemplate {

    override var view: MooFragment
    init {
        view = GalleryFragment().apply {
            val bundle = Bundle()
            bundle.putString("templateId", configuration.id)
            arguments = bundle
        }
    }

    override fun show(position: Int, gallery: List<Gallery>, title: String) {
        view.arguments?.putInt("position", position)
        view.arguments?.putString("title", title)
        view.arguments?.putSerializable("gallery", gallery.getGalleryCoreList() as Serializable)
        Navigator.push(view)
    }

    /**
     * Maps each Gallery with a new GalleryMapper and keeps the input order, so an empty input
     * gives an empty list.
     */
    private fun List<Gallery>.getGalleryCoreList(): MutableList<GalleryItem> {
        val galleryList = mutableListOf<GalleryItem>()
        for (gallery in this) {
            galleryList.add(GalleryMapper().mapFrom(gallery))
        }
        return galleryList
    }
}

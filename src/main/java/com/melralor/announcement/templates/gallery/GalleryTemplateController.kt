/*
 * Opens a gallery screen for this template. One GalleryFragment is built per controller and tagged
 * with the template id; each show call writes the start position, title and gallery items into
 * that fragment's arguments, then pushes it through Navigator.
 */
package com.melralor.announcement.templates.gallery

import android.os.Bundle
import com.melralor.announcement.module.data.Gallery
import com.melralor.announcement.module.data.gallery.GalleryMapper
import com.melralor.announcement.module.interfaces.AnnouncementTemplate
import com.melralor.announcement.templates.ListUiToTemplateContract
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.gallery.GalleryFragment
import com.melralor.core.ui.components.gallery.data.GalleryItem
import java.io.Serializable

class GalleryTemplateController(val configuration: TemplateConfiguration):
    MooTemplateController(configuration), ListUiToTemplateContract, AnnouncementTemplate {

    /**
     * Built once, at construction. Later show calls only add keys to this bundle, so templateId
     * stays set.
     */
    override var view: MooFragment = GalleryFragment()
        .apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }

        }
        protected set

    override fun openCreateAnnouncement(subjectContext: SubjectContext) {
    }

    override fun show(position: Int, gallery: List<Gallery>, title: String) {
        // The ?. skips all three puts when the fragment has no arguments bundle, and the fragment
        // is still pushed.
        view.arguments?.apply {
            putInt("position", position)
            putString("title", title)
            // Each Gallery is mapped to a core GalleryItem first, so the fragment receives
            // GalleryItem objects. The whole list is stored under one serializable argument.
            putSerializable("gallery", getGalleryCoreList(gallery) as Serializable)
        }
        // The same fragment instance is pushed on every call, so each call overwrites the
        // position, title and gallery values from the previous one.
        Navigator.push(view)
    }

    private fun getGalleryCoreList(list: List<Gallery>): List<GalleryItem> {
        // A new GalleryMapper is created for each element. An empty input gives an empty list.
        return list.map { gallery -> GalleryMapper().mapFrom(gallery) }
    }
}

/*
 * Builds a single subject-detail fragment at construction and tags it with the template id. When
 * an announcement is chosen, the announcement is put into that fragment's arguments and the
 * fragment is pushed through Navigator. Gallery image taps are passed on to the module controller.
 */
package com.melralor.announcement.templates.subjectDetail

import android.os.Bundle

import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.data.Gallery
import com.melralor.announcement.module.interfaces.AnnouncementModule
import com.melralor.announcement.module.interfaces.AnnouncementTemplate
import com.melralor.announcement.templates.DetailUiToTemplateContract
import com.melralor.announcement.templates.subjectDetail.ui.AnnouncementSubjectDetailListFragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration

class AnnouncementSubjectDetailTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), AnnouncementTemplate, DetailUiToTemplateContract {

    override var view: MooFragment
        protected set

    /**
     * The arguments bundle is created only here. Later calls write into it through arguments?, so
     * they skip the writes if it has been cleared.
     */
    init {
        view = AnnouncementSubjectDetailListFragment().apply {
            Bundle().apply {
                putString("templateId", configuration.id)
                arguments = this
            }
        }
    }
    override fun showSubjectDetail(data: AnnouncementList) {
        // The same fragment instance is reused, so each call overwrites "announcementId". A flag
        // from an earlier call with isWidgetClicked stays in place, because this version does not
        // reset it.
        view.arguments?.putSerializable("announcementId", data)
        Navigator.push(view)
    }

    override fun showSubjectDetail(data: AnnouncementList, isWidgetClicked: Boolean) {
        view.arguments?.putBoolean("isWidgetClicked", isWidgetClicked)
        view.arguments?.putSerializable("announcementId", data)
        Navigator.push(view)
    }



    /**
     * The cast throws if the module controller is not an AnnouncementModule.
     */
    override fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title: String) {
        (this.moduleController as AnnouncementModule).onClickGalleryImage(
            position,
            gallery,
            title
        )
    }
}

/*
 * Builds the announcement-creation screen once, with its template id in the arguments. Each
 * openCreateAnnouncement call adds the subject context and, if configured, the getSubject event,
 * then pushes the screen through Navigator. Callbacks from that screen, gallery taps and the
 * created flag, go back to the owning module. Those forwards cast moduleController to
 * AnnouncementModule, so the module must implement it or the cast throws ClassCastException.
 */
package com.melralor.announcement.templates.createAnnouncement

import android.os.Bundle

import com.melralor.announcement.module.data.Gallery
import com.melralor.announcement.module.interfaces.AnnouncementModule
import com.melralor.announcement.module.interfaces.AnnouncementTemplate
import com.melralor.announcement.templates.CreateAnnouncementUiToTemplateContract
import com.melralor.announcement.templates.DetailUiToTemplateContract
import com.melralor.announcement.templates.createAnnouncement.ui.CreateAnnouncementFragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext

class CreateAnnouncementTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), AnnouncementTemplate, DetailUiToTemplateContract,
    CreateAnnouncementUiToTemplateContract {

    /**
     * Created at construction, so every push reuses this one fragment and its Bundle, and values
     * put there by earlier calls stay in it.
     */
    override var view: MooFragment = CreateAnnouncementFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun openCreateAnnouncement(subjectContext: SubjectContext) {
        view.arguments?.putSerializable("subjectContext", subjectContext)
        // A missing event gives null and is skipped.
        val getSubject = moduleController.configuration.events["getSubject"]
        getSubject?.let {
            view.arguments?.putSerializable("getSubject", getSubject)
        }
        Navigator.push(view)
    }

    override fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title: String) {
        (moduleController as AnnouncementModule).onClickGalleryImage(position, gallery, title)
    }

    /**
     * The created flag is passed straight on to the module's list reload.
     */
    override fun onAnnouncementCreated(isAnnouncementCreated: Boolean) {
        (moduleController as AnnouncementModule).loadSubjectAnnouncementList(isAnnouncementCreated)
    }


}

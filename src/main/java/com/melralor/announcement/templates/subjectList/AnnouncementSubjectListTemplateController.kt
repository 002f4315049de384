/*
 * Shows the announcement subject list and forwards the list screen's actions to the announcement
 * module. The fragment is built once with a bundle holding the template id, and show() adds the
 * subject context, the optional "getSubject" event and the creation flag to that same bundle
 * before pushing the fragment through Navigator. The selection and create callbacks pass straight
 * to moduleController, which must be an AnnouncementModule or the cast fails.
 */
package com.melralor.announcement.templates.subjectList

import android.os.Bundle

import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.interfaces.AnnouncementModule
import com.melralor.announcement.module.interfaces.AnnouncementTemplate
import com.melralor.announcement.templates.ListUiToTemplateContract
import com.melralor.announcement.templates.subjectList.ui.AnnouncementSubjectListFragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext

class AnnouncementSubjectListTemplateController(val configuration: TemplateConfiguration) : MooTemplateController(configuration), ListUiToTemplateContract, AnnouncementTemplate {

    /**
     * Created when the controller is constructed and reused on every show(), so each call writes
     * into the same arguments bundle.
     */
    override var view: MooFragment = AnnouncementSubjectListFragment()
        .apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }
        protected set

    override fun show(subjectContext: SubjectContext, data: String, isAnnouncementCreated: Boolean) {
        view.arguments?.putSerializable("subjectContext", subjectContext)
        (moduleController.configuration.events["getSubject"])?.let { view.arguments?.putSerializable("getSubject", it) }
        view.arguments?.putBoolean("isAnnouncementCreated",isAnnouncementCreated)
        Navigator.push(view)
    }

    override fun selectedAnnouncement(data: AnnouncementList) {
        (moduleController as AnnouncementModule).loadSubjectDetail(data)
    }

    override fun openCreateAnnouncement(subjectContext: SubjectContext) {
        (moduleController as AnnouncementModule).openCreateAnnouncement(subjectContext)

    }
}

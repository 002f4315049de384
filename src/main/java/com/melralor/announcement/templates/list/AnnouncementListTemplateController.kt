/*
 * Opens the announcement list screen for this template and forwards a chosen announcement to the
 * module controller. The list fragment is created once with the template id; show adds the block
 * type and pushes it.
 */
package com.melralor.announcement.templates.list

import android.os.Bundle
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.interfaces.AnnouncementModule
import com.melralor.announcement.module.interfaces.AnnouncementTemplate
import com.melralor.announcement.templates.ListUiToTemplateContract
import com.melralor.announcement.templates.list.ui.AnnouncementListFragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext

class AnnouncementListTemplateController(val configuration: TemplateConfiguration):
    MooTemplateController(configuration), ListUiToTemplateContract, AnnouncementTemplate {

    /**
     * Created once per controller. The templateId argument is set here before any show call adds
     * groupBlockType.
     */
    override var view: MooFragment = AnnouncementListFragment()
        .apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }

        }
        protected set

    override fun openCreateAnnouncement(subjectContext: SubjectContext) {
    }

    /**
     * Each call overwrites the groupBlockType argument on the same fragment instance, then pushes
     * that instance again.
     */
    override fun show(data: String) {
        view.arguments?.apply {
            putString("groupBlockType", data)
        }
        Navigator.push(view)
    }

    /**
     * moduleController must be an AnnouncementModule, because the plain as cast throws otherwise.
     * The cast module then loads the detail for the chosen row.
     */
    override fun selectedAnnouncement(data: AnnouncementList) {
        (moduleController as AnnouncementModule).loadDetail(data)
    }
}

/*
 * Shows announcement details by reusing one list fragment for two entry points. show passes a
 * whole AnnouncementList plus whether a widget was tapped, and showDetail passes an
 * AnnouncementContext. Each writes its values into the fragment's Bundle and then pushes it
 * through Navigator. Gallery taps and external-browser requests from the screen are forwarded to
 * the module, which must implement AnnouncementModule or the casts throw ClassCastException.
 */
package com.melralor.announcement.templates.detail

import android.os.Bundle

import com.melralor.announcement.module.data.AnnouncementContext
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.data.Gallery
import com.melralor.announcement.module.interfaces.AnnouncementModule
import com.melralor.announcement.module.interfaces.AnnouncementTemplate
import com.melralor.announcement.templates.AnnouncementDetailTemplate
import com.melralor.announcement.templates.DetailUiToTemplateContract
import com.melralor.announcement.templates.detail.ui.AnnouncementDetailListFragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.configuration.TemplateConfiguration

class AnnouncementDetailTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), AnnouncementTemplate, DetailUiToTemplateContract,
    AnnouncementDetailTemplate {

    /**
     * The same fragment instance backs both show and showDetail, so arguments from one call remain
     * in the Bundle for the next, except the token, which show removes.
     */
    override var view: MooFragment = AnnouncementDetailListFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun show(data: AnnouncementList, isWidgetClicked: Boolean) {
        // Written on every show, so a value from an earlier push is replaced rather than left
        // over.
        view.arguments?.putBoolean("isWidgetClicked", isWidgetClicked)
        // An announcement handed over is shown as is, not fetched by an earlier push's token.
        view.arguments?.remove("announcementContext")
        // The whole AnnouncementList is stored under the announcementId key.
        view.arguments?.putSerializable("announcementId", data)
        Navigator.push(view)
    }

    override fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title: String) {
        (moduleController as AnnouncementModule).onClickGalleryImage(position, gallery, title)
    }

    override fun showDetail(announcementContext: AnnouncementContext) {
        view.arguments?.putSerializable("announcementContext", announcementContext)
        Navigator.push(view)
    }

    /**
     * The url may be null and is passed on unchanged; handling a null is left to the module.
     */
    override fun openExternalBrowser(url: String?) {
        (moduleController as AnnouncementModule).openExternalBrowser(url)
    }
}

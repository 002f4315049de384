/*
 * Declares the navigation calls that templates and widgets make on the announcements module. Only
 * onClickGalleryImage has a body, a no-op, so an implementer must supply every other member.
 */
package com.melralor.announcement.module.interfaces

import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.data.Gallery
import com.melralor.core.implementations.context.SubjectContext

/**
 * What the templates and widgets ask of the announcements module: navigation between its screens.
 */
interface AnnouncementModule {
    /**
     * Defaults to doing nothing, so an implementer without a gallery screen may leave it out.
     */
    fun onClickGalleryImage(position: Int, gallery: List<Gallery>, title: String) = Unit
    fun loadDetail(announcement: AnnouncementList)
    fun loadSubjectDetail(announcement: AnnouncementList)
    fun announcementDetailViaWidgetClick(data: AnnouncementList)
    fun goToAnnouncementListViaWidgetClick()
    fun announcementSubjectDetailViaWidgetClick(data: AnnouncementList)
    fun goToAnnouncementSubjectListViaWidgetClick()
    fun openCreateAnnouncement(subjectContext: SubjectContext)
    fun loadSubjectAnnouncementList(isAnnouncementCreated: Boolean)
    fun openExternalBrowser(url: String?)
}

package com.melralor.announcement.module.interfaces

import com.melralor.announcement.module.data.AnnouncementContext
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.data.Gallery
import com.melralor.core.implementations.context.SubjectContext

/**
 * The module's calls into its templates. Every member defaults to a no-op, so a template overrides
 * only the ones it shows.
 */
interface AnnouncementTemplate {
    fun show(groupBlockType: String) = Unit
    fun show(subjectContext: SubjectContext, groupBlockType: String, isAnnouncementCreated: Boolean) = Unit
    fun show(announcement: AnnouncementList, isWidgetClicked: Boolean) = Unit
    fun show(position: Int, listGallery: List<Gallery>, announcementTitle: String) = Unit
    fun showDetail(announcementContext: AnnouncementContext) = Unit
    fun showSubjectDetail(data: AnnouncementList) = Unit
    fun showSubjectDetail(data: AnnouncementList, isWidgetClicked: Boolean) = Unit
    fun openCreateAnnouncement(subjectContext: SubjectContext) = Unit
}

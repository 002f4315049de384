package com.melralor.announcement.templates

import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.core.implementations.context.SubjectContext

/**
 * What the list screens ask of their template; each callback is optional.
 */
interface ListUiToTemplateContract {
    fun selectedAnnouncement(data: AnnouncementList) = Unit
    fun openCreateAnnouncement(subjectContext: SubjectContext) = Unit
}

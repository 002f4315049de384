package com.melralor.announcement.templates

/**
 * Tells the create template that an announcement was created.
 */
interface CreateAnnouncementUiToTemplateContract {
    fun onAnnouncementCreated(isAnnouncementCreated: Boolean)
}

package com.melralor.announcement.templates

/**
 * The detail template's own action: opening the announcement's link outside the app.
 */
interface AnnouncementDetailTemplate {
    fun openExternalBrowser(url: String?)
}

/*
 * Declares one callback taking a nullable URL to open externally.
 */
package com.melralor.attendance.templates

interface AttendanceSessionToUiContract {
    fun openExternalBrowser(url: String?)
}

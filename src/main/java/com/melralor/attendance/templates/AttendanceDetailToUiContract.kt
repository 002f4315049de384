/*
 * Declares one callback that takes a nullable URL to open externally.
 */
package com.melralor.attendance.templates

interface AttendanceDetailToUiContract {
    fun openExternalBrowser(url: String?)
}

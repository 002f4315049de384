/*
 * Declares one callback that takes a non-null URL to open externally.
 */
package com.melralor.attendance.templates

interface StudentSummaryToUiContract {
    fun openExternalBrowser(url: String)
}

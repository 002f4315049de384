/*
 * Declares one callback that takes a non-null URL, unlike the nullable openExternalBrowser
 * contracts.
 */
package com.melralor.supportstaff.templates

interface AttendanceStudentSummaryDetailToUiContract {
    fun onMoreInfoClick(url:String)
}

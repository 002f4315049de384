/*
 * Declares one callback that passes a nullable URL string, so implementers must handle null.
 */
package com.melralor.supportstaff.templates

interface AttendanceSessionToUiContract {
    fun openExternalBrowser(url: String?)

}

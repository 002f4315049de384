/*
 * Declares one callback, openUrl, that passes a nullable URL string, so implementers must handle
 * null.
 */
package com.melralor.supportstaff.templates

interface SessionDetailTemplate {
    fun openUrl(url: String?)
}

/*
 * Declares a single operation that takes a URL to open in an external browser.
 */
package com.melralor.subjectsenrollment.templates

interface EnrollmentSubjectListTemplate {
    fun openExternalBrowser(url: String)
}

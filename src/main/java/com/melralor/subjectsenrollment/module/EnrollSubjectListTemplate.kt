/*
 * Declares the single call that shows the enroll subject list screen.
 */
package com.melralor.subjectsenrollment.module

interface EnrollSubjectListTemplate {
    fun showEnrollSubjectList()
}

/*
 * Declares the two list-loading requests a welcome controller forwards onward.
 */
package com.melralor.subjectsenrollment.templates.welcome

interface DetailTemplateControllerContract {
    fun loadEnrollSubjectList()
    fun loadSubjectList()
}

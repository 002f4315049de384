/*
 * Declares the one request the enrollment subject list makes to load its subjects.
 */
package com.melralor.subjectsenrollment.templates.enrolllist

interface EnrollSubjectsListContract {

    fun loadSubjectList()

}

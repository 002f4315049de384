/*
 * Single-method contract for showing the enroll subject list, with no data.
 */
package com.melralor.supportstaff.module.interfaces

interface EnrollSubjectListTemplate {
    fun showEnrollSubjectList()
}

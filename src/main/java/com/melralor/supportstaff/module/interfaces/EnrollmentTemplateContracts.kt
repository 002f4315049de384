/*
 * Enrollment actions: load the subject list, open an external URL, load widget detail.
 */
package com.melralor.supportstaff.module.interfaces

interface EnrollmentTemplateContracts {
    fun loadEnrollSubjectList()
    fun openExternalBrowser(url: String?)
    fun loadDetailViewFromWidget()
}

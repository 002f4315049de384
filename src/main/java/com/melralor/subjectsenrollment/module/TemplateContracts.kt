/*
 * Actions that templates can ask the module controller to perform.
 */
package com.melralor.subjectsenrollment.module

interface TemplateContracts {
    fun loadDetailViewFromWidget()
    fun loadEnrollSubjectList()
    fun loadSubjectList()
    fun openExternalBrowser(url: String)
}

/*
 * Declares one call that asks a controller to load the enroll subject list.
 */
package com.melralor.supportstaff.templates.welcome

interface DetailTemplateControllerContract {
    fun loadEnrollSubjectList()
}

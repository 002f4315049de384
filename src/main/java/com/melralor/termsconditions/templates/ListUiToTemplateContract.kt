/*
 * Declares agree, disagree and logout without the from argument that the module's versions take.
 */
package com.melralor.termsconditions.templates

interface ListUiToTemplateContract {
    fun agree()
    fun disAgree()
    fun doLogout()
}

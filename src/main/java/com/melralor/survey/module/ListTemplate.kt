/*
 * Contract for the list view, where both arguments have defaults so that a plain show() is valid.
 */
package com.melralor.survey.module

interface ListTemplate {
    fun show(reload: Boolean = false, filter: String? = null)
}

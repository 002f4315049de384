/*
 * A single callback for the grade detail row's more-info tap.
 */
package com.melralor.grades.templates

interface OnGradeDetailRowClick {
    fun onClickGradeMoreInfo()
}

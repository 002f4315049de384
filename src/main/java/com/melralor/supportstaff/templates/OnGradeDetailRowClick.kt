/*
 * Declares one parameterless callback, so implementers must already hold any context they need.
 */
package com.melralor.supportstaff.templates

interface OnGradeDetailRowClick {
    fun onClickGradeMoreInfo()
}

/*
 * Names used to look up template and widget controllers.
 */
package com.melralor.subjectsenrollment.module

enum class Templates {
    widget, welcome, enrolllist, subjectslist

}

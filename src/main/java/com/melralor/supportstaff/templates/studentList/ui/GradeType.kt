/*
 * Five grade kinds with lower-case constant names, so valueOf needs exactly matching lower-case
 * strings.
 */
package com.melralor.supportstaff.templates.studentList.ui

enum class GradeType {
    integer,
    decimal,
    percent,
    alphabet,
    all
}

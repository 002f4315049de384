/*
 * Callback contract that receives the Subject passed on a click.
 */
package com.melralor.subjects.templates

import com.melralor.subjects.module.data.entities.Subject

interface OnSubjectClick {
    fun subjectClick(data: Subject)
}

/*
 * Subject list view contract; all three methods, including reload, default to empty.
 */
package com.melralor.supportstaff.module.interfaces

import com.melralor.supportstaff.module.data.SubjectObject

interface SubjectsTemplate {
    fun show() {}
    fun reload(list: List<SubjectObject>) {}
    fun error(error: String) {}
}

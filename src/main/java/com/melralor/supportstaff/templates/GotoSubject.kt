/*
 * Declares class-list row actions: subject navigation, attendance display with nullable contexts,
 * map display, and a detail popup. It repeats the three methods of
 * MyClassesListUiToTemplateContract, with navigation spelled onclickGoToSubject, and adds the
 * popup callback.
 */
package com.melralor.supportstaff.templates

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.UserClass
import com.melralor.supportstaff.templates.list.ui.LandScapeViewLogic
import com.melralor.supportstaff.templates.list.ui.MyClassesListFragment
import kotlinx.serialization.json.JsonObject

interface GotoSubject {
    fun onclickGoToSubject(subjectContext: SubjectContext)
    fun onClickShowAttendance(attendanceContext: JsonObject?,subjectContext: SubjectContext?)
    fun onClickShowMap(mapContext: JsonObject)
    /**
     * Besides the row data, this receives the sliding position and the row's view holder so the
     * popup can use them.
     */
    fun onDetailPopUpClick(
        data: UserClass,
        displayPosition: MyClassesListFragment.SLIDING,
        holder: LandScapeViewLogic.ViewHolders,
    )
}

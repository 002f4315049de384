/*
 * Subject and map actions take their contexts as given, and attendance accepts a null context. The
 * detail popup receives the class, a SLIDING position and the view holder it is anchored to.
 */
package com.melralor.myclasses.templates

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.myclasses.module.data.UserClass
import com.melralor.myclasses.templates.list.ui.LandScapeViewLogic
import com.melralor.myclasses.templates.list.ui.MyClassesListFragment
import kotlinx.serialization.json.JsonObject

/** Actions a class row or timetable block asks of the list screen. */
interface GotoSubject {
    fun onclickGoToSubject(subjectContext: SubjectContext)
    fun onClickShowMap(mapContext: JsonObject)
    fun onClickShowAttendance(attendanceContext: JsonObject?, subjectContext: SubjectContext)
    /**
     * The holder lets the popup be placed relative to the tapped block.
     */
    fun onDetailPopUpClick(
        data: UserClass,
        displayPosition: MyClassesListFragment.SLIDING,
        holder: LandScapeViewLogic.ViewHolders
    )
}

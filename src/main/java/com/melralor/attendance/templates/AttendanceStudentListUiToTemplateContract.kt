/*
 * Declares student-list callbacks: picking a student by index into a list, and an optional QR
 * activation hook.
 */
package com.melralor.attendance.templates

import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.data.Student
import com.melralor.core.implementations.context.SubjectContext

interface AttendanceStudentListUiToTemplateContract {
    fun selectedStudent(data: List<Student>, position: Int)

    /**
     * Empty by default, so implementers that ignore QR activation need not override it.
     */
    fun onActivateQRButtonClick(subjectContext: SubjectContext, sessionInfo: SessionItem?, qrUrl: String?, isAllowedLocation: Boolean?) {

    }
}

/*
 * Controls the attendance list screen. A fragment is created when the controller is built, tagged
 * with the template configuration's id, and pushed onto the Navigator by show(). Selecting an
 * attendance entry hands the subject context to the owning module, which must implement
 * AttendanceModule. Every other screen and error callback is routed to the default implementation
 * of AttendanceTemplate or ListUiToTemplateContract, so this class adds no behaviour of its own to
 * those calls.
 */
package com.melralor.supportstaff.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.qrScan.QrScanCommunication
import com.melralor.supportstaff.module.data.AttendanceDetailData
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.module.data.Student
import com.melralor.supportstaff.module.data.SubList
import com.melralor.supportstaff.module.data.SubjectGrade
import com.melralor.supportstaff.module.interfaces.AttendanceModule
import com.melralor.supportstaff.module.interfaces.AttendanceTemplate
import com.melralor.supportstaff.templates.ListUiToTemplateContract
import com.melralor.supportstaff.templates.list.android.AttendanceListFragment

class AttendanceListTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), AttendanceTemplate, ListUiToTemplateContract {
    /**
     * Built once, when the controller is constructed, and reused for every push; its bundle starts
     * with only the id of the configuration that created this controller.
     */
    override var view: MooFragment =
        AttendanceListFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }

    override fun show() {
        Navigator.push(view)
    }

    /**
     * The cast throws ClassCastException unless the owning module controller implements
     * AttendanceModule; loading the detail is left entirely to that module.
     */
    override fun selectedAttendance(subjectContext: SubjectContext) {
        (moduleController as AttendanceModule).loadDetail(subjectContext)

    }

    override fun selectedMyService(data: SubList) {
        // Naming the supertype picks which interface default runs; here it is the list contract's,
        // because this screen adds nothing to service selection.
        super<ListUiToTemplateContract>.selectedMyService(data)
    }

    override fun selectedSubject(data: SubjectGrade, context: List<SubjectContext>) {
        super<ListUiToTemplateContract>.selectedSubject(data, context)
    }

    override fun show(context: SubjectContext) {
        super<AttendanceTemplate>.show(context)
    }

    override fun show(data: AttendanceDetailData) {
        super<AttendanceTemplate>.show(data)
    }

    override fun show(text: String) {
        super<AttendanceTemplate>.show(text)
    }

    override fun showAttendanceStudentDetail(students: List<Student>, position: Int) {
        super<AttendanceTemplate>.showAttendanceStudentDetail(students, position)
    }

    override fun showAttendanceStudentSummary(student: Student, subjectContext: SubjectContext) {
        super<AttendanceTemplate>.showAttendanceStudentSummary(student, subjectContext)
    }

    /**
     * The session, QR code and scanner flag may each be null and are passed through unchanged to
     * the AttendanceTemplate default.
     */
    override fun showGenerateQR(
        subjectContext: SubjectContext,
        session: SessionItem?,
        qrCode: String?,
        showScanner: Boolean?
    ) {
        super<AttendanceTemplate>.showGenerateQR(subjectContext, session, qrCode, showScanner)
    }

    override fun showQRScanner(communication: QrScanCommunication) {
        super<AttendanceTemplate>.showQRScanner(communication)
    }

    override fun showSessionSummary(subjectContext: SubjectContext, session: SessionItem?) {
        super<AttendanceTemplate>.showSessionSummary(subjectContext, session)
    }

    /**
     * This overload requires a non-null session and adds optional notes flags; the overload above
     * accepts a null session.
     */
    override fun showSessionSummary(
        subjectContext: SubjectContext,
        session: SessionItem,
        showNotes: Boolean?,
        showNotesOnly: Boolean?
    ) {
        super<AttendanceTemplate>.showSessionSummary(subjectContext, session, showNotes, showNotesOnly)
    }

    override fun error(message: String) {
        super<AttendanceTemplate>.error(message)
    }
}

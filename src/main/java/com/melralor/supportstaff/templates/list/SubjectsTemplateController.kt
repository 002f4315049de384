/*
 * Runs the grades subject screen. show() pushes a fragment tagged with the template id. Choosing a
 * subject sends the grade and its contexts to the owning module, which must implement
 * GradesModule. All other grade views, the error path, and the attendance and service selections
 * are routed to the default implementations of GradesTemplate or ListUiToTemplateContract.
 */
package com.melralor.supportstaff.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.GradeStudent
import com.melralor.supportstaff.module.data.SubList
import com.melralor.supportstaff.module.data.SubjectGrade
import com.melralor.supportstaff.module.interfaces.GradesModule
import com.melralor.supportstaff.module.interfaces.GradesTemplate
import com.melralor.supportstaff.templates.ListUiToTemplateContract
import com.melralor.supportstaff.templates.list.ui.SubjectsFragment

class SubjectsTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), GradesTemplate, ListUiToTemplateContract{
    override var view: MooFragment =
        SubjectsFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }

    override fun show() {
        Navigator.push(view)
    }

    /**
     * This is the only selection handled here. The cast throws ClassCastException if the module
     * controller is not a GradesModule, and the context list is passed through untouched.
     */
    override fun selectedSubject(data: SubjectGrade, context: List<SubjectContext>) {
        (moduleController as GradesModule).loadDetail(data, context)
    }

    override fun show(gradeAndMarks: SubjectGrade) {
      super<GradesTemplate>.show(gradeAndMarks)
    }

    override fun showStudentList(component: Component, subjectContext: SubjectContext) {
        super<GradesTemplate>.showStudentList(component, subjectContext)
    }

    /**
     * Takes the same subject grade and context list as selectedSubject, but resolves through the
     * GradesTemplate default instead of the module.
     */
    override fun showStudentDetail(gradeAndMarks: SubjectGrade, context: List<SubjectContext>) {
        super<GradesTemplate>.showStudentDetail(gradeAndMarks, context)
    }

    override fun showGradeDetail(subjectContext: SubjectContext) {
        super<GradesTemplate>.showGradeDetail(subjectContext)
    }

    override fun showGradeDetailByStudent(subjectContext: SubjectContext, student: GradeStudent) {
        super<GradesTemplate>.showGradeDetailByStudent(subjectContext, student)
    }

    override fun showGradeStudentDetail(students: List<GradeStudent>, position: Int) {
        super<GradesTemplate>.showGradeStudentDetail(students, position)
    }

    override fun error(message: String) {
        super<GradesTemplate>.error(message)
    }

    /**
     * Attendance and service taps from the shared list contract get only the contract defaults on
     * this screen.
     */
    override fun selectedAttendance(context: SubjectContext) {
       super<ListUiToTemplateContract>.selectedAttendance(context)
    }

    override fun selectedMyService(data: SubList) {
        super<ListUiToTemplateContract>.selectedMyService(data)
    }

}

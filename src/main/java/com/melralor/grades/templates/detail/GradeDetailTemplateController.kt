/*
 * Routes grade detail requests to one of two fragments and forwards list selections back to the
 * grades module. The fragment is chosen by whether the user may perform
 * GradeOperations.studentView. Both fragments are built once with the template id and then reused,
 * so each show call writes into the same argument Bundle before pushing the fragment through
 * Navigator. The values come from the call's data, the template's custom map and the module's
 * getSubject event.
 */
package com.melralor.grades.templates.detail

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.GradeOperations
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Student
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.interfaces.GradesModule
import com.melralor.grades.module.interfaces.GradesTemplate
import com.melralor.grades.templates.DetailUiToTemplateContract
import com.melralor.grades.templates.detail.ui.professor.GradeDetailListProfessorFragment
import com.melralor.grades.templates.detail.ui.student.GradeDetailListStudentFragment
import java.io.Serializable

class GradeDetailTemplateController (val configuration: TemplateConfiguration):
    MooTemplateController(configuration),
    GradesTemplate,
    DetailUiToTemplateContract{


    /**
     * Student-facing fragment, created at construction and replaceable only from this class or its
     * subclasses.
     */
    override var view: MooFragment = GradeDetailListStudentFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }
        protected set

    /**
     * Professor-facing fragment; like view, its Bundle outlives each call, so keys persist from
     * one push to the next.
     */
    var professorview: MooFragment = GradeDetailListProfessorFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun showStudentDetail(data: SubjectGrade, list: List<SubjectContext>) {

        MooLog.d("test", "configuration  ${configuration.custom?.get("groupBlockType")}")

        // Users allowed the studentView operation get the professor fragment, and everyone else
        // gets the student one.
        // A subject chosen earlier through showGradeDetail must not hide this one.
        professorview.arguments?.remove("genericSubjectContext")
        view.arguments?.remove("genericSubjectContext")
        if(moduleController.isUserAllowed(GradeOperations.studentView)){
            professorview.arguments?.putSerializable("detailObject", data)
            // The list must be a Serializable implementation, or this cast throws
            // ClassCastException before anything is pushed.
            professorview.arguments?.putSerializable("subjectContext", list as Serializable)
            // A custom value that is present but not a String makes this cast throw; a missing one
            // stores null.
            professorview.arguments?.putString("groupBlockType", configuration.custom?.get("groupBlockType") as String?)
            professorview.arguments?.putString("groupBlockTypeForGradeValue", configuration.custom?.get("groupBlockTypeForGradeValue") as String?)
            // getSubject is written only when the module configures it; otherwise whatever the
            // Bundle already holds for that key stays in place.
            val getSubject = moduleController.configuration.events["getSubject"]
            if (getSubject != null)
                professorview.arguments?.putSerializable("getSubject", getSubject)

            Navigator.push(professorview)
        } else {
            view.arguments?.putSerializable("detailObject", data)
            view.arguments?.putSerializable("subjectContext", list as Serializable)
            view.arguments?.putString("groupBlockType", configuration.custom?.get("groupBlockType") as String?)
            view.arguments?.putString("groupBlockTypeForGradeValue", configuration.custom?.get("groupBlockTypeForGradeValue") as String?)
            val getSubject = moduleController.configuration.events["getSubject"]
            if (getSubject != null)
                view.arguments?.putSerializable("getSubject", getSubject)
            Navigator.push(view)
        }


    }

    /**
     * Unlike showStudentDetail, removes nothing first, so detailObject and subjectContext from an
     * earlier call stay in the Bundle beside the new genericSubjectContext.
     */
    override fun showGradeDetail(data: SubjectContext){

        MooLog.d("test", "configuration  ${configuration.custom?.get("groupBlockType")}")

        if(moduleController.isUserAllowed(GradeOperations.studentView)){
            professorview.arguments?.putSerializable("genericSubjectContext", data)
            // Only groupBlockType is set here; groupBlockTypeForGradeValue keeps its earlier value
            // or stays absent.
            professorview.arguments?.putString("groupBlockType", configuration.custom?.get("groupBlockType") as String?)
            val getSubject = moduleController.configuration.events["getSubject"]
            if (getSubject != null)
                professorview.arguments?.putSerializable("getSubject", getSubject)

            Navigator.push(professorview)
        } else {
            view.arguments?.putSerializable("genericSubjectContext", data)
            view.arguments?.putString("groupBlockType", configuration.custom?.get("groupBlockType") as String?)
            val getSubject = moduleController.configuration.events["getSubject"]
            if (getSubject != null)
                view.arguments?.putSerializable("getSubject", getSubject)
            Navigator.push(view)
        }
    }

    /**
     * Each callback below casts moduleController to GradesModule, which throws if the module does
     * not implement that interface, then hands its arguments on unchanged.
     */
    override fun selectedGrade(data: Component, subjectContext: SubjectContext) {
        (moduleController as GradesModule).loadStudentsList(data, subjectContext)
    }
    override fun onClickGoToSubject(subjectContext: SubjectContext) {
        (moduleController as GradesModule).goToGradeDetailSubjectModule(subjectContext)
    }

    /**
     * This overload takes one student with its subject and routes to the by-student detail
     * navigation.
     */
    override fun selectedStudent(subjectContext: SubjectContext, student: Student) {
        (moduleController as GradesModule).goToGradeDetailByStudent(subjectContext, student)
    }
    /**
     * This overload takes the whole list and the tapped index; the index is passed on without a
     * bounds check.
     */
    override fun selectedStudent(data: List<Student>, position: Int) {
        (moduleController as GradesModule).loadGradeStudentDetail(data, position)
    }

}

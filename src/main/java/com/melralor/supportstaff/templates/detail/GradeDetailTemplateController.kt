/*
 * Sends the user to a professor or a student grade-detail screen and forwards taps from those
 * screens to the grades module. Both fragments are created once, with the template id in their
 * Bundle. showStudentDetail and showGradeDetail write their data, the groupBlockType settings from
 * the custom configuration and the optional getSubject event into the chosen fragment's Bundle,
 * then push it through Navigator. A check on GradeOperations.studentView picks the fragment. The
 * remaining methods cast moduleController to GradesModule and pass their arguments on.
 */
package com.melralor.supportstaff.templates.detail

import android.os.Bundle

import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.GradeOperations
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.GradeStudent
import com.melralor.supportstaff.module.data.SubjectGrade
import com.melralor.supportstaff.module.interfaces.GradesModule
import com.melralor.supportstaff.module.interfaces.GradesTemplate
import com.melralor.supportstaff.templates.DetailUiToTemplateContract
import com.melralor.supportstaff.templates.detail.ui.professor.GradeDetailListProfessorFragment
import com.melralor.supportstaff.templates.detail.ui.student.GradeDetailListStudentFragment

import java.io.Serializable

class GradeDetailTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration),
    GradesTemplate,
    DetailUiToTemplateContract {

    /**
     * Professor screen. Its Bundle is assigned before the put, so the safe call has a target.
     */
    var professorview: MooFragment = GradeDetailListProfessorFragment().apply {
        arguments = Bundle()
        arguments?.putString("templateId", configuration.id)
    }

    /**
     * Student screen, set up the same way. Only this class and its subclasses may replace it.
     */
    override var view: MooFragment = GradeDetailListStudentFragment().apply {
        arguments = Bundle()
        arguments?.putString("templateId", configuration.id)
    }
        protected set

    override fun showStudentDetail(data: SubjectGrade, list: List<SubjectContext>) {
        // Logs the configured groupBlockType under the tag test before a screen is chosen.
        MooLog.d("test",  "configuration  " + configuration.custom?.get("groupBlockType"))
        // Users without the student view operation get the professor screen
        if(!moduleController.isUserAllowed(GradeOperations.studentView)){
            professorview.arguments?.putSerializable("detailObject",data)
            // The whole list is stored as one value. The cast requires the list's runtime class to
            // implement Serializable, otherwise it throws ClassCastException.
            professorview.arguments?.putSerializable("subjectContext",list as Serializable)
            // Both group-block settings are optional. The nullable cast turns a missing key into a
            // null string stored in the Bundle.
            professorview.arguments?.putString("groupBlockType",configuration.custom?.get("groupBlockType") as String?)
            professorview.arguments?.putString("groupBlockTypeForGradeValue",configuration.custom?.get("groupBlockTypeForGradeValue") as String?)

            val getSubjectModuleEvent: MooEvent? =
                moduleController.configuration.events["getSubject"]
            if (getSubjectModuleEvent != null) {
                professorview.arguments?.putSerializable("getSubject", getSubjectModuleEvent)
            }

            Navigator.push(professorview)

        }else{
            // Writes the same four keys as the professor branch, plus the optional event.
            view.arguments?.putSerializable("detailObject",data)
            view.arguments?.putSerializable("subjectContext",list as Serializable)
            view.arguments?.putString("groupBlockType",configuration.custom?.get("groupBlockType") as String?)
            view.arguments?.putString("groupBlockTypeForGradeValue",configuration.custom?.get("groupBlockTypeForGradeValue") as String?)

            val subjectModuleEvent: MooEvent? =
                moduleController.configuration.events["getSubject"]
            if (subjectModuleEvent != null) {
                view.arguments?.putSerializable("getSubject", subjectModuleEvent)
            }

            Navigator.push(view)
        }
    }

    /**
     * Passes the tapped component and its subject context to loadStudentsList. The module
     * controller must implement GradesModule, or the cast throws.
     */
    override fun selectedGrade(data: Component, subjectContext: SubjectContext) {
        (moduleController as GradesModule).loadStudentsList(data,subjectContext)
    }

    override fun onClickGoToSubject(subjectContext: SubjectContext) {
        (moduleController as GradesModule).goToGradeDetailSubjectModule(subjectContext)
    }

    /**
     * Stores a single context under genericSubjectContext and only groupBlockType. Both show
     * methods write into the same Bundle, so keys left by an earlier showStudentDetail call, such
     * as detailObject, are still present when this method pushes the fragment.
     */
    override fun showGradeDetail(data: SubjectContext) {
        MooLog.d("test",  "configuration  " + configuration.custom?.get("groupBlockType"))
        if (!moduleController.isUserAllowed(GradeOperations.studentView)) {
            professorview.arguments?.putSerializable("genericSubjectContext", data)
            professorview.arguments?.putString("groupBlockType",configuration.custom?.get("groupBlockType") as String?)

            val getSubjectModuleEvent: MooEvent? =
                moduleController.configuration.events["getSubject"]
            if (getSubjectModuleEvent != null) {
                professorview.arguments?.putSerializable("getSubject", getSubjectModuleEvent)
            }

            Navigator.push(professorview)
        } else {
            view.arguments?.putSerializable("genericSubjectContext", data)
            view.arguments?.putString("groupBlockType",configuration.custom?.get("groupBlockType") as String?)
            val subjectModuleEvent: MooEvent? =
                moduleController.configuration.events["getSubject"]
            if (subjectModuleEvent != null) {
                view.arguments?.putSerializable("getSubject", subjectModuleEvent)
            }

            Navigator.push(view)
        }

    }

    /**
     * Overload that takes the list and the tapped index, leaving the module to resolve the
     * student.
     */
    override fun selectedStudent(data: List<GradeStudent>, position: Int) {
        (moduleController as GradesModule).loadGradeStudentDetail(data,position)
    }

    /**
     * Overload that takes one student with its subject context. It calls goToGradeDetailByStudent
     * instead of loading by index.
     */
    override fun selectedStudent(subjectContext: SubjectContext, student: GradeStudent) {
        (moduleController as GradesModule).goToGradeDetailByStudent(subjectContext, student)
    }
}

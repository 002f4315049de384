/*
 * Routes grade-module events and widget callbacks to templates, dialogs or widget controllers.
 * Most display methods follow one pattern. They fetch a template controller by id and check
 * whether the navigator's current activity belongs to this module. If it does not, they open
 * GradeActivity and show the template in the listener's onCreated, so it appears only once the
 * activity exists. Otherwise they show it at once. The context saved by load is reused when
 * forwarding a subject to another module.
 */
package com.melralor.grades.module

import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Repository
import com.melralor.grades.module.data.Student
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.interfaces.GradesModule
import com.melralor.grades.module.interfaces.GradesTemplate
import com.melralor.grades.module.ui.GradeActivity

class GradeModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration), GradesModule {

    /**
     * Built on first access with this module's id, so no repository exists until something reads
     * this property.
     */
    val repository: Repository by lazy {
        Repository(moduleId)
    }

    /**
     * Null until load runs; goToGradeDetailSubjectModule creates one if it is still null.
     */
    private var mooContext: MooContext? = null

    override fun loadDetail(subject: SubjectGrade, list: List<SubjectContext>) {
        detail(subject, list)
    }

    /**
     * The context is stored for every event, including events this method otherwise ignores; only
     * "show" and "courseGrades" open the list template.
     */
    override fun load(event: String, context: MooContext?) {
        mooContext = context
        when(event) {
            "show", "courseGrades" -> list()
        }
    }

    // Section: Templates Handlers

    private fun list() {
        show("list")
    }

    /**
     * Unlike show, this calls the template directly without checking or changing the current
     * activity.
     */
    fun detail(subjectGrade: SubjectGrade, list: List<SubjectContext>) {
        val template = getInstanceTemplateController("detail")
        (template as GradesTemplate).showStudentDetail(subjectGrade, list)
    }

    fun show(templateId: String) {
        val template = getInstanceTemplateController(templateId)

        val currentActivity = Navigator.currentActivity
        // Comparing module ids decides between navigating first (show deferred to onCreated) and
        // showing immediately on the activity already open.
        if (currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (template as GradesTemplate).show()
                }
            })
        } else {
            (template as GradesTemplate).show()
        }
    }

    // Section Widget Handlers
    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        // Stays null for any event other than the two handled below, so callers get null for
        // unknown widgets.
        var widget: MooWidget? = null
        when (event) {
            "dashboardWidget" -> {
                widget =
                    getInstanceWidgetController("dashboardWidget").getWidget()
            }
            "subjectsWidget" -> {
                val controller = getInstanceWidgetController("subjectsWidget")
                // Only the subjects widget receives the caller's context before building; the
                // dashboard widget is built without it.
                controller.context = context
                widget =
                    controller.getWidget()
            }
        }

        return widget
    }

    override fun passSubjectGradeWidgetData(subjectGrade: SubjectGrade, moreDataList: List<SubjectContext>) {
        // The returned controller is discarded; the call makes sure the "detail" entry exists
        // before the helper looks it up in templates with !!, which would throw if it were
        // missing.
        getInstanceTemplateController("detail")
        showSubjectDetailWithMoreDataViaWidget("detail", subjectGrade, moreDataList)
    }

    override fun passGradeWidgetData(subjectGrade: SubjectGrade, subContext: List<SubjectContext>) {
        getInstanceTemplateController("detail")
        showSubjectDetailViaWidget("detail", subjectGrade, subContext)
    }

    override fun clickOnSubjectWidget() {
        // show fetches the "list" template again itself, so this call only guarantees the instance
        // exists earlier.
        getInstanceTemplateController("list")
        show("list")
    }

    // Section: Widget Helpers
    private fun showSubjectDetailViaWidget(templateId: String, data: SubjectGrade, subjectContextList: List<SubjectContext>) {
        // Reads the template from the templates map at call time (or at onCreated time when
        // navigating) instead of keeping the instance returned earlier.
        val currentActivity = Navigator.currentActivity
        if (currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (templates[templateId]!! as GradesTemplate)
                        .showStudentDetail(data, subjectContextList)
                }
            })
        } else {
            (templates[templateId]!! as GradesTemplate)
                .showStudentDetail(data, subjectContextList)
        }
    }

    /**
     * Same flow as showSubjectDetailViaWidget; the subject context list is passed unchanged to
     * showStudentDetail.
     */
    private fun showSubjectDetailWithMoreDataViaWidget(templateId: String, data: SubjectGrade, getMoreData: List<SubjectContext>) {
        val currentActivity = Navigator.currentActivity
        if (currentActivity.moduleId != moduleId) {
            // if we are not in gradeModule yet.
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (templates[templateId]!! as GradesTemplate)
                        .showStudentDetail(data, getMoreData)
                }
            })
        } else {
            // we are already in gradeModule screen
            (templates[templateId]!! as GradesTemplate)
                .showStudentDetail(data, getMoreData)
        }
    }

    // Section: Student Handlers
    override fun loadStudentsList(data: Component, subjectContext: SubjectContext) {
        // The template is resolved before navigation, so the onCreated callback uses that same
        // instance.
        val template = getInstanceTemplateController("studentList")
        val currentActivity = Navigator.currentActivity
        if (currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (template as GradesTemplate).showStudentList(data, subjectContext)
                }
            })
        } else {
            (template as GradesTemplate).showStudentList(data, subjectContext)
        }
    }

    override fun goToGradeDetailByStudent(subjectContext: SubjectContext, student: Student) {
        // Same deferred-or-immediate pattern, using the "gradeByStudent" template.
        val template = getInstanceTemplateController("gradeByStudent")
        val currentActivity = Navigator.currentActivity
        if (currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (template as GradesTemplate).showGradeDetailByStudent(subjectContext, student)
                }
            })
        } else {
            (template as GradesTemplate).showGradeDetailByStudent(subjectContext, student)
        }
    }

    override fun loadGradeStudentDetail(data: List<Student>, position: Int) {
        moreDialog(data, position)
    }

    private fun moreDialog(data: List<Student>, position: Int) {
        // Dialog templates are shown without any activity check, on whatever activity is current.
        val template = getInstanceTemplateDialogController("studentDetail")
        (template as GradesTemplate).showGradeStudentDetail(data, position)
    }

    override fun goToGradeDetailSubjectModule(subjectContext: SubjectContext) {
        // Pass the subject context on through the configured "goToSubject" event
        val event = configuration.events["goToSubject"] as MooEvent?

        if (mooContext != null) {
            mooContext!!.set("subjectContext" , subjectContext)
        } else {
            mooContext = MooContext()
            mooContext!!.set("subjectContext", subjectContext)
        }

        // Without a configured "goToSubject" event the context is still updated, but no event is
        // fired.
        if (event != null) {
            Router.triggerEvent(event, mooContext)
        }
    }

    override fun goToGradeDetailFromGenericWidget(subjectContext: SubjectContext) {
        // Goes through the "detail" template like the widget paths, but calls showGradeDetail with
        // only the subject context.
        val template = getInstanceTemplateController("detail")
        val currentActivity = Navigator.currentActivity
        if (currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (template as GradesTemplate).showGradeDetail(subjectContext)
                }
            })
        } else {
            (template as GradesTemplate).showGradeDetail(subjectContext)
        }
    }

    // SECTION: Override Methods
    override fun getActivity(): Class<MooActivity> {
        // Cast to Class<MooActivity> so Navigator can launch GradeActivity for this module.
        return GradeActivity::class.java as Class<MooActivity>
    }
}

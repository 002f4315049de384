/*
 * Connects a subject grade widget to the grades module. It builds the widget, asks the module's
 * repository to load data for the subject in the widget context, and forwards the widget's clicks
 * to the module. The widget from getWidget holds this controller as its contract and calls
 * syncSubjectGradeWidgetData to fetch data. The repository sends the results back through the
 * WidgetRepositoryCommunication it was given. The loading and generic-click paths read the
 * "subject" context entry and do nothing when it is absent.
 */
package com.melralor.grades.widgets.subjectsWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.GradeModuleController
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.interfaces.GradeWidgets
import com.melralor.grades.module.interfaces.GradesModule
import com.melralor.grades.module.interfaces.WidgetRepositoryCommunication
import com.melralor.grades.widgets.SubjectGradeWidgetUiToControllerContract
import com.melralor.grades.widgets.subjectsWidget.ui.SubjectGradeWidget

class SubjectGradeWidgetController(configuration: TemplateConfiguration) : MooWidgetController(configuration), GradeWidgets,
    SubjectGradeWidgetUiToControllerContract {

    /**
     * The subject token is passed as both the first and the third argument. forceUpdate comes from
     * the widget, which passes false on its getData path.
     */
    override fun syncSubjectGradeWidgetData(forceUpdate: Boolean, gradeWidgetRepositoryCommunication: WidgetRepositoryCommunication) {
        context?.get("subject")?.let {
            (moduleController as GradeModuleController).repository.loadSubjectWidget(it.token,gradeWidgetRepositoryCommunication, it.token, forceUpdate)
        }
    }

    override fun error(message: String) {
        // Explicitly picks the GradeWidgets implementation of error for this class.
        super<GradeWidgets>.error(message)
    }

    /**
     * Does the same load as syncSubjectGradeWidgetData, but never forces an update.
     */
    override fun show(gradeWidgetRepositoryCommunication: WidgetRepositoryCommunication) {
        context?.get("subject")?.let {
            (moduleController as GradeModuleController).repository.loadSubjectWidget(it.token,gradeWidgetRepositoryCommunication, it.token, false)
        }
    }

    override fun getWidget(): MooWidget {
        // This controller serves as both the widget's UI contract and its widget controller.
        return SubjectGradeWidget(this,this)
    }

    override fun passSubjectGradeWidgetData(subjectGrade: SubjectGrade, moreDataList: List<SubjectContext>) {
        (moduleController as GradesModule).passSubjectGradeWidgetData(subjectGrade, moreDataList)
    }

    override fun clickGenericSubjectWidget() {
        // Forwards the subject context entry to the module's navigation for the generic widget.
        context?.get("subject")?.let {
            (moduleController as GradesModule).goToGradeDetailFromGenericWidget(it as SubjectContext)
        }
    }
}

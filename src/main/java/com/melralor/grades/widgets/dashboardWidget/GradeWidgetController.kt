/*
 * Connects the grades dashboard widget to the module. getWidget builds the widget view, with this
 * controller as both of its contract arguments. show and syncGradeWidget both request
 * "gradesWidget" data from the module repository into the given communication object. show never
 * forces a refresh, while sync passes the caller's flag. Data handoffs and subject clicks from the
 * widget are forwarded to the module controller.
 */
package com.melralor.grades.widgets.dashboardWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.GradeModuleController
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.interfaces.GradeWidgets
import com.melralor.grades.module.interfaces.GradesModule
import com.melralor.grades.module.interfaces.WidgetRepositoryCommunication
import com.melralor.grades.widgets.GradeWidgetUiToControllerContract
import com.melralor.grades.widgets.dashboardWidget.ui.GradeWidget

class GradeWidgetController(
    configuration: TemplateConfiguration
) :
    MooWidgetController(configuration), GradeWidgets, GradeWidgetUiToControllerContract {

    /**
     * Set by getWidget and null until its first call; each call replaces it with a new
     * GradeWidget.
     */
    private var gradeWidget: GradeWidget? = null

    /**
     * Requires the module controller to be a GradeModuleController, since the repository is
     * reached through that cast.
     */
    override fun show(gradeWidgetRepositoryCommunication: WidgetRepositoryCommunication) {
        (this.moduleController as GradeModuleController).repository.getGradeWidget(
            "gradesWidget",
            gradeWidgetRepositoryCommunication,
            false
        )
    }

    override fun getWidget(): MooWidget {
        // This controller fills both constructor roles, so the widget calls back into the same
        // object for repository sync and UI events.
        gradeWidget = GradeWidget(this, this)
        return gradeWidget as GradeWidget
    }

    /**
     * Requires the module controller to implement GradesModule; the subject grade and its contexts
     * are forwarded unchanged.
     */
    override fun passGradeWidgetData(
        subjectGrade: SubjectGrade,
        subContext: List<SubjectContext>
    ) {
        (moduleController as GradesModule).passGradeWidgetData(subjectGrade, subContext)
    }

    override fun clickSubjectWidget() {
        (moduleController as GradesModule).clickOnSubjectWidget()
    }

    /**
     * Same request as show, except the caller decides whether the repository must bypass its
     * current data.
     */
    override fun syncGradeWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        (moduleController as GradeModuleController).repository.getGradeWidget(
            "gradesWidget",
            widgetRepositoryCommunication,
            forceUpdate
        )
    }

}

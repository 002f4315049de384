/*
 * Connects the dashboard survey widget to its module. It creates the SurveyWidget and passes
 * itself in twice, once as the UI-to-controller contract and once as the widget controller. It
 * then forwards item selections and widget clicks to the module controller.
 */
package com.melralor.survey.widgets.dashboardWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.survey.module.SurveyWidgetModule
import com.melralor.survey.module.data.Survey
import com.melralor.survey.widgets.SurveyWidgetUiToControllerContract
import com.melralor.survey.widgets.dashboardWidget.ui.SurveyWidget

class SurveyDashboardWidgetTemplateController(configuration: TemplateConfiguration) : MooWidgetController(configuration),
    SurveyWidgetModule, SurveyWidgetUiToControllerContract {

    private var surveyWidget: SurveyWidget? = null
    /**
     * Each call builds a new SurveyWidget and overwrites the stored reference.
     */
    override fun getWidget(): MooWidget {
        surveyWidget = SurveyWidget(this, this)
        return surveyWidget!!
    }

    /**
     * The `as` cast throws ClassCastException if moduleController does not implement
     * SurveyWidgetModule; clickSurveyWidget relies on the same cast.
     */
    override fun passSurveyWidgetData(survey: Survey) {
        (moduleController as SurveyWidgetModule).passSurveyWidgetData(survey)
    }

    override fun clickSurveyWidget() {
        (moduleController as SurveyWidgetModule).clickSurveyWidget()
    }
}

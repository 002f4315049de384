/*
 * Creates a FilteredWidget for a template configuration and forwards its list requests to the
 * module. The category filter is read lazily from the configuration's custom map, and is null when
 * the key is absent or its value is not a String.
 */
package com.melralor.survey.widgets.filteredWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.survey.module.FilteredWidgetModule
import com.melralor.survey.widgets.filteredWidget.android.FilteredWidget

class SurveyFilteredWidgetTemplateController(configuration: TemplateConfiguration) : MooWidgetController(configuration), FilteredWidgetController {
    private var widget : FilteredWidget? = null
    private val filterCategoryId : String? by lazy {
        configuration.custom?.get("filterCategoryId") as? String
    }

    override fun getWidget(): MooWidget {
        widget = FilteredWidget(this, filterCategoryId)
        return widget as MooWidget
    }

    /**
     * Casts the module controller to FilteredWidgetModule, so a module of any other type makes
     * this call throw.
     */
    override fun loadSurveyList(filter: String?){
        (moduleController as FilteredWidgetModule).loadList(filter)
    }
}

/*
 * Declares loading of the survey list under a filter that may be null.
 */
package com.melralor.survey.widgets.filteredWidget

interface FilteredWidgetController { fun loadSurveyList(filter: String?) }

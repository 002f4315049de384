package com.melralor.survey.module

/**
 * Ids read by name: events the module answers, its template ids and its widget template ids.
 */
enum class EventType { show, showDetail, dashboardWidget, filteredWidget }

enum class TemplateType { list, detail, questionList, question, popup, result }

enum class ModuleConfigurationType { dashboardWidget, filteredWidget }

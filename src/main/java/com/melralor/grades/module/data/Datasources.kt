/*
 * Each factory wraps a new API object in a CachedDatasource and names its store by putting the
 * module id straight in front of a fixed suffix for the screen.
 */
package com.melralor.grades.module.data

import com.melralor.core.datasources.CachedDatasource
import com.melralor.grades.module.data.dashboardWidget.GradesWidgetAPI
import com.melralor.grades.module.data.detail.GradesDetailAPI
import com.melralor.grades.module.data.gradesByStudentDetail.SubjectsGradesStudentDetailAPI
import com.melralor.grades.module.data.gradesByStudentList.SubjectsGradesStudentListAPI
import com.melralor.grades.module.data.subjectWidget.SubjectGradeWidgetAPI

/**
 * Datasources the Repository creates lazily, one store per module id and screen.
 */
fun createDetailDataSource(moduleId: String) =
    CachedDatasource(api = GradesDetailAPI(), name = "${moduleId}grade-detail")

/**
 * Example: module id "m1" gives the store name "m1grade-byStudentList"; no separator is inserted.
 */
fun createListByStudentDataSource(moduleId: String) =
    CachedDatasource(api = SubjectsGradesStudentListAPI(), name = "${moduleId}grade-byStudentList")

fun createDetailByStudentDataSource(moduleId: String) =
    CachedDatasource(api = SubjectsGradesStudentDetailAPI(), name = "${moduleId}grade-byStudentDetail")

/**
 * The widget and subject-widget stores use different suffixes, so the two widgets of one module
 * keep separate caches.
 */
fun createGradesWidgetDatasource(moduleId: String) =
    CachedDatasource(api = GradesWidgetAPI(), name = "${moduleId}grade-widget")

fun createSubjectGradesWidgetDatasource(moduleId: String) =
    CachedDatasource(api = SubjectGradeWidgetAPI(), name = "${moduleId}grade-subjectWidget")

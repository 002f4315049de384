/*
 * Lets the grade screens reach GradeRepository through one object: every method either returns one
 * of the repository's observables or forwards a request to it. Requests cover the subject list,
 * subject detail, the per-student list and detail, a student list, and adding or updating a grade.
 * Each of these has its own data, error, refreshing, retry and last-update observers. The
 * repository is private, so screens reach it only through these methods, and the class holds no
 * other state.
 */
package com.melralor.supportstaff.module.android

import com.melralor.core.implementations.MooViewModel
import com.melralor.supportstaff.module.data.GradeRepository

class GradeViewModel(private val repository: GradeRepository) : MooViewModel() {
    //getters
    // --> List
    fun observeGradeList() = repository.observeGradesList()
    fun observeLastUpdateList() = repository.observeLastUpdateList()
    fun observeListError() = repository.observeListError()
    fun observeListRefreshing() = repository.observeListRefreshing()
    fun observeListRetry() = repository.observeListRetry()

    //getters and setters -> repository functions
    // the repository calls always force a refresh, whatever forceUpdate says
    // --> List
    fun getGradesList(key: String, forceUpdate: Boolean, supportToken: String) {
        repository.getGradesList(key, true, supportToken)
    }

    // --> Detail
    fun observeGradeDetail() = repository.observeGradesDetail()
    fun observeLastUpdateDetail() = repository.observeLastUpdateDetail()
    fun observeDetailError() = repository.observeDetailError()
    fun observeDetailRefreshing() = repository.observeDetailRefreshing()
    fun observeDetailRetry() = repository.observeDetailRetry()
    /**
     * getGradesDetails, plural, forwards to repository.getGradesDetail, singular.
     */
    fun getGradesDetails(forceUpdate: Boolean, subjectToken: String, supportToken: String) {
        repository.getGradesDetail(true, subjectToken, supportToken)
    }

    //Grades Views By Student
    // --> List
    fun observeGradeListByStudent() = repository.observeGradesListByStudent()
    /**
     * Repository names put ByStudent before List, as in observeLastUpdateByStudentList.
     */
    fun observeLastUpdateListByStudent() = repository.observeLastUpdateByStudentList()
    fun observeListByStudentError() = repository.observeListByStudentError()
    fun observeListByStudentRefreshing() = repository.observeListByStudentRefreshing()
    fun observeListByStudentRetry() = repository.observeListByStudentRetry()
    // get grades list by student
    fun getGradesListByStudent(forceUpdate: Boolean, subjectToken: String, supportToken: String) {
        repository.getGradesListByStudent(true, subjectToken, supportToken)
    }

    // --> Detail Grade
    fun observeGradeDetailByStudent() = repository.observeGradesDetailByStudent()
    fun observeLastUpdateDetailByStudent() = repository.observeLastUpdateByStudentDetail()

    fun observeDetailByStudentError() = repository.observeDetailByStudentError()
    fun observeDetailByStudentRefreshing() = repository.observeDetailByStudentRefreshing()
    fun observeDetailByStudentRetry() = repository.observeDetailByStudentRetry()
    // get grades detail by student
    fun getGradesDetailsByStudent(forceUpdate: Boolean, subjectToken: String, userToken: String, supportToken: String) {
        repository.getGradesDetailByStudent(true, subjectToken, userToken, supportToken)
    }

    //Grades Student
    // --> List
    fun observeGradeStudentList() = repository.observeGradeStudentList()
    fun observeLastUpdateGradeStudentList() = repository.observeLastUpdateGradeStudentList()
    fun observeGradeStudentListError() = repository.observeGradeStudentListError()
    fun observeGradeStudentListRefreshing() = repository.observeGradeStudentListRefreshing()
    fun observeGradeStudentListRetry() = repository.observeGradeStudentListRetry()
    // get Student data
    fun getGradesStudentList(subjectToken: String, id: String, forceUpdate: Boolean, supportToken: String) {
        repository.getGradesStudentList(subjectToken, id, true, supportToken)
    }


    //update Grade
    fun observeUpdateGradeResult() = repository.observeUpdateGradeResult()
    fun observeLastUpdateGradeAddGrade() = repository.observeLastUpdateGradeAddGrade()
    fun observeAddGradeListError() = repository.observeAddGradeListError()
    fun observeAddGradeListRefreshing() = repository.observeAddGradeListRefreshing()
    fun observeAddGradeListRetry() = repository.observeAddGradeListRetry()
    // add or update a student's grade
    fun addOrUpdateGrade(subjectToken: String, userToken: String, gradeValue: String, forceUpdate: Boolean, supportToken: String) {
        repository.addOrUpdateGrade(subjectToken, userToken, gradeValue, true, supportToken)
    }

}

/*
 * Passes UI requests straight to the shared Repository and returns its LiveData, keeping no state
 * of its own. The members form five groups. Each group has a result stream, a last-update
 * timestamp, an error, a refreshing flag, a retry flag, and one method that starts the load or
 * write whose outcome those streams carry.
 */
package com.melralor.grades.module.ui

import androidx.lifecycle.LiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.grades.module.data.GradeStudentData
import com.melralor.grades.module.data.Repository
import com.melralor.grades.module.data.SubjectGradeList
import com.melralor.grades.module.data.SubjectGradeStudentData
import com.melralor.grades.module.data.SubjectGradesDetail
import com.melralor.grades.module.data.SubjectGradesDetailByStudent
import com.melralor.grades.module.data.publishGrade.PublishGradeAPI
import java.sql.Timestamp

/**
 * Needs a Repository at construction, which is why GradeActivity supplies a custom factory.
 */
class GradeViewModel (private val repository: Repository): MooViewModel(){

    // GradeList
    fun observeGradeList(): LiveData<SubjectGradeList> = repository.observeGradesList()
    /**
     * Null is a valid value here, as in every other last-update stream of this class.
     */
    fun observeLastUpdateList(): LiveData<Timestamp?> = repository.observeLastUpdateList()
    fun observeListError(): LiveData<Exception?> = repository.observeListError()
    fun observeListRefreshing(): LiveData<Boolean> = repository.observeListRefreshing()
    fun observeListRetry(): LiveData<Boolean> = repository.observeListRetry()
    /**
     * Takes the key first and forceUpdate last; the detail and by-student loaders below put
     * forceUpdate first instead.
     */
    fun getGradesList(key: String, forceUpdate: Boolean) = repository.getGradesList(key, forceUpdate)

    // GradeDetail
    fun observeGradeDetail(): LiveData<Pair<String,SubjectGradesDetail?>> = repository.observeGradesDetail()
    fun observeLastUpdateDetail(): LiveData<Timestamp?> = repository.observeLastUpdateDetail()
    fun observeDetailError(): LiveData<Exception?> = repository.observeDetailError()
    fun observeDetailRefreshing(): LiveData<Boolean> = repository.observeDetailRefreshing()
    fun observeDetailRetry(): LiveData<Boolean> = repository.observeDetailRetry()
    /**
     * Takes forceUpdate then subjectToken, and the repository method it calls is named
     * getGradesDetail, without the s.
     */
    fun getGradesDetails(forceUpdate: Boolean, subjectToken: String) = repository.getGradesDetail(forceUpdate, subjectToken)

    // GradeListByStudent
    fun observeGradeListByStudent(): LiveData<Pair<String,SubjectGradeStudentData?>> = repository.observeGradesListByStudent()
    /**
     * The repository method for this group is observeLastUpdateByStudentList, not a name ending in
     * ListByStudent.
     */
    fun observeLastUpdateListByStudent(): LiveData<Timestamp?> = repository.observeLastUpdateByStudentList()
    fun observeListByStudentError(): LiveData<Exception?> = repository.observeListByStudentError()
    fun observeListByStudentRefreshing(): LiveData<Boolean> = repository.observeListByStudentRefreshing()
    fun observeListByStudentRetry(): LiveData<Boolean> = repository.observeListByStudentRetry()
    fun getGradesListByStudent(forceUpdate: Boolean, subjectToken: String) = repository.getGradesListByStudent(forceUpdate, subjectToken)

    // GradeDetailByStudent
    fun observeGradeDetailByStudent(): LiveData<Pair<String,SubjectGradesDetailByStudent?>> = repository.observeGradesDetailByStudent()
    fun observeLastUpdateDetailByStudent(): LiveData<Timestamp?> = repository.observeLastUpdateByStudentDetail()
    fun observeDetailByStudentError(): LiveData<Exception?> = repository.observeDetailByStudentError()
    fun observeDetailByStudentRefreshing(): LiveData<Boolean> = repository.observeDetailByStudentRefreshing()
    fun observeDetailByStudentRetry(): LiveData<Boolean> = repository.observeDetailByStudentRetry()
    /**
     * Both tokens are Strings, so passing userToken and subjectToken in swapped order compiles and
     * reaches the repository unchanged.
     */
    fun getGradesDetailsByStudent(forceUpdate: Boolean, subjectToken: String, userToken: String) = repository.getGradesDetailByStudent(forceUpdate, subjectToken, userToken)

    // GetGradesStudentList
    fun observeGradeStudentList(): LiveData<Pair<String,GradeStudentData?>> = repository.observeGradeStudentList()
    fun observeLastUpdateGradeStudentList(): LiveData<Timestamp?> = repository.observeLastUpdateGradeStudentList()
    fun observeGradeStudentListError(): LiveData<Exception?> = repository.observeGradeStudentListError()
    fun observeGradeStudentListRefreshing(): LiveData<Boolean> = repository.observeGradeStudentListRefreshing()
    fun observeGradeStudentListRetry(): LiveData<Boolean> = repository.observeGradeStudentListRetry()
    /**
     * Takes subjectToken, id, then forceUpdate, with the flag last as in getGradesList.
     */
    fun getGradesStudentList(subjectToken: String, id: String, forceUpdate: Boolean) = repository.getGradesStudentList(subjectToken, id, forceUpdate)

    // AddOrUpdateGradeList
    fun observeUpdateGradeResult(): LiveData<PublishGradeAPI.PublishGrade?> = repository.observeUpdateGradeResult()
    fun observeLastUpdateGradeAddGrade(): LiveData<Timestamp?> = repository.observeLastUpdateGradeAddGrade()
    fun observeAddGradeListError(): LiveData<Exception?> = repository.observeAddGradeListError()
    fun observeAddGradeListRefreshing(): LiveData<Boolean> = repository.observeAddGradeListRefreshing()
    fun observeAddGradeListRetry(): LiveData<Boolean> = repository.observeAddGradeListRetry()
    /**
     * Passes gradeValue on as the raw String, with no parsing or checks in this class.
     */
    fun addOrUpdateGrade(subjectToken: String, userToken: String, gradeValue: String, forceUpdate: Boolean) = repository.addOrUpdateGrade(subjectToken, userToken, gradeValue, forceUpdate)
}

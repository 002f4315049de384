/*
 * Gives the attendance screens one object through which to reach AttendanceRepository: each method
 * either returns one of the repository's LiveData streams or forwards a load request to it. Each
 * feature after the list has the same shape: a data stream, an Exception stream, refreshing and
 * retry Boolean streams, a last-update Timestamp stream, and a request method that returns Unit.
 * Filter state is read, saved and cleared by string key in the repository. The class keeps no
 * state of its own beyond the repository reference and the list object taken at construction.
 */
package com.melralor.supportstaff.module.android

import androidx.lifecycle.LiveData

import com.melralor.core.implementations.MooViewModel
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.supportstaff.module.data.AttendanceBySessionInfoData
import com.melralor.supportstaff.module.data.AttendanceByStudentData
import com.melralor.supportstaff.module.data.AttendanceByStudentInfoData
import com.melralor.supportstaff.module.data.AttendanceCheckInInfoData
import com.melralor.supportstaff.module.data.AttendanceCheckInfoData
import com.melralor.supportstaff.module.data.AttendanceDetailData
import com.melralor.supportstaff.module.data.AttendanceGenerateQRData
import com.melralor.supportstaff.module.data.AttendanceRepository
import com.melralor.supportstaff.module.data.Location
import com.melralor.supportstaff.module.data.StudentAttendanceItem

import java.sql.Timestamp

class AttendanceViewModel(val repository: AttendanceRepository) : MooViewModel() {
    // getters
    val attendanceVMList = repository.mutableAttendanceList
    fun observeAttendanceListRefreshing() = repository.observeAttendanceListRefreshing()
    fun observeAttendanceListError() = repository.observeAttendanceListError()
    fun observeAttendanceListRetry() = repository.observeAttendanceListRetry()
    /**
     * Unlike attendanceVMList, this reads repository.attendanceListLastUpdate again on every call,
     * so it follows any reassignment in the repository.
     */
    fun attendanceListLastUpdate() = repository.attendanceListLastUpdate

    // getters and setters -> repository functions
    // the repository calls always force a refresh, whatever forceUpdate says
    fun getAttendanceList(key: String, forceUpdate: Boolean, supportToken: String) {
        repository.getAttendanceList(key, true, supportToken)
    }

    fun observeAttendanceDetail(): LiveData<AttendanceDetailData> {
        return repository.observeAttendanceDetail()
    }
    fun observeLastUpdateDetail() = repository.observeLastUpdateDetail()
    fun observeDetailError() = repository.observeDetailError()
    fun observeDetailRefreshing() = repository.observeDetailRefreshing()
    fun observeDetailRetry() = repository.observeDetailRetry()
    /**
     * Arguments keep their order and only forceUpdate is replaced; subjectToken and supportToken
     * are both plain Strings, so callers that swap them still compile and send the wrong values.
     */
    fun getAttendanceDetail(forceUpdate: Boolean, subjectToken: String, supportToken: String) {
        repository.getAttendanceDetail(true, subjectToken, supportToken)
    }
    //get Attendance By Student
    fun observeAttendanceByStudent(): LiveData<AttendanceByStudentData> { return repository.observeAttendanceByStudent() }
    fun observeByStudentError(): LiveData<Exception> { return repository.observeByStudentError() }
    fun observeByStudentRefreshing(): LiveData<Boolean> { return repository.observeByStudentRefreshing() }
    fun observeByStudentRetry(): LiveData<Boolean> { return repository.observeByStudentRetry() }
    fun observeLastUpdateByStudent(): LiveData<Timestamp> { return repository.observeLastUpdateByStudent() }
    fun getAttendanceByStudent(forceUpdate: Boolean, subjectToken: String, supportToken: String) {
        repository.getAttendanceByStudent(true, subjectToken, supportToken)
    }

    //get Attendance By Student Info
    fun observeAttendanceByStudentInfo(): LiveData<AttendanceByStudentInfoData> { return repository.observeAttendanceByStudentInfo() }
    fun observeByStudentInfoError(): LiveData<Exception> { return repository.observeByStudentInfoError() }
    fun observeByStudentInfoRefreshing(): LiveData<Boolean> { return repository.observeByStudentInfoRefreshing() }
    fun observeByStudentInfoRetry(): LiveData<Boolean> { return repository.observeByStudentInfoRetry() }
    fun observeLastUpdateByStudentInfo(): LiveData<Timestamp> { return repository.observeLastUpdateByStudentInfo() }
    /**
     * studentToken sits between subjectToken and supportToken in both signatures; all three are
     * Strings, so a swapped argument is not caught by the compiler.
     */
    fun getAttendanceByStudentInfo(forceUpdate: Boolean, subjectToken: String, studentToken: String, supportToken: String) {
        repository.getAttendanceByStudentInfo(true, subjectToken, studentToken, supportToken)
    }

    //get Attendance By Session Info
    fun observeAttendanceBySessionInfo(): LiveData<AttendanceBySessionInfoData> { return repository.observeAttendanceBySessionInfo() }
    fun observeBySessionInfoError(): LiveData<Exception> { return repository.observeBySessionInfoError() }
    fun observeBySessionInfoRefreshing(): LiveData<Boolean> { return repository.observeBySessionInfoRefreshing() }
    fun observeBySessionInfoRetry(): LiveData<Boolean> { return repository.observeBySessionInfoRetry() }
    fun observeLastUpdateBySessionInfo(): LiveData<Timestamp> { return repository.observeLastUpdateBySessionInfo() }
    /**
     * sessionId is a String here and in every session-based request below, and it is forwarded
     * without parsing.
     */
    fun getAttendanceBySessionInfo(forceUpdate: Boolean, subjectToken: String, sessionId: String, supportToken: String) {
        repository.getAttendanceBySessionInfo(true, subjectToken, sessionId, supportToken)
    }

    //Filters
    fun getFilterData(key: String) = repository.getFilterData(key)
    /**
     * data is nullable and is forwarded as is, so what saving null means is decided by the
     * repository.
     */
    fun saveFilterData(key: String, data: FilterMutableData?) { repository.saveFilterData(key, data) }
    fun clearFilterData(key: String) { repository.clearFilterData(key) }

    //CheckIn
    fun observeAttendanceCheckIn(): LiveData<AttendanceCheckInInfoData> { return repository.observeAttendanceCheckIn() }
    fun observeCheckInError(): LiveData<Exception> { return repository.observeCheckInError() }
    fun observeCheckInRefreshing(): LiveData<Boolean> { return repository.observeCheckInRefreshing() }
    fun observeCheckInRetry(): LiveData<Boolean> { return repository.observeCheckInRetry() }
    /**
     * Delegates to observeLastUpdateCheckIn; the repository name drops the Info suffix, so look
     * for that name when tracing this stream.
     */
    fun observeLastUpdateCheckInInfo(): LiveData<Timestamp> { return repository.observeLastUpdateCheckIn() }
    /**
     * This request maps to repository.getAttendanceCheckIn; location may be null here, whereas
     * getAttendanceGenerateQR and getAttendanceUpdate require a non-null Location.
     */
    fun attendanceCheckIn(forceUpdate: Boolean, subjectToken: String, sessionId: String,  location: Location?, supportToken: String) {
        repository.getAttendanceCheckIn(true, subjectToken, sessionId, location, supportToken)
    }

    //CheckInfo
    fun observeAttendanceCheckInfo(): LiveData<AttendanceCheckInfoData> { return repository.observeAttendanceCheckInfo() }
    fun observeCheckInfoError(): LiveData<Exception> { return repository.observeCheckInfoError() }
    fun observeCheckInfoRefreshing(): LiveData<Boolean> { return repository.observeCheckInfoRefreshing() }
    fun observeCheckInfoRetry(): LiveData<Boolean> { return repository.observeCheckInfoRetry() }
    fun observeLastUpdateCheckInfo(): LiveData<Timestamp> { return repository.observeLastUpdateCheckInfo() }
    /**
     * checkInTimestamp travels as a String, not a Timestamp, and is passed through without
     * formatting, so callers must already hold it in the form the repository reads.
     */
    fun getAttendanceCheckInfo(forceUpdate: Boolean, subjectToken: String, sessionId: String, checkInTimestamp: String, supportToken: String) {
        repository.getAttendanceCheckInfo(true, subjectToken, sessionId, checkInTimestamp, supportToken)
    }

    //GenerateQR
    fun observeAttendanceGenerateQR(): LiveData<AttendanceGenerateQRData> { return repository.observeAttendanceGenerateQR() }
    fun observeGenerateQRError(): LiveData<Exception> { return repository.observeGenerateQRError() }
    fun observeGenerateQRRefreshing(): LiveData<Boolean> { return repository.observeGenerateQRRefreshing() }
    fun observeGenerateQRRetry(): LiveData<Boolean> { return repository.observeGenerateQRRetry() }
    fun observeLastUpdateGenerateQR(): LiveData<Timestamp> { return repository.observeLastUpdateGenerateQR() }
    fun getAttendanceGenerateQR(forceUpdate: Boolean, subjectToken: String, sessionId: String, location: Location, supportToken: String) {
        repository.getAttendanceGenerateQR(true, subjectToken, sessionId, location, supportToken)
    }

    //Update
    fun observeAttendanceUpdate(): LiveData<AttendanceCheckInInfoData> { return repository.observeAttendanceUpdate()}
    fun observeUpdateError(): LiveData<Exception> { return repository.observeUpdateError() }
    fun observeUpdateRefreshing(): LiveData<Boolean> { return repository.observeUpdateRefreshing() }
    fun observeUpdateRetry(): LiveData<Boolean> { return repository.observeUpdateRetry() }
    fun observeLastUpdateUpdate(): LiveData<Timestamp> { return repository.observeLastUpdateUpdate() }
    /**
     * studentAttendance is the single StudentAttendanceItem sent with the request, and location
     * must be non-null here.
     */
    fun getAttendanceUpdate(forceUpdate: Boolean, subjectToken: String, sessionId: String, location: Location, studentAttendance: StudentAttendanceItem, supportToken: String) {
        repository.getAttendanceUpdate(true, subjectToken, sessionId, location, studentAttendance, supportToken)
    }

}

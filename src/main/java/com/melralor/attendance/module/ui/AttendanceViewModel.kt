/*
 * Exposes the attendance repository to the UI through one view model, grouped by feature: list,
 * detail, by student, student info, session info, check-in, check info, QR generation and update.
 * Each feature has a stream for data, error, refreshing, retry and last update time, plus a get
 * call that forwards its arguments to the repository unchanged. Callers trigger a get and read its
 * outcome from that feature's streams. Filter state is forwarded the same way, keyed by a string.
 */
package com.melralor.attendance.module.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.attendance.module.data.AttendanceBySessionInfoData
import com.melralor.attendance.module.data.AttendanceByStudentData
import com.melralor.attendance.module.data.AttendanceByStudentInfoData
import com.melralor.attendance.module.data.AttendanceCheckInInfoData
import com.melralor.attendance.module.data.AttendanceCheckInfoData
import com.melralor.attendance.module.data.AttendanceDetailData
import com.melralor.attendance.module.data.AttendanceGenerateQRData
import com.melralor.attendance.module.data.AttendanceList
import com.melralor.attendance.module.data.Location
import com.melralor.attendance.module.data.Repository
import com.melralor.attendance.module.data.StudentAttendanceItem
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.ui.components.filter.FilterMutableData
import java.sql.Timestamp

/**
 * Holds no state of its own apart from the list reference below. Everything else is read from the
 * repository on each call, so views sharing this instance see the same repository data.
 */
class AttendanceViewModel(val repository: Repository): MooViewModel() {
    /**
     * Read once at construction. Writes through this property go to the repository's own object.
     * If the repository later replaces that property, this keeps the old instance.
     */
    val attendanceVMList: MutableLiveData<AttendanceList> = repository.mutableAttendanceList
    fun observeAttendanceListRefreshing(): LiveData<Boolean> = repository.observeAttendanceListRefreshing()
    fun observeAttendanceListError(): LiveData<Exception> = repository.observeAttendanceListError()
    fun observeAttendanceListRetry(): LiveData<Boolean> = repository.observeAttendanceListRetry()
    /**
     * Unlike attendanceVMList, this reads the repository property on every call, so it always
     * returns the current holder.
     */
    fun attendanceListLastUpdate(): MutableLiveData<Timestamp?> = repository.attendanceListLastUpdate

    /**
     * Only key and forceUpdate reach the repository. The token argument, defaulting to an empty
     * string, is not passed on.
     */
    fun getAttendanceList(key:String, forceUpdate: Boolean, token:String = "") =
        repository.getAttendanceList(key, forceUpdate)

    fun observeAttendanceDetail(): LiveData<AttendanceDetailData> =  repository.observeAttendanceDetail()
    fun observeLastUpdateDetail(): LiveData<Timestamp?>  = repository.observeLastUpdateDetail()
    fun observeDetailError(): LiveData<Exception>  =  repository.observeDetailError()
    fun observeDetailRefreshing(): LiveData<Boolean>  =  repository.observeDetailRefreshing()
    fun observeDetailRetry(): LiveData<Boolean>  =  repository.observeDetailRetry()
    /**
     * The argument order here is forceUpdate then subjectToken, the reverse of getAttendanceList's
     * key then forceUpdate. The result is published on observeAttendanceDetail, not returned for
     * the UI to read.
     */
    fun getAttendanceDetail(forceUpdate: Boolean, subjectToken: String) =
        repository.getAttendanceDetail(forceUpdate, subjectToken)



    fun observeAttendanceByStudent(): LiveData<AttendanceByStudentData> = repository.observeAttendanceByStudent()
    fun observeByStudentError(): LiveData<Exception> = repository.observeByStudentError()
    fun observeByStudentRefreshing(): LiveData<Boolean> = repository.observeByStudentRefreshing()
    fun observeByStudentRetry(): LiveData<Boolean> = repository.observeByStudentRetry()
    fun observeLastUpdateByStudent(): LiveData<Timestamp?> = repository.observeLastUpdateByStudent()
    fun getAttendanceByStudent(forceUpdate: Boolean, subjectToken:String) =
        repository.getAttendanceByStudent(forceUpdate ,subjectToken)


    /**
     * The pair carries a String first and the data second. The session info stream below uses the
     * opposite order, so read each pair's fields by type.
     */
    fun observeAttendanceByStudentInfo(): LiveData<Pair<String, AttendanceByStudentInfoData>> =
        repository.observeAttendanceByStudentInfo()
    fun observeByStudentInfoError(): LiveData<Exception> = repository.observeByStudentInfoError()
    fun observeByStudentInfoRefreshing(): LiveData<Boolean> = repository.observeByStudentInfoRefreshing()
    fun observeByStudentInfoRetry(): LiveData<Boolean> = repository.observeByStudentInfoRetry()
    fun observeLastUpdateByStudentInfo(): LiveData<Timestamp?> = repository.observeLastUpdateByStudentInfo()
    fun getAttendanceByStudentInfo(forceUpdate: Boolean, subjectToken:String, studentToken: String) =
        repository.getAttendanceByStudentInfo(forceUpdate ,subjectToken , studentToken)


    /**
     * The data comes first and the String second in this pair, the reverse of the student info
     * pair.
     */
    fun observeAttendanceBySessionInfo():LiveData<Pair<AttendanceBySessionInfoData, String>> =
        repository.observeAttendanceBySessionInfo()

    fun observeBySessionInfoError():LiveData<Exception> =
        repository.observeBySessionInfoError()

    fun observeBySessionInfoRefreshing():LiveData<Boolean> =
        repository.observeBySessionInfoRefreshing()

    fun observeBySessionInfoRetry():LiveData<Boolean> =
        repository.observeBySessionInfoRetry()

    fun observeLastUpdateBySessionInfo():LiveData<Timestamp?> =
        repository.observeLastUpdateBySessionInfo()


    fun getAttendanceBySessionInfo(forceUpdate: Boolean, subjectToken: String, sessionId: String) =
        repository.getAttendanceBySessionInfo(forceUpdate , subjectToken , sessionId)


    /**
     * All three filter calls use the same key to read, save or clear an entry. Saving null is
     * allowed by the signature.
     */
    fun getFilterData(key: String) = repository.getFilterData(key)
    fun saveFilterData(key: String, data: FilterMutableData?) = repository.saveFilterData(key, data)
    fun clearFilterData(key: String) = repository.clearFilterData(key)


    fun observeAttendanceCheckIn():LiveData<AttendanceCheckInInfoData> =
        repository.observeAttendanceCheckIn()

    fun observeCheckInError(): LiveData<Exception> = repository.observeCheckInError()
    fun observeCheckInRefreshing(): LiveData<Boolean> = repository.observeCheckInRefreshing()
    fun observeCheckInRetry(): LiveData<Boolean> = repository.observeCheckInRetry()
    /**
     * This wraps the repository method observeLastUpdateCheckIn; the view model name adds "Info".
     */
    fun observeLastUpdateCheckInInfo(): LiveData<Timestamp?> = repository.observeLastUpdateCheckIn()

    /**
     * This is the only get method not named get, and it calls repository.getAttendanceCheckIn.
     * Location and qrCode are both nullable here, while QR generation and update require a
     * Location.
     */
    fun attendanceCheckIn(
        forceUpdate: Boolean,
        subjectToken: String,
        sessionId: String,
        location: Location?,
        qrCode:String?
    ) = repository.getAttendanceCheckIn(
        forceUpdate ,
        subjectToken ,
        sessionId ,
        location,
        qrCode
    )


    fun observeAttendanceCheckInfo():LiveData<AttendanceCheckInfoData> =
        repository.observeAttendanceCheckInfo()

    fun observeCheckInfoError(): LiveData<Exception> = repository.observeCheckInfoError()
    fun observeCheckInfoRefreshing(): LiveData<Boolean> = repository.observeCheckInfoRefreshing()
    fun observeCheckInfoRetry(): LiveData<Boolean> = repository.observeCheckInfoRetry()
    fun observeLastUpdateCheckInfo(): LiveData<Timestamp?> = repository.observeLastUpdateCheckInfo()

    /**
     * checkInTimestamp is passed as a String. Any parsing or formatting of it happens in the
     * repository.
     */
    fun getAttendanceCheckInfo(
        forceUpdate: Boolean,
        subjectToken: String,
        sessionId: String,
        checkInTimestamp: String
    ) = repository.getAttendanceCheckInfo(
        forceUpdate ,
        subjectToken ,
        sessionId ,
        checkInTimestamp
    )


    /**
     * Generating a QR code takes a subject, a session and a non-null location. The result arrives
     * on observeAttendanceGenerateQR.
     */
    fun observeAttendanceGenerateQR(): LiveData<AttendanceGenerateQRData> =
        repository.observeAttendanceGenerateQR()

    fun observeGenerateQRError(): LiveData<Exception> = repository.observeGenerateQRError()
    fun observeGenerateQRRefreshing(): LiveData<Boolean> = repository.observeGenerateQRRefreshing()
    fun observeGenerateQRRetry(): LiveData<Boolean> = repository.observeGenerateQRRetry()
    fun observeLastUpdateGenerateQR(): LiveData<Timestamp?> = repository.observeLastUpdateGenerateQR()

    fun getAttendanceGenerateQR(
        forceUpdate: Boolean,
        subjectToken: String,
        sessionId: String,
        location: Location
    ) = repository.getAttendanceGenerateQR(
        forceUpdate ,
        subjectToken ,
        sessionId,
        location
    )


    /**
     * Update results use the same AttendanceCheckInInfoData type as check-in but come from a
     * separate repository stream. Observers of one do not receive the other's results.
     */
    fun observeAttendanceUpdate(): LiveData<AttendanceCheckInInfoData> =
        repository.observeAttendanceUpdate()

    fun observeUpdateError(): LiveData<Exception> = repository.observeUpdateError()
    fun observeUpdateRefreshing(): LiveData<Boolean> = repository.observeUpdateRefreshing()
    fun observeUpdateRetry(): LiveData<Boolean> = repository.observeUpdateRetry()
    fun observeLastUpdateUpdate(): LiveData<Timestamp?> = repository.observeLastUpdateUpdate()

    /**
     * Sends a single StudentAttendanceItem with the session and location. The response, error,
     * refreshing, retry and timestamp appear on the update streams above.
     */
    fun getAttendanceUpdate(
        forceUpdate: Boolean,
        subjectToken: String,
        sessionId: String,
        location: Location,
        studentAttendance: StudentAttendanceItem
    ) = repository.getAttendanceUpdate(
        forceUpdate ,
        subjectToken ,
        sessionId,
        location,
        studentAttendance
    )
}

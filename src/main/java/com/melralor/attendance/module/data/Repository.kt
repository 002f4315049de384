/*
 * Groups one module's network-backed attendance flows in a single object: the list, subject
 * detail, per-student and per-session views, check-in, check info, QR generation and attendance
 * updates. Most flows pair a lazily built CachedDatasource with a group of LiveData fields. The
 * flow's get method passes a key, params from the matching API class and a forceUpdate flag to
 * getData. An anonymous ResponseHandler then copies data, exceptions, last-update timestamps and
 * REFRESHING/RETRYING states into those fields, which the observe methods hand out as LiveData.
 * The widget loaders report to a WidgetRepositoryCommunication instead of LiveData, and filter
 * settings go through a LocalDatasource whose prefix comes from the module id.
 */
package com.melralor.attendance.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melralor.attendance.module.data.attendanceByStudent.AttendanceByStudentAPI
import com.melralor.attendance.module.data.attendanceCheckIn.AttendanceCheckInAPI
import com.melralor.attendance.module.data.attendanceCheckInfo.AttendanceCheckInfoAPI
import com.melralor.attendance.module.data.attendanceGenerateQR.AttendanceGenerateQRAPI
import com.melralor.attendance.module.data.attendanceList.ListApi
import com.melralor.attendance.module.data.attendanceSessionInfo.AttendanceBySessionAPI
import com.melralor.attendance.module.data.attendanceStudentInfo.AttendanceByStudentInfoApi
import com.melralor.attendance.module.data.attendanceUpdate.AttendanceUpdateAPI
import com.melralor.attendance.module.data.detail.AttendanceDetailAPI
import com.melralor.attendance.module.interfaces.WidgetRepositoryCommunication
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.CachedDatasource.Error
import com.melralor.core.datasources.CachedDatasource.ResponseHandler
import com.melralor.core.datasources.CachedDatasource.State
import com.melralor.core.datasources.CachedDatasource.State.REFRESHING
import com.melralor.core.datasources.CachedDatasource.State.RETRYING
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.datasources.LocalDatasource.Metadata
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent

import java.sql.Timestamp

/**
 * One instance serves one module. moduleId is built into every datasource name and into the filter
 * storage prefix. For example, moduleId "att" gives the names "attList" and "att-subject" and the
 * prefix "att_".
 */
class Repository( private val moduleId: String) {

    /**
     * Built on first access and reused afterwards. getAttendanceList and loadAttendanceWidget both
     * request through this same instance, under the same name.
     */
    private val attendanceDataSource: CachedDatasource<AttendanceList, ListApi.DataListZ> by lazy {
        CachedDatasource<AttendanceList, ListApi.DataListZ>(
            null, api = ListApi(), name = "${moduleId}List")
    }

    /**
     * Each observe method returns its backing field typed as LiveData, so callers through these
     * methods can observe but not assign. The fields themselves are public vals.
     */
    fun observeAttendanceListRefreshing(): LiveData<Boolean> {
        return attendanceListRefreshing
    }

    fun observeAttendanceListError(): LiveData<Exception> {
        return attendanceListError
    }

    fun observeAttendanceListRetry(): LiveData<Boolean> {
        return attendanceListRetry
    }


    /**
     * Written only in onResponse and only when data is non-null, so a null payload leaves the
     * previous list visible.
     */
    val mutableAttendanceList = MutableLiveData<AttendanceList>()
    /**
     * Refresh, error and retry are kept in SingleLiveEvent fields. In this class the Boolean ones
     * are only ever set to true, never back to false.
     */
    val attendanceListRefreshing = SingleLiveEvent<Boolean>()
    val attendanceListError = SingleLiveEvent<Exception>()
    val attendanceListRetry = SingleLiveEvent<Boolean>()
    /**
     * Unlike the other flows' timestamps, this one changes only together with a non-null list. A
     * response whose data is null leaves it untouched even if metadata is present.
     */
    val attendanceListLastUpdate = MutableLiveData<Timestamp?>()

    /**
     * Hands key and forceUpdate straight to getData and returns immediately; results reach callers
     * only through the fields above. The handler assigns LiveData.value, which Android allows only
     * on the main thread, so its callbacks must arrive there.
     */
    fun getAttendanceList(key: String, forceUpdate: Boolean) {
        attendanceDataSource.getData(
            key = key,
            params = ListApi.setListParams(),
            forceUpdate = forceUpdate,
            object : ResponseHandler<AttendanceList> {
                override fun onFailure(error: Error) {
                    // Only the exception is kept; nothing else from Error is forwarded to
                    // observers.
                    attendanceListError.value = error.exception
                }

                override fun onResponse(
                    data: AttendanceList?,
                    metadata: Metadata?
                ) {
                    data?.let {
                        mutableAttendanceList.value = it
                        attendanceListLastUpdate.value = metadata?.lastUpdate
                    }
                }

                // Only REFRESHING and RETRYING become events, and any other State is ignored.
                // Nothing here reports that a refresh has finished.
                override fun onUpdate(state: State) {
                    when (state) {
                        REFRESHING -> {
                            attendanceListRefreshing.value = true
                        }

                        RETRYING -> {
                            attendanceListRetry.value = true
                        }

                        else -> {
                            /* no op*/
                        }
                    }
                }
            }
        )
    }


    /**
     * Makes the same request as getAttendanceList through the same datasource, but sends the
     * outcome to the caller's contract. This repository's list fields are left untouched, so
     * screens observing them see nothing from a widget load.
     */
    fun loadAttendanceWidget(
        key: String,
        contract: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        attendanceDataSource.getData(
            key = key,
            params = ListApi.setListParams(),
            forceUpdate = forceUpdate,
            object : ResponseHandler<AttendanceList> {
                override fun onFailure(error: Error) {
                    contract.passWidgetFailure(error.exception)
                }

                override fun onResponse(
                    data: AttendanceList?,
                    metadata: Metadata?
                ) {
                    // A null payload produces no call to the contract at all, neither data nor
                    // failure.
                    data?.let {
                        contract.passDataToAttendanceWidget(data = data)
                    }

                }

                override fun onUpdate(state: State) {
                    when (state) {
                        REFRESHING -> {
                            // no refresh in widgets
                        }

                        // Retries are forwarded; passWidgetRetry carries no detail about the
                        // attempt.
                        RETRYING -> {
                            contract.passWidgetRetry()
                        }

                        else -> {
                            // no op
                        }
                    }
                }
            }
        )
    }

    /**
     * Loads subject detail for a widget. Both the datasource key and the request params are taken
     * from token.
     */
    fun loadSubjectAttendanceWidget(
        key: String,
        contract: WidgetRepositoryCommunication,
        forceUpdate: Boolean,
        token: String = ""
    ) {
        // Goes through attendanceSubjectDataSource, not detailDatasource, although both wrap
        // AttendanceDetailAPI. Widget and screen detail requests therefore use separately named
        // instances.
        attendanceSubjectDataSource.getData(
            key = token,
            params =  AttendanceDetailAPI.setAttendanceDetailParams(token),
            forceUpdate = forceUpdate,
            object : ResponseHandler<AttendanceDetailData> {
                override fun onFailure(error: Error) {
                    contract.passWidgetFailure(error.exception)
                }

                override fun onResponse(
                    data: AttendanceDetailData?,
                    metadata: Metadata?
                ) {
                    data?.let {
                        contract.passDataToSubjectAttendanceWidget(data = data)
                    }

                }

                override fun onUpdate(state: State) {
                    when (state) {
                        REFRESHING -> {
                            // no refresh in widgets
                        }

                        RETRYING -> {
                            contract.passWidgetRetry()
                        }

                        else -> {
                            // no op
                        }
                    }
                }
            }
        )
    }


    /**
     * Declared below its first use. That is fine, because it is only read when
     * loadSubjectAttendanceWidget runs, after construction, and the lazy block runs on the first
     * such read.
     */
    private val attendanceSubjectDataSource: CachedDatasource<AttendanceDetailData, AttendanceDetailAPI.DetailDataZ> by lazy {
        CachedDatasource<AttendanceDetailData, AttendanceDetailAPI.DetailDataZ>(
            api = AttendanceDetailAPI(), name = "$moduleId-subject"
        )
    }

    /**
     * This LiveData has two writers: getAttendanceDetail and, after a successful check-in,
     * getAttendanceCheckIn.
     */
    fun observeAttendanceDetail(): LiveData<AttendanceDetailData> {
        return mutableAttendanceDetail
    }

    fun observeDetailError(): LiveData<Exception> {
        return attendanceDetailError
    }

    fun observeDetailRefreshing(): LiveData<Boolean> {
        return attendanceDetailRefreshing
    }

    fun observeDetailRetry(): LiveData<Boolean> {
        return attendanceDetailRetry
    }

    fun observeLastUpdateDetail(): LiveData<Timestamp?> {
        return lastUpdateDetail
    }


    /**
     * Holds the current subject detail. getAttendanceCheckIn mutates this object in place and
     * reassigns it, so observers should not assume the instance stays unchanged between
     * notifications.
     */
    val mutableAttendanceDetail = MutableLiveData<AttendanceDetailData>()
    val lastUpdateDetail = MutableLiveData<Timestamp?>()
    val attendanceDetailRefreshing = SingleLiveEvent<Boolean>()
    val attendanceDetailError = SingleLiveEvent<Exception>()
    val attendanceDetailRetry = SingleLiveEvent<Boolean>()

    private val detailDatasource: CachedDatasource<AttendanceDetailData, AttendanceDetailAPI.DetailDataZ> by lazy {
        CachedDatasource<AttendanceDetailData, AttendanceDetailAPI.DetailDataZ>(
            api = AttendanceDetailAPI(), name = "$moduleId-attendance-detail"
        )
    }

    /**
     * Fetches detail for one subject, with both key and params built from subjectToken.
     * getAttendanceCheckIn also calls it with forceUpdate = true, and that reload reports through
     * the same fields as a screen-initiated request.
     */
    fun getAttendanceDetail(forceUpdate: Boolean, subjectToken : String) {
        detailDatasource.getData(
            key = subjectToken,
            params = AttendanceDetailAPI.setAttendanceDetailParams(subjectToken),
            forceUpdate = forceUpdate,
            object : ResponseHandler<AttendanceDetailData> {

                override fun onFailure(error: Error) {
                    attendanceDetailError.value = error.exception
                }

                override fun onResponse(
                    data: AttendanceDetailData?,
                    metadata: Metadata?
                ) {
                    data?.let {
                        mutableAttendanceDetail.value = data
                    }
                    // Written even when data is null. A response with null metadata therefore sets
                    // the timestamp to null while the detail LiveData keeps its older value.
                    lastUpdateDetail.value = metadata?.lastUpdate
                }

                override fun onUpdate(state: State) {
                    // The return in the else branch only leaves onUpdate; states other than
                    // REFRESHING and RETRYING produce no event.
                    when (state) {
                        REFRESHING -> {
                            attendanceDetailRefreshing.value = true
                        }
                        RETRYING -> {
                            attendanceDetailRetry.value = true
                        }
                        else -> return
                    }
                }
            }
        )
    }

    fun observeAttendanceByStudent(): LiveData<AttendanceByStudentData> {
        return mutableAttendanceByStudent
    }

    fun observeByStudentError(): LiveData<Exception> {
        return attendanceByStudentError
    }

    fun observeByStudentRefreshing(): LiveData<Boolean> {
        return attendanceByStudentRefreshing
    }

    fun observeByStudentRetry(): LiveData<Boolean> {
        return attendanceByStudentRetry
    }

    fun observeLastUpdateByStudent(): LiveData<Timestamp?> {
        return lastUpdateByStudent
    }


    val mutableAttendanceByStudent = MutableLiveData<AttendanceByStudentData>()
    val lastUpdateByStudent = MutableLiveData<Timestamp?>()
    val attendanceByStudentRefreshing = SingleLiveEvent<Boolean>()
    val attendanceByStudentError = SingleLiveEvent<Exception>()
    val attendanceByStudentRetry = SingleLiveEvent<Boolean>()

    private val byStudentDatasource: CachedDatasource<AttendanceByStudentData, AttendanceByStudentAPI.DetailDataZ> by lazy {
        CachedDatasource<AttendanceByStudentData, AttendanceByStudentAPI.DetailDataZ>(
            api = AttendanceByStudentAPI(), name = "$moduleId-attendance-ByStudent"
        )
    }

    /**
     * Follows the same pattern as getAttendanceDetail, for one subject's per-student attendance,
     * keyed by subjectToken alone.
     */
    fun getAttendanceByStudent(forceUpdate: Boolean, subjectToken : String) {
        byStudentDatasource.getData(
            key = subjectToken,
            params = AttendanceByStudentAPI.setAttendanceByStudentParams(subjectToken),
            forceUpdate = forceUpdate,
            object : ResponseHandler<AttendanceByStudentData> {

                override fun onFailure(error: Error) {
                    attendanceByStudentError.value = error.exception
                }

                override fun onResponse(
                    data: AttendanceByStudentData?,
                    metadata: Metadata?
                ) {
                    data?.let {
                        mutableAttendanceByStudent.value = data
                    }
                    lastUpdateByStudent.value = metadata?.lastUpdate
                }

                override fun onUpdate(state: State) {
                    when (state) {
                        REFRESHING -> {
                            attendanceByStudentRefreshing.value = true
                        }
                        RETRYING -> {
                            attendanceByStudentRetry.value = true
                        }
                        else -> return
                    }
                }
            }
        )
    }

    /**
     * Observers receive the combined request key with the data. They can then tell which subject
     * and student a delivered result belongs to.
     */
    fun observeAttendanceByStudentInfo(): LiveData<Pair<String, AttendanceByStudentInfoData>> {
        return mutableAttendanceByStudentInfo
    }

    fun observeByStudentInfoError(): LiveData<Exception> {
        return attendanceByStudentInfoError
    }

    fun observeByStudentInfoRefreshing(): LiveData<Boolean> {
        return attendanceByStudentInfoRefreshing
    }

    fun observeByStudentInfoRetry(): LiveData<Boolean> {
        return attendanceByStudentInfoRetry
    }

    fun observeLastUpdateByStudentInfo(): LiveData<Timestamp?> {
        return lastUpdateByStudentInfo
    }


    val mutableAttendanceByStudentInfo = MutableLiveData<Pair<String, AttendanceByStudentInfoData>>()
    val lastUpdateByStudentInfo = MutableLiveData<Timestamp?>()
    val attendanceByStudentInfoRefreshing = SingleLiveEvent<Boolean>()
    val attendanceByStudentInfoError = SingleLiveEvent<Exception>()
    val attendanceByStudentInfoRetry = SingleLiveEvent<Boolean>()

    private val byStudentInfoDatasource: CachedDatasource<AttendanceByStudentInfoData, AttendanceByStudentInfoApi.DetailDataZ> by lazy {
        CachedDatasource<AttendanceByStudentInfoData, AttendanceByStudentInfoApi.DetailDataZ>(
            api = AttendanceByStudentInfoApi(), name = "$moduleId-attendance-ByStudentInfo"
        )
    }

    /**
     * The key is the two tokens joined with no separator. For example, subject "S1" and student
     * "T2" give "S1T2", and "S" with "1T2" produce the same string.
     */
    fun getAttendanceByStudentInfo(forceUpdate: Boolean, subjectToken : String, studentToken: String) {
        byStudentInfoDatasource.getData(
            key = subjectToken + studentToken,
            params = AttendanceByStudentInfoApi.setAttendanceByStudentInfoParams(subjectToken, studentToken),
            forceUpdate = forceUpdate,
            object : ResponseHandler<AttendanceByStudentInfoData> {

                override fun onFailure(error: Error) {
                    attendanceByStudentInfoError.value = error.exception
                }

                override fun onResponse(
                    data: AttendanceByStudentInfoData?,
                    metadata: Metadata?
                ) {
                    data?.let {
                        // The first element repeats the datasource key built above, for example
                        // ("S1T2", data).
                        mutableAttendanceByStudentInfo.value = Pair(subjectToken+studentToken,data)
                    }
                    lastUpdateByStudentInfo.value = metadata?.lastUpdate
                }

                override fun onUpdate(state: State) {
                    when (state) {
                        REFRESHING -> {
                            attendanceByStudentInfoRefreshing.value = true
                        }
                        RETRYING -> {
                            attendanceByStudentInfoRetry.value = true
                        }
                        else -> return
                    }
                }
            }
        )
    }

    /**
     * The Pair order here is data first, then the sessionId it was requested for. That is the
     * reverse of the per-student info flow.
     */
    fun observeAttendanceBySessionInfo(): LiveData<Pair<AttendanceBySessionInfoData, String>> {
        return mutableAttendanceBySessionInfo
    }

    fun observeBySessionInfoError(): LiveData<Exception> {
        return attendanceBySessionInfoError
    }

    fun observeBySessionInfoRefreshing(): LiveData<Boolean> {
        return attendanceBySessionInfoRefreshing
    }

    fun observeBySessionInfoRetry(): LiveData<Boolean> {
        return attendanceBySessionInfoRetry
    }

    fun observeLastUpdateBySessionInfo(): LiveData<Timestamp?> {
        return lastUpdateBySessionInfo
    }


    val mutableAttendanceBySessionInfo = MutableLiveData<Pair<AttendanceBySessionInfoData, String>>()
    val lastUpdateBySessionInfo = MutableLiveData<Timestamp?>()
    val attendanceBySessionInfoRefreshing = SingleLiveEvent<Boolean>()
    val attendanceBySessionInfoError = SingleLiveEvent<Exception>()
    val attendanceBySessionInfoRetry = SingleLiveEvent<Boolean>()

    private val bySessionInfoDatasource: CachedDatasource<AttendanceBySessionInfoData, AttendanceBySessionAPI.DetailDataZ> by lazy {
        CachedDatasource<AttendanceBySessionInfoData, AttendanceBySessionAPI.DetailDataZ>(
            api = AttendanceBySessionAPI(), name = "$moduleId-attendance-BySessionInfo"
        )
    }

    /**
     * Keyed by subjectToken + sessionId joined directly. The emitted Pair carries only sessionId,
     * not the full key.
     */
    fun getAttendanceBySessionInfo(forceUpdate: Boolean, subjectToken : String, sessionId: String) {
        bySessionInfoDatasource.getData(
            key = subjectToken + sessionId,
            params = AttendanceBySessionAPI.setAttendanceBySessionParams(subjectToken, sessionId),
            forceUpdate = forceUpdate,
            object : ResponseHandler<AttendanceBySessionInfoData> {

                override fun onFailure(error: Error) {
                    attendanceBySessionInfoError.value = error.exception
                }

                override fun onResponse(
                    data: AttendanceBySessionInfoData?,
                    metadata: Metadata?
                ) {
                    data?.let {
                        mutableAttendanceBySessionInfo.value = Pair(data,sessionId)
                    }
                    lastUpdateBySessionInfo.value = metadata?.lastUpdate
                }

                override fun onUpdate(state: State) {
                    when (state) {
                        REFRESHING -> {
                            attendanceBySessionInfoRefreshing.value = true
                        }
                        RETRYING -> {
                            attendanceBySessionInfoRetry.value = true
                        }
                        else -> return
                    }
                }
            }
        )
    }









    /**
     * The last filter read or saved. It is private and has no observe method, and only
     * getFilterData and saveFilterData write it.
     */
    private val filterData = MutableLiveData<FilterMutableData?>()

    /**
     * Creates a new LocalDatasource with prefix "${moduleId}_" on every call and reads key from
     * it. The result is stored in filterData and returned, and a null from get is stored and
     * returned as null.
     */
    fun getFilterData(key: String): FilterMutableData? {
        filterData.value = LocalDatasource<FilterMutableData>("${moduleId}_").get(key)
        return filterData.value
    }

    /**
     * A null data is ignored: nothing is persisted and filterData keeps its previous value.
     * Otherwise the in-memory copy is set first, then saved under the same prefix getFilterData
     * reads.
     */
    fun saveFilterData(key: String, data: FilterMutableData?) {
        data?.let { myData ->
            filterData.value = myData
            LocalDatasource<FilterMutableData>("${moduleId}_").save(key, myData)
        }
    }


    /**
     * Removes only the persisted entry under the module prefix; filterData still holds whatever it
     * last held.
     */
    fun clearFilterData(key: String) {
        LocalDatasource<FilterMutableData>("${moduleId}_").remove(key)
    }



    /**
     * Returns the SingleLiveEvent type rather than LiveData, as observeAttendanceCheckInfo also
     * does.
     */
    fun observeAttendanceCheckIn(): SingleLiveEvent<AttendanceCheckInInfoData> {
        return mutableAttendanceCheckIn
    }

    fun observeCheckInError(): LiveData<Exception> {
        return attendanceCheckInError
    }

    fun observeCheckInRefreshing(): LiveData<Boolean> {
        return attendanceCheckInRefreshing
    }

    fun observeCheckInRetry(): LiveData<Boolean> {
        return attendanceCheckInRetry
    }

    fun observeLastUpdateCheckIn(): LiveData<Timestamp?> {
        return lastUpdateCheckIn
    }


    /**
     * The check-in result is held in a SingleLiveEvent, like the error and flag fields, rather
     * than in a MutableLiveData as the detail and list are.
     */
    val mutableAttendanceCheckIn = SingleLiveEvent<AttendanceCheckInInfoData>()
    val lastUpdateCheckIn = MutableLiveData<Timestamp?>()
    val attendanceCheckInRefreshing = SingleLiveEvent<Boolean>()
    val attendanceCheckInError = SingleLiveEvent<Exception>()
    val attendanceCheckInRetry = SingleLiveEvent<Boolean>()

    private val checkInDatasource: CachedDatasource<AttendanceCheckInInfoData, AttendanceCheckInAPI.DetailDataZ> by lazy {
        CachedDatasource<AttendanceCheckInInfoData, AttendanceCheckInAPI.DetailDataZ>(
            api = AttendanceCheckInAPI(), name = "$moduleId-attendance-CheckIn"
        )
    }

    /**
     * Sends a check-in for one session. location and qrCode may be null and are handed to the
     * params builder as they are. Only subjectToken forms the datasource key; sessionId, location
     * and qrCode reach the request solely through params.
     */
    fun getAttendanceCheckIn(
        forceUpdate: Boolean,
        subjectToken : String,
        sessionId: String,
        location: Location?,
        qrCode: String?) {
        checkInDatasource.getData(
            key = subjectToken,
            params =  AttendanceCheckInAPI.setAttendanceCheckInParams(subjectToken,sessionId,location,qrCode),
            forceUpdate = forceUpdate,
            object : ResponseHandler<AttendanceCheckInInfoData> {

                override fun onFailure(error: Error) {
                    attendanceCheckInError.value = error.exception
                }

                override fun onResponse(
                    data: AttendanceCheckInInfoData?,
                    metadata: Metadata?
                ) {
                    data?.let {
                        // Order of steps: first the check-in event is emitted, then the current
                        // detail is patched for sessionId, then a forced detail reload starts.
                        mutableAttendanceCheckIn.value = data
                        // also returns the same detail instance after the loop mutates it.
                        // Assigning it back makes LiveData notify observers even though the
                        // reference did not change. If no detail was loaded yet, value is null and
                        // null is written back.
                        mutableAttendanceDetail.value = mutableAttendanceDetail.value?.also { detail ->
                            detail.attendanceList.forEach { item ->
                                // Find the local session and, if present, reset its check-in status
                                item.sessions.find { session -> session.sessionId == sessionId }?.checkInStatus =
                                    false
                            }
                        }
                        // Requests a fresh copy of the subject detail so the local patch is
                        // followed by data from detailDatasource. Its outcome arrives through
                        // getAttendanceDetail's handler and fields, not through the check-in
                        // fields.
                        getAttendanceDetail(forceUpdate = true, subjectToken = subjectToken)
                    }
                    lastUpdateCheckIn.value = metadata?.lastUpdate
                }

                override fun onUpdate(state: State) {
                    when (state) {
                        REFRESHING -> {
                            attendanceCheckInRefreshing.value = true
                        }
                        RETRYING -> {
                            attendanceCheckInRetry.value = true
                        }
                        else -> return
                    }
                }
            }
        )
    }

    fun observeAttendanceCheckInfo(): SingleLiveEvent<AttendanceCheckInfoData> {
        return mutableAttendanceCheckInfo
    }

    fun observeCheckInfoError(): LiveData<Exception> {
        return attendanceCheckInfoError
    }

    fun observeCheckInfoRefreshing(): LiveData<Boolean> {
        return attendanceCheckInfoRefreshing
    }

    fun observeCheckInfoRetry(): LiveData<Boolean> {
        return attendanceCheckInfoRetry
    }

    fun observeLastUpdateCheckInfo(): LiveData<Timestamp?> {
        return lastUpdateCheckInfo
    }


    val mutableAttendanceCheckInfo = SingleLiveEvent<AttendanceCheckInfoData>()
    val lastUpdateCheckInfo = MutableLiveData<Timestamp?>()
    val attendanceCheckInfoRefreshing = SingleLiveEvent<Boolean>()
    val attendanceCheckInfoError = SingleLiveEvent<Exception>()
    val attendanceCheckInfoRetry = SingleLiveEvent<Boolean>()

    private val checkInfoDatasource: CachedDatasource<AttendanceCheckInfoData, AttendanceCheckInfoAPI.DetailDataZ> by lazy {
        CachedDatasource<AttendanceCheckInfoData, AttendanceCheckInfoAPI.DetailDataZ>(
            api = AttendanceCheckInfoAPI(), name = "$moduleId-attendance-CheckInfo"
        )
    }

    /**
     * Requests information on one check-in, identified by sessionId and checkInTimestamp, which
     * travel only in params. As with check-in, subjectToken alone is the datasource key.
     */
    fun getAttendanceCheckInfo(forceUpdate: Boolean, subjectToken : String, sessionId: String,checkInTimestamp: String) {
        checkInfoDatasource.getData(
            key = subjectToken,
            params = AttendanceCheckInfoAPI.setAttendanceCheckInfoParams(subjectToken,sessionId,checkInTimestamp),
            forceUpdate = forceUpdate,
            object : ResponseHandler<AttendanceCheckInfoData> {

                override fun onFailure(error: Error) {
                    attendanceCheckInfoError.value = error.exception
                }

                override fun onResponse(
                    data: AttendanceCheckInfoData?,
                    metadata: Metadata?
                ) {
                    data?.let {
                        mutableAttendanceCheckInfo.value = data
                    }
                    lastUpdateCheckInfo.value = metadata?.lastUpdate
                }

                override fun onUpdate(state: State) {
                    when (state) {
                        REFRESHING -> {
                            attendanceCheckInfoRefreshing.value = true
                        }
                        RETRYING -> {
                            attendanceCheckInfoRetry.value = true
                        }
                        else -> return
                    }
                }
            }
        )
    }

    fun observeAttendanceGenerateQR(): LiveData<AttendanceGenerateQRData> {
        return mutableAttendanceGenerateQR
    }

    fun observeGenerateQRError(): LiveData<Exception> {
        return attendanceGenerateQRError
    }

    fun observeGenerateQRRefreshing(): LiveData<Boolean> {
        return attendanceGenerateQRRefreshing
    }

    fun observeGenerateQRRetry(): LiveData<Boolean> {
        return attendanceGenerateQRRetry
    }

    fun observeLastUpdateGenerateQR(): LiveData<Timestamp?> {
        return lastUpdateGenerateQR
    }


    val mutableAttendanceGenerateQR = MutableLiveData<AttendanceGenerateQRData>()
    val lastUpdateGenerateQR = MutableLiveData<Timestamp?>()
    val attendanceGenerateQRRefreshing = SingleLiveEvent<Boolean>()
    val attendanceGenerateQRError = SingleLiveEvent<Exception>()
    val attendanceGenerateQRRetry = SingleLiveEvent<Boolean>()

    private val generateQRDatasource: CachedDatasource<AttendanceGenerateQRData, AttendanceGenerateQRAPI.DetailDataZ> by lazy {
        CachedDatasource<AttendanceGenerateQRData, AttendanceGenerateQRAPI.DetailDataZ>(
            api = AttendanceGenerateQRAPI(), name = "$moduleId-attendance-GenerateQR"
        )
    }

    /**
     * Requests QR data for a session, with a non-null location, unlike getAttendanceCheckIn. The
     * result is kept in a MutableLiveData, so an observer added later still receives the latest
     * QR.
     */
    fun getAttendanceGenerateQR(forceUpdate: Boolean, subjectToken : String, sessionId: String, location: Location) {
        generateQRDatasource.getData(
            key = subjectToken,
            params = AttendanceGenerateQRAPI.setAttendanceGenerateQRParams(subjectToken,sessionId,location),
            forceUpdate = forceUpdate,
            object : ResponseHandler<AttendanceGenerateQRData> {

                override fun onFailure(error: Error) {
                    attendanceGenerateQRError.value = error.exception
                }

                override fun onResponse(
                    data: AttendanceGenerateQRData?,
                    metadata: Metadata?
                ) {
                    data?.let {
                        mutableAttendanceGenerateQR.value = data
                    }
                    lastUpdateGenerateQR.value = metadata?.lastUpdate
                }

                override fun onUpdate(state: State) {
                    when (state) {
                        REFRESHING -> {
                            attendanceGenerateQRRefreshing.value = true
                        }
                        RETRYING -> {
                            attendanceGenerateQRRetry.value = true
                        }
                        else -> return
                    }
                }
            }
        )
    }

    /**
     * Typed as LiveData although the backing field is a SingleLiveEvent. The payload type is the
     * same AttendanceCheckInInfoData that check-in emits.
     */
    fun observeAttendanceUpdate(): LiveData<AttendanceCheckInInfoData> {
        return mutableAttendanceUpdate
    }

    fun observeUpdateError(): LiveData<Exception> {
        return attendanceUpdateError
    }

    fun observeUpdateRefreshing(): LiveData<Boolean> {
        return attendanceUpdateRefreshing
    }

    fun observeUpdateRetry(): LiveData<Boolean> {
        return attendanceUpdateRetry
    }

    fun observeLastUpdateUpdate(): LiveData<Timestamp?> {
        return lastUpdateUpdate
    }


    val mutableAttendanceUpdate = SingleLiveEvent<AttendanceCheckInInfoData>()
    val lastUpdateUpdate = MutableLiveData<Timestamp?>()
    val attendanceUpdateRefreshing = SingleLiveEvent<Boolean>()
    val attendanceUpdateError = SingleLiveEvent<Exception>()
    val attendanceUpdateRetry = SingleLiveEvent<Boolean>()

    /**
     * Produces the same data type as checkInDatasource but through AttendanceUpdateAPI and under
     * its own name.
     */
    private val updateDatasource: CachedDatasource<AttendanceCheckInInfoData, AttendanceUpdateAPI.DetailDataZ> by lazy {
        CachedDatasource<AttendanceCheckInInfoData, AttendanceUpdateAPI.DetailDataZ>(
            api = AttendanceUpdateAPI(), name = "$moduleId-attendance-Update"
        )
    }

    /**
     * Submits a change for one student's attendance in a session. Results go only to the update
     * fields; unlike getAttendanceCheckIn, the cached detail is neither patched nor reloaded here.
     */
    fun getAttendanceUpdate(forceUpdate: Boolean, subjectToken : String,sessionId: String,location: Location,studentAttendance:StudentAttendanceItem) {
        updateDatasource.getData(
            key = subjectToken,
            params = AttendanceUpdateAPI.setAttendanceUpdateParams(subjectToken,sessionId,location,studentAttendance),
            forceUpdate = forceUpdate,
            object : ResponseHandler<AttendanceCheckInInfoData> {

                override fun onFailure(error: Error) {
                    attendanceUpdateError.value = error.exception
                }

                override fun onResponse(
                    data: AttendanceCheckInInfoData?,
                    metadata: Metadata?
                ) {
                    data?.let {
                        mutableAttendanceUpdate.value = data
                    }
                    lastUpdateUpdate.value = metadata?.lastUpdate
                }

                override fun onUpdate(state: State) {
                    when (state) {
                        REFRESHING -> {
                            attendanceUpdateRefreshing.value = true
                        }
                        RETRYING -> {
                            attendanceUpdateRetry.value = true
                        }
                        else -> return
                    }
                }
            }
        )
    }
}

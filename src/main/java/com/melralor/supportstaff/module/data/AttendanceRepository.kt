/*
 * Fetches each kind of attendance data for one module through its own cached data source and
 * republishes the results as LiveData that screens observe. Every feature follows the same path: a
 * get method passes a cache key, request parameters built by the matching API object and the
 * forceUpdate flag to CachedDatasource.getData. An anonymous ResponseHandler then turns
 * onResponse, onFailure and onUpdate into writes on that feature's data, timestamp, error,
 * refreshing and retry holders. The observe methods hand those same holders back typed as LiveData
 * or SingleLiveEvent. Filter settings sit outside this flow and are read and written straight
 * through a LocalDatasource named from moduleId.
 */
package com.melralor.supportstaff.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.supportstaff.module.data.attendanceByStudent.AttendanceByStudentAPI
import com.melralor.supportstaff.module.data.attendanceCheckIn.AttendanceCheckInAPI
import com.melralor.supportstaff.module.data.attendanceCheckInfo.AttendanceCheckInfoAPI
import com.melralor.supportstaff.module.data.attendanceGenerateQR.AttendanceGenerateQRAPI
import com.melralor.supportstaff.module.data.attendanceList.AttendanceListApi
import com.melralor.supportstaff.module.data.attendanceSessionInfo.AttendanceBySessionAPI
import com.melralor.supportstaff.module.data.attendanceStudentInfo.AttendanceByStudentInfoApi
import com.melralor.supportstaff.module.data.attendanceUpdate.AttendanceUpdateAPI
import com.melralor.supportstaff.module.data.detail.AttendanceDetailAPI

import java.sql.Timestamp

/**
 * moduleId is the only constructor input and prefixes every data source name and the filter store
 * name. For example, moduleId "att" gives "attList" for the list source, "att-attendance-detail"
 * for the detail source and "att_" for the filter store.
 */
class AttendanceRepository(private val moduleId: String) {

    private val attendanceDataSource: CachedDatasource<AttendanceList, AttendanceListApi.DataListZ> by lazy {
        // The name is moduleId with "List" appended and no separator, unlike the other sources,
        // which add a dash-led suffix. Because of by lazy, the object is built on the first
        // getAttendanceList call, not when the repository is constructed.
        CachedDatasource(null, AttendanceListApi(), "$moduleId" + "List")
    }
    /**
     * Holds the latest non-null list delivered by getAttendanceList; a response without data
     * leaves the previous list in place.
     */
    val mutableAttendanceList = MutableLiveData<AttendanceList>()

    /**
     * This class only ever posts true to the refreshing and retry events of every feature and
     * never posts false, so a loading state has to be ended by the data or error holders instead.
     */
    val attendanceListRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val attendanceListError: SingleLiveEvent<Exception> = SingleLiveEvent<Exception>()
    val attendanceListRetry: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    /**
     * Written only together with a non-null list, so it keeps the timestamp of the last response
     * that carried data. It becomes null if that response had no metadata.
     */
    val attendanceListLastUpdate = MutableLiveData<Timestamp>()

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
     * key is passed through unchanged as the cache key, while the request parameters are built
     * from supportToken alone. Two calls with the same token but different keys therefore send the
     * same parameters under different keys.
     */
    fun getAttendanceList(key: String, forceUpdate: Boolean, supportToken: String) {
        attendanceDataSource.getData(
            key,
            AttendanceListApi.setListParams(supportToken),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<AttendanceList> {
                // Only error.exception is published; nothing else from the Error reaches
                // observers.
                override fun onFailure(error: CachedDatasource.Error) {
                    attendanceListError.value = error.exception
                }

                // Every write in these handlers uses LiveData's setValue, which Android allows
                // only on the main thread, so CachedDatasource has to deliver these callbacks
                // there.
                override fun onResponse(data: AttendanceList?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        // setValue notifies active observers on every call, even when the new list
                        // equals the one already held.
                        mutableAttendanceList.value = it
                        // This write sits inside the let block, so here, unlike in the other
                        // features, a response with null data leaves the timestamp untouched.
                        attendanceListLastUpdate.value = metadata?.lastUpdate
                    }
                }

                // Only REFRESHING and RETRYING are mapped to events; any other state falls into
                // the empty else branch and produces nothing.
                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> attendanceListRefreshing.value = true
                        CachedDatasource.State.RETRYING -> attendanceListRetry.value = true
                        else -> {
                        }
                    }
                }
            })
    }

    private val attendanceSubjectDataSource: CachedDatasource<AttendanceDetailData, AttendanceDetailAPI.DetailDataZ> by lazy {
        CachedDatasource(api = AttendanceDetailAPI(), name = "$moduleId" + "-subject")
    }
    val mutableAttendanceDetail = MutableLiveData<AttendanceDetailData>()
    /**
     * Written on every detail response, including one whose data is null.
     */
    val lastUpdateDetail = MutableLiveData<Timestamp>()

    val attendanceDetailRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val attendanceDetailError: SingleLiveEvent<Exception> = SingleLiveEvent<Exception>()
    val attendanceDetailRetry: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * Returns the mutable holder typed as LiveData, so code using this method cannot set values
     * through the returned reference.
     */
    fun observeAttendanceDetail(): LiveData<AttendanceDetailData> = mutableAttendanceDetail

    fun observeDetailError(): LiveData<Exception> {
        return attendanceDetailError
    }

    fun observeDetailRefreshing(): LiveData<Boolean> {
        return attendanceDetailRefreshing
    }

    fun observeDetailRetry(): LiveData<Boolean> {
        return attendanceDetailRetry
    }

    fun observeLastUpdateDetail(): LiveData<Timestamp> {
        return lastUpdateDetail
    }


    /**
     * subjectToken serves both as the cache key and as a parameter input, so each subject gets its
     * own entry, while supportToken enters only the parameters. The source is detailDatasource,
     * declared further down.
     */
    fun getAttendanceDetail(forceUpdate: Boolean, subjectToken: String, supportToken: String) {
        detailDatasource.getData(
            subjectToken,
            AttendanceDetailAPI.setAttendanceDetailParams(subjectToken, supportToken),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<AttendanceDetailData> {

                // Data is published only when non-null, but the timestamp is written in every
                // case. A response without data can still move lastUpdateDetail, and sets it to
                // null when metadata is null.
                override fun onResponse(data: AttendanceDetailData?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        mutableAttendanceDetail.value = it
                    }
                    lastUpdateDetail.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    attendanceDetailError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> attendanceDetailRefreshing.value = true
                        CachedDatasource.State.RETRYING -> attendanceDetailRetry.value = true
                        else -> {
                        }
                    }
                }

            })
    }

    /**
     * This is the source getAttendanceDetail reads. Declaring it after that method is harmless
     * because by lazy defers creation until the first read, which happens after construction has
     * finished.
     */
    private val detailDatasource: CachedDatasource<AttendanceDetailData, AttendanceDetailAPI.DetailDataZ> by lazy {
        CachedDatasource(api = AttendanceDetailAPI(), name = "$moduleId" + "-attendance-detail")
    }
    val mutableAttendanceByStudent = MutableLiveData<AttendanceByStudentData>()
    val lastUpdateByStudent = MutableLiveData<Timestamp>()

    val attendanceByStudentRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val attendanceByStudentError: SingleLiveEvent<Exception> = SingleLiveEvent<Exception>()
    val attendanceByStudentRetry: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    fun observeAttendanceByStudent(): LiveData<AttendanceByStudentData> = mutableAttendanceByStudent

    fun observeByStudentError(): LiveData<Exception> {
        return attendanceByStudentError
    }

    fun observeByStudentRefreshing(): LiveData<Boolean> {
        return attendanceByStudentRefreshing
    }

    fun observeByStudentRetry(): LiveData<Boolean> {
        return attendanceByStudentRetry
    }

    fun observeLastUpdateByStudent(): LiveData<Timestamp> {
        return lastUpdateByStudent
    }

    /**
     * Keyed by subjectToken alone, like the detail call, but it goes to the separate
     * byStudentDatasource object, with its own holders and events.
     */
    fun getAttendanceByStudent(forceUpdate: Boolean, subjectToken: String, supportToken: String) {
        byStudentDatasource.getData(
            subjectToken,
            AttendanceByStudentAPI.setAttendanceByStudentParams(subjectToken, supportToken),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<AttendanceByStudentData> {

                // Follows the same rule as the detail handler: data changes only when non-null,
                // while lastUpdateByStudent is written in every case.
                override fun onResponse(data: AttendanceByStudentData?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        mutableAttendanceByStudent.value = it
                    }
                    lastUpdateByStudent.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    attendanceByStudentError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> attendanceByStudentRefreshing.value = true
                        CachedDatasource.State.RETRYING -> attendanceByStudentRetry.value = true
                        else -> {
                        }
                    }
                }

            })
    }


    /**
     * Named with the -attendance-ByStudent suffix. Creation waits for the first
     * getAttendanceByStudent call.
     */
    private val byStudentDatasource: CachedDatasource<AttendanceByStudentData, AttendanceByStudentAPI.DetailDataZ> by lazy {
        CachedDatasource(api = AttendanceByStudentAPI(), name = "$moduleId" + "-attendance-ByStudent")
    }
    val mutableAttendanceByStudentInfo = MutableLiveData<AttendanceByStudentInfoData>()
    val lastUpdateByStudentInfo = MutableLiveData<Timestamp>()

    val attendanceByStudentInfoRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val attendanceByStudentInfoError: SingleLiveEvent<Exception> = SingleLiveEvent<Exception>()
    val attendanceByStudentInfoRetry: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    fun observeAttendanceByStudentInfo(): LiveData<AttendanceByStudentInfoData> {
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

    fun observeLastUpdateByStudentInfo(): LiveData<Timestamp> {
        return lastUpdateByStudentInfo
    }

    /**
     * The cache key combines subjectToken and studentToken. supportToken goes only into the
     * request params.
     */
    fun getAttendanceByStudentInfo(
        forceUpdate: Boolean,
        subjectToken: String,
        studentToken: String,
        supportToken: String
    ) {
        // For subjectToken "S1" and studentToken "42" the key is "S1-42". Tokens that themselves
        // contain a dash can yield equal keys, for example "S-1" with "42" and "S" with "1-42"
        // both give "S-1-42".
        byStudentInfoDatasource.getData(
            "$subjectToken-$studentToken",
            AttendanceByStudentInfoApi.setAttendanceByStudentInfoParams(
                subjectToken,
                studentToken,
                supportToken
            ),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<AttendanceByStudentInfoData> {
                // Publishes data only when non-null, but writes lastUpdateByStudentInfo in every
                // case, to null when metadata is null.
                override fun onResponse(
                    data: AttendanceByStudentInfoData?,
                    metadata: LocalDatasource.Metadata?
                ) {
                    data?.let {
                        mutableAttendanceByStudentInfo.value = it
                    }
                    lastUpdateByStudentInfo.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    attendanceByStudentInfoError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> attendanceByStudentInfoRefreshing.value =
                            true

                        CachedDatasource.State.RETRYING -> attendanceByStudentInfoRetry.value = true
                        else -> {
                        }
                    }
                }

            })
    }


    /**
     * Created on the first getAttendanceByStudentInfo call and named with the
     * -attendance-ByStudentInfo suffix.
     */
    private val byStudentInfoDatasource: CachedDatasource<AttendanceByStudentInfoData, AttendanceByStudentInfoApi.DetailDataZ> by lazy {
        CachedDatasource(api = AttendanceByStudentInfoApi(), name = "$moduleId" + "-attendance-ByStudentInfo")
    }
    val mutableAttendanceBySessionInfo = MutableLiveData<AttendanceBySessionInfoData>()
    val lastUpdateBySessionInfo = MutableLiveData<Timestamp>()

    val attendanceBySessionInfoRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val attendanceBySessionInfoError: SingleLiveEvent<Exception> = SingleLiveEvent<Exception>()
    val attendanceBySessionInfoRetry: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * Declared next to its holders but created only on the first getAttendanceBySessionInfo call.
     */
    private val bySessionInfoDatasource: CachedDatasource<AttendanceBySessionInfoData, AttendanceBySessionAPI.DetailDataZ> by lazy {
        CachedDatasource(api = AttendanceBySessionAPI(), name = "$moduleId" + "-attendance-BySessionInfo")
    }

    fun observeAttendanceBySessionInfo(): LiveData<AttendanceBySessionInfoData> {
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

    fun observeLastUpdateBySessionInfo(): LiveData<Timestamp> {
        return lastUpdateBySessionInfo
    }

    /**
     * The cache key combines subjectToken and sessionId. supportToken goes only into the request
     * params.
     */
    fun getAttendanceBySessionInfo(
        forceUpdate: Boolean,
        subjectToken: String,
        sessionId: String,
        supportToken: String
    ) {
        // subjectToken "S1" and sessionId "7" give the key "S1-7", the same string
        // getAttendanceGenerateQR builds. Each method goes to its own data source object.
        bySessionInfoDatasource.getData(
            "$subjectToken-$sessionId",
            AttendanceBySessionAPI.setAttendanceBySessionParams(
                subjectToken,
                sessionId,
                supportToken
            ),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<AttendanceBySessionInfoData> {
                // Same pattern as the other handlers: a null payload keeps the last session data,
                // while the timestamp is written in every case.
                override fun onResponse(data: AttendanceBySessionInfoData?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        mutableAttendanceBySessionInfo.value  = it
                    }
                    lastUpdateBySessionInfo.value = metadata?.lastUpdate
                }



                override fun onFailure(error: CachedDatasource.Error) {
                    attendanceBySessionInfoError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> attendanceBySessionInfoRefreshing.value =
                            true

                        CachedDatasource.State.RETRYING -> attendanceBySessionInfoRetry.value = true
                        else -> {
                        }
                    }
                }

            })
    }
    /*****FILTER DATA****/
    private val filterData: MutableLiveData<FilterMutableData> = MutableLiveData()

    /**
     * Builds a new LocalDatasource named moduleId plus an underscore on every call and reads key
     * from it. The value is stored into filterData and read straight back, so the method returns
     * what the store gave, and null when the store returns null.
     */
    fun getFilterData(key: String) : FilterMutableData? {
        val localDatasource = LocalDatasource<FilterMutableData>("$moduleId" + "_")
        filterData.value = localDatasource.get(key)
        // Reading back works because setValue updates the value at once. Since setValue is
        // main-thread only, this method has to be called on the main thread.
        return filterData.value
    }

    /**
     * A null data is ignored entirely: neither filterData nor the store changes, so passing null
     * does not remove a saved filter; clearFilterData does that.
     */
    fun saveFilterData(key: String, data: FilterMutableData?) {
        data?.let {
            filterData.value = data
            // The store is rebuilt from the same "moduleId_" name as in getFilterData, so a save
            // here is read back there under the same key.
            val localDatasource = LocalDatasource<FilterMutableData>("$moduleId" + "_")
            localDatasource.save(key, it)
        }
    }

    /**
     * Only the stored entry is removed; filterData keeps its last value until the next
     * getFilterData call for this key reads the store again.
     */
    fun clearFilterData(key: String) {
        val localDatasource = LocalDatasource<FilterMutableData>("$moduleId" + "_")
        localDatasource.remove(key)
    }

    private val checkInDatasource: CachedDatasource<AttendanceCheckInInfoData, AttendanceCheckInAPI.DetailDataZ> by lazy {
        // Built with persist = false, as is checkInfoDatasource, while every other source here
        // leaves that parameter at its default.
        CachedDatasource(api = AttendanceCheckInAPI(), name = "$moduleId" + "-attendance-CheckIn", persist = false)
    }
    /**
     * Unlike the list and lookup features, the check-in result is held in a SingleLiveEvent, and
     * observeAttendanceCheckIn returns that type itself rather than LiveData.
     */
    val mutableAttendanceCheckIn = SingleLiveEvent<AttendanceCheckInInfoData>()
    val lastUpdateCheckIn = MutableLiveData<Timestamp>()

    val attendanceCheckInRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val attendanceCheckInError: SingleLiveEvent<Exception> = SingleLiveEvent<Exception>()
    val attendanceCheckInRetry: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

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

    fun observeLastUpdateCheckIn(): LiveData<Timestamp> {
        return lastUpdateCheckIn
    }

    /**
     * location may be null here, while the QR and update calls require one. The cache key is
     * subjectToken alone, although sessionId and location also shape the request, so check-ins for
     * different sessions of one subject share that key.
     */
    fun getAttendanceCheckIn(
        forceUpdate: Boolean,
        subjectToken: String,
        sessionId: String,
        location: Location?,
        supportToken: String
    ) {
        checkInDatasource.getData(
            subjectToken,
            AttendanceCheckInAPI.setAttendanceCheckInParams(
                subjectToken,
                sessionId,
                location,
                supportToken
            ),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<AttendanceCheckInInfoData> {
                // A null payload leaves mutableAttendanceCheckIn unchanged, but lastUpdateCheckIn
                // is still written, to null when metadata is null.
                override fun onResponse(data: AttendanceCheckInInfoData?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        mutableAttendanceCheckIn.value = it
                    }
                    lastUpdateCheckIn.value = metadata?.lastUpdate
                }



                override fun onFailure(error: CachedDatasource.Error) {
                    attendanceCheckInError.value = error.exception
                }

                // As in every feature, only REFRESHING and RETRYING produce events here, each
                // always posting true.
                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> attendanceCheckInRefreshing.value =
                            true

                        CachedDatasource.State.RETRYING -> attendanceCheckInRetry.value = true
                        else -> {
                        }
                    }
                }

            })
    }

    private val checkInfoDatasource: CachedDatasource<AttendanceCheckInfoData, AttendanceCheckInfoAPI.DetailDataZ> by lazy {
        // Also built with persist = false, and named with the -attendance-CheckInfo suffix.
        CachedDatasource(api = AttendanceCheckInfoAPI(), name = "$moduleId" + "-attendance-CheckInfo", persist = false)
    }
    /**
     * Held in a SingleLiveEvent, like the check-in result, and returned by
     * observeAttendanceCheckInfo with that type.
     */
    val mutableAttendanceCheckInfo = SingleLiveEvent<AttendanceCheckInfoData>()
    val lastUpdateCheckInfo = MutableLiveData<Timestamp>()

    val attendanceCheckInfoRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val attendanceCheckInfoError: SingleLiveEvent<Exception> = SingleLiveEvent<Exception>()
    val attendanceCheckInfoRetry: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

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

    fun observeLastUpdateCheckInfo(): LiveData<Timestamp> {
        return lastUpdateCheckInfo
    }
    /**
     * checkInTimestamp is a String passed as given into the parameters. The cache key is
     * subjectToken alone, so different sessions or timestamps for one subject share it.
     */
    fun getAttendanceCheckInfo(
        forceUpdate: Boolean,
        subjectToken: String,
        sessionId: String,
        checkInTimestamp: String,
        supportToken: String
    ) {
        checkInfoDatasource.getData(
            subjectToken,
            AttendanceCheckInfoAPI.setAttendanceCheckInfoParams(
                subjectToken,
                sessionId,
                checkInTimestamp,
                supportToken
            ),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<AttendanceCheckInfoData> {
                // Same handling as check-in: data only when non-null, timestamp in every case.
                override fun onResponse(data: AttendanceCheckInfoData?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        mutableAttendanceCheckInfo.value = it
                    }
                    lastUpdateCheckInfo.value = metadata?.lastUpdate
                }



                override fun onFailure(error: CachedDatasource.Error) {
                    attendanceCheckInfoError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> attendanceCheckInfoRefreshing.value =
                            true

                        CachedDatasource.State.RETRYING -> attendanceCheckInfoRetry.value = true
                        else -> {
                        }
                    }
                }

            })
    }

    private val generateQRDatasource: CachedDatasource<AttendanceGenerateQRData, AttendanceGenerateQRAPI.DetailDataZ> by lazy {
        // Leaves persist at its default, unlike the two check-in sources.
        CachedDatasource(api = AttendanceGenerateQRAPI(), name = "$moduleId" + "-attendance-GenerateQR")
    }
    /**
     * A plain MutableLiveData, so unlike the check-in result the last QR data stays held and is
     * handed to any later observer.
     */
    val mutableAttendanceGenerateQR = MutableLiveData<AttendanceGenerateQRData>()
    val lastUpdateGenerateQR = MutableLiveData<Timestamp>()

    val attendanceGenerateQRRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val attendanceGenerateQRError: SingleLiveEvent<Exception> = SingleLiveEvent<Exception>()
    val attendanceGenerateQRRetry: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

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

    fun observeLastUpdateGenerateQR(): LiveData<Timestamp> {
        return lastUpdateGenerateQR
    }

    /**
     * location is required here. With subjectToken "S1" and sessionId "7" the key is "S1-7",
     * matching the session-info key format, but it goes to generateQRDatasource.
     */
    fun getAttendanceGenerateQR(
        forceUpdate: Boolean,
        subjectToken: String,
        sessionId: String,
        location: Location,
        supportToken: String
    ) {
        // The cache key combines subjectToken and sessionId. location and supportToken go only
        // into the request params.
        generateQRDatasource.getData(
            "$subjectToken-$sessionId",
            AttendanceGenerateQRAPI.setAttendanceGenerateQRParams(
                subjectToken,
                sessionId,
                location,
                supportToken
            ),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<AttendanceGenerateQRData> {
                // A null payload keeps the previous QR data, while lastUpdateGenerateQR is written
                // in every case.
                override fun onResponse(data: AttendanceGenerateQRData?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        mutableAttendanceGenerateQR.value = it
                    }
                    lastUpdateGenerateQR.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    attendanceGenerateQRError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> attendanceGenerateQRRefreshing.value =
                            true

                        CachedDatasource.State.RETRYING -> attendanceGenerateQRRetry.value = true
                        else -> {
                        }
                    }
                }

            })
    }

    /**
     * Parses into the same AttendanceCheckInInfoData type as check-in but through its own source,
     * holders and events, so an update result never shows up on mutableAttendanceCheckIn.
     */
    private val updateDatasource: CachedDatasource<AttendanceCheckInInfoData, AttendanceUpdateAPI.DetailDataZ> by lazy {
        CachedDatasource(api = AttendanceUpdateAPI(), name = "$moduleId" + "-attendance-Update")
    }
    /**
     * Stored in a SingleLiveEvent, but observeAttendanceUpdate returns it typed as plain LiveData.
     */
    val mutableAttendanceUpdate = SingleLiveEvent<AttendanceCheckInInfoData>()
    val lastUpdateUpdate = MutableLiveData<Timestamp>()

    val attendanceUpdateRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val attendanceUpdateError: SingleLiveEvent<Exception> = SingleLiveEvent<Exception>()
    val attendanceUpdateRetry: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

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

    fun observeLastUpdateUpdate(): LiveData<Timestamp> {
        return lastUpdateUpdate
    }
    /**
     * Sends one StudentAttendanceItem along with the session, location and supportToken into the
     * parameters. The cache key is subjectToken alone, so updates for different students or
     * sessions of one subject share that key.
     */
    fun getAttendanceUpdate(
        forceUpdate: Boolean,
        subjectToken: String,
        sessionId: String,
        location: Location,
        studentAttendance: StudentAttendanceItem,
        supportToken: String
    ) {
        updateDatasource.getData(
            subjectToken,
            AttendanceUpdateAPI.setAttendanceUpdateParams(
                subjectToken,
                sessionId,
                location,
                studentAttendance,
                supportToken
            ),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<AttendanceCheckInInfoData> {
                // Publishes the update result only when non-null and writes lastUpdateUpdate in
                // every case, to null when metadata is null.
                override fun onResponse(data: AttendanceCheckInInfoData?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        mutableAttendanceUpdate.value = it
                    }
                    lastUpdateUpdate.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    attendanceUpdateError.value = error.exception
                }

                // Maps REFRESHING and RETRYING to true events and ignores every other state,
                // matching the other features.
                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> attendanceUpdateRefreshing.value =
                            true

                        CachedDatasource.State.RETRYING -> attendanceUpdateRetry.value = true
                        else -> {
                        }
                    }
                }

            })
    }


}

/*
 * Wraps two cached data sources, one for the academic alarm list and one that sends a comment, and
 * republishes their results as observable values. Each call passes a callback whose failure,
 * response and state branches write into a matching set of error, data, timestamp, retry and
 * refreshing holders. Observers subscribe through the observe methods, and the values change only
 * after getAcademicAlarmList or setComment runs.
 */
package com.melralor.academicalarm.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.academicalarm.module.data.detail.AcademicAlarmDetailApi
import com.melralor.academicalarm.module.data.list.AcademicAlarmListApi
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import java.sql.Timestamp

/**
 * moduleId only prefixes the data source names, so moduleId "m1" gives "m1-list" and "m1-comment".
 */
class Repository(moduleId: String) {
    /**
     * Academic alarm list
     */
    val mutableAcademicAlarmList = MutableLiveData<AcademicAlarmData>()
    /**
     * Observers get the holder typed as read-only LiveData, although the property itself stays
     * public and mutable.
     */
    fun observeAcademicAlarmList(): LiveData<AcademicAlarmData> = mutableAcademicAlarmList
    /**
     * Set to the metadata's lastUpdate on every response, or to null when no metadata arrives,
     * even if the data is null.
     */
    val lastUpdateList = MutableLiveData<Timestamp?>()
    fun observeLastUpdateList(): LiveData<Timestamp?> = lastUpdateList
    /**
     * Reads academicAlarmListError, which is declared further down; this works because the method
     * body runs only after construction.
     */
    fun observeListError(): LiveData<Error> = academicAlarmListError
    val academicAlarmListRefreshing = SingleLiveEvent<Boolean>()
    fun observeListRefreshing(): LiveData<Boolean> = academicAlarmListRefreshing
    fun observeListRetry(): LiveData<Boolean> = academicAlarmListRetry

    val academicAlarmListRetry = SingleLiveEvent<Boolean>()
    val academicAlarmListError =
        SingleLiveEvent<Error>()

    /**
     * AcademicAlarmListApi.AcademicAlarmDataZ is the second type argument, while the handler below
     * receives only AcademicAlarmData.
     */
    val academicAlarmDatasSourceList = CachedDatasource<AcademicAlarmData, AcademicAlarmListApi.AcademicAlarmDataZ>(
        api = AcademicAlarmListApi(),
        name = "$moduleId-list",
    )


    /**
     * key and forceUpdate go straight to the data source, and the request parameters come from
     * getAcademicAlarmtListParams with no arguments.
     */
    fun getAcademicAlarmList(key: String, forceUpdate: Boolean) {
        academicAlarmDatasSourceList.getData(
            key = key,
            params = AcademicAlarmListApi.getAcademicAlarmtListParams(),
            forceUpdate = forceUpdate,
            callback = object : CachedDatasource.ResponseHandler<AcademicAlarmData?> {
                override fun onFailure(error: CachedDatasource.Error) {
                    // Only the message is kept, wrapped in a new Error for observers.
                    academicAlarmListError.value =
                        Error(error.message)
                }

                override fun onResponse(data: AcademicAlarmData?, metadata: LocalDatasource.Metadata?) {
                    // A null payload leaves the previous list in place instead of clearing it.
                    data?.let { mutableAcademicAlarmList.value = it }
                    lastUpdateList.value = (metadata?.lastUpdate)
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    // Only RETRYING and REFRESHING are forwarded, and only as true, so nothing
                    // here ever sets these flags back to false.
                    when (state) {
                        CachedDatasource.State.RETRYING -> academicAlarmListRetry.value = true
                        CachedDatasource.State.REFRESHING -> academicAlarmListRefreshing.value = true
                        else -> {}
                    }
                }
            }

        )
    }

    /**
     * Comment
     */
    val mutableComment = SingleLiveEvent<Data>()
    /**
     * This returns the SingleLiveEvent type itself, unlike the other observe methods, which return
     * LiveData.
     */
    fun observeComment(): SingleLiveEvent<Data> = mutableComment
    val lastUpdateDetail = MutableLiveData<Timestamp?>()
    fun observeLastUpdate(): LiveData<Timestamp?> = lastUpdateDetail
    fun observeCommentError(): LiveData<Error> = commentError
    fun observeDetailRefreshing(): LiveData<Boolean> = commentRefreshing
    fun observeDetailRetry(): LiveData<Boolean> = commentRetry

    val commentRetry = SingleLiveEvent<Boolean>()
    val commentRefreshing = SingleLiveEvent<Boolean>()
    val commentError = SingleLiveEvent<Error>()
    /**
     * Kept private, unlike the list data source, so callers reach it only through setComment.
     */
    private val commentDataSource =  CachedDatasource<Data, AcademicAlarmDetailApi.DataZ>(
        api = AcademicAlarmDetailApi(),
        name = "$moduleId-comment",
    )

    /**
     * Goes through the same cached getData path as the list, with params built by setCommentParams
     * from userId, careerId and the comment text.
     */
    fun setComment(userId: String, careerId: String, comment: String, key: String, forceUpdate: Boolean) {
        commentDataSource.getData(
            key = "comment",
            params = AcademicAlarmDetailApi.setCommentParams(userId, careerId, comment),
            forceUpdate = forceUpdate,
            callback = object : CachedDatasource.ResponseHandler<Data?> {
                override fun onFailure(error: CachedDatasource.Error) {
                    commentError.value =
                        Error(error.message)
                }

                override fun onResponse(data: Data?, metadata: LocalDatasource.Metadata?) {
                    data?.let { mutableComment.value = it }
                    // Set on every response, becoming null when metadata is absent, just as on the
                    // list side.
                    lastUpdateDetail.value = (metadata?.lastUpdate)
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    // Same filter as the list handler: only RETRYING and REFRESHING reach
                    // observers, always as true.
                    when (state) {
                        CachedDatasource.State.RETRYING -> commentRetry.value = true
                        CachedDatasource.State.REFRESHING -> commentRefreshing.value = true
                        else -> {}
                    }
                }
            }

        )
    }
}

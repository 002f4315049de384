/*
 * Runs two parallel loaders, one for the transcript list and one for transcript detail, each
 * pairing a CachedDatasource with a set of LiveData fields. A get call builds a response handler
 * and hands it, with parameters built from the support token, to its datasource. The handler then
 * pushes data, last-update metadata, errors and refresh or retry states into those fields. The
 * observe methods expose the fields as LiveData, and the two loaders share only moduleId, which
 * names each datasource.
 */
package com.melralor.supportstaff.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.supportstaff.module.data.detail.TranscriptDetailApi
import com.melralor.supportstaff.module.data.list.TranscriptListApi

import java.sql.Timestamp

class TranscriptRepository(moduleId: String) {

    //region ViewModels
    val mutableTranscriptList = MutableLiveData<TranscriptData>()
    val lastUpdateList = MutableLiveData<Timestamp>()
    val transcriptListRefreshing = SingleLiveEvent<Boolean>()
    val transcriptListRetry = SingleLiveEvent<Boolean>()
    val transcriptListError = SingleLiveEvent<Exception>()
    /**
     * Returns the same object upcast to LiveData, so observers get a read-only type, though the
     * public mutable field still accepts direct writes.
     */
    fun observeTranscriptList(): LiveData<TranscriptData> {
        return mutableTranscriptList
    }

    fun observeLastUpdateList(): LiveData<Timestamp> {
        return lastUpdateList
    }

    fun observeListError(): LiveData<Exception> {
        return transcriptListError
    }

    fun observeListRefreshing(): LiveData<Boolean> {
        return transcriptListRefreshing
    }

    fun observeListRetry(): LiveData<Boolean> {
        return transcriptListRetry
    }

    //endregion
    //region Network Calls
    fun getTranscriptList(key: String, forceUpdate: Boolean, supportToken: String) {

        // A new handler is created on every call, and it captures this repository's fields, so
        // every list request reports into the same LiveData.
        val handler = object : CachedDatasource.ResponseHandler<TranscriptData> {
            override fun onResponse(data: TranscriptData?, local: LocalDatasource.Metadata?) {
                // A null payload leaves the previously posted list in place instead of clearing
                // it.
                data?.run { mutableTranscriptList.value = this }
                // Written even when metadata is absent, so a response without local metadata sets
                // the timestamp to null.
                lastUpdateList.value = local?.lastUpdate
            }


            override fun onFailure(error: CachedDatasource.Error) {
                // Only the wrapped exception reaches observers; the rest of the Error object is
                // dropped.
                transcriptListError.value = error.exception
            }

            override fun onUpdate(state: CachedDatasource.State) {
                // Only REFRESHING and RETRYING are forwarded, and each always as true; nothing
                // here ever resets these flags to false.
                when (state) {
                    CachedDatasource.State.REFRESHING -> transcriptListRefreshing.value = true
                    CachedDatasource.State.RETRYING -> transcriptListRetry.value = true
                    else -> {}
                }
            }
        }
        // forceUpdate is passed through unchanged, and the support token only reaches the
        // datasource through the parameters built by TranscriptListApi.
        transcriptDatasourceList.getData(
            key,
            TranscriptListApi.setTranscriptListParams(supportToken),
            forceUpdate,
            handler
        )
    }

    /**
     * Initialized during construction, so it is ready before any caller can reach
     * getTranscriptList; with moduleId "abc" the name is "abc-list".
     */
    val transcriptDatasourceList = CachedDatasource<TranscriptData, TranscriptListApi.TranscriptDataZ>(
        api = TranscriptListApi(), // IMooApi
        name = "$moduleId-list"
    )
    //endregion

    //region ViewModels Detail
    val mutableTranscriptDetail = MutableLiveData<TranscriptDetailApi.SummaryData>()
    val lastUpdateDetail = MutableLiveData<Timestamp>()
    val transcriptDetailRefreshing = SingleLiveEvent<Boolean>()
    val transcriptDetailRetry = SingleLiveEvent<Boolean>()
    val transcriptDetailError = SingleLiveEvent<Exception>()
    fun observeTranscriptDetail(): LiveData<TranscriptDetailApi.SummaryData> {
        return mutableTranscriptDetail
    }

    fun observeLastUpdateDetail(): LiveData<Timestamp> {
        return lastUpdateDetail
    }

    fun observeDetailError(): LiveData<Exception> {
        return transcriptDetailError
    }

    fun observeDetailRefreshing(): LiveData<Boolean> {
        return transcriptDetailRefreshing
    }

    fun observeDetailRetry(): LiveData<Boolean> {
        return transcriptDetailRetry
    }

    //endregion
    //region Network Calls Detail
    fun getTranscriptDetail(key: String, forceUpdate: Boolean, supportToken: String) {

        val handler =
            object : CachedDatasource.ResponseHandler<TranscriptDetailApi.SummaryData> {
                override fun onResponse(
                    data: TranscriptDetailApi.SummaryData?,
                    local: LocalDatasource.Metadata?
                ) {
                    // Like the list handler, this keeps the last detail on a null payload and may
                    // set the timestamp to null.
                    data?.run { mutableTranscriptDetail.value = this }
                    lastUpdateDetail.value = local?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    transcriptDetailError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> transcriptDetailRefreshing.value =
                            true
                        CachedDatasource.State.RETRYING -> transcriptDetailRetry.value = true
                        else -> {}
                    }
                }
            }
        // Unlike the list call, the cache key is the literal shown, so every detail request uses
        // the same key whatever is passed as key.
        transcriptDataSourceDetail.getData(
            "avance",
            TranscriptDetailApi.setTranscriptDetailParams(supportToken),
            forceUpdate,
            handler
        )
    }

    /**
     * Private, so detail loading goes only through getTranscriptDetail; the "-detail" suffix keeps
     * its name apart from the list datasource's.
     */
    private val transcriptDataSourceDetail = CachedDatasource<TranscriptDetailApi.SummaryData, TranscriptDetailApi.SummaryData>(
    api = TranscriptDetailApi(), // IMooApi
    name = "$moduleId-detail"
    )
    //endregion


}

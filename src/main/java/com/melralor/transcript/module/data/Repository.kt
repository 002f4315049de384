/*
 * Wraps two cached datasources, one for the transcript list and one for the transcript detail, and
 * turns their callbacks into LiveData streams. A caller starts a load with getTranscriptList or
 * getTranscriptDetail, then watches the observe functions. The datasource calls onUpdate for
 * refresh or retry states, onResponse with data and cache metadata, and onFailure with an error.
 * Data and last-update times go into MutableLiveData, which keeps the latest value for new
 * observers, while refreshing, retry and error signals go through SingleLiveEvent. Both datasource
 * names are built from moduleId, so repositories created with different ids get different names.
 */
package com.melralor.transcript.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.transcript.module.data.detail.TranscriptDetailApi
import com.melralor.transcript.module.data.detail.TranscriptDetailApi.SummaryData
import com.melralor.transcript.module.data.list.TranscriptListApi
import com.melralor.transcript.module.data.list.TranscriptListApi.TranscriptDataZ
import java.sql.Timestamp

class Repository(moduleId: String) {

    /*************************** GET TRANSCRIPT LIST *****************************/

    val mutableTranscriptList = MutableLiveData<TranscriptData>()
    /**
     * Written on every response, and set to null when the response carries no metadata.
     */
    val lastUpdateList = MutableLiveData<Timestamp?>()
    val transcriptListRefreshing = SingleLiveEvent<Boolean>()
    val transcriptListRetry = SingleLiveEvent<Boolean>()
    val transcriptListError = SingleLiveEvent<Exception>()

    /**
     * These return the same objects as the fields above, typed as read-only LiveData.
     */
    fun observeTranscriptList(): LiveData<TranscriptData> = mutableTranscriptList
    fun observeLastUpdateList(): LiveData<Timestamp?> = lastUpdateList
    fun observeListError(): LiveData<Exception> = transcriptListError
    fun observeListRefreshing(): LiveData<Boolean> = transcriptListRefreshing
    fun observeListRetry(): LiveData<Boolean> = transcriptListRetry

    val transcriptDatasourceList: CachedDatasource<TranscriptData, TranscriptDataZ> =
        CachedDatasource(api = TranscriptListApi(), name = "$moduleId-list")

    /**
     * The key selects the cache entry, forceUpdate is passed through unchanged, and the request
     * params are built fresh on each call.
     */
    fun getTranscriptList(key: String, forceUpdate: Boolean) {
        transcriptDatasourceList.getData(
            key = key,
            params = TranscriptListApi.setTranscriptListParams(),
            forceUpdate = forceUpdate,
            callback = object : CachedDatasource.ResponseHandler<TranscriptData> {
                // Only REFRESHING and RETRYING are forwarded, each as a true event, and every
                // other state is ignored, so this code never sends false through these events.
                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> transcriptListRefreshing.value =
                            true
                        CachedDatasource.State.RETRYING -> transcriptListRetry.value = true
                        else -> { /* No-op */
                        }
                    }
                }

                override fun onResponse(
                    data: TranscriptData?,
                    metadata: LocalDatasource.Metadata?
                ) {
                    // A null payload keeps the previous list, but the timestamp on the next line
                    // is still overwritten, possibly with null.
                    data?.let { mutableTranscriptList.value = it }
                    // Assigning value calls setValue, which LiveData only allows on the main
                    // thread, so these callbacks must run there.
                    lastUpdateList.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    // Only error.exception reaches observers, as a one-shot event.
                    transcriptListError.value = error.exception
                }

            }
        )
    }

    /*************************** GET TRANSCRIPT DETAIL *****************************/

    val mutableTranscriptDetail = MutableLiveData<SummaryData>()
    val lastUpdateDetail = MutableLiveData<Timestamp?>()
    val transcriptDetailRefreshing = SingleLiveEvent<Boolean>()
    val transcriptDetailRetry = SingleLiveEvent<Boolean>()
    val transcriptDetailError = SingleLiveEvent<Exception>()

    fun observeTranscriptDetail(): LiveData<SummaryData> = mutableTranscriptDetail
    fun observeLastUpdateDetail(): LiveData<Timestamp?> = lastUpdateDetail
    fun observeDetailError(): LiveData<Exception> = transcriptDetailError
    fun observeDetailRefreshing(): LiveData<Boolean> = transcriptDetailRefreshing
    fun observeDetailRetry(): LiveData<Boolean> = transcriptDetailRetry

    private val transcriptDataSourceDetail: CachedDatasource<SummaryData, SummaryData> =
        CachedDatasource(api = TranscriptDetailApi(), name = "$moduleId-detail")

    /**
     * Follows the same flow as getTranscriptList but updates the detail fields; forceUpdate is
     * passed through unchanged.
     */
    fun getTranscriptDetail(key: String, forceUpdate: Boolean) {
        transcriptDataSourceDetail.getData(
            key = "avance",
            params = TranscriptDetailApi.setTranscriptDetailParams(),
            forceUpdate = forceUpdate,
            callback = object : CachedDatasource.ResponseHandler<SummaryData> {
                // As for the list, only REFRESHING and RETRYING produce true events here.
                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> transcriptDetailRefreshing.value =
                            true
                        CachedDatasource.State.RETRYING -> transcriptDetailRetry.value = true
                        else -> { /* No-op */
                        }
                    }
                }

                override fun onResponse(
                    data: SummaryData?,
                    metadata: LocalDatasource.Metadata?
                ) {
                    // A null payload leaves the last detail in place while lastUpdateDetail is
                    // still replaced.
                    data?.let { mutableTranscriptDetail.value = it }
                    lastUpdateDetail.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    transcriptDetailError.value = error.exception
                }

            },
        )
    }

}

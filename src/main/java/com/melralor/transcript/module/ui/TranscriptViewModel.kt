/*
 * Passes UI requests for the transcript list and the transcript detail straight to the repository
 * and keeps no state of its own. Each section has a data stream, a last-update timestamp, an error
 * stream, refreshing and retry flags, and a fetch call that takes a key and a forceUpdate flag.
 * Results of a fetch reach the UI only through the matching observe streams, never as a return
 * value.
 */
package com.melralor.transcript.module.ui

import androidx.lifecycle.LiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.transcript.module.data.Repository
import com.melralor.transcript.module.data.TranscriptData
import com.melralor.transcript.module.data.detail.TranscriptDetailApi
import java.sql.Timestamp

class TranscriptViewModel(val repository: Repository): MooViewModel() {

    /**List**/
    fun observeTranscriptList(): LiveData<TranscriptData> {
        return repository.observeTranscriptList()
    }

    /**
     * The timestamp is nullable, so observers must handle a list with no recorded update time.
     */
    fun observeLastUpdateList():LiveData<Timestamp?>{
        return repository.observeLastUpdateList()
    }

    fun observeListError(): LiveData<Exception> {
        return repository.observeListError()
    }

    fun observeListRefreshing(): LiveData<Boolean> {
        return repository.observeListRefreshing()
    }

    fun observeListRetry(): LiveData<Boolean> {
        return repository.observeListRetry()
    }

    /**
     * Returns Unit; the repository call only starts the load, and the outcome shows up in the list
     * streams above.
     */
    fun getTranscriptList(key:String,forceUpdate: Boolean) {
        return repository.getTranscriptList(key,forceUpdate)
    }

    /**Detail**/

    fun observeTranscriptDetail(): LiveData<TranscriptDetailApi.SummaryData > {
        return repository.observeTranscriptDetail()
    }

    fun observeLastUpdateDetail():LiveData<Timestamp?>{
        return repository.observeLastUpdateDetail()
    }

    fun observeDetailError(): LiveData<Exception> {
        return repository.observeDetailError()
    }

    fun observeDetailRefreshing(): LiveData<Boolean> {
        return repository.observeDetailRefreshing()
    }

    fun observeDetailRetry(): LiveData<Boolean> {
        return repository.observeDetailRetry()
    }

    /**
     * Same pattern as getTranscriptList, but the outcome lands in the detail streams.
     */
    fun getTranscriptDetail(key:String,forceUpdate: Boolean) {
        return repository.getTranscriptDetail(key,forceUpdate)
    }


}

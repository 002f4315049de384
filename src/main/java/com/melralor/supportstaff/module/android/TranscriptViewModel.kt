/*
 * Gives the UI two transcript views from TranscriptRepository: the transcript list and a
 * transcript detail summary. Each view has LiveData for its data, last update time, error,
 * refreshing and retry state. Each also has a get method that takes a key and a support token,
 * starts a load and returns nothing.
 */
package com.melralor.supportstaff.module.android

import androidx.lifecycle.LiveData

import com.melralor.core.implementations.MooViewModel
import com.melralor.supportstaff.module.data.TranscriptData
import com.melralor.supportstaff.module.data.TranscriptRepository
import com.melralor.supportstaff.module.data.detail.TranscriptDetailApi

import java.sql.Timestamp

/**
 * Here repository is public, so code holding this view model can call TranscriptRepository beyond
 * the methods below.
 */
class TranscriptViewModel(val repository: TranscriptRepository) : MooViewModel() {

    fun observeTranscriptList(): LiveData<TranscriptData> = repository.observeTranscriptList()

    fun observeLastUpdateList(): LiveData<Timestamp> = repository.observeLastUpdateList()

    fun observeListError(): LiveData<Exception> = repository.observeListError()

    fun observeListRefreshing(): LiveData<Boolean> = repository.observeListRefreshing()

    fun observeListRetry(): LiveData<Boolean> = repository.observeListRetry()

    fun getTranscriptList(key: String, forceUpdate: Boolean, supportToken: String) {
        repository.getTranscriptList(key, forceUpdate = true, supportToken = supportToken)
    }

    //TranscriptDetail
    fun observeTranscriptDetail(): LiveData<TranscriptDetailApi.SummaryData> = repository.observeTranscriptDetail()

    /**
     * The detail has its own last update stream, separate from the list's observeLastUpdateList.
     */
    fun observeLastUpdateDetail(): LiveData<Timestamp> = repository.observeLastUpdateDetail()

    fun observeDetailError(): LiveData<Exception> = repository.observeDetailError()

    fun observeDetailRefreshing(): LiveData<Boolean> = repository.observeDetailRefreshing()

    fun observeDetailRetry(): LiveData<Boolean> = repository.observeDetailRetry()

    /**
     * Like getTranscriptList, this returns nothing, so the detail observers above are the only way
     * its outcome reaches the UI.
     */
    fun getTranscriptDetail(key: String, forceUpdate: Boolean, supportToken: String) {
        repository.getTranscriptDetail(key, forceUpdate = true, supportToken = supportToken)
    }
}

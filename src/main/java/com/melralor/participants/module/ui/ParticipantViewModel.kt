/*
 * Exposes a Repository's participant list state to the UI: each observe method hands back the
 * repository's own LiveData, and getParticipantList forwards load requests whose results then
 * arrive through those streams.
 */
package com.melralor.participants.module.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.participants.module.data.Data
import com.melralor.participants.module.data.Repository
import java.sql.Timestamp

class ParticipantViewModel(val repository: Repository) : MooViewModel() {
    fun observeParticipantVMList(): LiveData<Pair<String, Data>> {
        return repository.mutableParticipantList
    }

    fun observeListRefreshing(): LiveData<Boolean> {
        return repository.observeListRefreshing()
    }

    fun observeListError(): LiveData<Exception> {
        return repository.observeListError()
    }

    fun observeListRetry(): LiveData<Boolean> {
        return repository.observeListRetry()
    }

    /**
     * Returns the repository's mutable holder itself, so callers can also write the last-update
     * time.
     */
    fun listLastUpdate(): MutableLiveData<Timestamp> {
        return repository.listLastUpdate
    }

    /**
     * Passes key, forceUpdate and filter through unchanged and returns nothing; results come back
     * only through the observed LiveData.
     */
    fun getParticipantList(key: String, forceUpdate: Boolean, filter: String) {
        repository.getParticipantList(key, forceUpdate, filter)
    }

}

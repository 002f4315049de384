/*
 * Forwards every call to Repository and keeps no state of its own. There are two parallel groups,
 * campus list and directory list. Each group exposes the data, a refreshing flag, errors, a retry
 * flag and a last-update timestamp.
 */
package com.melralor.directory.module.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.directory.module.data.CampusList
import com.melralor.directory.module.data.DirectoryList
import com.melralor.directory.module.data.Repository
import java.sql.Timestamp

class DirectoryViewModel(val repository: Repository) : MooViewModel() {

    /**
     * Returns the repository's own MutableLiveData, so every holder of that repository observes
     * one shared stream and can also write to it.
     */
    fun observeCampusList(): MutableLiveData<CampusList> = repository.mutableCampusList
    fun getCampusList(key: String, forceUpdate: Boolean) = repository.getCampusList(key, forceUpdate)
    fun observeCampusListRefreshing(): LiveData<Boolean> = repository.observeCampusListRefreshing()
    fun observeCampusListError(): LiveData<Exception> = repository.observeCampusListError()
    fun observeCampusListRetry(): LiveData<Boolean> = repository.observeCampusListRetry()
    fun listCampusLastUpdate(): MutableLiveData<Timestamp> = repository.listCampusLastUpdate

    fun observeDirectoryList(): MutableLiveData<DirectoryList> = repository.mutableDirectoryList
    /**
     * All three arguments pass through unchanged; how forceUpdate is honoured is decided by the
     * repository.
     */
    fun getDirectoryList(key: String, groupId: String, forceUpdate: Boolean) = repository.getDirectoryList(key, groupId, forceUpdate)
    fun observeListRefreshing(): LiveData<Boolean> = repository.observeDirectoryListRefreshing()
    fun observeListError(): LiveData<Exception> = repository.observeDirectoryListError()
    fun observeListRetry(): LiveData<Boolean> = repository.observeDirectoryListRetry()
    fun listDirectoryLastUpdate(): MutableLiveData<Timestamp> = repository.listDirectoryLastUpdate
}

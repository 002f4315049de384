/*
 * Passes every call straight through to Repository, keeping no state of its own. The list, its
 * refresh, error, retry and last-update streams, and the filter storage all live in the
 * repository. Any view model built on the same repository therefore sees the same data.
 */
package com.melralor.myservices.module.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.myservices.module.data.Repository
import java.sql.Timestamp

class MyServicesViewModel internal constructor(private val repository: Repository) : MooViewModel() {

    /**
     * This is the repository's own list holder, read once at construction, not a copy.
     */
    val myServicesVMList = repository.mutableMyServiceList

    fun observeListRefreshing(): LiveData<Boolean> = repository.observeListRefreshing()

    fun observeListError(): LiveData<Exception> = repository.observeListError()

    fun observeListRetry(): LiveData<Boolean> = repository.observeListRetry()

    fun listLastUpdate(): MutableLiveData<Timestamp> = repository.listLastUpdate

    /**
     * forceUpdate is passed through unchanged; what it skips or refetches is decided by the
     * repository.
     */
    fun getMyServiceList(forceUpdate: Boolean) {
        repository.getMyServiceList(forceUpdate)
    }

    /**
     * Filters are stored and cleared per key, so each screen using a different key keeps its own
     * selection.
     */
    fun getFilterData(key: String) = repository.getFilterData(key)

    fun saveFilterData(key: String, data: FilterMutableData?) {
        repository.saveFilterData(key, data)
    }

    fun clearFilterData(key: String) {
        repository.clearFilterData(key)
    }

}

/*
 * View model that forwards each call to the repository it is given: the class list, its refresh,
 * error and retry streams, the last update time, and per-key filter state.
 */
package com.melralor.myclasses.module.ui

import com.melralor.core.implementations.MooViewModel
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.myclasses.module.data.Repository

class MyClassesViewModel(private val repository: Repository) : MooViewModel() {
    /**
     * Holds the repository's own list object, so observers see the repository's updates directly.
     */
    val myClassesVMList = repository.mutableMyClassesList

    fun observeListRefreshing() = repository.observeListRefreshing()
    fun observeListError() = repository.observeListError()
    fun observeListRetry() = repository.observeListRetry()
    fun listLastUpdate() = repository.listLastUpdate

    /**
     * Week is "0" when the caller gives none; key and forceUpdate pass through unchanged.
     */
    fun getMyClassesList(key: String, forceUpdate: Boolean, week: String = "0") {
        repository.getMyClassesList(key, forceUpdate, week)
    }

    // region filter data
    // Filter data
    fun getFilterData(key: String): FilterMutableData? {
        return repository.getFilterData(key)
    }

    fun saveFilterData(key: String, data: FilterMutableData?) {
        repository.saveFilterData(key, data)
    }

    fun clearFilterData(key: String) {
        repository.clearFilterData(key)
    }
    // endregion

}

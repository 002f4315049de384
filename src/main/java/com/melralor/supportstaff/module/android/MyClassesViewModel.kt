/*
 * Connects the classes screen to MyClassesRepository: the list object, its refreshing, error and
 * retry observers and its last-update value come from the repository, and list loads and filter
 * state are forwarded to it.
 */
package com.melralor.supportstaff.module.android

import com.melralor.core.implementations.MooViewModel
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.supportstaff.module.data.MyClassesRepository

class MyClassesViewModel(private val repository: MyClassesRepository) : MooViewModel() {
    // getters
    val myClassesVMList = repository.mutableMyClassesList
    fun observeListRefreshing() = repository.observeListRefreshing()
    fun observeListError() = repository.observeListError()
    fun observeListRetry() = repository.observeListRetry()
    fun listLastUpdate() = repository.listLastUpdate

    // getters and setters -> repository functions
    // the repository call always forces a refresh, whatever forceUpdate says
    fun getMyClassesList(supportToken:String, key: String, forceUpdate: Boolean, week: String = "0") {
        repository.getMyClassesList(key, true, week, supportToken)
    }

    //Filters
    fun getFilterData(key: String) = repository.getFilterData(key)
    fun saveFilterData(key: String, data: FilterMutableData?) { repository.saveFilterData(key, data) }
    fun clearFilterData(key: String) { repository.clearFilterData(key) }
}

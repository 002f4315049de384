/*
 * Connects the services screen to ServiceRepository in the same way: the list object and its
 * refreshing, error, retry and last-update values come from the repository, and list loads and
 * filter reads, saves and clears go to it.
 */
package com.melralor.supportstaff.module.android

import com.melralor.core.implementations.MooViewModel
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.supportstaff.module.data.ServiceRepository

class MyServicesViewModel(private val serviceRepository: ServiceRepository) : MooViewModel() {
    // getters
    val myServicesVMList = serviceRepository.mutableMyServiceList
    fun observeListRefreshing() = serviceRepository.observeListRefreshing()
    fun observeListError() = serviceRepository.observeListError()
    fun observeListRetry() = serviceRepository.observeListRetry()
    fun listLastUpdate() = serviceRepository.listLastUpdate

    // getters and setters -> repository functions
    // the repository call always forces a refresh, whatever forceUpdate says
    fun getMyServiceList(key: String, forceUpdate: Boolean, supportToken: String, sourceId: String) {
        serviceRepository.getMyServiceList(key, true, supportToken, sourceId)
    }

    //Filters
    fun getFilterData(key: String) = serviceRepository.getFilterData(key)
    /**
     * A null data value is forwarded unchanged, and its effect is up to the repository.
     */
    fun saveFilterData(key: String, data: FilterMutableData?) { serviceRepository.saveFilterData(key, data) }
    fun clearFilterData(key: String) { serviceRepository.clearFilterData(key) }

}

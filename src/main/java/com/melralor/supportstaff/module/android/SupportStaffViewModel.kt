/*
 * Gives the UI three data sets from SupportStaffRepository: staff filters, the campus list and
 * staff search results. For each, it hands out the repository's LiveData for data, refreshing,
 * error and retry state, and a get method that asks the repository to load using a key and a
 * forceUpdate flag. Results come back only through that LiveData, since nothing is cached or
 * returned here. As a result, every observer of a stream sees the repository's shared state.
 */
package com.melralor.supportstaff.module.android

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melralor.core.implementations.MooViewModel
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.supportstaff.module.data.CampusData
import com.melralor.supportstaff.module.data.CampusItem
import com.melralor.supportstaff.module.data.Data
import com.melralor.supportstaff.module.data.Filter
import com.melralor.supportstaff.module.data.SearchParams
import com.melralor.supportstaff.module.data.StaffSearchData
import com.melralor.supportstaff.module.data.SupportStaffRepository

import java.sql.Timestamp

import kotlin.Pair

class SupportStaffViewModel(private val repository: SupportStaffRepository) : MooViewModel() {

    /**
     * This field has the MutableLiveData type, unlike observeStaffFilters, so holders of the view
     * model can write filter data as well as read it.
     */
    val staffFiltersVMList: MutableLiveData<Data> = repository.mutableStaffFilters

    fun observeStaffFilters(): LiveData<Data> = repository.observeStaffFiltersList()

    fun observeStaffFiltersRefreshing(): LiveData<Boolean> = repository.observeStaffFiltersRefreshing()

    fun observeStaffFiltersError(): LiveData<Exception> = repository.observeStaffFiltersError()

    fun observeStaffFiltersRetry(): LiveData<Boolean> = repository.observeStaffFiltersRetry()

    fun observeLastUpdateList(): LiveData<Timestamp> = repository.observeLastUpdateList()

    fun getStaffFilters(key: String, forceUpdate: Boolean) {
        repository.getStaffFilters(key, forceUpdate = forceUpdate)
    }

    /**
     * The campus data is the only stream here typed as SingleLiveEvent rather than plain LiveData.
     */
    fun observeCampusListData(): SingleLiveEvent<CampusData> = repository.observeCampusListData()

    fun observeCampusListError(): LiveData<Exception> = repository.observeCampusListError()

    fun observeCampusListRefreshing(): LiveData<Boolean> = repository.observeCampusListRefreshing()

    fun observeCampusListRetry(): LiveData<Boolean> = repository.observeCampusListRetry()

    /**
     * The name refers to pending fetching, but the value comes from the repository's campus
     * fetching flag.
     */
    fun observePendingFetching(): LiveData<Boolean> = repository.observeCampusFetching()

    fun observeCampusLastUpdateList(): LiveData<Timestamp> = repository.observeCampusLastUpdate()

    fun getCampusListData(key: String, forceUpdate: Boolean) {
        repository.getCampusList(key, forceUpdate = forceUpdate)
    }

    // Staff Search
    fun observeStaffSearch(): LiveData<Pair<String, StaffSearchData>> = repository.observeStaffSearchData()

    fun observeStaffSearchRefreshing(): LiveData<Boolean> = repository.observeStaffSearchRefreshing()

    fun observeStaffSearchError(): LiveData<Exception> = repository.observeStaffSearchError()

    fun observeStaffSearchRetry(): LiveData<Boolean> = repository.observeStaffSearchRetry()

    fun getStaffSearch(
        key: String, forceUpdate: Boolean, filter: Filter, campus: CampusItem,
        type: String, searchParams: SearchParams
    ) {
        // The other arguments pass through unchanged. forceUpdate is named while the rest are
        // positional, so their order must match the parameters of the repository's getStaffSearch.
        repository.getStaffSearch(key, forceUpdate = forceUpdate, filter, campus, type, searchParams)
    }
}

/*
 * Loads the module's service list through one lazily built cached datasource and delivers the
 * results in one of two ways. getMyServiceList pushes data, the last-update time, refresh, retry
 * and error signals into LiveData fields for observers. loadMyServiceWidget sends the same kind of
 * results to a widget contract instead. Filter state is read, saved and removed through a
 * LocalDatasource whose prefix is built from moduleId plus an underscore, and reads and saves are
 * mirrored into a private LiveData.
 */
package com.melralor.myservices.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.myservices.module.data.list.ListApi
import com.melralor.myservices.module.interfaces.WidgetRepositoryCommunication
import java.sql.Timestamp

class Repository(private val moduleId: String, val moduleSourceId: String? = null) {

    companion object {
        private const val LIST_API_KEY = "list"
    }

    // Initializing the class property when API is called first time.
    private val myServicesLocalDataSourceV2: CachedDatasource<MyServiceListData, ListApi.DataZ> by lazy {
        // The cached type is MyServiceListData, the API payload type is ListApi.DataZ, and the
        // cache is scoped by moduleId.
        CachedDatasource(null, ListApi(), moduleId)
    }

    val mutableMyServiceList = MutableLiveData<MyServiceListData>()

    val myServiceListRefreshing = SingleLiveEvent<Boolean>()
    val myServiceListError = SingleLiveEvent<Exception>()
    val myServiceListRetry = SingleLiveEvent<Boolean>()
    val listLastUpdate = MutableLiveData<Timestamp>()
    private val filterData = MutableLiveData<FilterMutableData>()

    /**
     * The casts only narrow the declared type, so callers get read-only views of the same objects.
     */
    fun observeListRefreshing() = myServiceListRefreshing as LiveData<Boolean>
    fun observeListError() = myServiceListError as LiveData<Exception>
    fun observeListRetry() = myServiceListRetry as LiveData<Boolean>

    fun getMyServiceList(forceUpdate: Boolean) {

        val handler: CachedDatasource.ResponseHandler<MyServiceListData> =
            object : CachedDatasource.ResponseHandler<MyServiceListData> {

                override fun onResponse(
                    data: MyServiceListData?, metadata: LocalDatasource.Metadata?
                ) {
                    // A null result is ignored, so the previous list and timestamp stay in place.
                    // The timestamp changes only together with the list, and it becomes null if no
                    // metadata is given.
                    data?.let {
                        mutableMyServiceList.value = it
                        listLastUpdate.value = metadata?.lastUpdate
                    }
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    // Any other state emits nothing, and no path here ever sets refreshing back to
                    // false.
                    if (state == CachedDatasource.State.REFRESHING) {
                        myServiceListRefreshing.value = true
                    } else if (state == CachedDatasource.State.RETRYING) {
                        myServiceListRetry.value = true
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    myServiceListError.value = error.exception
                }
            }
        // The widget path passes the same key and parameters, so both callers make identical
        // requests that differ only in the handler.
        myServicesLocalDataSourceV2.getData(
            LIST_API_KEY, ListApi.setListParams(moduleSourceId), forceUpdate, handler
        )
    }

    fun loadMyServiceWidget(
        contract: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        val response =
            object : CachedDatasource.ResponseHandler<MyServiceListData> {
                override fun onFailure(error: CachedDatasource.Error) {
                    contract.passWidgetFailure(error.exception)
                }

                override fun onResponse(
                    data: MyServiceListData?,
                    metadata: LocalDatasource.Metadata?
                ) {
                    data?.let {
                        contract.passDataToWidget(data)
                    }
                }

                // The widget reacts only to RETRYING. REFRESHING is ignored here, unlike in
                // getMyServiceList.
                override fun onUpdate(state: CachedDatasource.State) {
                    if (state == CachedDatasource.State.RETRYING) {
                        contract.passWidgetRetry()
                    }
                }
            }

        myServicesLocalDataSourceV2.getData(
            LIST_API_KEY,
            ListApi.setListParams(moduleSourceId),
            forceUpdate,
            response
        )
    }

    fun getFilterData(key: String): FilterMutableData? {
        // Whatever get returns, including null, replaces the LiveData value and is returned.
        filterData.value = LocalDatasource<FilterMutableData>("${moduleId}_").get(key)
        return filterData.value
    }

    fun saveFilterData(key: String, data: FilterMutableData?) {
        // A null argument leaves both the LiveData and the store unchanged. Removing a filter
        // needs clearFilterData.
        if (data != null) {
            filterData.value = data
            LocalDatasource<FilterMutableData>("${moduleId}_").save(key, data)
        }
    }

    fun clearFilterData(key: String) {
        // This removes the entry from the store only, so the filterData LiveData keeps its last
        // value.
        LocalDatasource<FilterMutableData>("${moduleId}_").remove(key)
    }
}

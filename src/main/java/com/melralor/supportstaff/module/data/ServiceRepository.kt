/*
 * Loads a module's service list through a lazily created CachedDatasource and exposes the results
 * and their states as LiveData. getMyServiceList sends the list and its last-update time to
 * MutableLiveData, and refresh, retry and error signals to SingleLiveEvents. Filter settings are
 * kept in a LocalDatasource whose prefix is the module id plus an underscore.
 */
package com.melralor.supportstaff.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.supportstaff.module.data.list.MyServicesListApi
import java.sql.Timestamp

class ServiceRepository(
    private val moduleId: String
) {
    /**
     * Created on first access, so repositories used only for filters never build it.
     */
    private val myServicesLocalDataSourceV2: CachedDatasource<MyServiceListData, MyServicesListApi.DataZ> by lazy {
        CachedDatasource(
            null,
            MyServicesListApi(),
            moduleId
        )
    }

    val mutableMyServiceList = MutableLiveData<MyServiceListData>()
    val myServiceListRefreshing = SingleLiveEvent<Boolean>()
    val myServiceListError = SingleLiveEvent<Exception>()
    val myServiceListRetry = SingleLiveEvent<Boolean>()
    fun observeListRefreshing(): LiveData<Boolean> = myServiceListRefreshing
    fun observeListError(): LiveData<Exception> = myServiceListError
    fun observeListRetry(): LiveData<Boolean> = myServiceListRetry

    val listLastUpdate = MutableLiveData<Timestamp>()
    private val filterData = MutableLiveData<FilterMutableData?>()

    fun getMyServiceList(
        key: String,
        forceUpdate: Boolean,
        supportToken: String,
        sourceId: String
    ) {
        // sourceId is both the cache key and a request parameter, so each source has its own
        // cached entry.
        myServicesLocalDataSourceV2.getData(
            key = sourceId,
            params = MyServicesListApi.setListParams(
                supportToken, sourceId
            ),
            forceUpdate = forceUpdate,

            callback = object : CachedDatasource.ResponseHandler<MyServiceListData> {
                override fun onUpdate(state: CachedDatasource.State) {
                    // Only REFRESHING and RETRYING are forwarded, and only as true; other states
                    // are ignored.
                    when (state) {
                        CachedDatasource.State.REFRESHING -> myServiceListRefreshing.value = true
                        CachedDatasource.State.RETRYING -> myServiceListRetry.value = true
                        else -> {}
                    }
                }

                override fun onResponse(data: MyServiceListData?, metadata: LocalDatasource.Metadata?) {
                    // A null payload leaves the current list and timestamp unchanged; missing
                    // metadata sets lastUpdate to null.
                    if (data != null) {
                        mutableMyServiceList.value = data
                        listLastUpdate.value = metadata?.lastUpdate
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    myServiceListError.value = error.exception
                }
            },
        )
    }

    fun getFilterData(key: String): FilterMutableData? {
        // The loaded value is stored in filterData before it is returned.
        filterData.value = LocalDatasource<FilterMutableData>(moduleId + "_").get(key)
        return filterData.value
    }

    fun saveFilterData(key: String, data: FilterMutableData?) {
        // A null argument changes neither filterData nor the stored entry.
        data?.let {
            filterData.value = data
            LocalDatasource<FilterMutableData>(moduleId + "_").save(key, data)
        }
    }

    fun clearFilterData(key: String) {
        // Removes only the stored entry; filterData keeps its last value.
        LocalDatasource<FilterMutableData>(moduleId + "_").remove(key)
    }
}

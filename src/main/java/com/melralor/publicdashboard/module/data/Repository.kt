/*
 * Loads this module's dashboard list through a cached datasource and republishes each callback as
 * LiveData: items, errors, refresh signals and retry signals. Only the list holder is a plain
 * MutableLiveData; the other three use SingleLiveEvent.
 */
package com.melralor.publicdashboard.module.data

import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent

class Repository(private val moduleId: String) {

    /**
     * The cache name is prefixed with moduleId, so each module keeps its own cached list.
     */
    private val datasource = CachedDatasource<DashList, DashList>(api = ListApi(), name = "${moduleId}_list")

    val listData = MutableLiveData<List<DashItem>>()
    val listError: MutableLiveData<Exception> = SingleLiveEvent<Exception>()
    val listRefreshing = SingleLiveEvent<Boolean>()
    val listRetry = SingleLiveEvent<Boolean>()

    /**
     * forceUpdate goes straight to the datasource; results arrive only through the callback below,
     * never as a return value.
     */
    fun getList(forceUpdate: Boolean) {
        datasource.getData(
            key = "list",
            params = ListApi.setListParams(),
            forceUpdate = forceUpdate,
            callback = object: CachedDatasource.ResponseHandler<DashList> {
                override fun onResponse(data: DashList?, metadata: LocalDatasource.Metadata?) {
                    // A null payload leaves listData unchanged.
                    data?.let {
                        listData.value = data.list
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    listError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    // States other than REFRESHING and RETRYING are ignored.
                    when (state) {
                        CachedDatasource.State.REFRESHING -> listRefreshing.value = true
                        CachedDatasource.State.RETRYING -> listRetry.value = true
                        else -> {}
                    }
                }
            }
        )
    }
}

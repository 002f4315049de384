/*
 * Fetches the class list through one lazily built cached data source and sends the results to one
 * of two consumers. getMyClassesList publishes data, last-update time, errors and states into
 * LiveData fields, while loadMyClassesWidget forwards them to a widget contract. Filter settings
 * go through a local store keyed by the module id plus an underscore, mirrored into a private
 * LiveData.
 */
package com.melralor.myclasses.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.myclasses.module.data.list.MyClassesListApi
import com.melralor.myclasses.module.interfaces.WidgetRepositoryCommunication
import java.sql.Timestamp

class Repository(private val moduleId : String) {

    /**
     * Built on first use by either loader, then shared by every later call, so both loaders read
     * the same module-scoped cache.
     */
    private val myClassesListLocalDataSourceV2: CachedDatasource<MyClassesData, MyClassesListApi.DataZ> by lazy {
        CachedDatasource(
            null,
            MyClassesListApi(),
            moduleId,
            true
        )
    }

    /**
     * Set only when a response carries non-null data; a null response leaves the previous list in
     * place.
     */
    val mutableMyClassesList = MutableLiveData<MyClassesData>()
    val myClassesListRefreshing = SingleLiveEvent<Boolean>()
    val myClassesListError = SingleLiveEvent<Exception>()
    val myClassesListRetry = SingleLiveEvent<Boolean>()
    val myClassesListFetching = SingleLiveEvent<Boolean>()

    val listLastUpdate = MutableLiveData<Timestamp?>()
    private val filterData = MutableLiveData<FilterMutableData?>()

    fun observeListRefreshing(): LiveData<Boolean> = myClassesListRefreshing
    fun observeListError(): LiveData<Exception> = myClassesListError
    fun observeListRetry(): LiveData<Boolean> = myClassesListRetry


    fun getMyClassesList(key: String, forceUpdate: Boolean, week: String = "0") {
        myClassesListLocalDataSourceV2.getData(
            key,
            MyClassesListApi.setListParams(week),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<MyClassesData> {
                override fun onResponse(data: MyClassesData?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        mutableMyClassesList.value = it
                        // Written alongside the list, so it becomes null when a response has data
                        // but no metadata.
                        listLastUpdate.value = metadata?.lastUpdate
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    myClassesListError.value = error.exception
                }

                // Each handled state only ever posts true, never false; any state other than these
                // three is ignored.
                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> myClassesListRefreshing.value =
                            true

                        CachedDatasource.State.RETRYING -> myClassesListRetry.value =
                            true
                        CachedDatasource.State.FETCHING -> myClassesListFetching.value =
                            true
                        else -> {
                            // do nothing
                        }
                    }
                }

            }
        )
    }

    /**
     * Same cache and parameters as getMyClassesList, but no LiveData field is touched; only data,
     * failures and the retrying state reach the contract.
     */
    fun loadMyClassesWidget(
        key: String,
        contract: WidgetRepositoryCommunication,
        forceUpdate: Boolean,
        week: String = "0"
    ) {
        myClassesListLocalDataSourceV2.getData(
            key,
            MyClassesListApi.setListParams(week),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<MyClassesData> {
                override fun onResponse(data: MyClassesData?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        contract.passDataToWidget(it)
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    contract.passWidgetFailure(error.exception)
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.RETRYING -> contract.passWidgetRetry()
                        else -> {
                            // do nothing
                        }
                    }
                }

            }
        )
    }

    fun getFilterData(key: String): FilterMutableData? {
        // Overwrites the mirror with whatever is stored, including null when nothing is saved
        // under key.
        filterData.value =
            LocalDatasource<FilterMutableData>("${moduleId}_")[key]
        return filterData.value
    }

    fun saveFilterData(key: String, data: FilterMutableData?) {
        // A null argument is ignored, so saving null clears neither the store nor the mirror.
        data?.let {
            filterData.value = it
            LocalDatasource<FilterMutableData>("${moduleId}_").save(key, it)
        }
    }

    /**
     * Only the stored entry is removed; filterData keeps its last value until the next get or
     * save.
     */
    fun clearFilterData(key: String) {
        LocalDatasource<FilterMutableData>("${moduleId}_")
            .remove(key)
    }


}

/*
 * Loads the module's class list through a cached datasource and saves filter settings in local
 * storage. getMyClassesList maps each load callback onto LiveData fields that the UI observes.
 * Those fields are the list, its last-update time, one-shot state flags and errors. Filters are
 * kept under a store named moduleId plus "_". The filter methods keep the filterData LiveData in
 * step with what they read or write. All LiveData here is set with value, so callers and callbacks
 * must run on the main thread.
 */
package com.melralor.supportstaff.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.supportstaff.module.data.list.MyClassesListApi
import java.sql.Timestamp

class MyClassesRepository(private val moduleId: String) {

    /**
     * Built on first use, so no datasource exists until getMyClassesList is first called; its
     * cache name is moduleId.
     */
    private val myClassesListLocalDataSourceV2: CachedDatasource<MyClassesData, MyClassesListApi.DataZ> by lazy {
        CachedDatasource<MyClassesData, MyClassesListApi.DataZ> (
            api = MyClassesListApi(),
            name = moduleId,
        )
    }

    val mutableMyClassesList = MutableLiveData<MyClassesData>()

    val listLastUpdate = MutableLiveData<Timestamp>()

    /**
     * These one-shot flags are only ever set to true from onUpdate and are never reset here.
     */
    val myClassesListRefreshing = SingleLiveEvent<Boolean>()
    val myClassesListError = SingleLiveEvent<Exception>()
    val myClassesListRetry = SingleLiveEvent<Boolean>()
    val myClassesListFetching = SingleLiveEvent<Boolean>()

    private val filterData = MutableLiveData<FilterMutableData>()

    fun observeListRefreshing(): LiveData<Boolean> {
        return myClassesListRefreshing
    }

    fun observeListError(): LiveData<Exception> {
        return myClassesListError
    }

    fun observeListRetry(): LiveData<Boolean> {
        return myClassesListRetry
    }

    /**
     * week, which defaults to "0", and supportToken become the request parameters through
     * setListParams, and forceUpdate is passed on unchanged.
     */
    fun getMyClassesList(key: String, forceUpdate: Boolean, week: String = "0", supportToken: String) {
        myClassesListLocalDataSourceV2.getData(key,
            MyClassesListApi.setListParams(week, supportToken),
            forceUpdate = forceUpdate,
            object : CachedDatasource.ResponseHandler<MyClassesData> {
                override fun onUpdate(state: CachedDatasource.State) {
                    // Only these three states raise a flag; any other state is ignored.
                    when (state) {
                        CachedDatasource.State.REFRESHING -> myClassesListRefreshing.value = true
                        CachedDatasource.State.RETRYING -> myClassesListRetry.value = true
                        CachedDatasource.State.FETCHING -> myClassesListFetching.value = true
                        else -> {}
                    }
                }

                override fun onResponse(data: MyClassesData?, metadata: LocalDatasource.Metadata?) {
                    // A null result leaves the current list and timestamp as they were; a missing
                    // metadata sets the timestamp to null.
                    if (data != null) {
                        mutableMyClassesList.value = data!!
                        listLastUpdate.value = metadata?.lastUpdate
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    myClassesListError.value = error.exception
                }

            })
    }


    fun getFilterData(
        key: String
    ): FilterMutableData? {
        // The same moduleId + "_" store name is used in the save and clear methods, so all three
        // work on one set of entries.
        filterData.value = LocalDatasource<FilterMutableData>(moduleId + "_").get(key)
        return filterData.value
    }

    fun saveFilterData(
        key: String,
        data: FilterMutableData?
    ) {
        // Null data is ignored: nothing is stored and filterData keeps its old value.
        if (data!=null) {
            filterData.value = data
            LocalDatasource<FilterMutableData>(moduleId + "_").save(key, data)
        }
    }

    fun clearFilterData(
        key: String
    ) {
        // Only the stored entry is removed; filterData still holds its last value until the next
        // read or save.
        LocalDatasource<FilterMutableData>(moduleId + "_").remove(key)
    }
}

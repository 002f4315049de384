/*
 * Loads academic calendar data through two lazily built cached sources and keeps filter state in
 * local storage. Widget loads report to a LoadWidgetResponse that wraps the caller's contract,
 * while full list loads feed LiveData and single-shot events. Filter and key data live under a
 * store prefixed with the module id and an underscore. Reads and saves also update private
 * LiveData copies.
 */
package com.melralor.academiccalendar.module.data

import androidx.lifecycle.MutableLiveData
import com.melralor.academiccalendar.module.interfaces.WidgetRepositoryCommunication
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent
import java.sql.Timestamp

class Repository(private val moduleId: String) {

    /**
     * Created on the first widget load. It is built like localDataSource except for its name
     * argument, so the widget and the full list use separate instances.
     */
    private val dataSource = lazy { CachedDatasource<AcademicData, ListApi.DataListZ>(
        null,
        ListApi(),
        "${moduleId}Widget"
    ) }

    private val localDataSource = lazy { CachedDatasource<AcademicData, ListApi.DataListZ>(
        null,
        ListApi(),
        moduleId
    ) }

    val academicList = MutableLiveData<AcademicData>()
    val academicListRefreshing = SingleLiveEvent<Boolean>()
    val academicsListError = SingleLiveEvent<Exception>()
    val academicListRetry = SingleLiveEvent<Boolean>()
    val academiclistLastUpdate = MutableLiveData<Timestamp>()
    private val filterData = MutableLiveData<FilterMutableData>()
    private val keyData = MutableLiveData<FilterKeyData>()

    fun loadWidget(key:String,contract: WidgetRepositoryCommunication, forceUpdate: Boolean){
        val responseHandler = LoadWidgetResponse(contract)
        dataSource.value.getData(key,ListApi.setListParams(),forceUpdate,responseHandler)
    }

    fun getAcademicCalendarList(key:String,forceUpdate:Boolean){
        val responseHandler = object : CachedDatasource.ResponseHandler<AcademicData> {
            // A null result is dropped, so the last list stays shown; lastUpdate becomes null when
            // no metadata comes back.
            override fun onResponse(data: AcademicData?, metadata: LocalDatasource.Metadata?) {
                if(data!=null){
                    // This uses plain value assignment, so the handler must be called on the main
                    // thread.
                    academicList.value = data
                    academiclistLastUpdate.value = metadata?.lastUpdate
                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
               academicsListError.value = error.exception
            }

            // Only REFRESHING and RETRYING fire events, each carrying true; every other state is
            // ignored.
            override fun onUpdate(state: CachedDatasource.State) {
                when (state) {
                    CachedDatasource.State.REFRESHING -> academicListRefreshing.value = true
                    CachedDatasource.State.RETRYING -> academicListRetry.value = true
                    else -> Unit
                }
            }

        }

        localDataSource.value.getData(key,ListApi.setListParams(),forceUpdate,responseHandler)
    }

    fun getFilterData(key:String):FilterMutableData?{
        // A new LocalDatasource is built on each call; the possibly null result is kept in
        // filterData and returned.
        filterData.value = LocalDatasource<FilterMutableData>("${moduleId}_").get(key)
        return filterData.value
    }

    fun saveFilterData(key:String, data: FilterMutableData?){
        // A null argument is ignored, leaving both the stored value and the in-memory value
        // unchanged.
        if(data!=null){
            filterData.value = data
            LocalDatasource<FilterMutableData>("${moduleId}_").save(key,data)
        }
    }

    fun clearFilterData(key:String){
        LocalDatasource<FilterMutableData>("${moduleId}_").remove(key)
    }

    fun getKeyData(key:String):FilterKeyData?{
        keyData.value = LocalDatasource<FilterKeyData>("${moduleId}_").get(key)
        return keyData.value
    }
    fun saveKeyData(key:String, data: FilterKeyData?){
        if(data!=null){
            keyData.value = data
            LocalDatasource<FilterKeyData>("${moduleId}_").save(key,data)
        }
    }

    fun clearKeyData(key:String){
        LocalDatasource<FilterKeyData>("${moduleId}_").remove(key)
    }
}

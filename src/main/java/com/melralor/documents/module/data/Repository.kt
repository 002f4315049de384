/*
 * Loads a module's document list through a cached datasource and publishes the outcome on
 * LiveData, while keeping filter settings in local storage. getDocumentsList hands the cached
 * datasource a callback that turns failures into documentsListError, REFRESHING and RETRYING
 * states into one-shot events, and non-null responses into mutableDocuments plus listLastUpdate.
 * The filter methods share the "moduleId_" storage prefix, and the in-memory filterData holds the
 * last value read or saved.
 */
package com.melralor.documents.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.documents.module.data.list.ListApi
import java.sql.Timestamp

class Repository(private val moduleId: String, val moduleSourceId: String? = null) {

    /**
     * Created on the first getDocumentsList call and named by moduleId, so each module has its own
     * cache.
     */
    private val documentsLocalDataSourceV2: CachedDatasource<DocumentsData, ListApi.DataZ> by lazy {
        CachedDatasource(null, ListApi(), name = moduleId)
    }

    val mutableDocuments: MutableLiveData<DocumentsData> = MutableLiveData()

    val documentsListRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val documentsListError: SingleLiveEvent<Exception> = SingleLiveEvent()
    val documentsListRetry: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val listLastUpdate: MutableLiveData<Timestamp> = MutableLiveData()
    private val filterData: MutableLiveData<FilterMutableData> = MutableLiveData()

    /**
     * The three observe methods return the event fields typed as read-only LiveData.
     */
    fun observeListRefreshing(): LiveData<Boolean> {
        return documentsListRefreshing
    }

    fun observeListError(): LiveData<Exception> {
        return documentsListError
    }

    fun observeListRetry(): LiveData<Boolean> {
        return documentsListRetry
    }

    fun getDocumentsList(key: String, forceUpdate: Boolean) {
        val cachedDatasourceCallback =
            object : CachedDatasource.ResponseHandler<DocumentsData> {

                override fun onFailure(error: CachedDatasource.Error) {
                    documentsListError.value = error.exception
                }

                // Only REFRESHING and RETRYING are relayed, each as true; nothing in this callback
                // ever posts false.
                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> {
                            documentsListRefreshing.value = true
                        }
                        CachedDatasource.State.RETRYING -> {
                            documentsListRetry.value = true
                        }
                        else -> {
                            /*ignore*/
                        }
                    }
                }

                // A null payload is dropped, so the previous list and timestamp stay; lastUpdate
                // becomes null when metadata is missing.
                override fun onResponse(data: DocumentsData?, metadata: LocalDatasource.Metadata?) {
                    if (data != null) {
                        mutableDocuments.value = data
                        listLastUpdate.value = metadata?.lastUpdate
                    }
                }
            }

        documentsLocalDataSourceV2.getData(
            key,
            ListApi.setListParams(moduleSourceId),
            forceUpdate,
            cachedDatasourceCallback
        )
    }

    /**
     * Reads storage on every call and overwrites filterData, with null too when nothing is stored.
     */
    fun getFilterData(key: String): FilterMutableData? {
        filterData.value = LocalDatasource<FilterMutableData>(moduleId + "_").get(key)
        return filterData.value
    }

    /**
     * A null argument does nothing; the parameter shadows the field, hence the explicit this.
     */
    fun saveFilterData(key: String, filterData: FilterMutableData?) {
        filterData?.let {
            this.filterData.value = it
            LocalDatasource<FilterMutableData>(moduleId + "_").save(
                key,
                it
            )
        }
    }

    /**
     * Removes only the stored copy; the in-memory filterData keeps its value until the next
     * getFilterData.
     */
    fun clearFilterData(key: String) {
        LocalDatasource<FilterMutableData>(moduleId + "_").remove(
            key
        )
    }

}

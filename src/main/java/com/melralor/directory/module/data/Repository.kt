/*
 * Fetches two datasets, the campus list and the directory list, through separate cached data
 * sources and republishes their callbacks as LiveData. Each get method builds a fresh response
 * handler that routes the results. Data goes to the list and last-update fields, failures go to
 * the error event, and refreshing or retrying states go to their own events. Both cache stores are
 * named from the module id, while the optional source id only travels into the request parameters.
 */
package com.melralor.directory.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.directory.module.data.campuslist.CampusApi
import com.melralor.directory.module.data.list.ListApi
import java.sql.Timestamp

class Repository(private val moduleId: String, val moduleSourceId: String? = null) {

    /**
     * The cache name depends only on moduleId, so the campus store is told apart from the
     * directory store by its "_list" suffix.
     */
    private var listLocalDataSource: CachedDatasource<CampusList, CampusApi.Contract> = CachedDatasource(api = CampusApi(), name = "${moduleId}_list")
    val mutableCampusList = MutableLiveData<CampusList>()
    /**
     * The refreshing and retry events are only ever set to true here; nothing in this class sets
     * them back to false.
     */
    val listCampusRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val listCampusError: SingleLiveEvent<Exception> = SingleLiveEvent()
    val listCampusRetry: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val listCampusLastUpdate = MutableLiveData<Timestamp>()

    val mutableDirectoryList = MutableLiveData<DirectoryList>()
    val listDirectoryRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val listDirectoryError: SingleLiveEvent<Exception> = SingleLiveEvent()
    val listDirectoryRetry: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val listDirectoryLastUpdate = MutableLiveData<Timestamp>()
    private var directoryLocalDataSource: CachedDatasource<DirectoryList, ListApi.Contract> = CachedDatasource(api = ListApi(), name = "${moduleId}_directory")

    fun observeCampusListRefreshing(): LiveData<Boolean> { return listCampusRefreshing }

    fun observeCampusListError(): LiveData<Exception> { return listCampusError }

    fun observeCampusListRetry(): LiveData<Boolean> { return listCampusRetry }

    /**
     * The key and forceUpdate values pass straight to the data source, which decides how they
     * select or bypass cached data.
     */
    fun getCampusList(key: String, forceUpdate: Boolean) {
        val responseHandler = object : CachedDatasource.ResponseHandler<CampusList> {
            override fun onFailure(error: CachedDatasource.Error) {
                listCampusError.value = error.exception
            }

            // A null payload is ignored, so the previous list and timestamp stay in place; with
            // null metadata the list is still published, but the last update becomes null.
            override fun onResponse(data: CampusList?, metadata: LocalDatasource.Metadata?) {
                data?.let {
                    mutableCampusList.value = it
                    listCampusLastUpdate.value = metadata?.lastUpdate
                }
            }

            // Any state other than REFRESHING or RETRYING produces no event.
            override fun onUpdate(state: CachedDatasource.State) {
                when(state){
                    CachedDatasource.State.REFRESHING -> listCampusRefreshing.value = true
                    CachedDatasource.State.RETRYING -> listCampusRetry.value = true
                    else -> { /* do nothing */ }
                }
            }
        }

        // Every callback assigns LiveData.value, which Android allows only on the main thread, so
        // the data source must deliver its callbacks there.
        listLocalDataSource.getData(key = key, params = CampusApi.getListParams(moduleSourceId), forceUpdate = forceUpdate, callback = responseHandler)
    }

    fun observeDirectoryListRefreshing(): LiveData<Boolean> { return listDirectoryRefreshing }

    fun observeDirectoryListError(): LiveData<Exception> { return listDirectoryError }

    fun observeDirectoryListRetry(): LiveData<Boolean> { return listDirectoryRetry }

    fun getDirectoryList(key: String, searchTerm: String, forceUpdate: Boolean) {
        val responseHandler = object : CachedDatasource.ResponseHandler<DirectoryList> {
            override fun onFailure(error: CachedDatasource.Error) {
                listDirectoryError.value = error.exception
            }

            override fun onResponse(data: DirectoryList?, metadata: LocalDatasource.Metadata?) {
                data?.let {
                    mutableDirectoryList.value = it
                    listDirectoryLastUpdate.value = metadata?.lastUpdate
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {
                when(state){
                    CachedDatasource.State.REFRESHING -> listDirectoryRefreshing.value = true
                    CachedDatasource.State.RETRYING -> listDirectoryRetry.value = true
                    else -> { /* do nothing */ }
                }
            }
        }

        // The search term goes only into the request parameters, not into the cache key, so the
        // caller chooses the key for each search.
        directoryLocalDataSource.getData(key = key, params = ListApi.getDirectorListParams(searchTerm, moduleSourceId), forceUpdate = forceUpdate, callback = responseHandler)
    }


    data class Error(val message: String)
}

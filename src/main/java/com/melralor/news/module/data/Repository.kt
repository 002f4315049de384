package com.melralor.news.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.news.module.data.list.ListApi
import com.melralor.news.module.interfaces.WidgetRepositoryCommunication
import java.sql.Timestamp

/**
 * Class used to communicate with data layer mainly for retrieving News data from data sources
 */
class Repository(
    private val moduleId: String,
    private val moduleSourceId: String? = null
) {

    /**
     * Lazy, so the cached source is built on first use and shared by every call of this
     * repository.
     */
    private val localDataSource by lazy { CachedDatasource(null, ListApi(), moduleId) }

    //news list live data implementation
    val mutableNewsList = MutableLiveData<NewsData>()
    //news detail (fetched by token) live data, kept apart so list and detail never overwrite each other
    val mutableNewsDetail = MutableLiveData<NewsData>()

    //news list data and UI states
    val newsListRefreshing = SingleLiveEvent<Boolean>()
    val newsListError = SingleLiveEvent<Exception>()
    val newsListRetry = SingleLiveEvent<Boolean>()
    val listLastUpdate = MutableLiveData<Timestamp>()

    //filter live data implementation
    private val filterData = MutableLiveData<FilterMutableData>()

    /** Observe events */
    fun observeListRefreshing(): LiveData<Boolean> = newsListRefreshing
    fun observeListError(): LiveData<Exception> = newsListError
    fun observeListRetry() : LiveData<Boolean> = newsListRetry

    /**
     * Get News list either from API or from cache
     *
     * @param key data source key
     * @param forceUpdate indicates if the update is forced or not
     * @param newsToken news token passed to the list params
     */
    fun getNewsList(key: String, forceUpdate: Boolean, newsToken: String? = null) =
        localDataSource.getData(key,
            ListApi.setListParams(moduleSourceId, newsToken),
            forceUpdate, object : CachedDatasource.ResponseHandler<NewsData> {

                override fun onResponse(data: NewsData?, metadata: LocalDatasource.Metadata?) {
                    // A null response changes nothing, so the previous list and its last-update
                    // time stay visible.
                    if (data != null) {
                        if (key == "detail") mutableNewsDetail.value = data else mutableNewsList.value = data
                        listLastUpdate.value = metadata?.lastUpdate
                    }
                }

                // Only REFRESHING and RETRYING are forwarded; nothing here ever sets refreshing
                // back to false.
                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> {
                            newsListRefreshing.value = true
                        }
                        CachedDatasource.State.RETRYING -> newsListRetry.value = true
                        else -> {}
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    newsListError.value = error.exception
                }
            })

    /**
     * Loads news widget
     */
    fun loadNewsWidget(
        key: String,
        contract: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        // The widget always requests without a news token, through the same cached source as the
        // full list.
        localDataSource.getData(key,
            ListApi.setListParams(moduleSourceId, null),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<NewsData> {
                override fun onResponse(data: NewsData?, metadata: LocalDatasource.Metadata?) {
                    if (data != null) {
                        contract.passDataToWidget(data)
                    }
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    if (state == CachedDatasource.State.RETRYING) contract.passWidgetRetry()
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    contract.passWidgetFailure(error.exception)
                }

            })
    }

    /**
     * Retrieves news filter data from local datasource
     */
    fun getFilterData(key: String) : FilterMutableData? {
        // Keys are prefixed with the module id so filters of different modules never share an
        // entry. The live value is overwritten even when nothing is stored, so it may become null.
        filterData.value = LocalDatasource<FilterMutableData>("${moduleId}_").get(key)
        return filterData.value
    }

    /**
     * Stores news filter data in local datasource
     */
    fun saveFilterData(key: String, data: FilterMutableData?) {
        // A null value is ignored, leaving any stored filter in place; clearFilterData is the only
        // way to remove it.
        if (data != null) {
            filterData.value = data
            LocalDatasource<FilterMutableData>("${moduleId}_").save(key, data)
        }
    }

    /**
     * Clears news filter data in local datasource
     */
    fun clearFilterData(key: String) {
        // Only the stored entry is removed; filterData keeps its last value until getFilterData is
        // called again.
        LocalDatasource<FilterMutableData>("${moduleId}_").remove(key)
    }

}

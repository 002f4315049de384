/*
 * Thin view model over Repository. It exposes the repository's LiveData for the list, the detail,
 * refresh state, errors, retries and last update. List loading and filter storage calls are
 * forwarded unchanged.
 */
package com.melralor.news.module.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.news.module.data.NewsData
import com.melralor.news.module.data.Repository
import java.sql.Timestamp

internal class NewsViewModel(private val repository: Repository) : MooViewModel() {

    /**
     * Both fields hold the MutableLiveData objects the repository exposes at construction instead
     * of creating their own, so observers here see what the repository sets.
     */
    val newsVMList: MutableLiveData<NewsData> = repository.mutableNewsList
    val newsVMDetail: MutableLiveData<NewsData> = repository.mutableNewsDetail

    fun observeListRefreshing(): LiveData<Boolean> = repository.observeListRefreshing()
    fun observeListError(): LiveData<Exception> = repository.observeListError()
    fun observeListRetry(): LiveData<Boolean> = repository.observeListRetry()
    fun listLastUpdate(): MutableLiveData<Timestamp> = repository.listLastUpdate
    /**
     * newsToken defaults to null, so callers may omit it. key and forceUpdate are passed straight
     * to the repository.
     */
    fun getNewsList(key: String, forceUpdate: Boolean, newsToken: String? = null) {
        repository.getNewsList(key, forceUpdate, newsToken)
    }
    fun getFilterData(key: String) = repository.getFilterData(key)

    fun saveFilterData(key: String, data: FilterMutableData?) {
        repository.saveFilterData(key, data)
    }

    fun clearFilterData(key: String) {
        repository.clearFilterData(key)
    }

}

/*
 * Passes the repository's list, error, refreshing and retry LiveData through to observers, and
 * passes list-load requests on to it.
 */
package com.melralor.publicdashboard.module.android

import androidx.lifecycle.LiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.publicdashboard.module.data.DashItem
import com.melralor.publicdashboard.module.data.Repository

class PublicDashViewModel(private val repository: Repository) : MooViewModel() {

    fun observeList(): LiveData<List<DashItem>?> = repository.listData

    fun observeListError(): LiveData<Exception?> = repository.listError

    fun observeListRefresh(): LiveData<Boolean?> = repository.listRefreshing

    fun observeListRetry(): LiveData<Boolean?> = repository.listRetry

    /**
     * forceUpdate defaults to false and is passed on unchanged.
     */
    fun getList(forceUpdate: Boolean = false) {
        repository.getList(forceUpdate)
    }
}

/*
 * Forwards list, refresh, error, retry and filter calls to the injected Repository and exposes its
 * documents LiveData. List results therefore arrive by observing documentsVMList, not as return
 * values.
 */
package com.melralor.documents.module.ui

import androidx.lifecycle.MutableLiveData

import com.melralor.core.implementations.MooViewModel
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.documents.module.data.DocumentsData
import com.melralor.documents.module.data.Repository

/**
 * Documents view model
 */
class DocumentsViewModel constructor(private val repository: Repository) : MooViewModel() {

    /**
     * Holds the repository's own LiveData reference, so values set by the repository reach
     * observers here.
     */
    val documentsVMList: MutableLiveData<DocumentsData> = repository.mutableDocuments

    fun observeListRefreshing() = repository.observeListRefreshing()

    fun observeListError() = repository.observeListError()

    fun observeListRetry() = repository.observeListRetry()

    fun listLastUpdate() = repository.listLastUpdate

    //List data request
    fun getDocumentsList(key: String, forceUpdate: Boolean) {
        // After this call, results appear through documentsVMList.
        repository.getDocumentsList(key, forceUpdate)
    }

    fun getFilterData(key: String): FilterMutableData? =
        repository.getFilterData(key)

    //Save the modified filter option
    fun saveFilterData(key: String, data: FilterMutableData?){
        repository.saveFilterData(key,data)
    }
    fun clearFilterData(key: String){
        repository.clearFilterData(key)
    }

}

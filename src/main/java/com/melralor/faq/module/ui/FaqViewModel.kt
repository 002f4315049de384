/*
 * Exposes the repository's FAQ list, feedback and filter state to the UI by pure delegation: every
 * member returns or forwards to the matching Repository member, so all loading, caching and error
 * state lives in the repository.
 */
package com.melralor.faq.module.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.faq.module.data.FaqData
import com.melralor.faq.module.data.FaqDataDetail
import com.melralor.faq.module.data.Repository
import java.sql.Timestamp

class FaqViewModel(private val repository: Repository): MooViewModel() {

    /**
     * Holds the repository's own LiveData object, so values the repository posts reach observers
     * of this property directly.
     */
    val faqVMList: MutableLiveData<FaqData> = repository.mutableFaq

    val feedBackVM: MutableLiveData<FaqDataDetail> = repository.mutableFeedBack

    fun observeListRefreshing(): LiveData<Boolean> = repository.observeListRefreshing()

    fun observeListError(): LiveData<Exception> = repository.observeListError()

    fun observeListRetry(): LiveData<Boolean> = repository.observeListRetry()

    fun listLastUpdate(): MutableLiveData<Timestamp?> = repository.listLastUpdate

    fun getFaqList(key: String, forceUpdate: Boolean) = repository.getFaqList(key, forceUpdate)

    fun observeFeedBackError(): LiveData<Exception> = repository.observeFeedBackError()

    /**
     * isFAQUseful and id pass through unchanged to the repository along with key and forceUpdate.
     */
    fun getFeedBack(key: String, forceUpdate: Boolean, isFAQUseful: Boolean, id: String) = repository.getFeedBack(key, forceUpdate, isFAQUseful, id)

    fun getFilterData(key: String): FilterMutableData? = repository.getFilterData(key)

    fun saveFilterData(key: String, data: FilterMutableData?)  = repository.saveFilterData(key, data)

    fun clearFilterData(key: String) = repository.clearFilterData(key)

}

/*
 * Loads FAQ lists and feedback details through two lazily built CachedDatasource instances scoped
 * to moduleId, and stores filter settings in a LocalDatasource under a moduleId prefix. Each fetch
 * method builds a one-off handler that turns datasource callbacks into LiveData values. Responses
 * go to mutableFaq or mutableFeedBack, and failures and state changes go to SingleLiveEvent
 * fields. The fetch methods return nothing, so callers read results only from these fields or from
 * the observe methods.
 */
package com.melralor.faq.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.faq.module.data.detail.DetailApi
import com.melralor.faq.module.data.list.ListApi
import java.sql.Timestamp

class Repository(
    private val moduleId: String
)
{
    /**
     * Created on the first getFaqList call and reused by every later call.
     */
    private val faqLocalDataSourceV2: CachedDatasource<FaqData, ListApi.DataZ> by lazy {
        CachedDatasource(null, ListApi(), moduleId)
    }
    val mutableFaq = MutableLiveData<FaqData>()
    val faqListRefreshing = SingleLiveEvent<Boolean>()
    val faqListError = SingleLiveEvent<Exception>()
    val faqListRetry = SingleLiveEvent<Boolean>()

    val listLastUpdate: MutableLiveData<Timestamp?> =
        MutableLiveData<Timestamp?>()

    fun observeListRefreshing(): LiveData<Boolean> = faqListRefreshing
    fun observeListError(): LiveData<Exception> = faqListError
    fun observeListRetry(): LiveData<Boolean> = faqListRetry

    fun getFaqList(key: String, forceUpdate: Boolean) {
        val listHandler = object : CachedDatasource.ResponseHandler<FaqData> {
            override fun onFailure(error: CachedDatasource.Error) {
                // A failure emits only the exception, so the last list in mutableFaq stays as it
                // was.
                faqListError.value = error.exception
            }

            override fun onResponse(
                data: FaqData?,
                metadata: LocalDatasource.Metadata?
            ) {
                // A null response is ignored, so the list and its last-update time are both left
                // unchanged.
                if (data != null) {
                    mutableFaq.value = data
                    // This can be set to null when metadata is missing, even though data arrived.
                    listLastUpdate.value = metadata?.lastUpdate
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {
                // Only REFRESHING and RETRYING are forwarded, and nothing here ever sets them back
                // to false.
                when(state) {
                    CachedDatasource.State.REFRESHING -> {
                        faqListRefreshing.value = true
                    }

                    CachedDatasource.State.RETRYING -> {
                        faqListRetry.value = true
                    }
                    else -> {}
                }
            }
        }

        // setListParams takes no arguments, so only key and forceUpdate differ between list
        // requests.
        faqLocalDataSourceV2.getData(
            key,
            ListApi.setListParams(),
            forceUpdate,
            listHandler
        )

    }

    val mutableFeedBack = MutableLiveData<FaqDataDetail>()
    val feedBackError = SingleLiveEvent<Exception>()

    private val feedBackLocalDataSource: CachedDatasource<FaqDataDetail, DetailApi.DataZ> by lazy {
        CachedDatasource<FaqDataDetail, DetailApi.DataZ>(null, DetailApi(), moduleId)
    }

    fun observeFeedBackError(): LiveData<Exception> = feedBackError

    fun getFeedBack(key: String, forceUpdate: Boolean, isFAQUseful: Boolean, id: String) {
        val feedBackHandler = object : CachedDatasource.ResponseHandler<FaqDataDetail> {
            override fun onFailure(error: CachedDatasource.Error) {
                feedBackError.value = error.exception
            }

            override fun onResponse(data: FaqDataDetail?, metadata: LocalDatasource.Metadata?) {
                if (data != null) {
                    mutableFeedBack.value = data
                }
            }

            // Feedback state changes are dropped, so no refreshing or retry events exist for this
            // call.
            override fun onUpdate(state: CachedDatasource.State) {
            }
        }
        feedBackLocalDataSource.getData(
            key,
            DetailApi.setParams(
                isFAQUseful, id
            ),
            forceUpdate,
            feedBackHandler
        )
    }

    /**
     * This is private and has no observer, so it only mirrors the last value read or saved.
     */
    private val filterData = MutableLiveData<FilterMutableData?>()

    fun getFilterData(key: String): FilterMutableData? {
        // A new LocalDatasource is built on each call with the prefix moduleId plus "_", for
        // example "faq_" when moduleId is "faq".
        filterData.value = LocalDatasource<FilterMutableData>("${moduleId}_").get(key)
        return filterData.value
    }

    fun saveFilterData(key: String, data: FilterMutableData?) {
        // Null data is skipped, so it never clears a saved filter. clearFilterData does that
        // instead.
        data?.let {filtersMutableData->
            filterData.value = filtersMutableData
            LocalDatasource<FilterMutableData>("${moduleId}_").save(key, filtersMutableData)
        }
    }

    fun clearFilterData(key: String) {
        // Only the stored entry is removed, and filterData still holds the old value.
        LocalDatasource<FilterMutableData>("${moduleId}_").remove(key)
    }
}

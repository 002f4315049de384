/*
 * Loads the social list through a CachedDatasource and republishes each of its callbacks as
 * LiveData. The list and the last-update time are kept as values, while refresh, retry and error
 * are sent as SingleLiveEvents. Callers call getSocialList and then watch the results through the
 * observe getters, which return the same objects typed as LiveData.
 */
package com.melralor.social.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.social.module.data.list.SocialListAPI
import java.sql.Timestamp

class Repository(moduleId: String) {

    // region - Variables

    // Live data - Lists
    val mutableSocialList: MutableLiveData<SocialData> = MutableLiveData()
    val lastUpdateList: MutableLiveData<Timestamp> = MutableLiveData()
    val socialListRefreshing = SingleLiveEvent<Boolean>()
    val socialListRetry = SingleLiveEvent<Boolean>()
    val socialListError = SingleLiveEvent<Exception>()

    // Data-Sources
    private val socialDataSourceList = CachedDatasource(
        null,
        SocialListAPI(),
        "${moduleId}-list"
    )

    // endregion

    // region - Getters

    fun getSocialList(key: String, forceUpdate: Boolean) {
        socialDataSourceList.getData(key, SocialListAPI.setSocialListParams(), forceUpdate,
            object : CachedDatasource.ResponseHandler<SocialData> {
                override fun onUpdate(state: CachedDatasource.State) {
                    // Only REFRESHING and RETRYING are forwarded, and both post true. Nothing here
                    // ever posts false, so observers must end the refreshing state themselves, for
                    // example when data or an error arrives.
                    when (state) {
                        CachedDatasource.State.REFRESHING -> socialListRefreshing.value = true
                        CachedDatasource.State.RETRYING -> socialListRetry.value = true
                        else -> {}
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    // Only the wrapped exception is passed on; the rest of the Error object is
                    // dropped.
                    socialListError.value = error.exception
                }

                override fun onResponse(data: SocialData?, metadata: LocalDatasource.Metadata?) {
                    // A null data keeps the previously published list, and a missing metadata or
                    // lastUpdate keeps the old timestamp. setValue must run on the main thread, so
                    // these callbacks have to arrive there.
                    if (data != null) {
                        mutableSocialList.value = data
                    }
                    if (metadata != null) {
                        if (metadata.lastUpdate != null) {
                            lastUpdateList.value = metadata.lastUpdate
                        }
                    }
                }
            })
    }

    // endregion

    // region - Observers

    fun observeSocialList(): LiveData<SocialData> {
        return mutableSocialList
    }

    fun observeLastUpdateList(): LiveData<Timestamp> {
        return lastUpdateList
    }

    fun observeListError(): LiveData<Exception> {
        return socialListError
    }

    fun observeListRefreshing(): LiveData<Boolean> {
        return socialListRefreshing
    }

    fun observeListRetry(): LiveData<Boolean> {
        return socialListRetry
    }

    // endregion

}

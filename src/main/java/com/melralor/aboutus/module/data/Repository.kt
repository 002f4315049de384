/*
 * Fetches the about-us content through a cached datasource and spreads the outcome over separate
 * observable streams: the content, refreshing and retry signals, errors, and the last-update time.
 * A caller starts a fetch with getAboutUsData and observes the streams it needs. The first four
 * streams are single-shot events. The update time is a plain MutableLiveData, so it keeps its last
 * value for new observers.
 */
package com.melralor.aboutus.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.aboutus.module.data.list.AboutUsApi
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import java.sql.Timestamp

class Repository(private val moduleId: String) {

    /**
     * Built on first use. Its cache name is the module id plus "-detail", so "aboutus" gives
     * "aboutus-detail".
     */
    private val aboutUsDatasource: CachedDatasource<AboutUsVO, AboutUsApi.Contract> by lazy {
        CachedDatasource(null, AboutUsApi(), "${moduleId}-detail")
    }

    private val mutableAboutUs = SingleLiveEvent<AboutUsVO>()
    private val aboutUsRefreshing = SingleLiveEvent<Boolean>()
    private val aboutUsError = SingleLiveEvent<Exception>()
    private val aboutUsRetry = SingleLiveEvent<Boolean>()
    private val aboutUsUpdate = MutableLiveData<Timestamp>()

    fun getMutableAboutUs(): SingleLiveEvent<AboutUsVO> = mutableAboutUs

    fun getAboutUsData(key: String, forceUpdate: Boolean) {
        aboutUsDatasource.getData(key, AboutUsApi.listParams, forceUpdate,
            object : CachedDatasource.ResponseHandler<AboutUsVO> {
                // Only REFRESHING and RETRYING are forwarded, each as true; every other state is
                // dropped.
                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> aboutUsRefreshing.value = true
                        CachedDatasource.State.RETRYING -> aboutUsRetry.value = true
                        else -> {}
                    }
                }

                // A null response or a missing lastUpdate leaves the matching stream untouched
                // rather than clearing it.
                override fun onResponse(response: AboutUsVO?, metadata: LocalDatasource.Metadata?) {
                    response?.let { mutableAboutUs.value = it }
                    metadata?.lastUpdate?.let { aboutUsUpdate.value = it }
                }

                // Only the error's exception is passed on.
                override fun onFailure(error: CachedDatasource.Error) {
                    aboutUsError.value = error.exception
                }
            })
    }

    fun observeAboutUsRefreshing(): LiveData<Boolean> = aboutUsRefreshing

    fun observeAboutUsError(): LiveData<Exception> = aboutUsError

    fun observeAboutUsRetry(): LiveData<Boolean> = aboutUsRetry

    fun observeAboutUsUpdate(): LiveData<Timestamp> = aboutUsUpdate
}

/*
 * Thin view model that forwards load requests to its repository and hands out the repository's
 * About Us streams: data, refreshing state, errors, retry flags and update time. It keeps no state
 * beyond the repository reference, so each observer sees whatever the repository publishes.
 */
package com.melralor.aboutus.module.ui

import androidx.lifecycle.LiveData
import com.melralor.aboutus.module.data.AboutUsVO
import com.melralor.aboutus.module.data.Repository
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.utils.SingleLiveEvent
import java.sql.Timestamp

class AboutUsViewModel(val repository: Repository) : MooViewModel() {
    fun observeAboutUsData(): SingleLiveEvent<AboutUsVO> = repository.getMutableAboutUs()

    fun getAboutUsData(key: String, forceUpdate: Boolean) {
        repository.getAboutUsData(key, forceUpdate)
    }

    fun observeAboutUsRefreshing(): LiveData<Boolean> = repository.observeAboutUsRefreshing()

    fun observeAboutUsError() = repository.observeAboutUsError()

    fun observeAboutUsRetry(): LiveData<Boolean> = repository.observeAboutUsRetry()

    fun observeAboutUsUpdate(): LiveData<Timestamp> = repository.observeAboutUsUpdate()
}

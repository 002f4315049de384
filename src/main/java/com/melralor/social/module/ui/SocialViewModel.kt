/*
 * Sits between the UI and the Repository. Each observe method returns the repository's own
 * LiveData, and getSocialList starts a load whose list, timestamp, error, refreshing and retry
 * states arrive through those streams.
 */
package com.melralor.social.module.ui

import androidx.lifecycle.LiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.social.module.data.Repository
import com.melralor.social.module.data.SocialData
import java.sql.Timestamp

class SocialViewModel constructor(
    private val repository: Repository
): MooViewModel() {

    /**
     * Exposes the repository's social list LiveData.
     */
    fun observeSocialList(): LiveData<SocialData> = repository.observeSocialList()

    fun observeLastUpdateList(): LiveData<Timestamp> = repository.observeLastUpdateList()
    fun observeListError(): LiveData<Exception> = repository.observeListError()
    fun observeListRefreshing(): LiveData<Boolean> = repository.observeListRefreshing()
    fun observeListRetry(): LiveData<Boolean> = repository.observeListRetry()

    /**
     * Asks the repository for the list; results are delivered through the observed LiveData.
     */
    fun getSocialList(
        key: String,
        forceUpdate: Boolean
    ) {
        // Key and forceUpdate pass through unchanged, and the repository decides what forceUpdate
        // does.
        repository.getSocialList(key, forceUpdate)
    }

}

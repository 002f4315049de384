/*
 * Hands each request and subscription straight to the repository it is given and keeps no state of
 * its own. Action calls start work in the repository. The observe methods return the repository's
 * LiveData streams, where the results, last-update time, errors, refreshing and retry flags
 * arrive.
 */
package com.melralor.academicalarm.module.ui

import androidx.lifecycle.LiveData
import com.melralor.academicalarm.module.data.AcademicAlarmData
import com.melralor.academicalarm.module.data.Data
import com.melralor.academicalarm.module.data.Error
import com.melralor.academicalarm.module.data.Repository
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.utils.SingleLiveEvent
import java.sql.Timestamp

/**
 * Exposes the data to be used in the MooModule UI.
 *In this case we have a repository like implementation.
 *
 * @see [MooViewModel]
 */
class AcademicAlarmViewModel(private val repository: Repository) : MooViewModel() {

    /**
     * Returns nothing; the list, errors and refresh state come back through the observe methods.
     */
    fun getAcademicAlarmList(key: String, forceUpdate: Boolean) {
        repository.getAcademicAlarmList(key, forceUpdate)
    }

    fun observeAcademicAlarmList(): LiveData<AcademicAlarmData> {
        return repository.observeAcademicAlarmList()
    }

    /**
     * The value is nullable, so observers must handle a null timestamp.
     */
    fun observeLastUpdateList(): LiveData<Timestamp?> {
        return repository.observeLastUpdateList()
    }

    fun observeListError(): LiveData<Error> {
        return repository.observeListError()
    }

    fun observeListRefreshing(): LiveData<Boolean> {
        return repository.observeListRefreshing()
    }

    fun observeListRetry(): LiveData<Boolean> {
        return repository.observeListRetry()
    }

    /**
     * The outcome comes back through observeAcademicAlarmComment, and failures through
     * observeCommentError, which is separate from the list error stream.
     */
    fun setAcademicAlarmComment(userId: String, careerId: String, comment: String, key: String, forceUpdate: Boolean) {
        repository.setComment(userId, careerId,comment, key, forceUpdate)
    }

    fun observeAcademicAlarmComment(): SingleLiveEvent<Data> {
        return repository.observeComment()
    }

    fun observeCommentError(): LiveData<Error> {
        return repository.observeCommentError()
    }


}

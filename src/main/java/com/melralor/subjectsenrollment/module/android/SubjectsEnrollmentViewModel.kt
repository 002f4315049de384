/*
 * Exposes the repository's enrollment LiveData streams to the UI and forwards fetch requests.
 * Those streams cover the data, refreshing state, errors, retry state and last update time. The
 * view model keeps no state beyond the repository reference and the field read from it.
 */
package com.melralor.subjectsenrollment.module.android

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.subjectsenrollment.module.data.Data
import com.melralor.subjectsenrollment.module.data.SubjectsEnrollmentRepository
import java.sql.Timestamp

class SubjectsEnrollmentViewModel (private val repository: SubjectsEnrollmentRepository) : MooViewModel() {


    /**
     * Read once from the repository when the view model is constructed.
     */
    val enrollmentVMList: MutableLiveData<Data> = repository.mutableEnrollment

    fun observeEnrollment(): LiveData<Data> {
        return repository.observeEnrollmentList();
    }

    fun observeEnrollmentRefreshing(): LiveData<Boolean> {
        return repository.observeEnrollmentRefreshing()
    }

    fun observeEnrollmentError(): LiveData<Exception> {
        return repository.observeEnrollmentError()
    }

    fun observeEnrollmentRetry(): LiveData<Boolean> {
        return repository.observeEnrollmentRetry()
    }

    fun observeLastUpdateList(): LiveData<Timestamp> {
        return repository.observeLastUpdateList()
    }

    /**
     * Passes the key and forceUpdate unchanged and returns nothing, so callers read the outcome
     * through the observe methods above.
     */
    fun getEnrollment(key: String, forceUpdate: Boolean) {
        repository.getEnrollment(key, forceUpdate);
    }

}

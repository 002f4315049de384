/*
 * Passes the enrollment state held by SubjectsEnrollmentRepository to the UI. It exposes LiveData
 * for the data, refreshing, error, retry and last update time, plus a call that asks the
 * repository to load.
 */
package com.melralor.supportstaff.module.android

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melralor.core.implementations.MooViewModel
import com.melralor.supportstaff.module.data.EnrollmentData
import com.melralor.supportstaff.module.data.SubjectsEnrollmentRepository

import java.sql.Timestamp

class SubjectsEnrollmentViewModel(private val repository: SubjectsEnrollmentRepository) :
    MooViewModel() {

    /**
     * Typed as MutableLiveData, so code holding this view model can also set it, while the observe
     * methods hand out only the read-only LiveData type.
     */
    val enrollmentVMList: MutableLiveData<EnrollmentData> = repository.mutableEnrollment

    fun observeEnrollment(): LiveData<EnrollmentData> = repository.observeEnrollmentList()

    fun observeEnrollmentRefreshing(): LiveData<Boolean> = repository.observeEnrollmentRefreshing()

    fun observeEnrollmentError(): LiveData<Exception> = repository.observeEnrollmentError()

    fun observeEnrollmentRetry(): LiveData<Boolean> = repository.observeEnrollmentRetry()

    fun observeLastUpdateList(): LiveData<Timestamp> = repository.observeLastUpdateList()

    /**
     * Returns nothing, so any loaded enrollment must reach the UI through the LiveData handed out
     * above.
     */
    fun getEnrollment(key: String, forceUpdate: Boolean, supportToken: String) {
        repository.getEnrollment(key, forceUpdate = true, supportToken = supportToken)
    }
}

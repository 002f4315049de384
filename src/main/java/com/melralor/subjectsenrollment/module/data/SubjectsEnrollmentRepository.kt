/*
 * Loads enrollment Data through a CachedDatasource built with an EnrollmentApi and the module id,
 * and republishes its callbacks as LiveData. A caller starts a load with getEnrollment, passing a
 * key and a force-update flag. The handler then writes results, errors and refresh state into the
 * mutable holders, and the observe methods expose those holders as LiveData.
 */
package com.melralor.subjectsenrollment.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.subjectsenrollment.module.data.enrollment.EnrollmentApi
import java.sql.Timestamp

class SubjectsEnrollmentRepository(private val moduleId: String) {
    /**
     * Lazy, so the datasource is only created on its first use, which here is the first
     * getEnrollment call.
     */
    private val enrollmentLocalDataSourceV2: CachedDatasource<Data, Data> by lazy {
        CachedDatasource<Data, Data>(
            null,
            EnrollmentApi(),
            moduleId
        )
    }
    val mutableEnrollment = MutableLiveData<Data>()
    val enrollmentRefreshing = SingleLiveEvent<Boolean>()
    val enrollmentError = SingleLiveEvent<Exception>()
    val enrollmentRetry = SingleLiveEvent<Boolean>()
    val lastUpdateList = MutableLiveData<Timestamp>()

    fun observeEnrollmentRefreshing(): LiveData<Boolean> = enrollmentRefreshing
    fun observeEnrollmentError(): LiveData<Exception> = enrollmentError
    fun observeEnrollmentRetry(): LiveData<Boolean> = enrollmentRetry
    fun observeLastUpdateList(): LiveData<Timestamp> = lastUpdateList
    fun observeEnrollmentList(): LiveData<Data> = mutableEnrollment

    data class Error(val message: String)

    /**
     * Returns nothing; the outcome arrives only through the handler's callbacks, with forceUpdate
     * passed straight to the datasource.
     */
    fun getEnrollment(key: String, forceUpdate: Boolean) {
        enrollmentLocalDataSourceV2.getData(
            key,
            EnrollmentApi.setListParams(),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<Data> {
                override fun onResponse(
                    data: Data?,
                    metadata: LocalDatasource.Metadata?
                ) {
                    // A null result leaves both the enrollment and the timestamp unchanged. If
                    // data is present but metadata is null, lastUpdateList is set to null.
                    data?.let {
                        this@SubjectsEnrollmentRepository.mutableEnrollment.value = it
                        lastUpdateList.value = metadata?.lastUpdate
                    }
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    enrollmentError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    // REFRESHING and RETRYING both publish true on the same refreshing event;
                    // every other state leaves all published values as they are.
                    when (state) {
                        CachedDatasource.State.REFRESHING -> enrollmentRefreshing.value = true
                        CachedDatasource.State.RETRYING -> enrollmentRefreshing.value = true
                        else -> {

                        }
                    }
                }
            }
        )
    }
}

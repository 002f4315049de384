/*
 * Fetches enrollment data for one module through a cached datasource and publishes the outcome to
 * LiveData holders. The UI subscribes through the observe methods. getEnrollment then passes an
 * anonymous handler to the datasource. That handler writes data, last-update time, errors and
 * refresh state into the shared LiveData fields.
 */
package com.melralor.supportstaff.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.CachedDatasource.State.REFRESHING
import com.melralor.core.datasources.CachedDatasource.State.RETRYING
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.supportstaff.module.data.enrollment.EnrollmentApi

import java.sql.Timestamp

class SubjectsEnrollmentRepository(private val moduleId: String) {

  /**
   * The datasource is built lazily on its first use in getEnrollment, with moduleId as its name.
   */
  private val enrollmentLocalDataSourceV2: CachedDatasource<EnrollmentData, EnrollmentData>
      by lazy {
        CachedDatasource(
            api = EnrollmentApi(),
            name = moduleId
        )
      }

  val mutableEnrollment = MutableLiveData<EnrollmentData>()
  val enrollmentRefreshing = SingleLiveEvent<Boolean>()
  val enrollmentError = SingleLiveEvent<Exception>()
  val enrollmentRetry = SingleLiveEvent<Boolean>()
  val lastUpdateList = MutableLiveData<Timestamp>()

  fun observeEnrollmentRefreshing(): LiveData<Boolean> {
    return enrollmentRefreshing
  }

  fun observeEnrollmentError(): LiveData<Exception> {
    return enrollmentError
  }

  fun observeEnrollmentRetry(): LiveData<Boolean> {
    return enrollmentRetry
  }

  fun observeLastUpdateList(): LiveData<Timestamp> {
    return lastUpdateList
  }

  fun observeEnrollmentList(): LiveData<EnrollmentData> {
    return mutableEnrollment
  }

  data class Error(val message: String)

  /**
   * Returns nothing; results reach callers only through the LiveData fields, which the handler
   * passed to getData fills in. forceUpdate is handed through unchanged.
   */
  fun getEnrollment(
      key: String,
      forceUpdate: Boolean,
      supportToken: String
  ) {
    val enrollmentHandler = object : CachedDatasource.ResponseHandler<EnrollmentData> {

      override fun onResponse(
          data: EnrollmentData?,
          metadata: LocalDatasource.Metadata?
      ) {
        // A null payload leaves both the enrollment and the timestamp untouched. A payload without
        // metadata still sets lastUpdateList, but to null.
        data?.let {
          // This uses value rather than postValue, so these callbacks must run on the main thread.
          mutableEnrollment.value = data
          val lastSummaryUpdateTimeStamp = metadata?.lastUpdate
          lastUpdateList.value = lastSummaryUpdateTimeStamp
        }

      }

      override fun onFailure(error: CachedDatasource.Error) {
        enrollmentError.value = (error.exception)
      }

      // REFRESHING and RETRYING both raise the refreshing flag; any other state changes nothing
      // here.
      override fun onUpdate(state: CachedDatasource.State) {
        when (state) {
          REFRESHING -> {
            enrollmentRefreshing.value = true
          }
          RETRYING -> {
            enrollmentRefreshing.value = true
          }
          else -> {
          }
        }
      }
    }

    enrollmentLocalDataSourceV2.getData(
        key = key,
        params = EnrollmentApi.setListParams(supportToken),
        forceUpdate = forceUpdate,
        callback = enrollmentHandler
    )
  }
}

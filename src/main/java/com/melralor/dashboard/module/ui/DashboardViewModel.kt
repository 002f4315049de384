/*
 * Exposes the repository's alert and error LiveData to the UI and passes alert fetching and popup
 * and permanent alert loading and saving straight to the repository, keeping no state of its own.
 */
package com.melralor.dashboard.module.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.dashboard.module.data.AlertResponse
import com.melralor.dashboard.module.data.AlertsResponse
import com.melralor.dashboard.module.data.Error
import com.melralor.dashboard.module.data.PermanentAlert
import com.melralor.dashboard.module.data.PopupAlert
import com.melralor.dashboard.module.data.Repository

class DashboardViewModel(
  val repository: Repository
) : MooViewModel() {

  /**
   * Both fields hold the objects the repository returns at construction, so values set on them
   * through the repository reach observers here; a later replacement of the repository's property
   * would not.
   */
  val alertVM: MutableLiveData<AlertResponse> = repository.alertData
  val errorAlertVM: MutableLiveData<Error> = repository.errorAlertAPI

  fun observableAlerts(): LiveData<AlertsResponse> {
    return repository.alertsResponse
  }

  fun getAlerts(forceUpdate: Boolean) {
    repository.getAlerts(forceUpdate)
  }

  fun getPopupAlerts(): List<PopupAlert>? {
    return repository.loadPopupAlerts()
  }

  fun savePopupAlerts(list: List<PopupAlert>) {
    repository.persistPopupAlerts(list)
  }

  fun savePermanentAlert(alert: PermanentAlert?) {
    repository.persistPermanentAlert(alert)
  }

  fun getPermanentAlert(): PermanentAlert? {
    return repository.getPermanentAlert()
  }

}

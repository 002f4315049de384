/*
 * Gives one dashboard module its alert data: a cached remote fetch that publishes results into
 * LiveData, and local stores for the popup list and a single permanent alert. Every store name
 * starts with moduleId, so each module keeps separate data. Of the four LiveData fields, only
 * alertsResponse is ever set in this class.
 */
package com.melralor.dashboard.module.data

import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.implementations.MooLog

class Repository (private val moduleId: String){
    companion object {
        const val TAG = "DashboardRepository"
    }

    /**
     * The cache name is per module, so moduleId "home" gives "home_alerts".
     */
    private val dataSource = CachedDatasource<AlertsResponse, AlertsResponse>(
        api = AlertsApi(),
        name = "${moduleId}_alerts",
        persist = false
    )

    val alertData = MutableLiveData<AlertResponse>()
    val errorAlertAPI = MutableLiveData<Error>()
    val alertsResponse = MutableLiveData<AlertsResponse>()
    val popupAlerts = MutableLiveData<List<PopupAlert>?>()

    fun getAlerts(forceUpdate: Boolean) {
        val responseHandler = object: CachedDatasource.ResponseHandler<AlertsResponse> {
            override fun onResponse(response: AlertsResponse?, metadata: LocalDatasource.Metadata?) {
                MooLog.d(TAG, "onResponse: $response")
                // A null response leaves the last published value in place. Setting value, not
                // postValue, means this callback must run on the main thread.
                response?.let {
                    alertsResponse.value = it
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {
                // no-op
            }

            // Failures are dropped, so errorAlertAPI does not change when a fetch fails.
            override fun onFailure(error: CachedDatasource.Error) {
                // no-op
            }
        }
        dataSource.getData("alerts", AlertsApi.setAlertParams(), forceUpdate, responseHandler)
    }

    /**
     * Returns whatever persistPopupAlerts last saved under the same store and key "list", or null.
     */
    fun loadPopupAlerts(): List<PopupAlert>? {
        return LocalDatasource<PopupAlert>("${moduleId}_popupAlerts").getAll("list")
    }

    fun persistPopupAlerts(list: List<PopupAlert>) {
        LocalDatasource<PopupAlert>("${moduleId}_popupAlerts").save("list", list)
    }

    fun getPermanentAlert(): PermanentAlert? {
        return LocalDatasource<PermanentAlert>("${moduleId}_permanentAlert").get("permanent")
    }

    /**
     * A null alert removes the "permanent" entry rather than saving null.
     */
    fun persistPermanentAlert(alert: PermanentAlert?) {
        if (alert != null) {
            LocalDatasource<PermanentAlert>("${moduleId}_permanentAlert").save("permanent", alert)
        } else {
            LocalDatasource<PermanentAlert>("${moduleId}_permanentAlert").remove("permanent")
        }
    }
}

/*
 * Fetches scan results for a scan code and optional location through a cached datasource, and
 * publishes the outcomes on single-delivery live events. Each getQrScan call builds a handler that
 * routes responses, failures and refresh states into the shared events, which observers read
 * through the LiveData accessors.
 */
package com.melralor.qrscan.module.data

import androidx.lifecycle.LiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.qrscan.module.data.list.QrListApi

class Repository(moduleId: String) {

	/**
	 * Created on the first getQrScan call, with a cache name derived from moduleId.
	 */
	private val qrScanLocalDataSourceV2: CachedDatasource<Data, Data> by lazy {
		createQrScanLocalDataSourceV2(moduleId)
	}

	val mutableQrScan = SingleLiveEvent<Data>()
	val qrScanRefreshing = SingleLiveEvent<Boolean>()
	val qrScanError = SingleLiveEvent<Error>()
	val qrScanRetry = SingleLiveEvent<Boolean>()

	fun observeQrScanRefreshing(): LiveData<Boolean> = qrScanRefreshing

	fun observeQrScanError(): LiveData<Error> = qrScanError

	fun observeQrScanRetry(): LiveData<Boolean> = qrScanRetry

	fun getQrScan(key: String, forceUpdate: Boolean, scanCode: String, location: LocationInputs?) {

		val handler: CachedDatasource.ResponseHandler<Data> = object : CachedDatasource.ResponseHandler<Data> {
			override fun onResponse(response: Data?, metadata: LocalDatasource.Metadata?) {
				// Null responses are dropped, so mutableQrScan keeps its last value.
				response?.let { qrScanResponse -> mutableQrScan.value = qrScanResponse }
			}
			override fun onFailure(error: CachedDatasource.Error) {
				qrScanError.value = Error(error.message)
			}
			override fun onUpdate(state: CachedDatasource.State) {
				when (state) {
					CachedDatasource.State.REFRESHING -> qrScanRefreshing.value = true
					// Retrying is reported the same way as refreshing; other states leave the flag
					// unchanged.
					CachedDatasource.State.RETRYING -> qrScanRefreshing.value = true
					else -> { }
				}
			}
		}

		// forceUpdate is passed straight through, and the request parameters are built from the
		// scan code and a location that may be null.
		qrScanLocalDataSourceV2.getData(key, QrListApi.setListParams(scanCode, location), forceUpdate = forceUpdate, callback = handler)
	}

	data class Error(val message: String)
}

/**
 * The scan-search datasource over QrListApi, cached under the module's own name.
 */
private fun createQrScanLocalDataSourceV2(moduleId: String): CachedDatasource<Data, Data> =
	CachedDatasource(api = QrListApi(), name = "${moduleId}_qrscan")


/*
 * Exposes the repository's QR scan state to the UI and forwards fetch requests to it, holding no
 * state of its own. observeQrScan hands out the repository's mutableQrScan typed as LiveData.
 */
package com.melralor.qrscan.module.ui

import androidx.lifecycle.LiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.qrscan.module.data.Data
import com.melralor.qrscan.module.data.LocationInputs
import com.melralor.qrscan.module.data.Repository

// Methods exposed to call to update the module data.
class QRScanViewModel(private val repository: Repository) : MooViewModel() {
    fun observeQrScan(): LiveData<Data> = repository.mutableQrScan

    fun observeQrScanRefreshing() = repository.observeQrScanRefreshing()

    fun observeQrScanError() = repository.observeQrScanError()

    fun observeQrScanRetry() = repository.observeQrScanRetry()

    /**
     * Forwards all four arguments unchanged, so how key and forceUpdate are handled is decided by
     * the repository.
     */
    fun getQrscan(
        key: String,
        forceUpdate: Boolean,
        scanCode: String,
        location: LocationInputs?
    ) =
        repository.getQrScan(
            key,
            forceUpdate,
            scanCode,
            location
        )


}

/*
 * Receives either a scan result as a nested map shaped like ParseQrCode's result, or a failure
 * message.
 */
package com.melralor.core.ui.components.qrScan

interface QrScanCommunication {
    fun onQrSuccess(hashMap: HashMap<String, HashMap<String, Any>>)
    fun onQrFailure(msg: String)
}

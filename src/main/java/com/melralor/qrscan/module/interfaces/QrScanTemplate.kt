package com.melralor.qrscan.module.interfaces

import com.melralor.core.ui.components.qrScan.QrScanCommunication

/**
 * Default no-op bodies let each template implement only its own entry point, such as show() or
 * show(title, url).
 */
interface QrScanTemplate {
    /**
     * Show the module.
     */
    fun show() {}

    /**
     * Load internal WebView.
     */
    fun show(title: String, url: String) {}

    /**
     * Show the QR scan component.
     */
    fun showQrComponent(qrScanCommunication: QrScanCommunication) {}

    /**
     * Reload list
     */
    fun reload() {}
}

/*
 * Actions templates request from the module controller; each method defaults to a no-op.
 */
package com.melralor.qrscan.module.interfaces

interface QrScanModule {
    fun loadQrScanFromWidget() {}

    fun loadInternalWebview(title: String, url: String) {}

    fun openExternalBrowser(url: String) {}

    fun reloadScreen() {}
}

package com.melralor.qrscan.module.interfaces

/**
 * What the dashboard widget asks of its controller: open the scanner.
 */
interface QrScanWidgetUiToControllerContract {
    fun loadQrScanFromWidget()
}

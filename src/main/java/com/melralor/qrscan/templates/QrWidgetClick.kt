package com.melralor.qrscan.templates

/**
 * A tap on the scanner card of the dashboard widget.
 */
interface QrWidgetClick {
    fun OnQrWidgetClicked()
}

/*
 * Process-wide entry point that forwards each call to a nullable client, created eagerly as an
 * ExceptionReportClient; while the client is null, calls do nothing.
 */
package com.melralor.core.analytics.exceptions

import com.melralor.core.analytics.exceptions.interfaces.MooExceptionReportClient

object MooExceptionReport {

    private var reportClient: MooExceptionReportClient? = ExceptionReportClient();


    fun recordException(e: Throwable) {
        reportClient?.recordException(e)
    }

    fun setUserId(id: String?) {
        reportClient?.setUserId(id)
    }

    fun setParams(key: String, value: String) {
        reportClient?.setParams(key, value)
    }

    fun log(message: String) {
        reportClient?.log(message)
    }

}

package com.melralor.core.analytics.exceptions.interfaces

/**
 * Every method defaults to doing nothing, so implementations override only what they support.
 */
interface MooExceptionReportClient {
    fun recordException(cause: Throwable) {

    }
    fun setUserId(id: String?) {
        // Default implementation - do nothing
    }
    fun log(message: String) {
        // Default implementation - do nothing
    }
    fun setParams(key: String, value: Any){
        // Default implementation - do nothing
    }
}

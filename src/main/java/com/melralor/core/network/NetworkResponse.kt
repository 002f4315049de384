package com.melralor.core.network

import com.melralor.core.network.error.Error

/**
 * Callback of the deprecated zubron request; only the result and the failure must be handled.
 */
interface NetworkResponse<C> {
    fun onResponse(response: C)
    fun onFailure(error: Error)
    fun onRetry(attempt: Int) {}
    fun onProgress() {}
}

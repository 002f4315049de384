package com.melralor.core.network

import com.melralor.core.implementations.MooException
import com.melralor.core.network.error.NetworkException

/**
 * Only onFailure has no default body, so every implementer must handle failures; the other
 * callbacks are optional.
 */
interface INetworkResponse<T> {
    /**
     * Called while the request is being processed.
     */
    fun onProgress() {}

    /**
     * Called once it gets a response from server.
     */
    @Throws(MooException::class)
    fun onResponse(response: T, timeToRefreshMinutes: Long?) {}

    /**
     * Called when the request fails.
     */
    fun onFailure(error: NetworkException)

    fun onRetry(attempt: Int) {}
}

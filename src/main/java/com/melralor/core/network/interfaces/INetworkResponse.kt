/*
 * Response callback for type C; progress and retry hooks default to no-ops.
 */
package com.melralor.core.network.interfaces

interface INetworkResponse<C> {
    fun onResponse(response: C?)
    fun onFailure(error: Exception)

    /**
     * Optional Methods
     */
    fun onProgress() { }
    fun onRetry(attempt: Int) { }
}

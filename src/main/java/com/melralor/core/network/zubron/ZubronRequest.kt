/*
 * Sends a push registration through NetworkManager and relays each outcome to the caller's
 * NetworkResponse. pushRegister wraps the callback in an adapter and describes the endpoint as a
 * resource built from the ZubronAPI settings. It then passes the resource, params and adapter to
 * getData. Failures are converted from NetworkException into Error before they reach the callback.
 */
package com.melralor.core.network.zubron

import com.melralor.core.network.INetworkResource
import com.melralor.core.network.INetworkResponse
import com.melralor.core.network.MockResponse
import com.melralor.core.network.NetworkManager
import com.melralor.core.network.NetworkResponse
import com.melralor.core.network.error.Error
import com.melralor.core.network.error.NetworkException
import kotlinx.serialization.KSerializer

@Deprecated(
    "Use connector.zubron instead",
)
class ZubronRequest<C>(
    val api: ZubronAPI<C>,
    val params: MutableMap<String, Any>,
    val callback: NetworkResponse<C>
) {

    fun pushRegister() {

        val networkResponse = object : INetworkResponse<C> {
            // timeToRefreshMinutes is dropped, and only the response is forwarded.
            override fun onResponse(response: C, timeToRefreshMinutes: Long?) {
                this@ZubronRequest.callback.onResponse(response)
            }

            // Copies the exception's type, error and message into an Error, so the callback gets
            // an Error instead of the raw exception.
            override fun onFailure(error: NetworkException) {
                this@ZubronRequest.callback.onFailure(
                    Error(
                        error.type,
                        error.error,
                        error.message
                    )
                )
            }

            override fun onRetry(attempt: Int) {
                this@ZubronRequest.callback.onRetry(attempt)
            }

            override fun onProgress() {
                this@ZubronRequest.callback.onProgress()
            }

        }

        val networkResource = object : INetworkResource<C> {

            override val name: String = "push/register"

            override val mockResponse: MockResponse? = this@ZubronRequest.api.mock

            override val contract: KSerializer<C> = this@ZubronRequest.api.contract

        }


        NetworkManager.getData(networkResource, this.params, networkResponse)

    }


}

package com.melralor.core.network.connector.mib.interfaces

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Result of one MIB request: the HTTP response, a retry, or a transport error.
 */
interface RetrofitResponse {
    fun onResponse(response: Response<ResponseBody?>)
    fun onRetry(retryAttempt: Int)
    fun onError(error: Throwable)
}

package com.melralor.core.network.connector.zubron.interfaces

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Result of one zubron request: the HTTP response, a retry, or a transport error.
 */
interface RetrofitResponse {
    fun onResponse(response: Response<ResponseBody>)
    fun onRetry(attempt: Int)
    fun onError(error: Throwable)
}

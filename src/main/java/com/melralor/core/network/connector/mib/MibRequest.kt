/*
 * Builds and runs one POST through a Retrofit-based API and reports the outcome to a callback.
 * Callers configure it with chained setters, then call execute or executeRequest. The network work
 * runs on the shared IO scope, while the callback methods run on the main dispatcher. Every
 * execution increments an attempt counter, so running the same object again reports a retry.
 */
package com.melralor.core.network.connector.mib

import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooLog
import com.melralor.core.network.IQueueableRequest
import com.melralor.core.network.MockResponse
import com.melralor.core.network.connector.mib.interfaces.MibRetrofitApi
import com.melralor.core.network.connector.mib.interfaces.RetrofitResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MibRequest(
  private val api: String,
  private val retrofit: MibRetrofitApi
) : IQueueableRequest {
  private var headers: (() -> Map<String, String>)? = null
  private var callback: RetrofitResponse? = null
  private var body: (() -> RequestBody)? = null
  private var mockResponse: MockResponse? = null
  var attemptCount: Int = 0
    private set

  fun setBody(body: () -> String): MibRequest {
    // The string lambda is only invoked at send time, inside the IO coroutine, and is wrapped as a
    // JSON body there.
    this.body = { body().toRequestBody("application/json".toMediaTypeOrNull()) }
    return this
  }

  fun setHeaders(headers: () -> Map<String, String>) : MibRequest {
    this.headers = headers
    return this
  }

  fun setCallback(callback: RetrofitResponse): MibRequest {
    this.callback = callback
    return this
  }

  fun setMockResponse(mock: MockResponse?): MibRequest {
    this.mockResponse = mock
    return this
  }

  fun execute() {
    // Counts every call: the first run gives 1 and a second run gives 2, which triggers
    // onRetry(2).
    attemptCount++
    if(attemptCount > 1) {
      callback?.onRetry(attemptCount)
      MooLog.d(TAG, "Attempt $attemptCount")
    }
    ioScope.launch {
      try {
        val headersMap = headers?.invoke() ?: emptyMap()
        val bodyObj = body?.invoke()
        val response = retrofit.post(headersMap, api, bodyObj, mockResponse)
        withContext(Dispatchers.Main) {
          callback?.onResponse(response)
        }
      } catch (e: Exception) {
        withContext(Dispatchers.Main) {
          callback?.onError(e)
        }
      }
    }
  }

  override fun executeRequest(): Boolean {
    execute()
    return true
  }

  override fun cancelRequest() {
    // Reports cancellation to the callback as an error; no coroutine job is touched here.
    callback?.onError(MooException("Request cancelled"))
  }

  companion object {
    const val TAG = "MibRequest"
  }
}

/**
 * Scope of the MIB network calls.
 */
internal val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

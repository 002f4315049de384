package com.melralor.core.network.connector.zubron

import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooLog
import com.melralor.core.network.IQueueableRequest
import com.melralor.core.network.MockResponse
import com.melralor.core.network.connector.zubron.interfaces.RetrofitResponse
import com.melralor.core.network.connector.zubron.interfaces.ZubronRetrofitApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A concrete implementation of [IQueueableRequest] that handles the actual networking logic.
 *
 * Posts to [api] through [retrofit] on a background coroutine, then dispatches
 * the result to a [RetrofitResponse] on the main thread.
 *
 * ### Thread Safety
 * Execution uses [ioScope] for network work, and all callback dispatches are
 * wrapped in `withContext(Dispatchers.Main)`.
 *
 * @property api         The API name sent with the request.
 * @property retrofit    The [ZubronRetrofitApi] instance for performing the network call.
 */
class ZubronRequest(
    private val api: String,
    private val retrofit: ZubronRetrofitApi
    ) : IQueueableRequest {
    companion object{
        const val TAG = "ZubronRequest"
    }

    private var callback: RetrofitResponse? = null
    private var body: (() -> RequestBody)? = null     // Function to provide request body
    private var headers: (() -> Map<String, String>)? = null
    private var mockResponse: MockResponse? = null
    private var job: Job? = null
    var attemptCount: Int = 0
        private set

    /** Configures the request body, sent as JSON. */
    fun setBody(body: () -> String): ZubronRequest = apply {
        // The string provider runs again on every execute, so each attempt builds a fresh body.
        this.body = { body().toRequestBody("application/json".toMediaTypeOrNull()) }
    }

    /** Configures the header provider. */
    fun setHeaders(headers: () -> Map<String, String>): ZubronRequest = apply { this.headers = headers }

    /** Configures the handler for the result. */
    fun setCallback(callback: RetrofitResponse): ZubronRequest = apply { this.callback = callback }

    /** Configures an optional mock response. */
    fun setMockResponse(mock: MockResponse?): ZubronRequest = apply { mockResponse = mock }

    /**
     * Executes the request and dispatches the result to the configured callback.
     */
    fun execute() {
        // Counted before launch, so the first call is attempt 1 and onRetry fires only from the
        // second call on; the count is never reset.
        attemptCount++ // Increment the retry count
        if(attemptCount>1) {
            callback?.onRetry(attemptCount)
            MooLog.d(TAG, "Attempt $attemptCount")
        }

        job = ioScope.launch {
            try {
                // Header and body providers run here on the background coroutine; unset ones send
                // an empty map and a null body.
                val response = retrofit.post(
                    headers?.invoke() ?: emptyMap(),
                    api,
                    body?.invoke(),
                    mockResponse
                )

                withContext(Dispatchers.Main) {
                    callback?.onResponse(response)
                }
            } catch (e: Exception) {
                // Exceptions thrown by the providers as well as by post end up in onError.
                withContext(Dispatchers.Main) {
                    callback?.onError(e)
                }
            }
        }
    }

    /** Forces immediate execution of the request. */
    override fun executeRequest(): Boolean {
        execute()
        // Returns true once the call is launched; the outcome arrives later through the callback.
        return true
    }

    /** Cancels the request and notifies the callback of a [MooException]. */
    override fun cancelRequest() {
        // Runs on the caller's thread, unlike the main-thread dispatch used in execute.
        job?.cancel()
        callback?.onError(MooException("Request cancelled"))
    }
}

/**
 * Scope of the zubron network calls.
 */
internal val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

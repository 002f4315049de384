/*
 * Sends JSON POST requests through Fuel's shared manager and yields the response body as a UTF-8
 * string, either to an HttpResponse callback or as a Result. The object's initializer sets a
 * timeout and, in debug builds, logging interceptors. with() writes the base path and headers into
 * that same global manager, so it should run before execute or executeAsync for relative API paths
 * to resolve against it. Both request methods do the network call on the IO dispatcher and log the
 * request and response.
 */
package com.melralor.core.network.http

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.core.interceptors.LogRequestInterceptor
import com.github.kittinunf.fuel.core.interceptors.LogResponseInterceptor
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FuelRequest {
    const val TAG = "FuelRequest"

    /**
     * Runs once, on first access of the object, so it comes before any with(), execute or
     * executeAsync call.
     */
    init {
        FuelManager.instance.apply {
            // 30000 ms is 30 seconds, and it applies to every request sent through
            // FuelManager.instance, not only to requests from this object.
            timeoutInMillisecond = 30000
            if (BuildConfig.DEBUG == true) {
                addResponseInterceptor(LogResponseInterceptor)
                addRequestInterceptor(LogRequestInterceptor)
            }
        }
    }

    /**
     * Replaces the global base path and headers, so the last caller's values hold for every later
     * request; returning this allows chaining into execute.
     */
    fun with(basePath: String, baseHeaders: Map<String, String>): FuelRequest {
        FuelManager.instance.apply {
            this.basePath = basePath
            this.baseHeaders = baseHeaders
        }
        return this
    }

    fun execute(
        api: String,
        params: String = String(),
        headers: Map<String, String> = emptyMap(),
        callback: HttpResponse
    ) {
        // Launched on GlobalScope, so no caller's lifecycle cancels it; the callback runs on the
        // Main dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            val (request, response, result) = withContext(Dispatchers.IO) {
                // With the default params the JSON body is an empty string.
                Fuel.post(api)
                    .header(headers)
                    .jsonBody(params)
                    .awaitResponseResult(StringDeserializer(Charsets.UTF_8))
            }

            MooLog.d(TAG, "REQUEST ($request)")
            MooLog.d(TAG, "RESPONSE ($response)")

            // Success passes the decoded string to onResponse, and Failure passes the FuelError to
            // onFailure, so exactly one callback method runs per call.
            when (result) {
                is com.github.kittinunf.result.Result.Success -> onResponse(result.value, callback)
                is com.github.kittinunf.result.Result.Failure -> onFailure(result.error, callback)
            }
        }
    }

    /**
     * Returns the Result directly instead of calling a callback, and resumes on the caller's own
     * dispatcher after the IO work.
     */
    suspend fun executeAsync(
        api: String,
        params: String = String(),
        headers: Map<String, String> = emptyMap()
    ): com.github.kittinunf.result.Result<String, FuelError> {
        val (request, response, result) = withContext(Dispatchers.IO) {
            Fuel.post(api)
                .header(headers)
                .jsonBody(params)
                .awaitResponseResult(StringDeserializer(Charsets.UTF_8))
        }
        MooLog.d(TAG, "ASYNC REQUEST ($request)")
        MooLog.d(TAG, "ASYNC RESPONSE ($response)")
        return result
    }

    private fun onResponse(result: String, callback: HttpResponse) {
        MooLog.d(TAG, "REQUEST OK ($result)")
        callback.onResponse(result)
    }

    /**
     * FuelError is handed over as the Exception type that HttpResponse.onFailure accepts.
     */
    private fun onFailure(error: FuelError, callback: HttpResponse) {
        MooLog.d(TAG, "REQUEST Failure ($error)")
        callback.onFailure(error)
    }
}

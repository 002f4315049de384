/*
 * Serves a canned response string after a delay, optionally with an error type, so a request can
 * be answered without the network; subclasses may override getMockResponse to use params stored by
 * setParams.
 */
package com.melralor.core.network

import com.melralor.core.network.error.ErrorType

@Suppress("unused")
open class MockResponse(
    private val response: Map<String, String>,
    private val delaySeconds: Long = 2,
    val error: ErrorType? = null,
    default: String = DEFAULT,
) {
    private var params: Map<String, Any>? = null
    constructor(response: String, delaySeconds: Long = 2, error: ErrorType? = null) : this(mapOf(DEFAULT to response), delaySeconds, error)

    /**
     * Params stay null unless setParams ran first.
     */
    internal fun getResponse() = getMockResponse(params?.toMutableMap())

    open fun getMockResponse(params: Map<String, Any>? = null): String? {
        return response[DEFAULT]
    }

    fun getDelay(): Long {
        // Seconds become milliseconds, so the default 2 gives 2000.
        return delaySeconds * 1000
    }

    companion object {
        const val DEFAULT = "default"
    }

    internal fun setParams(params: Map<String, Any>) {
        this.params = params
    }
}

/*
 * Callback receiving either the raw response string or the failure exception.
 */
package com.melralor.core.network.http

interface HttpResponse {
    fun onResponse(rawResponse: String)
    fun onFailure(error: Exception)
}

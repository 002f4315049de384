/*
 * Updates a request can report. NetworkManager's flow emits Response on success and cancels rather
 * than sending Failure.
 */
package com.melralor.core.network

import com.melralor.core.network.error.NetworkException

sealed class RequestUpdate {

    data class Retry(val attempt: Int) : RequestUpdate()
    data class Progress(val progress: Int) : RequestUpdate()
    data class Failure(val error: NetworkException) : RequestUpdate()
    data class Response<C>(val response: C) : RequestUpdate()
}

/*
 * Turns the Graph SDK's reply callback into a Boolean result for a suspended coroutine, resuming
 * it once per request.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ReplyMailCallback(private val continuation: Continuation<Boolean>) :
    ICallback<Void> {
    override fun success(result: Void?) {
        continuation.resume(true)
    }

    override fun failure(ex: ClientException) {
        // The exception is dropped here, so the caller cannot tell why the reply failed.
        continuation.resume(false)
    }
}

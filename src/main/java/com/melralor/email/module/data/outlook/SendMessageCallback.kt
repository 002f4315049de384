/*
 * Resumes a suspended send call with true when the Graph request succeeds and false on a
 * ClientException, whose details are not logged.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SendMessageCallback(private val continuation: Continuation<Boolean>) :
        ICallback<Void> {
    override fun success(result: Void?) {
        continuation.resume(true)
    }

    override fun failure(ex: ClientException) {
        continuation.resume(false)
    }
}

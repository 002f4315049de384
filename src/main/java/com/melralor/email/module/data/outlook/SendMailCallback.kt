/*
 * Maps the outcome of a Graph SDK send-mail request to true or false and resumes the waiting
 * coroutine with it.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SendMailCallback(private val continuation: Continuation<Boolean>) :
        ICallback<Void> {
    override fun success(result: Void?) {
        continuation.resume(true)
    }

    override fun failure(ex: ClientException) {
        continuation.resume(false)
    }
}

/*
 * Reports a Graph SDK trash request as a Boolean to a suspended coroutine; the Message returned on
 * success is ignored, and only its arrival counts.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.models.extensions.Message

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TrashMessageCallback(private val continuation: Continuation<Boolean>) :
        ICallback<Message> {
    override fun success(result: Message?) {
        continuation.resume(true)
    }

    override fun failure(ex: ClientException) {
        continuation.resume(false)
    }
}

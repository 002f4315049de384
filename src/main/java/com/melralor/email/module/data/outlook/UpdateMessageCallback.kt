/*
 * Resumes a suspended message-update call with true once Graph returns the updated Message, which
 * is discarded, or with false on any ClientException.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.models.extensions.Message

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UpdateMessageCallback(private val continuation: Continuation<Boolean>) :
        ICallback<Message> {
    override fun success(result: Message?) {
        continuation.resume(true)
    }

    override fun failure(ex: ClientException) {
        continuation.resume(false)
    }
}

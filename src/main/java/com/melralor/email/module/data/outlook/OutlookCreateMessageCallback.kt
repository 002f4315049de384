/*
 * Resumes a suspended coroutine with the app-level Message built by toFolder from the Graph
 * Message that a create request returns. It resumes with null on a null result or a failure.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.models.extensions.Message
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookCreateMessageCallback(
    private val continuation: Continuation<com.melralor.email.module.data.Message?>
) : ICallback<Message> {
    override fun success(result: Message?) {
        if (result != null) {
            val message = result.toFolder()
            continuation.resume(message)
        } else {
            continuation.resume(null)
        }
    }

    /**
     * The ClientException is neither logged nor passed on.
     */
    override fun failure(ex: ClientException?) {
        continuation.resume(null)
    }
}

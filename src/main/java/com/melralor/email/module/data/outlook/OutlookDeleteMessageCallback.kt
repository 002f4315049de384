/*
 * Maps a Graph message delete request onto a Boolean coroutine result, resuming with true on
 * success and false on failure. The returned Message is ignored.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.models.extensions.Message
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookDeleteMessageCallback(
    private val continuation: Continuation<Boolean>
) : ICallback<Message> {
    override fun success(result: Message?) {
        continuation.resume(true)
    }

    override fun failure(ex: ClientException?) {
        continuation.resume(false)
    }
}

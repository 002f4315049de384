/*
 * Resumes a coroutine with true when the Void-typed reply-all request succeeds and with false on a
 * ClientException, whose details are dropped.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookReplyAllMailCallback(
    private val continuation: Continuation<Boolean>
) : ICallback<Void> {
    override fun success(result: Void?) {
        continuation.resume(true)
    }

    override fun failure(ex: ClientException?) {
        continuation.resume(false)
    }
}

/*
 * Reports only whether a Graph message collection request succeeded. The returned page is
 * discarded, and the coroutine resumes with true on success or false on a ClientException.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.requests.extensions.IMessageCollectionPage
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookGetMessagesWithIdCallback(
    private val continuation: Continuation<Boolean>
) : ICallback<IMessageCollectionPage> {
    override fun success(result: IMessageCollectionPage?) {
        continuation.resume(true)
    }

    override fun failure(ex: ClientException?) {
        continuation.resume(false)
    }

}

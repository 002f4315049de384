/*
 * Resumes a coroutine waiting on a message search with MessageData that toMessages builds from the
 * returned page. Unlike the plain message fetch, a failure resumes with null and carries no error.
 * A null page or a conversion exception also yields null.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.requests.extensions.IMessageCollectionPage
import com.melralor.core.implementations.MooLog
import com.melralor.email.module.data.MessageData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookGetSearchedMessageCallback(
    private val continuation: Continuation<MessageData?>
) : ICallback<IMessageCollectionPage> {

    override fun failure(ex: ClientException?) {
        MooLog.e("OutlookClient", "messages error", ex)
        continuation.resume(null)
    }

    override fun success(result: IMessageCollectionPage?) {
        MooLog.d("OutlookClient", "Searched Messages${result?.rawObject}")
        var messageData: MessageData?
        try {
            // The exception is caught here so the caller is resumed even when conversion throws.
            messageData = result?.toMessages()
        } catch (e: Exception) {
            messageData = null
        }
        continuation.resume(messageData)
    }
}

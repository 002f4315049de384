/*
 * Resumes a coroutine that waits on a message page fetch. Success converts the Graph page into
 * MessageData via toMessages. Failure still returns a MessageData, with its first two fields null
 * and the error wrapped as a NETWORK DatasourceException, so callers can read the cause.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.requests.extensions.IMessageCollectionPage
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooLog
import com.melralor.email.module.data.MessageData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookGetMessagesCallback(
    private val continuation: Continuation<MessageData?>
) : ICallback<IMessageCollectionPage> {

    override fun failure(ex: ClientException?) {
        val data = MessageData(
            null, null,
            ex?.let { DatasourceException(ErrorType.NETWORK, "", it) }
        )
        MooLog.e("OutlookClient", "messages error", ex)
        continuation.resume(data)

    }

    override fun success(result: IMessageCollectionPage?) {
        var messageData: MessageData?
        try {
            // A null page or a conversion exception resumes with null, unlike the failure path.
            messageData = result?.toMessages()
        } catch (e: Exception) {
            messageData = null
        }
        MooLog.d("OutlookClient", "Found messages: ${messageData?.listMessage?.size}")
        continuation.resume(messageData)
    }
}

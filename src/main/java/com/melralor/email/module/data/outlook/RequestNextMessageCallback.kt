/*
 * Adapts a Graph SDK message-page callback to a suspended coroutine that expects MessageData or
 * null. Both paths resume the continuation exactly once. Null therefore stands for a failed
 * request, an empty response or a page that could not be converted.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.requests.extensions.IMessageCollectionPage
import com.melralor.core.implementations.MooLog
import com.melralor.email.module.data.MessageData

import java.net.UnknownHostException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RequestNextMessageCallback(private val continuation: Continuation<MessageData?>) :
        ICallback<IMessageCollectionPage> {

    override fun failure(ex: ClientException) {
        MooLog.e("OutlookClient", "messages error", ex)

        if (ex is UnknownHostException) {
            MooLog.e("OutlookClient", "messages error", ex)
        }
        continuation.resume(null)
    }

    override fun success(result: IMessageCollectionPage?) {
        MooLog.d("OutlookClient", "Found messages" + result?.rawObject)
        var data: MessageData? = null
        try {
            // A null result or a null conversion leaves data null, and any exception thrown by
            // toMessages is swallowed by the catch below.
            result?.toMessages()?.let {
                data = it
            }
        } catch (ex: Exception) {
            // A page that cannot be converted resumes with null
        }


        continuation.resume(data)
    }
}

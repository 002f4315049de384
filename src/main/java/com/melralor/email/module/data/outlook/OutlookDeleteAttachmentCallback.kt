/*
 * Turns the Graph attachment delete callback into a Boolean resume: true once the request
 * succeeds, false on a ClientException, which is logged.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.models.extensions.Attachment
import com.melralor.core.implementations.MooLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookDeleteAttachmentCallback(
    private val continuation: Continuation<Boolean>
) : ICallback<Attachment> {
    override fun failure(ex: ClientException?) {
        MooLog.e("OutlookClient", "d error", ex)
        continuation.resume(false)

    }

    /**
     * The outcome does not depend on the returned attachment. It may be null and is only logged.
     */
    override fun success(result: Attachment?) {
        MooLog.d("OutlookClient", "Found attachments " + result?.rawObject)
        continuation.resume(true)

    }
}

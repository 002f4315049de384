/*
 * Adapts the Graph ICallback for an attachment request into a coroutine resume, converting the
 * Graph Attachment into the app's own Attachment type through toFolder.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.models.extensions.Attachment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookAddAttachmentCallback(
    private val continuation: Continuation<com.melralor.email.module.data.Attachment?>
) : ICallback<Attachment> {
    /**
     * Each branch resumes once. It passes the converted attachment, or null when either the result
     * or its conversion is null.
     */
    override fun success(result: Attachment?) {
        if (result != null) {
            val attachment = result.toFolder()
            if (attachment != null) {
                continuation.resume(attachment)
            } else {
                continuation.resume(null)
            }
        } else {
            continuation.resume(null)
        }
    }

    /**
     * The ClientException is dropped, so the caller receives only null with no failure detail.
     */
    override fun failure(ex: ClientException?) {
        continuation.resume(null)
    }
}

/*
 * Converts a Graph attachment collection page into the app's Attachment list for a suspended
 * caller, using toAttachment. A failed request, a null page and an exception during conversion all
 * resume with null, so callers cannot tell these cases apart.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.requests.extensions.IAttachmentCollectionPage
import com.melralor.core.implementations.MooLog
import com.melralor.email.module.data.Attachment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookGetAttachmentCallback(
    private val continuation: Continuation<List<Attachment>?>
) : ICallback<IAttachmentCollectionPage> {
    override fun failure(ex: ClientException?) {
        MooLog.e("OutlookClient", "mailFolders error", ex)
        continuation.resume(null)
    }

    override fun success(result: IAttachmentCollectionPage?) {
        MooLog.d("OutlookClient", "Found attachments " + result?.rawObject)
        var attachment: List<Attachment>?
        try {
            // Conversion exceptions are caught here so the continuation is still resumed instead
            // of staying suspended.
            attachment = result?.toAttachment()
        } catch (e: Exception) {
            attachment = null
        }

        continuation.resume(attachment)
    }

}

package com.melralor.email.module.data.outlook

import com.microsoft.graph.models.extensions.AttachmentItem
import com.microsoft.graph.models.extensions.UploadSession

/**
 * Binds an upload session to its attachment item. upload sends that item through Outlook's range
 * request.
 */
class OutlookAttachmentSessionUploader(
    private val outlook: Outlook,
    private val session: UploadSession,
    private val item: AttachmentItem
) {

    suspend fun upload() {
        outlook.requestUploadRange(session, item)
    }

}

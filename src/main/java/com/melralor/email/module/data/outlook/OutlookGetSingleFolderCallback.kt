/*
 * Delivers a single mail folder request's outcome to a suspended coroutine, converting the Graph
 * MailFolder into the app's Folder via toFolder. The folderName appears only in log lines. A null
 * result, a conversion exception and a request failure all resume with null.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.models.extensions.MailFolder
import com.melralor.core.implementations.MooLog
import com.melralor.email.module.data.Folder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OutlookGetSingleFolderCallback(
    private val folderName: String,
    private val continuation: Continuation<Folder?>
) : ICallback<MailFolder> {
    override fun success(result: MailFolder?) {
        MooLog.d("OutlookClient", "Found mailFolder (${folderName}) ${result?.rawObject}")
        var folder: Folder?
        try {
            folder = result?.toFolder()
        } catch (e: Exception) {
            folder = null
        }
        continuation.resume(folder)
    }

    override fun failure(ex: ClientException?) {
        MooLog.e("OutlookClient", "mailFolder error (${folderName}) ", ex)
        continuation.resume(null)

    }

}

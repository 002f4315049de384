/*
 * Factory functions that wrap a coroutine Continuation in the matching callback object for MSAL or
 * the Graph SDK. A suspending wrapper can then hand that callback to the library and wait on it.
 * Most factories only construct their class and pass the continuation through. The Continuation's
 * type parameter fixes the result shape: Boolean for operations reported as succeeded or failed,
 * and a nullable object for lookups. The range-upload callback defined here turns success into
 * true and failure into a logged false, and it never resumes with an exception.
 */
package com.melralor.email.module.data.outlook

import com.google.gson.JsonObject
import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.models.extensions.AttachmentItem
import com.microsoft.graph.models.extensions.UploadSession
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.melralor.core.implementations.MooLog
import com.melralor.email.module.data.Attachment
import com.melralor.email.module.data.Folder
import com.melralor.email.module.data.Message
import com.melralor.email.module.data.MessageData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/*
 * The callbacks Outlook hands to MSAL and to the Graph SDK, each resuming the suspended call
 * with its result.
 */

internal fun singleAppCreatedListener(cont: Continuation<ISingleAccountPublicClientApplication?>) =
    OutlookGetSingleClientAppCallback(cont)

internal fun silentAuthCallback(cont: Continuation<IAuthenticationResult?>) = OutlookAcquireTokenCallback(cont)

internal fun signOutCallback(cont: Continuation<Boolean>) = SignOutCallback(cont)

internal fun currentAccountCallback(cont: Continuation<IAccount?>) = OutlookGetAccountCallback(cont)

/**
 * Also passes the folder name to its callback, unlike the other callback factories, which take
 * only the continuation.
 */
internal fun singleFolderCallback(folderName: String, cont: Continuation<Folder?>) =
    OutlookGetSingleFolderCallback(folderName, cont)

internal fun messagesCallback(cont: Continuation<MessageData?>) = OutlookGetMessagesCallback(cont)

internal fun nextMessageCallback(cont: Continuation<MessageData?>) = RequestNextMessageCallback(cont)

internal fun searchedMessageCallback(cont: Continuation<MessageData?>) = OutlookGetSearchedMessageCallback(cont)

internal fun nextSearchedMessageCallback(cont: Continuation<MessageData?>) = RequestNextSearchedMessageCallback(cont)

internal fun attachmentsCallback(cont: Continuation<List<Attachment>?>) = OutlookGetAttachmentCallback(cont)

internal fun deleteAttachmentCallback(cont: Continuation<Boolean>) = OutlookDeleteAttachmentCallback(cont)

internal fun addAttachmentCallback(cont: Continuation<Attachment?>) = OutlookAddAttachmentCallback(cont)

internal fun sendMailCallback(cont: Continuation<Boolean>) = SendMailCallback(cont)

internal fun sendMessageCallback(cont: Continuation<Boolean>) = SendMessageCallback(cont)

internal fun replyMailCallback(cont: Continuation<Boolean>) = ReplyMailCallback(cont)

internal fun replyAllMailCallback(cont: Continuation<Boolean>) = OutlookReplyAllMailCallback(cont)

internal fun forwardMailCallback(cont: Continuation<Boolean>) = OutlookForwardMailCallback(cont)

internal fun deleteMessageCallback(cont: Continuation<Boolean>) = OutlookDeleteMessageCallback(cont)

internal fun trashMessageCallback(cont: Continuation<Boolean>) = TrashMessageCallback(cont)

internal fun messagesWithIdCallback(cont: Continuation<Boolean>) = OutlookGetMessagesWithIdCallback(cont)

internal fun updateMessageCallback(cont: Continuation<Boolean>) = UpdateMessageCallback(cont)

internal fun createMessageCallback(cont: Continuation<Message?>) = OutlookCreateMessageCallback(cont)

/**
 * This is not a callback factory: it suspends while a new uploader sends the item through the
 * session, and returns whatever upload() returns.
 */
internal suspend fun uploadAttachmentSession(outlook: Outlook, session: UploadSession, item: AttachmentItem) =
    OutlookAttachmentSessionUploader(outlook, session, item).upload()

/** The upload of one range: true when the service took it. */
internal fun requestUploadRangeCallback(cont: Continuation<Boolean>) = object : ICallback<JsonObject> {
    // Any success, even one with a null body, counts as the range being accepted.
    override fun success(result: JsonObject?) = cont.resume(true)

    // A failure is logged and turned into false, so the waiting coroutine carries on instead of
    // throwing.
    override fun failure(ex: ClientException?) {
        MooLog.e(Outlook.TAG, "Upload range failed", ex)
        cont.resume(false)
    }
}

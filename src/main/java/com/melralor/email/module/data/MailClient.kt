/*
 * Declares the suspend operations a mail account backend must offer: sign-in state, listing,
 * paging and searching messages, composing and sending, replying and forwarding, and editing
 * messages and their attachments. Almost every call takes an Android Context. Results come back as
 * Booleans or as nullable module types such as MessageData, Message and Attachment. Inputs for
 * composing are Microsoft Graph model objects.
 */
package com.melralor.email.module.data

import android.content.Context
import com.microsoft.graph.models.extensions.AttachmentItem
import com.microsoft.graph.models.extensions.FileAttachment
import com.microsoft.graph.models.extensions.UploadSession
import com.microsoft.identity.client.IAccount

interface MailClient {

    fun setListener(sessionListener: SessionListener)
    suspend fun isSignedIn(context: Context): Boolean
    suspend fun signIn(context: Context, sessionListener: SessionListener)
    suspend fun signOut(context: Context): Boolean
    suspend fun getMessagesWithId(context: Context, messageId: String): Boolean
    /**
     * Paging comes in two forms: requestNextMessage takes a folder and a numeric skip offset,
     * while requestNextSearchedMessage takes a request URL string, such as the requestUrl that
     * MessageData carries.
     */
    suspend fun getMessages(context: Context, folderId: FolderType): MessageData?
    suspend fun requestNextMessage(
        context: Context,
        folderId: FolderType,
        skip: Int
    ): MessageData?
    suspend fun getAttachment(context: Context, messageId: String): List<Attachment>?
    suspend fun requestNextSearchedMessage(context: Context, requestUrl: String): MessageData?
    suspend fun getSearchedMessage(
        context: Context,
        folderId: FolderType,
        textSearch: String
    ): MessageData?
    suspend fun createMessage(context: Context, message: com.microsoft.graph.models.extensions.Message?): com.melralor.email.module.data.Message?
    suspend fun sendMessage(context: Context, messageId: String): Boolean
    /**
     * sendMail takes a whole Graph message, while sendMessage takes only the id of a message that
     * already exists.
     */
    suspend fun sendMail(context: Context, message: com.microsoft.graph.models.extensions.Message): Boolean
    suspend fun replyAllMail(
        context: Context,
        messageId: String,
        message: com.microsoft.graph.models.extensions.Message?,
        comment: String?
    ): Boolean
    /**
     * Shares its signature with replyAllMail, and both the message and the comment may be null.
     */
    suspend fun replyMail(
        context: Context,
        messageId: String,
        message: com.microsoft.graph.models.extensions.Message?,
        comment: String?
    ): Boolean
    /**
     * Recipients are passed apart from the optional message body.
     */
    suspend fun forwardMail(
        context: Context,
        toRecipient: List<com.microsoft.graph.models.extensions.Recipient>,
        message: com.microsoft.graph.models.extensions.Message?,
        messageId: String,
        comment: String?
    ): Boolean
    suspend fun updateMessage(context: Context, messageId: String, message: com.microsoft.graph.models.extensions.Message): Boolean
    suspend fun deleteMessage(context: Context, messageId: String): Boolean
    /**
     * Attachments have two routes: a FileAttachment attached directly, or an UploadSession
     * obtained for an AttachmentItem.
     */
    suspend fun addAttachment(
        context: Context,
        messageId: String,
        attachment: FileAttachment
    ): Attachment?
    suspend fun getAttachmentUploadSession(
        context: Context,
        messageId: String,
        attachmentItem: AttachmentItem
    ): UploadSession?

    suspend fun getSingleFolder(context: Context, folderName: FolderType): Folder?
    suspend fun getAccount(context: Context): IAccount?
    suspend fun deleteAttachment(context: Context, messageId: String, attachmentId: String): Boolean
}

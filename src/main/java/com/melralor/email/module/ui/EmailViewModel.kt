/*
 * Wraps a Repository for the UI layer, and each request method passes its arguments to the
 * repository unchanged. Beyond the repository reference and observeDialog, it holds no state of
 * its own. Most request methods sit next to an observe accessor that returns a repository property
 * as it is. The request methods return Unit, so a caller gets nothing back from them directly.
 * Message, Recipient and the attachment types here are Microsoft Graph SDK models, not the
 * module's own data Message that EmailTemplate uses.
 */
package com.melralor.email.module.ui

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.microsoft.graph.models.extensions.AttachmentItem
import com.microsoft.graph.models.extensions.FileAttachment
import com.microsoft.graph.models.extensions.Message
import com.microsoft.graph.models.extensions.Recipient
import com.melralor.core.implementations.MooViewModel
import com.melralor.email.module.data.EmailAction
import com.melralor.email.module.data.FolderType
import com.melralor.email.module.data.Repository

class EmailViewModel(
    private val repository: Repository
) : MooViewModel() {

    /**
     * Read once when the view model is constructed. If the repository later replaces this
     * property, the field keeps the old reference.
     */
    val observeDialog = repository.showDialog

    fun signIn(context: Context){
        return repository.signIn(context)
    }

    fun logout(context: Context) {
        return repository.signOut(context)
    }

    fun getAccountAndPersist(context: Context) {
        return repository.getAccountAndPersist(context)
    }

    /**
     * The only method here that hands a repository value straight back to the caller instead of
     * returning Unit.
     */
    fun getAccountUsername(): String = repository.getAccountUserName()

    /**
     * Unlike observeDialog, each of these accessors reads the repository property again on every
     * call.
     */
    fun observeWidgetSignIn() = repository.widgetSignIn

    fun observableIsSignedIn() = repository.isSignedIn

    fun isSignedIn(context: Context){
        return repository.isSignedIn(context)
    }

    fun observeMessages() = repository.messages

    fun getMessages(context: Context, folderType: FolderType){
        return repository.getMessages(context, folderType)
    }

    fun observeNextMessage() = repository.nextMessage

    /**
     * skip reaches the repository unchanged, with no range check in this class.
     */
    fun getNextMessage(context: Context, folderType: FolderType, skip: Int){
        return repository.getNextMessage(context, folderType, skip)
    }

    fun observeSearch() = repository.searchMessage

    fun searchMessage(context: Context, folderType: FolderType, textSearch: String){
        return repository.getSearchMessage(context, folderType, textSearch)
    }

    fun observeNextSearchMessage() = repository.nextSearchMessage

    /**
     * requestUrl is forwarded as given; nothing here builds or checks it.
     */
    fun getNextSearchMessage(context: Context, folderType: FolderType, requestUrl: String){
        return repository.getNextSearchMessage(context, folderType, requestUrl)
    }

    fun observeAttachment() = repository.attachments

    /**
     * The only request method that takes a coroutine scope. The scope comes from the caller and is
     * handed on unchanged, not replaced by one owned by this view model.
     */
    fun getAttachments(lifecycleScope: LifecycleCoroutineScope, context: Context, messageId: String, tag: String){
        return repository.getAttachments(lifecycleScope, context, messageId, tag)
    }

    fun observeDeleteAttachment() = repository.deleteAttachment

    /**
     * position goes to the repository along with both ids.
     */
    fun deleteAttachment(context: Context, messageId: String, attachmentId: String, position: Int){
        return repository.deleteAttachment(context, messageId, attachmentId, position)
    }

    fun observeAddAttachment() = repository.addAttachment

    fun addAttachment(context: Context, messageId: String, attachment: FileAttachment){
        return repository.addAttachment(context, messageId, attachment)
    }

    fun observeUploadSession() = repository.createUploadSession

    fun createUploadSession(context: Context, messageId: String, attachmentItem: AttachmentItem){
        return repository.createUploadSession(context, messageId, attachmentItem)
    }

    fun observeSentMail() = repository.sendMail

    /**
     * message is the Graph SDK Message, so a caller must build that type rather than the module's
     * data Message.
     */
    fun sendMail(context: Context, message: Message){
        return repository.sendMail(context, message)
    }

    /**
     * Unlike sendMail, this takes only an id, and no accessor in this class sits beside it.
     */
    fun sendMessage(context: Context, messageId: String){
        return repository.sendMessage(context, messageId)
    }

    fun observeCreateMessage() = repository.createMessage

    fun createMessage(context: Context, message: Message){
        return repository.createMessage(context, message)
    }

    /**
     * forwardMail, replyMail and replyAllMail have no observe accessor in this class.
     */
    fun forwardMail(
        context: Context,
        toRecipient: List<Recipient>,
        message: Message,
        messageId: String,
        comment: String
    ){
        return repository.forwardMail(context, toRecipient, message, messageId, comment)
    }

    fun replyMail(context: Context, messageId: String, message: Message, comment: String){
        return repository.replyMail(context, messageId, message, comment)
    }

    fun replyAllMail(context: Context, messageId: String, message: Message, comment: String){
        return repository.replyAllMail(context, messageId, message, comment)
    }

    fun observeDelete() = repository.deleteMessage

    fun deleteMessage(context: Context, messageId: String){
        return repository.deleteMessage(context, messageId)
    }

    fun observeUpdate() = repository.updateMessage

    fun updateMessage(
        context: Context,
        messageId: String,
        message: Message,
        type: EmailAction
    ){
        return repository.updateMessage(context, messageId, message, type)
    }

    fun observeSingleFolder() = repository.singleFolders

    fun getSingleFolder(context: Context, folderType: FolderType){
        return repository.getSingleFolder(context, folderType)
    }

    fun observeMessagesWithId() = repository.messagesWithId

    /**
     * The same repository name, messagesWithId, is read without arguments by observeMessagesWithId
     * but is called here with context and id.
     */
    fun getMessagesWithId(context: Context, messageId: String){
        return repository.messagesWithId(context, messageId)
    }
}

/*
 * Turns each mail operation into background coroutine work and publishes the outcome on one of the
 * observable fields below, so callers fire a request and watch a field for the answer. Most
 * methods launch on ioScope, call a single MailClient method and postValue the result. Many
 * results are paired with the FolderType, tag, position or EmailAction that started them, so one
 * observer can tell responses apart. Sign-in runs on mainScope, and its outcome comes back through
 * onSignIn because the repository passes itself as the SessionListener. The account username is
 * saved to a LocalDatasource namespaced by moduleId and read back synchronously.
 */
package com.melralor.email.module.data

import android.content.Context

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData

import com.microsoft.graph.models.extensions.AttachmentItem
import com.microsoft.graph.models.extensions.FileAttachment
import com.microsoft.graph.models.extensions.UploadSession
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.implementations.MooLog
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.email.module.data.outlook.CurrentAccount
import com.melralor.email.module.data.outlook.Outlook
import com.melralor.email.module.interfaces.WidgetRepositoryCommunication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * moduleId prefixes the local storage names, so two repositories with different ids keep separate
 * account and folder stores; graphServiceRoot is handed straight to Outlook and defaults to null.
 */
class Repository(private val moduleId: String, graphServiceRoot: String? = null) : SessionListener {

    companion object {
        const val TAG = "EmailRepository"
    }

    /**
     * Each scope has its own Job and is never cancelled here, so launched work outlives any screen
     * that started it.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())
    private val mainScope = CoroutineScope(Dispatchers.Main + Job())

    private val foldersCache = LocalDatasource<Folder>("${moduleId}Folders")
    private val mailClient: MailClient = Outlook(graphServiceRoot)

    /**
     * isSignedIn() posts the same value to both isSignedIn and widgetSignIn.
     */
    val isSignedIn = SingleLiveEvent<Boolean>()
    val widgetSignIn = SingleLiveEvent<Boolean>()
    /**
     * first is whether login succeeded, second is whether it was cancelled, as passed to onSignIn.
     */
    val showDialog = SingleLiveEvent<Pair<Boolean, Boolean>>()
    val singleFolders = SingleLiveEvent<Pair<FolderType, Folder>>()
    /**
     * These four streams carry the folder with the data so one observer can route results for
     * several folders; MessageData is null whenever the client returns null.
     */
    val messages = MutableLiveData<Pair<FolderType, MessageData?>>()
    val nextMessage = MutableLiveData<Pair<FolderType, MessageData?>>()
    val searchMessage = MutableLiveData<Pair<FolderType, MessageData?>>()
    val nextSearchMessage = MutableLiveData<Pair<FolderType, MessageData?>>()

    val attachments = SingleLiveEvent<Pair<List<Attachment>?, String>>()
    val deleteAttachment = SingleLiveEvent<Pair<Boolean, Int>>()
    val addAttachment = SingleLiveEvent<Attachment?>()
    val createUploadSession = SingleLiveEvent<UploadSession?>()
    val createMessage = SingleLiveEvent<Message?>()
    val sendMail = SingleLiveEvent<Boolean>()
    val deleteMessage = SingleLiveEvent<Boolean>()
    val updateMessage = SingleLiveEvent<Pair<EmailAction, Boolean>>()
    val messagesWithId = SingleLiveEvent<Boolean>()


    /*
    * Widget sign in check
    * */

    fun checkWidgetSignin(context: Context, contract: WidgetRepositoryCommunication) {
        // The widget path reports through the contract callbacks on the main thread instead of
        // through the observable fields.
        ioScope.launch {
            val isSignedIn = mailClient.isSignedIn(context)
            withContext(Dispatchers.Main) {
                contract.isSignedIn(isSignedIn)
            }

            // When signed out the contract only receives isSignedIn(false) and the inbox is not
            // fetched.
            if (!isSignedIn) return@launch

            MooLog.d(TAG, "Retrieving messages from inbox")
            mailClient.getMessages(context, FolderType.inbox)?.let { data ->
                withContext(Dispatchers.Main) {
                    // If the client returns null or listMessage is null, contract.getMessages is
                    // not called at all.
                    data.listMessage?.let { contract.getMessages(it) }
                }
            }
        }
    }

    /**
     * Assigned with .value, unlike the postValue calls elsewhere, so it runs on whatever thread
     * the mail client uses for this callback.
     */
    override fun onSignIn(isLoginSuccess: Boolean, isCancelled: Boolean) {
        showDialog.value = Pair(isLoginSuccess, isCancelled)
    }

    /*
    * Sign in
    * */

    fun isSignedIn(context: Context) {
        ioScope.launch {
            mailClient.isSignedIn(context).let {
                isSignedIn.postValue(it)
                widgetSignIn.postValue(it)
            }
        }
    }

    fun signIn(context: Context) {
        // Nothing is posted here; the result arrives later through onSignIn.
        mainScope.launch {
            mailClient.signIn(context, this@Repository)
        }
    }

    fun signOut(context: Context) {
        ioScope.launch {
            mailClient.signOut(context)
        }
    }

    /*
    * Account user name
    * */

    fun getAccountAndPersist(context: Context) {
        ioScope.launch {
            val account = mailClient.getAccount(context)
            // A missing account or username is stored as an empty string.
            val currentAccount = CurrentAccount(account?.username ?: "")
            MooLog.d(TAG, "Persisting: $currentAccount")
            // The store name and "account" key must match getAccountUserName, which reads the same
            // entry.
            LocalDatasource<CurrentAccount>("${moduleId}_account").save("account", currentAccount)
        }
    }

    fun getAccountUserName() : String {
        // Runs on the caller's thread and returns "" if nothing was saved yet, for example before
        // getAccountAndPersist finishes.
        return LocalDatasource<CurrentAccount>("${moduleId}_account").get("account")?.username ?: ""
    }

    /*
    * Folders
    * */

    fun getSingleFolder(context: Context, folderType: FolderType) {
        ioScope.launch {
            // A null folder posts no event, so observers see nothing for that request.
            mailClient.getSingleFolder(context, folderType)?.let { folder ->
                withContext(Dispatchers.Main) {
                    singleFolders.value = Pair(folderType, folder)
                }
            }
        }
    }

    fun getMessages(context: Context, folderType: FolderType) {
        ioScope.launch {
            // postValue keeps only the latest pending value, so two quick calls for different
            // folders can deliver only the second pair.
            messages.postValue(Pair(folderType, mailClient.getMessages(context, folderType)))
        }
    }

    fun getNextMessage(context: Context, folderType: FolderType, skip: Int) {
        ioScope.launch {
            nextMessage.postValue(Pair(folderType, mailClient.requestNextMessage(context, folderType, skip)))
        }
    }

    fun getSearchMessage(context: Context, folderType: FolderType, textSearch: String) {
        ioScope.launch {
            searchMessage.postValue(Pair(folderType, mailClient.getSearchedMessage(context, folderType, textSearch)))
        }
    }

    fun getNextSearchMessage(context: Context, folderType: FolderType, requestUrl: String) {
        ioScope.launch {
            // Paging is driven by requestUrl alone; folderType is not sent to the client and only
            // labels the result.
            nextSearchMessage.postValue(Pair(folderType, mailClient.requestNextSearchedMessage(context, requestUrl)))
        }
    }

    /*
    * Attachments
    * */

    fun getAttachments(lifecycleScope: LifecycleCoroutineScope, context: Context, messageId: String, tag: String){
        // Unlike the other methods, this runs in the caller's lifecycle scope, so it is cancelled
        // along with that lifecycle; tag is echoed back so the observer can match the response.
        lifecycleScope.launch(Dispatchers.IO) {
            attachments.postValue(Pair(mailClient.getAttachment(context, messageId), tag))
        }
    }

    fun deleteAttachment(context: Context, messageId: String, attachmentId: String, position: Int){
        ioScope.launch{
            // position is echoed so the observer knows which list item the Boolean result refers
            // to.
            deleteAttachment.postValue(Pair(mailClient.deleteAttachment(context, messageId, attachmentId), position))
        }
    }

    fun addAttachment(context: Context, messageId: String, attachment:FileAttachment){
        ioScope.launch {
            addAttachment.postValue(mailClient.addAttachment(context, messageId, attachment))
        }
    }

    fun createUploadSession(context: Context, messageId: String, attachmentItem: AttachmentItem){
        ioScope.launch {
            createUploadSession.postValue(mailClient.getAttachmentUploadSession(context, messageId, attachmentItem))
        }
    }


    fun createMessage(context: Context, message: com.microsoft.graph.models.extensions.Message){
        ioScope.launch {
            createMessage.postValue(mailClient.createMessage(context, message))
        }
    }

    fun sendMail(context: Context, message: com.microsoft.graph.models.extensions.Message){
        ioScope.launch {
            // sendMail, sendMessage, forwardMail, replyMail and replyAllMail all post to the same
            // sendMail event, so its observer cannot tell which operation produced the Boolean.
            sendMail.postValue(mailClient.sendMail(context, message))
        }
    }

    fun sendMessage(context: Context, messageId: String){
        ioScope.launch {
            sendMail.postValue(mailClient.sendMessage(context, messageId))
        }
    }

    fun forwardMail(context: Context, toRecipient: List<com.microsoft.graph.models.extensions.Recipient>, message: com.microsoft.graph.models.extensions.Message, messageId: String, comment: String){
        ioScope.launch {
            sendMail.postValue(mailClient.forwardMail(context, toRecipient, message, messageId, comment))
        }
    }

    fun replyMail(context: Context, messageId: String, message: com.microsoft.graph.models.extensions.Message, comment: String){
        ioScope.launch {
            sendMail.postValue(mailClient.replyMail(context, messageId, message, comment))
        }
    }

    fun replyAllMail(context: Context, messageId: String, message: com.microsoft.graph.models.extensions.Message, comment: String){
        ioScope.launch {
            sendMail.postValue(mailClient.replyAllMail(context, messageId, message, comment))
        }
    }

    fun deleteMessage(context: Context, messageId: String){
        ioScope.launch {
            deleteMessage.postValue(mailClient.deleteMessage(context, messageId))
        }
    }

    fun updateMessage(context: Context, messageId: String, message: com.microsoft.graph.models.extensions.Message, type: EmailAction){
        ioScope.launch {
            // The EmailAction is paired with the result so one observer can tell which kind of
            // update succeeded or failed.
            updateMessage.postValue(Pair(type,mailClient.updateMessage(context, messageId, message)))
        }
    }

    fun messagesWithId(context: Context, messageId: String){
        ioScope.launch {
            // Only the client's Boolean result is published; no message data reaches observers
            // here.
            messagesWithId.postValue(mailClient.getMessagesWithId(context, messageId))
        }
    }


}

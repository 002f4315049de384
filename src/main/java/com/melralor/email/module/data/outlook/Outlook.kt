/*
 * Implements MailClient for Outlook mail: MSAL signs the user in and supplies access tokens
 * silently, and the Microsoft Graph SDK performs the folder, message, search, attachment and send
 * requests. Each public data operation follows the same path. It acquires a token silently and
 * returns null or false when none comes back. It then rebuilds or reuses the Graph client through
 * getGraphClient and calls a private helper that wraps the SDK's asynchronous callback in
 * suspendCoroutine. The MSAL application, the Graph client and the token that client was built
 * with are cached in mutable fields shared by all calls, and interactive sign-in reports its
 * outcome only through the SessionListener.
 */
package com.melralor.email.module.data.outlook

import android.app.Activity
import android.content.Context
import com.google.gson.JsonObject
import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.http.CustomRequest
import com.microsoft.graph.http.IHttpRequest
import com.microsoft.graph.models.extensions.AttachmentItem
import com.microsoft.graph.models.extensions.FileAttachment
import com.microsoft.graph.models.extensions.IGraphServiceClient
import com.microsoft.graph.models.extensions.Message
import com.microsoft.graph.models.extensions.Recipient
import com.microsoft.graph.models.extensions.UploadSession
import com.microsoft.graph.options.QueryOption
import com.microsoft.graph.requests.extensions.GraphServiceClient
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooResources
import com.melralor.email.module.data.Attachment
import com.melralor.email.module.data.Folder
import com.melralor.email.module.data.FolderType
import com.melralor.email.module.data.MailClient
import com.melralor.email.module.data.MessageData
import com.melralor.email.module.data.SessionListener
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Outlook integration using MS Graph SDK
 * */

class Outlook(private val serviceRoot: String? = null) : MailClient {

    /**
     * Cached MSAL application, created lazily by getSingleClientApp and reused for sign-in, silent
     * token requests, sign-out and account lookup.
     */
    private var singleAccountPublicClientApplication: ISingleAccountPublicClientApplication? = null
    /**
     * Graph client shared by every private request helper; each public operation reassigns it
     * before delegating, and requestUploadRange reads it without refreshing it.
     */
    private var graphServiceClient: IGraphServiceClient? = null
    /**
     * Receives sign-in outcomes from the interactive callback; it is set through setListener,
     * which signIn calls first.
     */
    private var sessionListener: SessionListener? = null

    /**
     * Token baked into the cached Graph client's Authorization header, kept so getGraphClient can
     * tell when the client must be rebuilt.
     */
    private var currentAccessToken: String? = null

    /**
     * Returns the cached application when present; otherwise it suspends until the creation
     * listener resumes the continuation, configured from the raw resource named msal_config, and
     * stores whatever result comes back.
     */
    private suspend fun getSingleClientApp(context: Context): ISingleAccountPublicClientApplication? {
        return singleAccountPublicClientApplication
            ?: suspendCoroutine {
                PublicClientApplication.createSingleAccountPublicClientApplication(context,
                    MooResources.getRaw("msal_config"),
                    singleAppCreatedListener(it))
            }.also { singleAccountPublicClientApplication = it }
    }

     /**
      * Public so callers can obtain a token directly; it fetches one silently for the fixed scopes
      * using the application's default authority, and returns null without contacting MSAL when no
      * application is available.
      */
     suspend fun acquireToken(context: Context): IAuthenticationResult? {
        val clientApp: ISingleAccountPublicClientApplication = getSingleClientApp(context) ?: return null
        // The authority URL is turned into a string because the silent request takes the authority
        // as text.
        val authority = clientApp?.configuration?.defaultAuthority?.authorityURL.toString()

        return suspendCoroutine {
            clientApp?.acquireTokenSilentAsync(getScopes(), authority,silentAuthCallback(it))
        }
    }

    /**
     * The header-adding lambda captures accessToken when the client is built, so a client stays
     * tied to one token; a new client is built whenever no client exists or the token differs from
     * currentAccessToken, and otherwise the cached one is returned.
     */
    private fun getGraphClient(authenticationResult: IAuthenticationResult): IGraphServiceClient {
        val accessToken = authenticationResult.accessToken
        // For example, if the cached client was built with token A and a silent refresh returns
        // token B, this branch runs, records B and builds a fresh client.
        val graphServiceClient: IGraphServiceClient = if(this.graphServiceClient == null ||
            currentAccessToken != accessToken) {
            currentAccessToken = accessToken
            GraphServiceClient.builder().authenticationProvider { request: IHttpRequest ->
                MooLog.d(TAG, "Authenticating request," +
                        request.getRequestUrl())
                // Every Graph request from this client carries the token as a bearer credential;
                // when serviceRoot was passed to the constructor it also replaces the built
                // client's service root.
                request.addHeader("Authorization", "Bearer $accessToken")
            }.buildClient().also { client -> serviceRoot?.let { client.serviceRoot = it } }
        } else {
            this.graphServiceClient!!
        }
        
       
        return graphServiceClient
    }

    /**
     * Starts interactive sign-in; the result arrives later through getAuthInteractiveCallback, not
     * as a return value.
     */
    override suspend fun signIn(context: Context, sessionListener: SessionListener) {
        setListener(sessionListener)
        // Interactive MSAL sign-in needs an Activity, so any other context only logs an error, and
        // the listener gets no onSignIn call in that case.
        if(context !is Activity) {
            MooLog.e(TAG, "Context is not an activity context")
            return
        }
        // Passes null as the login hint and requests the same scopes that silent token calls use.
        getSingleClientApp(context)?.signIn(context,null,getScopes(), getAuthInteractiveCallback())
    }

    /**
     * Counts the user as signed in exactly when a silent token request yields a non-null result.
     */
    override suspend fun isSignedIn(
            context: Context
    ): Boolean {
        return acquireToken(context) != null
    }

    /**
     * Builds a fresh callback for each sign-in, mapping success, error and cancel to onSignIn
     * calls with the matching status and cancel flags.
     */
    private fun getAuthInteractiveCallback(): AuthenticationCallback {
        return object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                MooLog.d(TAG, "Successfully authenticated: " +
                        authenticationResult.account)

                /* Check the id_token claim */
                val claims: Map<String, *> = authenticationResult.account.claims
                // Logs only whether an id_token claim is present, not its value.
                MooLog.d(TAG, "ID Token received: " + (claims["id_token"] != null))

                /* Update signIn values */
                sessionListener?.onSignIn(status = true, cancel = false)


                // After notifying the listener, caches a Graph client for the new token so later
                // helpers can use it.
                graphServiceClient = getGraphClient(authenticationResult)
            }

            /**
             * Every error maps to status false with cancel false; the client and service exception
             * branches do nothing beyond the shared logging above them.
             */
            override fun onError(exception: MsalException) {
                /* Failed to acquireToken */

                /* update signIn values */
                sessionListener?.onSignIn(status = false, cancel = false)

                MooLog.e(TAG, "Authentication failed", exception)
                if (exception is MsalClientException) {
                    /* Exception inside MSAL */
                } else if (exception is MsalServiceException) {
                    /* Exception when communicating with the service */
                }
            }

            /**
             * Cancellation maps to status false with cancel true, so listeners can tell a user
             * abort from a failure.
             */
            override fun onCancel() {
                /* update signIn values */
                sessionListener?.onSignIn(status = false, cancel = true)

                /* User canceled the authentication */
                MooLog.d(TAG, "User cancelled login.")
            }
        }
    }

    /**
     * Returns false when the MSAL application cannot be obtained; otherwise the result comes from
     * the sign-out callback.
     */
    override suspend fun signOut(context: Context) : Boolean {
       val clientApp = getSingleClientApp(context) ?: return false
       return suspendCoroutine { cont -> clientApp?.signOut(signOutCallback(cont)) }
    }

    /**
     * Converts the folder type to its Outlook folder name before requesting that single folder.
     */
    override suspend fun getSingleFolder(context: Context, folderType: FolderType): Folder? {
        val authResult = acquireToken(context) ?: return null
        graphServiceClient = getGraphClient(authResult)
        return getSingleFolder(folderType.toOutlookFolder())
    }

    /**
     * Suspends until singleFolderCallback resumes the continuation, and hands that callback the
     * folder name as well.
     */
    private suspend fun getSingleFolder(folderName: String): Folder? {
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.mailFolders(folderName)
                ?.buildRequest()
                ?.get(singleFolderCallback(folderName, cont))
        }
    }

    /*
        pass FolderType enum to get messages
     */
    override suspend fun getMessages(
        context: Context, folderId: FolderType
    ): MessageData? {
        val authResult = acquireToken(context) ?: return null
        graphServiceClient = getGraphClient(authResult)
        return getMessages(folderId.toOutlookFolder())
    }

    /**
     * Fetches the first page of messages for the folder through the SDK's default request, with no
     * query options.
     */
    private suspend fun getMessages(folderId: String): MessageData? {
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.mailFolders(folderId)
                ?.messages()
                ?.buildRequest()
                ?.get(messagesCallback(cont))
        }
    }

    /*
        get the next page of messages, skipping the already loaded ones
     */
    override suspend fun requestNextMessage(
        context: Context,
        folderId: FolderType,
        skip: Int
    ): MessageData? {
        // skip is the number of messages already loaded; it is passed on unchanged.
        val authResult = acquireToken(context) ?: return null
        graphServiceClient = getGraphClient(authResult)
        return requestNextMessage(folderId.toOutlookFolder(), skip)
    }

    /**
     * With skip = 20 the request asks Graph to omit the first 20 messages of the folder and return
     * the next page.
     */
    private suspend fun requestNextMessage(
        folderId: String,
        skip: Int
    ): MessageData? {
        return suspendCoroutine { cont ->
            graphServiceClient?.let {
                MooLog.d(TAG, "skip$skip")
                it.me()
                    .mailFolders(folderId)
                    .messages()
                    .buildRequest()
                    .skip(skip)
                    .get(nextMessageCallback(cont))
            }
        }
    }

    override suspend fun getSearchedMessage(
        context: Context,
        folderType: FolderType,
        textSearch: String
    ): MessageData? {
        val authResult = acquireToken(context) ?: return null
        graphServiceClient = getGraphClient(authResult)
        return getSearchedMessage(folderType.toOutlookFolder(), textSearch)
    }

    private suspend fun getSearchedMessage(
        folderId: String,
        textSearch: String
    ): MessageData? {
        return suspendCoroutine { cont ->
            graphServiceClient?.let {
                // Wraps the text in double quotes for the $search option, so searching for hello
                // sends $search="hello" as a single quoted phrase.
                val options = listOf(QueryOption("\$search", "\"$textSearch\""))
                MooLog.d(TAG, "searched text\"$textSearch\"")
                it.me()
                    .mailFolders(folderId)
                    .messages()
                    .buildRequest(options)
                    .get(searchedMessageCallback(cont))
            }
        }
    }

    /**
     * requestUrl is a complete URL, such as a next-page link from an earlier search result, so no
     * folder or query is rebuilt here.
     */
    override suspend fun requestNextSearchedMessage(context: Context, requestUrl: String): MessageData? {
        val authResult = acquireToken(context) ?: return null
        graphServiceClient = getGraphClient(authResult)
        return requestNextSearchedMessage(requestUrl)
    }

    private suspend fun requestNextSearchedMessage(requestUrl: String): MessageData? {
        return suspendCoroutine { cont ->
            graphServiceClient?.let {
                // A CustomRequest issues a GET to the given URL with no extra options and reads
                // the raw JSON object, which nextSearchedMessageCallback then interprets.
                CustomRequest(
                    requestUrl,
                    it,
                    LinkedList(),
                    JsonObject::class.java
                ).get(nextSearchedMessageCallback(cont))
            }
        }
    }

    /**
     * Lists the attachments of one message; the result is null when no token can be acquired.
     */
    override suspend fun getAttachment(context: Context, messageId: String): List<Attachment>? {
        val authResult = acquireToken(context) ?: return null
        graphServiceClient = getGraphClient(authResult)
        return getAttachment(messageId)
    }

    private suspend fun getAttachment(messageId: String): List<Attachment>? {
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.messages(messageId)
                ?.attachments()
                ?.buildRequest()
                ?.get(attachmentsCallback(cont))
        }
    }

    override suspend fun deleteAttachment(
        context: Context,
        messageId: String,
        attachmentId: String
    ): Boolean {
        val authResult = acquireToken(context) ?: return false
        graphServiceClient = getGraphClient(authResult)
        return deleteAttachment(messageId, attachmentId)
    }

    /**
     * Deletes one attachment of the given message; the Boolean comes from
     * deleteAttachmentCallback.
     */
    private suspend fun deleteAttachment(messageId: String, attachmentId: String): Boolean {
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.messages(messageId)
                ?.attachments(attachmentId)
                ?.buildRequest()
                ?.delete(deleteAttachmentCallback(cont))
        }
    }

    /**
     * Posts an already-built FileAttachment to the message, which suits content small enough to
     * send in one request; larger files go through getAttachmentUploadSession.
     */
    override suspend fun addAttachment(
        context: Context,
        messageId: String,
        attachment: FileAttachment
    ): Attachment? {
        val authResult = acquireToken(context) ?: return null
        graphServiceClient = getGraphClient(authResult)
        return addAttachment(messageId, attachment)
    }

    private suspend fun addAttachment(
        messageId: String,
        attachment: FileAttachment
    ): Attachment? {
        // The posted attachment is converted by addAttachmentCallback into the module's own
        // Attachment type.
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.messages(messageId)
                ?.attachments()
                ?.buildRequest()
                ?.post(attachment, addAttachmentCallback(cont))
        }
    }

    /*
       pass Message entity object to send mail
     */
    override suspend fun sendMail(context: Context, message: Message): Boolean {
        // Sends a new Message in one request, without creating a draft first; sendMessage is the
        // path for an existing draft.
        val authResult = acquireToken(context) ?: return false
        graphServiceClient = getGraphClient(authResult)
        return sendMail(message)
    }

    /**
     * The second argument of sendMail is null, so no save-to-sent-items choice is passed to Graph.
     */
    private suspend fun sendMail(message: Message): Boolean {
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.sendMail(message, null)
                ?.buildRequest()
                ?.post(sendMailCallback(cont))
        }
    }

    override suspend fun sendMessage(context: Context, messageId: String): Boolean {
        val authResult = acquireToken(context) ?: return false
        graphServiceClient = getGraphClient(authResult)
        return sendMessage(messageId)
    }

    /**
     * Sends an existing message, such as a draft created by createMessage, by posting to its send
     * action.
     */
    private suspend fun sendMessage(messageId: String): Boolean {
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.messages(messageId)
                ?.send()
                ?.buildRequest()
                ?.post(sendMessageCallback(cont))
        }
    }

    /*
        comment param is optional and you can pass null too
     */
    override suspend fun replyMail(
        context: Context,
        messageId: String,
        message: Message?,
        comment: String?
    ): Boolean {
        // Both message and comment may be null; they are passed to the reply action unchanged.
        val authResult = acquireToken(context) ?: return false
        graphServiceClient = getGraphClient(authResult)
        return replyMail(messageId, message, comment)
    }

    private suspend fun replyMail(
        messageId: String,
        message: Message?,
        comment: String?
    ): Boolean {
        // Replies only to the sender of the given message; replyAllMail targets all recipients.
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.messages(messageId)
                ?.reply(message, comment)
                ?.buildRequest()
                ?.post(replyMailCallback(cont))
        }
    }

    /*
        comment param is optional and you can pass null too
     */
    override suspend fun replyAllMail(
        context: Context,
        messageId: String,
        message: Message?,
        comment: String?
    ): Boolean {
        val authResult = acquireToken(context) ?: return false
        graphServiceClient = getGraphClient(authResult)
        return replyAllMail(messageId, message, comment)
    }

    private suspend fun replyAllMail(
        messageId: String,
        message: Message?,
        comment: String?
    ): Boolean {
        // Same as replyMail except that it calls the reply-all action.
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.messages(messageId)
                ?.replyAll(message, comment)
                ?.buildRequest()
                ?.post(replyAllMailCallback(cont))
        }
    }

    /*
        toRecipient: list of Recipient() entity object
        messageId: This msg id will forward at required recipient
        comment param is optional and you can pass null too
     */
    override suspend fun forwardMail(
        context: Context,
        toRecipient: List<Recipient>,
        message: Message?,
        messageId: String,
        comment: String?
    ): Boolean {
        val authResult = acquireToken(context) ?: return false
        graphServiceClient = getGraphClient(authResult)
        return forwardMail(toRecipient, message, messageId, comment)
    }

    private suspend fun forwardMail(
        toRecipient: List<Recipient>,
        message: Message?,
        messageId: String,
        comment: String?
    ): Boolean {
        // The recipients list, optional message and optional comment go to the forward action of
        // the message named by messageId.
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.messages(messageId)
                ?.forward(toRecipient, message, comment)
                ?.buildRequest()
                ?.post(forwardMailCallback(cont))
        }
    }

    /**
     * Moves the message to the trash folder through trashMessage instead of deleting it
     * permanently.
     */
    override suspend fun deleteMessage(context: Context, messageId: String): Boolean {
        val authResult = acquireToken(context) ?: return false
        graphServiceClient = getGraphClient(authResult)
        return trashMessage(messageId)
    }

    private suspend fun deleteMessage(messageId: String): Boolean {
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.messages(messageId)
                ?.buildRequest()
                ?.delete(deleteMessageCallback(cont))
        }
    }

    // move to trash folder
    private suspend fun trashMessage(messageId: String): Boolean {
        // Posts a move action whose destination is the trash folder's Outlook name, so the message
        // can still be recovered there.
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.messages(messageId)
                ?.move(FolderType.trash.toOutlookFolder())
                ?.buildRequest()
                ?.post(trashMessageCallback(cont))
        }
    }

    override suspend fun getMessagesWithId(context: Context, messageId: String): Boolean {
        val authResult = acquireToken(context) ?: return false
        graphServiceClient = getGraphClient(authResult)
        return getMessagesWithId(messageId)
    }

    private suspend fun getMessagesWithId(messageId: String): Boolean {
        // Searches all of the user's messages for a matching conversationId; for id abc the filter
        // reads conversationId eq 'abc', and the result is only a Boolean from
        // messagesWithIdCallback.
        return suspendCoroutine { cont ->
            graphServiceClient
                ?.me()
                ?.messages()
                ?.buildRequest(listOf(QueryOption
                    ("\$filter", "conversationId eq '$messageId'"))
                )
                ?.get(messagesWithIdCallback(cont))
        }
    }

    override suspend fun updateMessage(
        context: Context,
        messageId: String,
        message: Message
    ): Boolean {
        val authResult = acquireToken(context) ?: return false
        graphServiceClient = getGraphClient(authResult)
        return updateMessage(messageId, message)
    }

    /**
     * Sends the Message as a PATCH, so only the properties set on it are changed on the server.
     */
    private suspend fun updateMessage(messageId: String, message: Message): Boolean {
        return suspendCoroutine { cont ->
            graphServiceClient?.me()?.messages(messageId)
                ?.buildRequest()
                ?.patch(message, updateMessageCallback(cont))
        }
    }

    override suspend fun createMessage(
        context: Context,
        message: Message?,
    ): com.melralor.email.module.data.Message? {
        val authResult = acquireToken(context) ?: return null
        graphServiceClient = getGraphClient(authResult)
        return createMessage(message)
    }

    /**
     * Posting to the messages collection creates a message, typically a draft, that updateMessage,
     * addAttachment and sendMessage can use later.
     */
    private suspend fun createMessage(message: Message?): com.melralor.email.module.data.Message? {
        return suspendCoroutine { cont ->
            graphServiceClient?.me()?.messages()
                ?.buildRequest()
                ?.post(message, createMessageCallback(cont))
        }
    }

    override suspend fun getAttachmentUploadSession(
        context: Context,
        messageId: String,
        attachmentItem: AttachmentItem
    ): UploadSession? {
        val authResult = acquireToken(context) ?: return null
        graphServiceClient = getGraphClient(authResult)
        return getAttachmentCreateSession(messageId, attachmentItem)
    }

    private suspend fun getAttachmentCreateSession(
        messageId: String,
        attachmentItem: AttachmentItem
    ): UploadSession? {
        // Asks Graph for an upload session for the described attachment, for uploads that do not
        // go through addAttachment's single post.
        return suspendCoroutine { cont ->
            graphServiceClient?.me()?.messages(messageId)?.attachments()?.createUploadSession(attachmentItem)
                ?.buildRequest()
                ?.post(object : ICallback<UploadSession> {
                    // The continuation resumes right away with the session, while the upload runs
                    // in a separately launched coroutine, so the caller learns nothing about
                    // whether the upload succeeded.
                    override fun success(result: UploadSession?) {
                        result?.let {
                            // The upload runs on the IO dispatcher in a new scope not tied to the
                            // caller, so cancelling the caller does not stop it.
                            CoroutineScope(Dispatchers.IO).launch {
                                uploadAttachmentSession(
                                    this@Outlook,
                                    result,
                                    attachmentItem
                                )
                            }
                        }
                        cont.resume(result)
                    }

                    // A failure to create the session resumes with null, and then no upload is
                    // launched.
                    override fun failure(ex: ClientException?) {
                        cont.resume(null)
                    }
                })
        }
    }

    /**
     * Uses graphServiceClient without refreshing it, so a client must already have been built by
     * an earlier call such as getAttachmentUploadSession.
     */
    suspend fun requestUploadRange(
        uploadSession: UploadSession,
        attachmentItem: AttachmentItem
    ) : Boolean {
        return suspendCoroutine { cont ->
            graphServiceClient?.let {
                val customRequest = CustomRequest(
                    uploadSession.uploadUrl,
                    it,
                    LinkedList(),
                    JsonObject::class.java
                )
                // The upload URL expects raw bytes together with length and range headers
                // describing the whole file.
                customRequest.addHeader("Content-Type", "application/octet-stream")
                customRequest.addHeader("Content-Length", "${attachmentItem.size}")
                // Declares the full file as one range: for a 1000-byte item the header is bytes
                // 0-999/1000, with a Content-Length of 1000.
                customRequest.addHeader("Content-Range", "bytes 0-" + (attachmentItem.size - 1) + "/" + attachmentItem.size)

                customRequest.put(
                    JsonObject(),
                    requestUploadRangeCallback(cont)
                )
            }
        }
    }

    /**
     * Asks MSAL for the account currently signed in to the single-account application, returning
     * null when no application is available.
     */
    override suspend fun getAccount(context: Context): IAccount? {
        val clientApp = getSingleClientApp(context) ?: return null
        return suspendCoroutine {
            clientApp?.getCurrentAccountAsync(currentAccountCallback(it))

        }
    }

    /**
     * The constant names are spelled exactly as Graph's lower-case well-known mail folder names.
     */
    enum class WellknownFolder {
        inbox,
        sentitems,
        junkemail,
        drafts,
        deleteditems,
        recoverableitemsdeletions
    }

    /**
     * Scopes required by an application.
     *
     * @return Provides an array of String depicting the list of permissions required by this application.
     */
    private fun getScopes(): Array<String> {
        // Profile read plus mail read/write and send permissions; the same array serves
        // interactive sign-in and silent token requests.
        return arrayOf("user.read", "Mail.ReadWrite", "Mail.Send")
    }

    companion object {
        const val TAG = "OutlookClient"
    }

    /**
     * Replaces any earlier listener, so only the most recently set one receives sign-in results.
     */
    override fun setListener(sessionListener: SessionListener) {
        this.sessionListener = sessionListener
    }
}

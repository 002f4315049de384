/*
 * A compose screen for new emails, replies, reply-alls, forwards and draft edits. It is prefilled
 * from an EmailAction and a Message passed in the arguments. onViewCreated fills the fields, wires
 * the buttons and subscribes to an activity-scoped EmailViewModel. The send button validates the
 * form and asks for confirmation; onClickContinue then calls sendMessage, which builds a Graph SDK
 * Message and passes it to the view-model call that matches the action. Attachments live in a
 * FileManager. For drafts, adds and deletes go to the server first and change the local list only
 * when the matching observer fires. Pending flags guard those observers.
 */
package com.melralor.email.templates.composeDetail.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.microsoft.graph.models.extensions.EmailAddress
import com.microsoft.graph.models.extensions.FileAttachment
import com.microsoft.graph.models.extensions.ItemBody
import com.microsoft.graph.models.generated.BodyType
import com.microsoft.graph.requests.extensions.AttachmentCollectionPage
import com.microsoft.graph.requests.extensions.AttachmentCollectionResponse
import com.melralor.core.helpers.PermissionService
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.utils.currentDateUTC
import com.melralor.core.utils.getDate
import com.melralor.core.utils.showAsToast
import com.melralor.email.databinding.EmailComposeDetailBinding
import com.melralor.email.module.data.Attachment
import com.melralor.email.module.data.EmailAction
import com.melralor.email.module.data.Message
import com.melralor.email.module.data.Recipient
import com.melralor.email.module.ui.EmailViewModel
import com.melralor.email.templates.ComposeDetailToTemplateContract
import com.melralor.email.templates.OnAttachBtnClick
import java.util.Calendar
import java.util.LinkedList

/**
 * Implements CreateOrDiscardDialogCommunication so every confirmation and permission dialog
 * reports back here. Implements OnAttachBtnClick so the remove buttons in the attachment list call
 * onAttachItemBtnClick.
 */
class EmailComposeDetailFragment :
    MooFragment(),
    CreateOrDiscardDialogCommunication,
    OnAttachBtnClick {

    private lateinit var binding: EmailComposeDetailBinding
    private lateinit var viewModel: EmailViewModel
    /**
     * Null means a brand-new message. validateMessageForm and sendMessage both branch on null, and
     * a non-null type picks the prefill rules and the view-model call.
     */
    private var type: EmailAction? = null
    /**
     * The message being replied to, forwarded or edited. Its id is the key for every server call
     * on it.
     */
    private var item: Message? = null
    /**
     * Serves as the log tag and as the requester key passed to getAttachments. The attachments
     * observer applies only results carrying this same key, because the view model is shared
     * across the activity.
     */
    private val tag: String = "EmailComposeDetailFragment"
    private lateinit var attachmentsAdapter: EmailComposeAttachmentAdapter

    /**
     * A single slot for whichever dialog is open. Both show helpers dismiss and replace it, so at
     * most one dialog from this fragment is tracked at a time.
     */
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    /**
     * String request codes go into the dialog and come back through onClickContinue(requestCode).
     * This one has no branch there, so continuing from the file-limit dialog starts no action
     * here.
     */
    private val REQUEST_CODE_FILE_LIMIT = "REQUEST_CODE_FILE_LIMIT"
    private val REQUEST_CODE_SEND_MESSAGE = "REQUEST_CODE_SEND_MESSAGE"
    private val REQUEST_CODE_BACKPRESS_DISCARD = "REQUEST_CODE_BACKPRESS_DISCARD"
    /**
     * Filled only by the callback's onRefuse. onActivityResult reads its first entry to recheck
     * the permission.
     */
    private var mPermissionType: ArrayList<String> = arrayListOf()

    /**
     * The local source of truth for attachments. The adapter is always reloaded from its files,
     * hasSizeAvailable gates each new file, and sendMessage converts its contents into Graph
     * attachments.
     */
    private val fileManager = FileManager()
    /**
     * The signed-in account name. It is shown in the From field and dropped from the prefilled
     * reply-all/draft recipient list. It is set only when arguments exist.
     */
    private var currentUser = ""
    /**
     * Set just before addAttachment and cleared by the first result the observer accepts. Any
     * value emitted while no request from this screen is outstanding is ignored.
     */
    private var isAddAttachmentPending = false
    /**
     * The same guard as isAddAttachmentPending, but for the deleteAttachment round trip started in
     * onAttachItemBtnClick.
     */
    private var isDeleteAttachmentPending = false

    /**
     * From API 33 (TIRAMISU) image reads need READ_MEDIA_IMAGES; older versions use
     * READ_EXTERNAL_STORAGE. The same value is used for the permission check, the request and
     * matching refusals in onRefuse.
     */
    val readImagePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * Receives the outcome of PermissionService.request, dispatched from
     * onRequestPermissionsResult through PermissionService.handler. onFinally opens the file
     * picker.
     */
    private val callback = object : PermissionService.Callback {
        override fun onRefuse(refusePermissions: ArrayList<String>) {
            // After a refusal, a false rationale flag means the system prompt will not be shown
            // again. The only way forward is then app settings, which is why the dialog below sets
            // isOpenAppSettings.
            if (false == shouldShowRequestPermissionRationale(refusePermissions[0])) {
                mPermissionType = refusePermissions
                // Only a refused read-image permission gets a dialog. Other refused permissions
                // are stored but show nothing.
                if (mPermissionType[0] == readImagePermission) {
                    showPermissionInfoDialog(
                        "permissionPopUpAlertTitle".getString(),
                        "openSettings".getString(),
                        "decisionPopupDefaultBtn",
                        false,
                        "permissionPopUpAlertDescription".getString(),
                        permissionDeniedText = "deviceReadAccess".getString(),
                        isOpenAppSettings = true
                    )
                }
            }
        }

        override fun onFinally() {
            openFileFromSystem()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is created here and must exist before onViewCreated and every other method touch
        // it.
        binding = EmailComposeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity see the same LiveData.
        // This is why attachment results are filtered by tag.
        viewModel = ViewModelProviders.of(requireActivity()).get(EmailViewModel::class.java)

        // Without arguments, type, item and currentUser keep their defaults, and the screen
        // behaves as a blank new message.
        arguments?.let {
            if (requireArguments().containsKey("type")) {
                type = requireArguments().getSerializable("type") as EmailAction?
            }
            if (requireArguments().containsKey("item")) {
                item = requireArguments().getSerializable("item") as Message?
            }

            currentUser = viewModel.getAccountUsername()
            binding.fromTitleEdittext.setText(currentUser)
            // For any non-null action, the original message's HTML body is rendered read-only in
            // webViewDesc. The editable message field stays empty.
            type?.let {
                item?.let {
                    it.body?.content?.let {
                        binding.webViewDesc.loadDataWithBaseURL(
                            null,
                            it,
                            "text/html",
                            "UTF-8",
                            ""
                        )
                        binding.webViewDesc.visibility = View.VISIBLE
                    }
                }
                when (type) {
                    // Reply goes only to the original sender. The subject gets the localized
                    // "reply" text plus ": " unless it already starts with that text. If that text
                    // were R, "Hello" becomes "R: Hello" and "R: Hello" stays unchanged.
                    EmailAction.REPLY -> {
                        item?.let { msg ->
                            msg.from?.address?.let {
                                binding.recipientsTitleEdittext.setText(it)
                            }
                            msg.subject?.let {
                                if (!it.startsWith("reply".getString())) {
                                    binding.subjectEdittext.setText("reply".getString() + ": " + it)
                                } else {
                                    binding.subjectEdittext.setText(it)
                                }
                            }
                        }
                    }
                    // Reply-all and drafts share the recipient and cc/bcc prefill. Only drafts
                    // fetch their server attachments, and only reply-all adds a subject prefix.
                    EmailAction.REPLYALL,
                    EmailAction.DRAFTS -> {
                        item?.let { msg ->
                            if (type == EmailAction.DRAFTS) {
                                // Results arrive asynchronously in the observeAttachment observer
                                // below, tagged with this fragment's tag.
                                viewModel.getAttachments(
                                    viewLifecycleOwner.lifecycleScope,
                                    requireContext(),
                                    msg.id,
                                    tag
                                )
                            }

                            msg.subject?.let {
                                val header = if (type == EmailAction.REPLYALL) {
                                    "reply".getString() + ": "
                                } else {
                                    ""
                                }
                                binding.subjectEdittext.setText(header + it)
                            }
                            // Recipients come from toRecipients, with the sender inserted first
                            // and one occurrence of currentUser removed. Example: sender a@x, to
                            // [me, b@x], currentUser me gives [a@x, me, b@x] and then "a@x, b@x".
                            var to = ""
                            msg.toRecipients.let { recipients ->
                                if (!recipients.isNullOrEmpty()) {
                                    to = getList(recipients).let {
                                        msg.from?.address?.let { from ->
                                            it.add(0, from)
                                        }
                                        it.remove(currentUser)
                                        TextUtils.join(", ", it)
                                    }
                                } else if (type == EmailAction.REPLYALL) {
                                    to = msg.from?.address.orEmpty()
                                }
                            }
                            binding.recipientsTitleEdittext.setText(to)

                            // Several cc addresses are joined with ", ", and a single one is used
                            // as is. Any cc entry makes the cc/bcc group visible so the user can
                            // see and edit it.
                            msg.ccRecipients.let {
                                if (!it.isNullOrEmpty()) {
                                    if (it.size > 1) {
                                        binding.ccTitleEdittext.setText(
                                            TextUtils.join(
                                                ", ",
                                                getList(it)
                                            )
                                        )
                                    } else {
                                        binding.ccTitleEdittext.setText(it[0].address.orEmpty())
                                    }
                                    binding.ccGroup.visibility = VISIBLE
                                    enableDisableCCButton(true)
                                }
                            }

                            // Bcc goes into the cco field by the same rule as cc and also reveals
                            // the cc/bcc group.
                            msg.bccRecipients?.let {
                                if (!it.isNullOrEmpty()) {
                                    if (it.size > 1) {
                                        binding.ccoTitleEdittext.setText(
                                            TextUtils.join(
                                                ", ",
                                                getList(it)
                                            )
                                        )
                                    } else {
                                        binding.ccoTitleEdittext.setText(it[0].address.orEmpty())
                                    }
                                    binding.ccGroup.visibility = VISIBLE
                                    enableDisableCCButton(true)
                                }
                            }
                        }
                    }
                    // Forward only prefills the subject, prefixed like a reply but with the
                    // "forward" text. Recipients are left for the user to type.
                    EmailAction.FORWARD -> {
                        item?.let {
                            it.subject?.let {
                                if (!it.startsWith("forward".getString())) {
                                    binding.subjectEdittext.setText("forward".getString() + ": " + it)
                                } else {
                                    binding.subjectEdittext.setText(it)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        // Styling and labels are applied after the prefill. The group is then hidden only when
        // both cc and bcc are blank, so prefilled cc/bcc stays visible.
        applytheme()
        initialiseString()
        enableDisableCCButton(false)
        binding.emailSendButton.setImageResource("send".getImage())
        binding.attachmentImage.setImage("attachmenticon".getImage())
        if (binding.ccTitleEdittext.text.toString().trim().isBlank() &&
            binding.ccoTitleEdittext.text.toString().trim().isBlank()
        ) {
            binding.ccGroup.visibility = GONE
        }
        // The adapter starts empty. It is refilled from server results or from fileManager.files,
        // and passes delete clicks to this fragment.
        attachmentsAdapter = EmailComposeAttachmentAdapter(emptyList(), this, isDelete = true)
        binding.attachedFilesList.adapter = attachmentsAdapter
        // The cc button toggles the cc/bcc group.
        binding.ccButton.setOnClickListener {
            if (binding.ccGroup.visibility == VISIBLE) {
                binding.ccGroup.visibility = GONE
                enableDisableCCButton(false)
            } else {
                binding.ccGroup.visibility = VISIBLE
                enableDisableCCButton(true)
            }
        }

        // With the permission already granted, the picker opens at once. Otherwise an explanatory
        // dialog carries readImagePermission, and its allow action reaches onClickAllowPermission.
        binding.attachedFilesButton.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    readImagePermission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openFileFromSystem()
            } else {
                showPermissionInfoDialog(
                    "enableReadAccessHeader".getString(),
                    "continueButton".getString(),
                    "decisionPopupDefaultBtn",
                    false,
                    "enableReadAccessDescription".getString(),
                    readImagePermission
                )
            }
        }
        // Sending is two steps: validation, then a confirmation dialog. The message is built only
        // when that dialog returns REQUEST_CODE_SEND_MESSAGE to onClickContinue.
        binding.emailSendButton.setOnClickListener {
            if (validateMessageForm())
                showCreateOrDiscardDialog(
                    "createPopupText".getString(),
                    "send".getString(),
                    "decisionPopupDefaultBtn",
                    false,
                    REQUEST_CODE_SEND_MESSAGE
                )
        }

        // region observers
        viewModel.observeAttachment().observe(viewLifecycleOwner) { (list: List<Attachment>?, typ: String) ->
            if (typ == tag) {
                // Server attachments are added to fileManager so they count toward the size limit
                // and can be removed by position. The adapter shows the server list as received.
                list?.let {
                    for (attachment in list) {
                        fileManager.addFile(attachment)
                    }
                    attachmentsAdapter.loadItems(list)
                    attachmentsAdapter.notifyDataSetChanged()
                }
            }
        }

        // Hides the progress shown by sendMessage. On success, templateController must implement
        // ComposeDetailToTemplateContract, or the cast throws.
        viewModel.observeSentMail().observe(viewLifecycleOwner) {
            binding.prSending.visibility = View.GONE
            if (it) {
                MooLog.d("TAG", "sendMessage: sent mail")
                (templateController as ComposeDetailToTemplateContract).onMessageSentSucess()
            } else {
                "errorPopupText".getString().showAsToast()
            }
        }

        // The second half of sending a draft: updateMessage stores the edited draft, and only a
        // successful DRAFTS update triggers sendMessage on its id.
        viewModel.observeUpdate().observe(viewLifecycleOwner) { (type: EmailAction?, success: Boolean) ->
            if (success && type == EmailAction.DRAFTS) {
                item?.let {
                    it.id?.let { messageId ->
                        viewModel.sendMessage(requireContext(), messageId)
                    }
                }
            }
        }

        viewModel.observeAddAttachment().observe(viewLifecycleOwner) { attachmentResponse: Attachment? ->
            if (!isAddAttachmentPending) return@observe
            isAddAttachmentPending = false
            binding.prSending.visibility = View.GONE
            if (null != attachmentResponse) {
                // Replaces the last entry, which is the local attachment just appended by
                // addFileToAttachmentList, with the server's version. Example: [a, local] with
                // response r gives [a, r], so later deletes use the server id instead of the uri
                // string.
                fileManager.files.set(fileManager.files.lastIndex, attachmentResponse)
                val files = fileManager.files
                attachmentsAdapter.loadItems(files)
                attachmentsAdapter.notifyDataSetChanged()
            } else {
                "errorAttachmentAdd".getString().showAsToast()
            }
        }

        viewModel.observeDeleteAttachment()
            .observe(viewLifecycleOwner) { (success: Boolean, position: Int) ->
                if (!isDeleteAttachmentPending) return@observe
                isDeleteAttachmentPending = false
                binding.prSending.visibility = View.GONE
                if (success) {
                    // Local removal happens only after the server confirms. The position is the
                    // one passed to deleteAttachment.
                    removeAttachment(fileManager.files, position)
                } else {
                    "errorAttachmentDelete".getString().showAsToast()
                }
            }
        // endregion
    }

    /**
     * Recipients are always required. The message text is required only for a new message (type
     * null). For example, a reply with an empty body passes, while a new message with an empty
     * body shows messageValidation and returns false.
     */
    private fun validateMessageForm(): Boolean {
        if (0 == binding.recipientsTitleEdittext.text.toString().trim().length) {
            binding.messageValidation.visibility = GONE
            binding.recipientsValidation.visibility = VISIBLE
            binding.recipientsTitleEdittext.requestFocus()
            binding.recipientsValidation.text = "errorRequiredValidation".getString()
        } else if (0 < binding.messageEdittext.text.toString().trim().length || null != type) {
            return true
        } else {
            binding.recipientsValidation.visibility = GONE
            binding.messageValidation.visibility = VISIBLE
            binding.messageEdittext.requestFocus()
            binding.messageValidation.text = "errorRequiredValidation".getString()
        }
        return false
    }

    /**
     * A picker result is handled only with RESULT_OK, so a cancelled pick adds nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICKFILE_RESULT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                addFileToAttachmentList(data?.data)
            }
        }
        // For request code 100, the open dialog is dismissed once the stored permission is
        // granted.
        if (requestCode == 100) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    mPermissionType[0]
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                createOrDiscardDialog?.dismiss()
            }
        }
    }

    /**
     * Only readImagePermission is handled. The request result comes back through
     * onRequestPermissionsResult into callback.
     */
    override fun onClickAllowPermission(permissionType: String) {
        when (permissionType) {
            readImagePermission -> {
                activity?.let { activity ->
                    PermissionService(activity, this).request(
                        arrayOf(readImagePermission),
                        callback
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the grant results to PermissionService, which calls onRefuse/onFinally on
        // callback.
        PermissionService.handler(callback, grantResults, permissions)
    }

    /**
     * A null uri is ignored. A uri that cannot be resolved to file info is logged and dropped. The
     * local attachment uses the uri string as its id and falls back to application/octet-stream
     * when the MIME type is unknown.
     */
    private fun addFileToAttachmentList(fileUri: Uri?) {
        fileUri?.let { uri ->
            val context = requireContext()
            val uriFile = uri.getUriFile(context)
            if (null == uriFile) {
                MooLog.d(tag, "Failed to get information from uri: '$uri'")
                return
            }
            val attachment = Attachment(
                id = uriFile.uri.toString(),
                name = uriFile.name,
                contentType = (uriFile.mimeType ?: "application/octet-stream"),
                size = uriFile.size.toInt(),
                lastModifiedDateTime = getDate(currentDateUTC()) ?: Calendar.getInstance().time,
                contentBytes = uriFile.getBase64(context, Base64.DEFAULT) ?: ""
            )

            // A file over the remaining size budget is not added and opens the file-limit dialog
            // instead. The visibility and refresh steps below still run.
            val isAdded = fileManager.hasSizeAvailable(uriFile.size)
            if (isAdded) {
                fileManager.addFile(attachment)
            } else {
                showFileLimitReached()
            }

            // INVISIBLE rather than GONE keeps the title's space in the layout when the list is
            // empty.
            if (fileManager.files.isEmpty()) {
                binding.attachedFilesTitle.visibility = View.INVISIBLE
            } else {
                binding.attachedFilesTitle.visibility = View.VISIBLE
            }

            if (fileManager.files.isNotEmpty()) {
                MooLog.d(tag, "FileManager: " + fileManager.files.toString())

                // A newly added file on a draft is uploaded right away. The flag is set before the
                // call so the observer accepts the reply, and the list is refreshed there rather
                // than here.
                if (type == EmailAction.DRAFTS && isAdded) {
                    val fileAttachment = FileAttachment().apply {
                        this.oDataType = "#microsoft.graph.fileAttachment"
                        this.name = attachment.name
                        this.contentType = attachment.contentType
                        this.contentBytes = Base64.decode(attachment.contentBytes, Base64.DEFAULT)
                    }

                    item?.id?.let {
                        binding.prSending.visibility = View.VISIBLE
                        isAddAttachmentPending = true
                        viewModel.addAttachment(context, it, fileAttachment)
                    }
                } else {
                    // For non-drafts, the file stays local until sendMessage attaches every file
                    // in the message.
                    val files = fileManager.files
                    attachmentsAdapter.loadItems(files)
                    attachmentsAdapter.notifyDataSetChanged()
                }
            } else {
                MooLog.d(tag, "FileManager is empty")
            }
        }
    }

    /**
     * Continuing from this dialog only closes it; see REQUEST_CODE_FILE_LIMIT.
     */
    private fun showFileLimitReached() {
        showCreateOrDiscardDialog(
            "fileLimitReached".getString(),
            "fileLimitReachedButton".getString(),
            "decisionPopupDefaultBtn",
            false,
            REQUEST_CODE_FILE_LIMIT
        )
    }

    /**
     * Dismisses and forgets any previous dialog before showing a new one in childFragmentManager.
     * The result comes back through onClickContinue with requestCode.
     */
    private fun showCreateOrDiscardDialog(
        dialogTitle: String,
        continueBtnTitle: String,
        continueBtnThemeKey: String,
        isDiscardBtnEnabled: Boolean,
        requestCode: String
    ) {
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            this.theme,
            dialogTitle,
            continueBtnTitle,
            "cancel".getString(),
            continueBtnThemeKey,
            isDiscardBtnEnabled,
            this,
            requestCode = requestCode
        )
        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    /**
     * Shares the dialog slot with showCreateOrDiscardDialog. It also passes a description, the
     * permission to request, and whether continuing should open app settings; this fragment
     * handles onClickAllowPermission and navigateToAppSettings.
     */
    private fun showPermissionInfoDialog(
        dialogTitle: String,
        continueBtnTitle: String,
        continueBtnThemeKey: String,
        isDiscardBtnEnabled: Boolean,
        descriptionString: String,
        permissionType: String? = null,
        isOpenAppSettings: Boolean = false,
        permissionDeniedText: String? = null
    ) {
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            this.theme,
            dialogTitle,
            continueBtnTitle,
            "cancel".getString(),
            continueBtnThemeKey,
            isDiscardBtnEnabled,
            this,
            showDescriptionText = true,
            descriptionString = descriptionString,
            permissionType = permissionType,
            isOpenAppSettings = isOpenAppSettings,
            permissionDeniedText = permissionDeniedText
        )
        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    private fun openFileFromSystem() {
        // The wildcard type is narrowed by EXTRA_MIME_TYPES to Word, image, DOCX, PDF and Excel
        // types. CATEGORY_OPENABLE limits results to uris that can be opened as streams.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(DOC, IMAGE, DOCX, PDF, XLS))
            addCategory(Intent.CATEGORY_OPENABLE)
        }

        // Opens the system file browser to pick files
        try {
            // The result returns to onActivityResult under PICKFILE_RESULT_CODE. A failure to
            // start the chooser is only logged.
            startActivityForResult(
                Intent.createChooser(intent, "intentChooser".getString()),
                PICKFILE_RESULT_CODE
            )
        } catch (e: Exception) {
            MooLog.e(tag, e.message.toString())
        }
    }

    /**
     * Fills the labels, button texts and hint from text keys. The field labels end in " : ".
     */
    private fun initialiseString() {
        // region----- Labels -----
        binding.recipientsTitle.text = "recipientsTitle".getString() + " : "
        binding.ccTitle.text = "ccTitle".getString() + " : "
        binding.ccoTitle.text = "ccoTitle".getString() + " : "
        binding.fromTitle.text = "senderTitle".getString() + " : "
        binding.subjectTitle.text = "subjectTitle".getString() + " : "

        // region----- Buttons -----
        binding.ccButton.text = "ccButton".getString()
        binding.attachedFilesBtnText.text = "attachedFilesBtnText".getString()
        // endregion

        binding.attachedFilesTitle.text = "attachedFiles".getString()
        binding.messageEdittext.hint = "messageHint".getString()

        // endregion
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun applytheme() {
        // A style is applied only when the theme defines its key. Missing keys leave the layout's
        // defaults.
        this.theme.getStyle("separator")?.let { style ->
            binding.ccTitleBorder.setStyle(style)
            binding.ccoTitleBorder.setStyle(style)
            binding.fromTitleBorder.setStyle(style)
            binding.recipientsTitleBorder.setStyle(style)
            binding.subjectTitleBorder.setStyle(style)
        }
        theme.getStyle("label")?.let { style ->
            binding.recipientsTitle.setStyle(style)
            binding.ccTitle.setStyle(style)
            binding.ccoTitle.setStyle(style)
            binding.fromTitle.setStyle(style)
            binding.subjectTitle.setStyle(style)
        }

        theme.getStyle("attachmentButtonText")?.let { style ->
            style.backgroundColor?.let {
                binding.attachedFilesButton.setCardBackgroundColor(it)
            }
            binding.attachedFilesBtnText.setStyle(style)
        }
        theme.getStyle("attachmentText")?.let { style ->
            binding.attachedFilesTitle.setStyle(style)
        }
        // Only the hint colour is taken from editTextHint, and only for the subject and message
        // fields.
        theme.getStyle("editTextHint")?.let { style ->
            style.fontColor?.let {
                binding.subjectEdittext.setHintTextColor(it)
                binding.messageEdittext.setHintTextColor(it)
            }
        }
        theme.getStyle("subjectEditText")?.let { style ->
            binding.subjectEdittext.setStyle(style)
            binding.recipientsTitleEdittext.setStyle(style)
            binding.ccTitleEdittext.setStyle(style)
            binding.ccoTitleEdittext.setStyle(style)
            binding.fromTitleEdittext.setStyle(style)
        }
        theme.getStyle("errorLabel")?.let { style ->
            binding.recipientsValidation.setStyle(style)
            binding.messageValidation.setStyle(style)
        }
        theme.getStyle("text")?.let { style ->
            binding.messageEdittext.setStyle(style)
        }
    }

    /**
     * Applies the ccButtonEnabled style to the cc button when the theme defines it.
     */
    private fun enableDisableCCButton(enable: Boolean) {
        theme.getStyle("ccButtonEnabled")?.let {
            binding.ccButton.setStyle(it)
        }
    }

    /** A text or image key of this template, resolved through the fragment's resources. */
    @JvmName("keyString")
    private fun String.getString(): String = getString(this)

    @JvmName("keyImage")
    private fun String.getImage(): Int = getImage(this)

    companion object {
        // Links startActivityForResult in openFileFromSystem to onActivityResult. The MIME
        // constants used in the picker are DOC, IMAGE, DOCX, PDF and XLS.
        const val PICKFILE_RESULT_CODE: Int = 1000
        const val DOC = "application/msword"
        const val IMAGE = "image/*"
        const val TEXT = "text/*"
        const val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        const val PDF = "application/pdf"
        const val AUDIO = "audio/*"
        const val XLS = "application/vnd.ms-excel"
        // Distinct from the instance tag, which is the one used for logging and for filtering
        // attachment results.
        const val TAG = "ComposeDetailListFragment"
    }

    /**
     * Routes confirmed dialogs by request code. A discard on back navigates away first and then
     * clears the attachment list.
     */
    override fun onClickContinue(requestCode: String) {
        if (requestCode == REQUEST_CODE_SEND_MESSAGE) {
            sendMessage()
        } else if (requestCode == REQUEST_CODE_BACKPRESS_DISCARD) {
            Navigator.goBack()
            fileManager.clearFiles()
        }
    }

    /**
     * The no-argument continue callback does nothing on this screen.
     */
    override fun onClickContinue() {
    }

    /**
     * Discard does nothing here, since every dialog this screen opens has its discard button
     * disabled.
     */
    override fun onClickDiscard() {
    }

    /**
     * Builds a Graph Message from the form and picks the view-model call by type and item. The
     * progress indicator shown at the end is hidden by observeSentMail.
     */
    private fun sendMessage() {
        val message = com.microsoft.graph.models.extensions.Message()
        val subject = binding.subjectEdittext.text.toString().trim()
        message.subject = subject
        var bodyString: String = ""
        type?.let { emailAction ->
            when (emailAction) {
                // A draft body is the typed text followed by the original content, keeping the
                // original type; "Hi" plus "<p>x</p>" gives "Hi<p>x</p>" as HTML. If the original
                // bodyPreview is blank, only the typed text is sent, as TEXT.
                EmailAction.DRAFTS -> {
                    val body = ItemBody()
                    item?.body?.let {
                        body.content = binding.messageEdittext.text.toString().trim() + it.content
                        body.contentType = it.contentType?.let { getBodyType(it) }

                        if (item?.bodyPreview.isNullOrBlank()) {
                            body.content = binding.messageEdittext.text.toString().trim()
                            body.contentType = BodyType.TEXT
                        }
                    }
                    message.body = body
                }

                else -> {
                    // For reply, reply-all and forward, message.body stays unset and the typed
                    // text goes to the view model separately as bodyString.
                    bodyString = binding.messageEdittext.text.toString().trim()
                }
            }
        }
        // A new message gets the typed text as a plain-text body.
        if (type == null) {
            val body = ItemBody()
            body.content = binding.messageEdittext.text.toString().trim()
            body.contentType = BodyType.TEXT
            message.body = body
        }
        val toRecipientsList: MutableList<com.microsoft.graph.models.extensions.Recipient> =
            mutableListOf()
        val recipients = binding.recipientsTitleEdittext.text.toString().trim()
        // Addresses are split on commas and trimmed: "a@x, b@x" gives two recipients. Text without
        // a comma becomes one recipient.
        if (recipients.contains(",")) {
            for (str in recipients.split(",")) {
                val toRecipients = com.microsoft.graph.models.extensions.Recipient()
                val emailAddress = EmailAddress()
                emailAddress.address = str.trim()
                toRecipients.emailAddress = emailAddress
                toRecipientsList.add(toRecipients)
            }
        } else {
            val toRecipients = com.microsoft.graph.models.extensions.Recipient()
            val emailAddress = EmailAddress()
            emailAddress.address = recipients.trim()
            toRecipients.emailAddress = emailAddress
            toRecipientsList.add(toRecipients)
        }
        // Forward leaves toRecipients off the message. The same list is passed directly to
        // forwardMail instead.
        if (type != EmailAction.FORWARD) {
            message.toRecipients = toRecipientsList
        }

        val ccRecipients = binding.ccTitleEdittext.text.toString().trim()

        // A blank cc field leaves ccRecipients unset. Otherwise cc is split exactly like the To
        // field.
        if (ccRecipients != "") {
            if (ccRecipients.contains(",")) {
                val toCCRecipientsList: MutableList<com.microsoft.graph.models.extensions.Recipient> =
                    mutableListOf()
                for (str in ccRecipients.split(",")) {
                    val toRecipients = com.microsoft.graph.models.extensions.Recipient()
                    val emailAddress = EmailAddress()
                    emailAddress.address = str.trim()
                    toRecipients.emailAddress = emailAddress
                    toCCRecipientsList.add(toRecipients)
                }
                message.ccRecipients = toCCRecipientsList
            } else {
                val toRecipients = com.microsoft.graph.models.extensions.Recipient()
                val emailAddress = EmailAddress()
                emailAddress.address = ccRecipients.trim()
                toRecipients.emailAddress = emailAddress
                message.ccRecipients = listOf(toRecipients)
            }
        }

        val bccRecipients = binding.ccoTitleEdittext.text.toString().trim()

        // Bcc follows the cc rule and reads the cco field.
        if (bccRecipients != "") {
            if (bccRecipients.contains(",")) {
                val toCCRecipientsList: MutableList<com.microsoft.graph.models.extensions.Recipient> =
                    mutableListOf()
                for (str in bccRecipients.split(",")) {
                    val toRecipients = com.microsoft.graph.models.extensions.Recipient()
                    val emailAddress = EmailAddress()
                    emailAddress.address = str.trim()
                    toRecipients.emailAddress = emailAddress
                    toCCRecipientsList.add(toRecipients)
                }
                message.bccRecipients = toCCRecipientsList
            } else {
                val toRecipients = com.microsoft.graph.models.extensions.Recipient()
                val emailAddress = EmailAddress()
                emailAddress.address = bccRecipients.trim()
                toRecipients.emailAddress = emailAddress
                message.bccRecipients = listOf(toRecipients)
            }
        }

        val attachments: LinkedList<com.microsoft.graph.models.extensions.Attachment> =
            LinkedList()
        // Each stored file's base64 content is decoded back to bytes for a FileAttachment. Drafts
        // skip the collection because their files are already on the server through getAttachments
        // and addAttachment.
        if (fileManager.files.isNotEmpty()) {
            val files = fileManager.files
            files.forEach { file ->
                val fileAttachment = FileAttachment().apply {
                    this.oDataType = "#microsoft.graph.fileAttachment"
                    this.name = file.name
                    this.contentType = file.contentType
                    this.contentBytes = Base64.decode(file.contentBytes, Base64.DEFAULT)
                }
                attachments.add(fileAttachment)
            }

            val attachmentsCollection = AttachmentCollectionResponse().apply {
                this.value = attachments
            }

            val page = AttachmentCollectionPage(attachmentsCollection, null)

            message.hasAttachments = true

            if (type != EmailAction.DRAFTS) {
                message.attachments = page
            }
        }

        val context = requireContext()

        // item is a mutable property, so it cannot be smart-cast and !! follows the explicit null
        // check. Any action whose item is missing falls through to sendMail as a new message.
        if (type == EmailAction.REPLY && item != null) {
            viewModel.replyMail(context, item!!.id, message, bodyString)
        } else if (type == EmailAction.DRAFTS && item != null) {
            viewModel.updateMessage(context, item!!.id, message, EmailAction.DRAFTS)
        } else if (type == EmailAction.REPLYALL && item != null) {
            viewModel.replyAllMail(context, item!!.id, message, bodyString)
        } else if (type == EmailAction.FORWARD && item != null) {
            viewModel.forwardMail(context, toRecipientsList, message, item!!.id, bodyString)
        } else {
            viewModel.sendMail(context, message)
        }

        binding.prSending.visibility = View.VISIBLE
    }

    /**
     * On a draft the removal goes to the server first, and the observer removes the item locally
     * once it is confirmed. Positions outside the list are ignored. Other types remove the file at
     * once.
     */
    override fun onAttachItemBtnClick(position: Int) {
        val list = fileManager.files
        if (type == EmailAction.DRAFTS) {
            if (item != null && list.size > position) {
                binding.prSending.visibility = View.VISIBLE
                val context = requireContext()
                isDeleteAttachmentPending = true
                viewModel.deleteAttachment(context, item!!.id, list[position].id, position)
            }
        } else {
            removeAttachment(list, position)
        }
    }

    /**
     * Removes the file at position by passing that element to removeFile. An out-of-range position
     * removes nothing. The local newList shadows the parameter and holds the updated files.
     */
    private fun removeAttachment(newList: List<Attachment>, position: Int) {
        for (x in newList.indices) {
            if (position == x) {
                fileManager.removeFile(newList[x])
            }
        }
        val newList = fileManager.files
        attachmentsAdapter.loadItems(newList)
        attachmentsAdapter.notifyDataSetChanged()
    }

    /**
     * Maps the app's BodyType to the Graph SDK enum. The when is exhaustive, so adding a value to
     * the app enum requires a branch here.
     */
    private fun getBodyType(bodyType: com.melralor.email.module.data.BodyType) = when (bodyType) {
        com.melralor.email.module.data.BodyType.HTML -> BodyType.HTML
        com.melralor.email.module.data.BodyType.TEXT -> BodyType.TEXT
    }

    override fun onBackPressed(): Boolean {
        // Whitespace-only fields count as empty, and cc/bcc are not considered. An empty form
        // returns false; anything entered shows the discard dialog and returns true.
        return if (binding.recipientsTitleEdittext.text.toString().isBlank() &&
            binding.subjectEdittext.text.toString().isBlank() &&
            binding.messageEdittext.text.toString().isBlank() &&
            fileManager.files.isEmpty()
        ) {
            false
        } else {
            showCreateOrDiscardDialog(
                "discardPopupText".getString(),
                "discard".getString(),
                "decisionPopupDefaultBtn",
                false,
                REQUEST_CODE_BACKPRESS_DISCARD
            )
            true
        }
    }

    /**
     * Keeps the recipients' order and nullable addresses. It returns a mutable list so reply-all
     * prefill can insert the sender and drop the current user.
     */
    private fun getList(recipients: List<Recipient>) =
        recipients.map { recipient -> recipient?.address }.toMutableList()

    /**
     * Reached from the settings dialog opened in onRefuse when the permission can no longer be
     * requested.
     */
    override fun navigateToAppSettings() {
        openAppSettings()
    }
}

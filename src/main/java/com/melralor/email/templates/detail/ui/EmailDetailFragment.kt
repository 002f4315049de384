/*
 * Shows one email message passed in the fragment arguments and lets the user reply, forward or
 * save its attachments. onViewCreated asks the activity-scoped EmailViewModel to mark the message
 * read, fills the header fields, renders the HTML body and requests the attachment list, which
 * comes back through LiveData that only counts when tagged with TAG. Tapping an attachment stores
 * its position and checks storage permission, which is only needed below Android Q. It then
 * decodes the Base64 content on an IO coroutine into a new Downloads entry (MediaStore on Q and
 * later, a File plus FileProvider before) and offers a chooser to open it. A permission grant
 * replays the tap through downloadPosition, and onDestroyView cancels any download still running.
 */
package com.melralor.email.templates.detail.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore.Downloads
import android.text.format.DateUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.utils.getDateToString
import com.melralor.core.utils.showAsToast
import com.melralor.email.databinding.EmailDetailBinding
import com.melralor.email.module.data.Attachment
import com.melralor.email.module.data.EmailAction
import com.melralor.email.module.data.Message
import com.melralor.email.module.ui.EmailViewModel
import com.melralor.email.templates.DetailtoComposeContract
import com.melralor.email.templates.OnAttachBtnClick

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


class EmailDetailFragment : MooFragment(), OnAttachBtnClick {

    lateinit var _bindings: EmailDetailBinding
    private lateinit var emailAttachmentAdapter: EmailAttachmentAdapter
    private lateinit var viewModel: EmailViewModel
    private var item: Message? = null
    /**
     * Set before each download attempt so onRequestPermissionsResult can retry the same
     * attachment; stays -1 until the first tap.
     */
    private var downloadPosition = -1
    /**
     * Filled from the view model in onViewCreated and passed on to the recipient info dialog.
     */
    private var currentUser = ""
    /**
     * Doubles as the key that picks this screen's attachment results out of the shared LiveData.
     */
    val TAG = "EmailDetailFragment"
    /**
     * Not bound to any lifecycle; onDestroyView cancels only its children, so the scope stays
     * usable for later downloads.
     */
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineName("Downloading Attachment"))
    private var emailDetailInfoDialog: EmailDetailInfoDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _bindings = EmailDetailBinding.inflate(inflater, container, false)

        // Without an "item" argument, item stays null and onViewCreated skips everything except
        // the status icon and the theme.
        if (arguments != null && requireArguments().containsKey("item")) {
            item = requireArguments().getSerializable("item") as Message
        }

        return _bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so the attachment LiveData is shared with other screens, which
        // is why results are checked against TAG.
        viewModel = ViewModelProviders.of(requireActivity()).get(EmailViewModel::class.java)
        currentUser = viewModel.getAccountUsername()

        _bindings.emailStatus.setImage(getImage("inbox_read"))

        item?.let { it ->
            if (!it.isRead) {
                // A Graph SDK message with only isRead set is sent, so only the read flag is
                // updated; the call is skipped when the message is already read.
                val message  = com.microsoft.graph.models.extensions.Message()
                message.isRead = true
                viewModel.updateMessage(requireContext(), it.id, message , EmailAction.NONE)
            }

            _bindings.rvAttachment.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            _bindings.emailReply.setImage(getImage("reply"))
            _bindings.emailReplyAll.setImage(getImage("replyall"))
            _bindings.emailForward.setImage(getImage("forward"))
            emailAttachmentAdapter = EmailAttachmentAdapter(emptyList(), this)
            _bindings.rvAttachment.adapter = emailAttachmentAdapter

            // Today's mail shows only "HH:mm" plus the "hrs" string; older mail shows "dd/MM/yyyy
            // - HH:mm" plus the same suffix.
            it.receivedDateTime?.let { dateTime ->
                var date = getDateToString(dateTime, "HH:mm")

                if (DateUtils.isToday(dateTime.time)) {
                    date += " " + getString("hrs")
                } else {
                    date = getDateToString(dateTime, "dd/MM/yyyy") + " - " + date + " " + getString("hrs")
                }

                _bindings.emailDateTime.text = date
            }

            _bindings.emailSubject.text = if (!it.subject.isNullOrEmpty()) it.subject else viewResources?.getString("emptySubject")
            // Uses the sender's name, then the address, then a placeholder string when neither is
            // present.
            _bindings.emailFromRecipient.text = it.from?.name ?: it.from?.address ?: viewResources.getString("emptySender")

            // Gathers To, then Cc, then Bcc recipients, each as its name or else its address, so
            // the first To recipient is shown first.
            val toSenderMoreCount = mutableListOf<String?>()


            it.toRecipients?.let { sender ->
                if(sender.isNotEmpty()){
                    for (send in sender) {
                        toSenderMoreCount.add(send.name ?: send.address)
                    }
                }
            }

            it.ccRecipients?.let { sender ->
                if(sender.isNotEmpty()){
                    for (send in sender) {
                        toSenderMoreCount.add(send.name ?: send.address)
                    }
                }
            }

            it.bccRecipients?.let { sender ->
                if(sender.isNotEmpty()){
                    for (send in sender) {
                        toSenderMoreCount.add(send.name ?: send.address)
                    }
                }
            }

            // Built even for zero or one recipient but used only when there are at least two; with
            // three entries it reads "...(+2)" after the first one.
            val more = "...(+${toSenderMoreCount.size - 1})"

            _bindings.emailRecipient.text =
                if (toSenderMoreCount.isNotEmpty()) {
                    if (toSenderMoreCount.size > 1) {
                        toSenderMoreCount.firstOrNull() + more
                    } else {
                        toSenderMoreCount.firstOrNull()
                    }
                } else {
                    viewResources.getString("emptyRecipients")
                }


            // Any dialog already open is dismissed first, so repeated taps leave at most one info
            // dialog on screen.
            _bindings.emailRecipient.setOnClickListener {
                emailDetailInfoDialog?.dismiss()
                emailDetailInfoDialog = null
                emailDetailInfoDialog =
                    item?.let { it ->
                        EmailDetailInfoDialog.newInstance(
                            it,
                            viewResources,
                            this,
                            currentUser
                        )
                    }
                emailDetailInfoDialog?.show(childFragmentManager, "MessageDetailInfoDialog")
            }


            viewModel.getMessagesWithId(requireContext(), it.id)



            // Reply, reply-all and forward all pass the current message to the hosting controller
            // as DetailtoComposeContract, differing only in the EmailAction.
            _bindings.emailReply.setOnClickListener {
                item?.let { data ->
                    (templateController as DetailtoComposeContract).onEmailAction(data, EmailAction.REPLY)
                }

            }

            _bindings.emailReplyAll.setOnClickListener {
                item?.let { data ->
                    (templateController as DetailtoComposeContract).onEmailAction(data, EmailAction.REPLYALL)
                }
            }

            _bindings.emailForward.setOnClickListener {
                item?.let { data ->
                    (templateController as DetailtoComposeContract).onEmailAction(data, EmailAction.FORWARD)
                }
            }

            // The HTML is loaded with a null base URL, so relative links inside the body have
            // nothing to resolve against.
            it.body.content?.let { content ->
                _bindings.webviewDesc.loadDataWithBaseURL(null, content, "text/html", "UTF-8", "")
            }

            // Attachments are fetched only for messages flagged as having them; the request runs
            // in the view's lifecycle scope and is tagged with TAG.
            if (it.hasAttachments) {
                _bindings.emailAttachment.setImage(getImage("widget_attach"))
                _bindings.emailAttachment.visibility = View.VISIBLE
                viewModel.getAttachments(viewLifecycleOwner.lifecycleScope, requireContext(), it.id, TAG)
            }

            val attachmentData = viewModel.observeAttachment()
            // Emissions tagged for other screens are ignored, and a null list leaves the adapter
            // unchanged; inside this block "it" is the LiveData pair, not the message.
            attachmentData.observe(viewLifecycleOwner, {
                if (it.second == TAG) {
                    it.first?.let { attachments ->
                        _bindings.attachment.text = getString("attachedFiles")
                        emailAttachmentAdapter.loadItems(attachments)
                        emailAttachmentAdapter.notifyDataSetChanged()
                    }
                }
            })

        }

        applyTheme()
    }

    /**
     * Each style key is optional; a missing key leaves that view with its layout styling.
     */
    private fun applyTheme() {
        theme.getStyle("type")?.let {
            _bindings.emailType.setStyle(it)
        }

        theme.getStyle("dateTime")?.let {
            _bindings.emailDateTime.setStyle(it)
        }

        theme.getStyle("otherSenderNames")?.let {
            _bindings.emailRecipient.setStyle(it)
        }

        theme.getStyle("senderName")?.let {
            _bindings.emailFromRecipient.setStyle(it)
        }

        theme.getStyle("subjectTitle")?.let {
            _bindings.emailSubject.setStyle(it)
        }

        theme.getStyle("separator")?.let {
            _bindings.seperator.setStyle(it)
        }

        theme.getStyle("attachmentTitle")?.let {
            _bindings.attachment.setStyle(it)
        }

    }

    /**
     * The position is saved before the permission check because a denied check triggers a request,
     * and the grant callback reruns this method with it.
     */
    override fun onAttachItemBtnClick(position: Int) {
        downloadPosition = position
        if (isWriteStoragePermissionGranted()) {
            _bindings.prDownload.visibility = View.VISIBLE
            // The file work runs on the IO scope; cancellation from onDestroyView is caught and
            // logged rather than rethrown.
            scope.launch {
                try {
                    val attachment = emailAttachmentAdapter.getLists()[position]
                    downloadFile(attachment)
                } catch (e: CancellationException) {
                    MooLog.d(TAG, "coroutine cancelled")
                }
            }
        }
    }

    /**
     * Cancelling the IO scope's jobs stops a pending download so it does not reach _bindings after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (scope.isActive) {
            // cancelChildren stops running jobs but leaves the scope active, so a recreated view
            // can still launch downloads.
            scope.coroutineContext.cancelChildren()
        }
    }

    /**
     * Get [UriFile] that the file [fileName] will be downloaded to it
     * using MediaStore
     *  @param fileName The desired filename
     *  @return [UriFile] to use [UriFile.outputStream] to save the file
     *  to disk.
     *  Returns null if if failed to create the file with the requested
     *  [fileName]
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun getUriFileApi29(fileName: String, mimeType: String?): UriFile? {
        // A Downloads row is inserted with the display name, optional MIME type and the Download
        // relative path; the content Uri it returns is also used later to open the file.
        val resolver = requireContext().contentResolver
        val newUri: Uri?

        // Build up our meta data for the save
        val contentValues = ContentValues()
        contentValues.apply {
            put(Downloads.DISPLAY_NAME, fileName)
            mimeType?.let { put(Downloads.MIME_TYPE, it) }
            put(Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        // Use the current contentResolver to get our OutputStream
        newUri = resolver.insert(Downloads.EXTERNAL_CONTENT_URI, contentValues)
        var fileOutputStream: OutputStream?
        newUri?.let { uri ->
            fileOutputStream = try {
                // openOutputStream failing with FileNotFoundException yields null and the method
                // returns null.
                resolver.openOutputStream(uri)
            } catch (e: FileNotFoundException) {
                MooLog.e(TAG, "File not found", e)
                null
            }
            return fileOutputStream?.let { UriFile(uri, it) }
        }
        return null
    }

    /**
     * Returns true if [folder] is a directory that directly contains a file
     * named [targetFileName]
     */
    private fun searchFile(folder: File, targetFileName: String): Boolean {
        // Only direct children are checked, by exact name; a null listFiles result counts as not
        // found.
        if (folder.isDirectory) {
            val listOfFiles: Array<File>? = folder.listFiles()

            if (listOfFiles != null) {
                for (file in listOfFiles) {
                    if (file.name == targetFileName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Gets [UriFile] that the file [fileName] will be downloaded to it
     * using [File], adding a "(n)" suffix when the name is already taken.
     *  Returns null if failed to create the file
     */
    fun getUriFile(fileName: String): UriFile? {
        // Used below Android Q, writing straight into the public Downloads folder.
        val fileFolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The file that will hold the file to download
        var file: File? = null
        var fileOutputStream: FileOutputStream?
        var uri: Uri?

        try {
            // Keeping only the last path segment drops any directory parts from the attachment
            // name.
            val baseName = File(fileName).name
            var newFileName = baseName
            var cnt = 1
            // Appends a counter before the extension until the name is free, for example
            // "report.pdf" becomes "report(1).pdf", then "report(2).pdf"; a name without a dot,
            // such as "notes", becomes "notes(1)". The dot is always found in baseName, so
            // suffixes never stack.
            while (searchFile(fileFolder, newFileName)) {
                val dot = baseName.lastIndexOf(".").let { if (it < 0) baseName.length else it }
                newFileName =
                    baseName.substring(0, dot)
                        .plus("(${cnt})")
                        .plus(baseName.substring(dot))
                cnt += 1

            }

            val candidate = File(fileFolder, newFileName)
            // The file is accepted only if its canonical parent is the Downloads folder itself;
            // otherwise, or if canonicalFile throws IOException, file stays null and null is
            // returned.
            if (candidate.canonicalFile.parentFile == fileFolder.canonicalFile) {
                file = candidate
            }

        } catch (e: IOException) {
        }
        file?.let {
            // Get the FileProvider outputstream & Uri
            fileOutputStream = try {
                // Opening the stream creates the file on disk.
                FileOutputStream(it)
            } catch (e: Exception) {
                null
            }
            uri = try {
                // The authority is the package name plus ".fileprovider";
                // IllegalArgumentException, for example when the file is outside the provider's
                // configured paths, gives a null Uri and the method returns null.
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".fileprovider", it
                )
            } catch (e: IllegalArgumentException) {
                null
            }
            if (fileOutputStream != null && uri != null)
                return UriFile(uri!!, fileOutputStream!!)
        }

        return null
    }

    /**
     * Pairs the Uri that is handed to the viewer with the stream the attachment is written to; the
     * caller closes the stream.
     */
    data class UriFile(
        val uri: Uri,
        val outputStream: OutputStream,
    )

    private suspend fun downloadFile(item: Attachment?) {

        withContext(Dispatchers.IO) {
            // If the attachment or its name is null, the name falls back to the current time in
            // milliseconds plus ".temp".
            val name = item?.name ?: String.format("%d.temp", System.currentTimeMillis())

            val file =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    getUriFileApi29(
                        name,
                        item?.contentType
                    )
                else
                    getUriFile(name)

            // Views are touched only on the Main dispatcher, so hiding the progress bar switches
            // context first.
            if (file == null) {
                MooLog.d(TAG, "Failed file creation")
                withContext(Dispatchers.Main) { _bindings.prDownload.visibility = View.GONE }
                return@withContext
            }

            // use closes the stream whether or not the write succeeds; ok is true only when the
            // whole decoded array was written.
            val ok = file.outputStream.use {
                val decodedBytes: ByteArray = Base64.decode(item?.contentBytes, Base64.DEFAULT)
                try {
                    it.write(decodedBytes)
                    true
                } catch (e: IOException) {
                    false
                }
            }

            if (!ok) {
                withContext(Dispatchers.Main) { _bindings.prDownload.visibility = View.GONE }
            }

            if (ok) {
                withContext(Dispatchers.Main) {
                    getString("downloadSuccessful").showAsToast(Toast.LENGTH_LONG)
                    _bindings.prDownload.visibility = View.GONE

                    val mimeType = item?.contentType ?: "*/*"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(file.uri, mimeType)

                    val resInfoList: List<ResolveInfo> = requireActivity().packageManager
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

                    // Every activity that can handle the VIEW intent gets read and write access to
                    // the Uri, so whichever app the user picks can open a FileProvider or
                    // MediaStore file.
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        requireActivity().grantUriPermission(
                            packageName,
                            file.uri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    try {
                        // If no app can handle the chooser, the error is logged and the progress
                        // bar, already hidden above, is hidden again.
                        Navigator.currentActivity.startActivity(
                            Intent.createChooser(
                                intent,
                                getString("open_via")
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        _bindings.prDownload.visibility = View.GONE
                        MooLog.d(
                            "TAG",
                            "File Not Found: $e"
                        )
                    }
                }
            }

        }

    }

    private fun isWriteStoragePermissionGranted(): Boolean {
        // Below Q the File path needs WRITE_EXTERNAL_STORAGE; when it is missing, a request with
        // code 2 is fired and false is returned, so the tap does nothing until the result arrives.
        // From Q on, the MediaStore path needs no runtime permission.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                MooLog.v("TAG", "Permission is granted2")
                true
            } else {
                MooLog.v("TAG", "Permission is revoked2")
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    2
                )
                false
            }
        } else {
            MooLog.v("TAG", "Permission is granted2")
            true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only a granted first result for request code 2 retries the download; a denial or empty
        // result does nothing.
        if (requestCode == 2
            && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            onAttachItemBtnClick(downloadPosition)
        }
    }

    override fun onResume() {
        removeSubtitleHeaderMenu()
        super.onResume()
    }

}

/*
 * Binds announcement attachments to rows that show the file name plus its extension and a download
 * button, with styles, images and strings taken from the fragment. A tap stores the attachment URL
 * in url and branches on the API level. On Android 10 and later it hands the URL to the core
 * DownloadFile helper with an "Announcements" folder and shows a toast. Below that it checks the
 * storage permissions, requesting any that are missing, and starts the nested AsyncTask only when
 * both are granted. That task shows a progress dialog, streams the URL into a folder on external
 * storage, and then tries to open the saved file with a view intent.
 */
package com.melralor.announcement.templates.subjectDetail.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.melralor.announcement.R
import com.melralor.announcement.module.data.Attachment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

/**
 * mContext is cast to Activity when permissions are requested below API 29, so it must be an
 * Activity there.
 */
class AnnouncementSubjectAttachmentAdapter(
    private var mContext: Context,
    var list: List<Attachment>?,
    private var fragment: AnnouncementSubjectDetailListFragment
) :
    RecyclerView.Adapter<AnnouncementSubjectAttachmentAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fileName: MooText = itemView.findViewById(R.id.file_name)
        val downloadBtn: MooImage = itemView.findViewById(R.id.download_btn)
    }
    /**
     * Overwritten on every tap with that row's URL and passed to whichever downloader runs, so it
     * always holds the most recently tapped attachment.
     */
    var url = ""
    /**
     * Only swaps the reference, because RecyclerView redraws rows only after a notify call.
     */
    fun loadItems(list: List<Attachment>?) {
        this.list = list
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.announcement_attachment_row,
            parent,
            false
        )
        return ViewHolder(view)
    }

    /**
     * A null list counts as empty, so no row is ever bound against it.
     */
    override fun getItemCount(): Int {
        if (list == null) return 0 else return list!!.size
    }

    companion object {
        const val TAG = "AnnouncementSubjectAttachmentAdapter"
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount returning 0 for a null list.
        val attachment = list!![position]
        // The name and extension are joined directly, so fileName "report" and extension ".pdf"
        // show "report.pdf".
        holder.fileName.setText(attachment.fileName + attachment.extension)
        // The style is optional, and without it the row keeps the layout's default text style.
        if (fragment.theme.getStyle("attachFileName") != null) {
            holder.fileName.setStyle(fragment.theme.getStyle("attachFileName")!!)
        }

        holder.downloadBtn.setImage(fragment.getImage("download"))
        holder.downloadBtn.setOnClickListener {
            url = attachment.attachmentUrl
            // From Android 10 the system download manager saves to Downloads without storage
            // permissions; before it, download only once both are granted, otherwise they are requested
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                com.melralor.core.ui.components.download.DownloadFile(mContext)
                    .downloadFile(url, attachment.fileName + attachment.extension, "Announcements")
                Toast.makeText(mContext, fragment.getString("downloadStarted"), Toast.LENGTH_LONG).show()
            } else if (isReadStoragePermissionGranted() && isWriteStoragePermissionGranted()) {
                DownloadFile(mContext, fragment).execute(url)
            }
        }
    }
    /**
     * Returns true if granted, otherwise fires an asynchronous request with request code 3 and
     * returns false at once.
     */
    private fun isReadStoragePermissionGranted(): Boolean {
        val permission: String
        permission = if (Build.VERSION.SDK_INT >= 33) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        }else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
        return if (ContextCompat.checkSelfPermission(mContext, permission)
            == PackageManager.PERMISSION_GRANTED) {
            MooLog.v("TAG", "Permission is granted1");
            true
        } else {
            MooLog.v("TAG", "Permission is revoked1");
            ActivityCompat.requestPermissions(mContext as Activity, arrayOf(permission), 3)
            false
        }
    }
    /**
     * Below API 29 it checks WRITE_EXTERNAL_STORAGE and requests it with code 2 when it is
     * missing, and on 29 and later it reports granted without checking.
     */
    private fun isWriteStoragePermissionGranted(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ) {
            return if (ContextCompat.checkSelfPermission(mContext,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                MooLog.v("TAG", "Permission is granted2");
                true
            } else {
                MooLog.v("TAG", "Permission is revoked2");
                ActivityCompat.requestPermissions(mContext as Activity, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 2)
                false
            }
        } else {
            MooLog.v("TAG", "Permission is granted2");
            return true
        }
    }
    /**
     * doInBackground runs on a worker thread and the other callbacks on the main thread. The
     * fields below are written in the background and read in onPostExecute, where a null filePath
     * marks a failure.
     */
    class DownloadFile(
        private val mContext: Context,
        private var fragment: AnnouncementSubjectDetailListFragment
    ) : AsyncTask<String, String, String>() {
        private var progressDialog: ProgressDialog? = null
        private var filePath: String? = null
        private var requestUrl: String? = null
        private var folder: String? = null
        private var fileName: String? = null

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(mContext)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        /**
         * The file name is the text after the last slash, so ".../files/report.pdf" is saved as
         * report.pdf under external storage/appName/Documents/.
         */
        override fun doInBackground(vararg f_url: String): String {
            var openConnection: URLConnection? = null
            var openInput: InputStream? = null
            var openOutput: OutputStream? = null
            try {
                requestUrl = f_url[0]
                val url = URL(f_url[0])
                // The connection only supplies contentLength, and the bytes come from a separate
                // stream opened by url.openStream().
                val connection: URLConnection = url.openConnection() as URLConnection
                openConnection = connection
                connection.connect()
                val lengthOfFile = connection.contentLength
                val input: InputStream = BufferedInputStream(
                    url.openStream(),
                    8192
                )
                openInput = input
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)
                folder = Environment.getExternalStorageDirectory()
                    .toString() + File.separator + fragment.getString("appName") + "/Documents/"
                // mkdirs also creates missing parents, and if it fails the FileOutputStream below
                // throws into the catch.
                val file = File(folder)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val output: OutputStream = FileOutputStream(folder + fileName)
                openOutput = output
                filePath = folder + fileName
                val data = ByteArray(1024)
                var total: Long = 0
                var count: Int
                // Reads up to 1024 bytes at a time until read returns -1 at the end of the stream.
                while (input.read(data).also { count = it } != -1) {
                    total += count.toLong()
                    // The percent is bytes so far over contentLength, so 512 of 2048 bytes gives
                    // 25.
                    publishProgress("" + (total * 100 / lengthOfFile).toInt())
                    output.write(data, 0, count)
                }
                // On success the streams close here and again in finally, where runCatching
                // absorbs any error from the repeated close.
                output.flush()
                output.close()
                input.close()
                return "Downloaded at: $folder$fileName"
            } catch (e: Exception) {
                MooLog.d(TAG, "Download File: $e")
                filePath = null
                return "Something went wrong"
            } finally {
                runCatching { openOutput?.close() }
                runCatching { openInput?.close() }
                (openConnection as? HttpURLConnection)?.disconnect()
            }
        }

        override fun onProgressUpdate(vararg progress: String) {
            // Progress arrives as a percent string and is parsed back to an int for the dialog.
            progressDialog!!.setProgress(progress[0].toInt())
        }

        override fun onPostExecute(message: String) {
            progressDialog!!.dismiss()
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show()
            // Nothing to open when the download failed before the file was created
            if (filePath == null) return
            val myMime = MimeTypeMap.getSingleton()
            val newIntent = Intent(Intent.ACTION_VIEW)
            var mimeType: String = myMime.getMimeTypeFromExtension(File(filePath).extension.lowercase()) ?: "*/*"
            val uri: Uri
            uri = if (Build.VERSION.SDK_INT>=24) {
                FileProvider.getUriForFile(mContext, mContext.packageName + ".fileprovider", File(filePath))
            }else {
                Uri.fromFile(File(filePath))
            }
            newIntent.setDataAndType(uri, mimeType)
            // The read grant lets the receiving app open the content URI.
            newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            try {
                // The activity is started from Navigator.currentActivity, and when no app handles
                // the type the exception is only logged.
                Navigator.currentActivity.startActivity(newIntent)
            } catch (e: ActivityNotFoundException) {
                MooLog.d(TAG, "File Not Found: $e")
            }
        }
    }
}

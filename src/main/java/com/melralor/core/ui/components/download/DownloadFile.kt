/*
 * Queues a file download through the system DownloadManager into the public Downloads folder,
 * showing a notification while running and after completion.
 */
package com.melralor.core.ui.components.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

class DownloadFile(private val context: Context?) {

    fun downloadFile(downloadUrl: String, fileName: String, description: String) {
        val uri = Uri.parse(downloadUrl)
        val request = DownloadManager.Request(uri)
            .setTitle(fileName)
            .setDescription(description)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
        // A null context makes this cast throw instead of skipping the download.
        val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        downloadManager.enqueue(request)
    }


}

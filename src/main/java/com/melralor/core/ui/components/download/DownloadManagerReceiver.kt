package com.melralor.core.ui.components.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands every broadcast it is registered for (DownloadManager.ACTION_DOWNLOAD_COMPLETE) to the
 * host.
 */
class DownloadManagerReceiver(private val host: DownloadManagerCommunication) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        host.downloadComplete(intent)
    }
}

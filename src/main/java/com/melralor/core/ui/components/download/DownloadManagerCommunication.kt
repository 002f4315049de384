/*
 * Implemented by a host to receive the broadcast intent, possibly null, of a completed download.
 */
package com.melralor.core.ui.components.download

import android.content.Intent

interface DownloadManagerCommunication {
    fun downloadComplete(intent: Intent?)
}

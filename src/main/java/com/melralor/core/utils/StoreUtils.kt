/*
 * Opens links in the Play Store app by sending a view intent pinned to the store package through
 * the current activity; if nothing handles it, the failure is only logged.
 */
package com.melralor.core.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator

object StoreUtils {

    private const val TAG = "AppStoreUtils"
    private const val baseUrl = "https://play.google.com/store/apps/details?id="

    private const val storePackageName = "com.android.vending"

    fun openUri(uri: Uri) {
        openStoreWith(uri)
    }

    fun openAppStore() {
        // Builds the store details link for this app's own application id.
        val uriGPStore = Uri.parse("$baseUrl${BuildConfig.APPLICATION_ID}")
        openStoreWith(uriGPStore)
    }

    private fun openStoreWith(uri: Uri? = null) {
        try {
            Intent(Intent.ACTION_VIEW, uri).apply {
                // Pinning the package means a device without the store app makes startActivity
                // throw ActivityNotFoundException, which is caught below.
                setPackage(storePackageName)
            }.also {
                Navigator.currentActivity.startActivity(it)
            }
        } catch (exception: ActivityNotFoundException) {
            MooLog.d(TAG, "No store available to open url: '$uri'")
        }
    }
}

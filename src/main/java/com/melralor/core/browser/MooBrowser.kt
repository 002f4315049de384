/*
 * Opens browser configurations: internal ones as an InternalBrowser screen pushed through
 * Navigator, and external ones as an ACTION_VIEW intent started from the current activity.
 */
package com.melralor.core.browser

import android.content.ActivityNotFoundException
import android.content.Intent
import com.melralor.core.implementations.MooLink
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Navigator
import com.melralor.core.ui.components.browser.InternalBrowser

object MooBrowser {

    const val TAG = "MooBrowser"

    /**
     * Opens the configuration in the internal browser or in the system browser.
     * */
    fun open(configuration: BrowserConfiguration) {
        // A BrowserConfiguration of any type other than these two matches neither branch, and
        // nothing opens.
        when (configuration) {
            is InternalConfiguration -> openInternal(configuration)
            is ExternalConfiguration -> openExternal(configuration)
        }
    }


    fun openInternal(
        mooLink: MooLink,
    ) {
        // Converts the link first, so a link whose URL yields no Uri opens about:blank.
        openInternal(mooLink.toInternalConfiguration())
    }

    fun openInternal(
        configuration: InternalConfiguration
    ) {
        val internalBrowser = InternalBrowser.newInstance(
            configuration
        )

        Navigator.push(
            internalBrowser,
        )
    }


    fun openExternal(
        configuration: ExternalConfiguration
    ) {
        // ActivityNotFoundException, thrown when no installed app handles the URI, is caught and
        // logged at debug level, so the call returns without opening anything.
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = configuration.url
            Navigator.currentActivity.run {
                startActivity(i)
            }
        } catch (e: ActivityNotFoundException) {
            MooLog.d(TAG, "Activity not found")
        }
    }

}

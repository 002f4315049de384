/*
 * Opens a URL string in another app through an ACTION_VIEW intent, optionally using the intent
 * SecureBrowserHelper returns for a saved browser. Strings that do not convert to a Uri are only
 * logged.
 */
package com.melralor.core.ui.components.browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.browser.secure.SecureBrowserHelper
import com.melralor.core.utils.toUri

fun Context.openBrowser(urlString: String, ssoSupport: Boolean = false) {
    urlString.toUri()?.let { uri ->
        val intent = if (ssoSupport) {
            // Uses a plain view intent when no saved browser intent is available.
            SecureBrowserHelper.getSavedBrowserIntent(uri) ?: Intent(Intent.ACTION_VIEW,uri)
        }else {
            Intent(Intent.ACTION_VIEW,uri)
        }
        MooLog.d("Context.openBrowser", "Opening: '$uri' with '${intent.`package`}'")

        try {
            startActivity(intent)
        }catch (e : ActivityNotFoundException) {
            MooLog.e("Context.openBrowser","Activity with '${intent.`package`}' not found")
            // Retries once without SSO so that any handler can open the URL; the retry passes
            // false, so it cannot recurse again.
            if (ssoSupport) {
                this.openBrowser(urlString,false)
            }
        }
    }  ?: run {
        MooLog.e("Context.openBrowser", "Invalid url '$urlString'")
    }
}

/*
 * Builds an internal-browser configuration from a MooLink and falls back to about:blank when the
 * URL gives no Uri.
 */
package com.melralor.core.browser

import android.net.Uri
import com.melralor.core.implementations.MooLink
import com.melralor.core.utils.toUri

internal fun MooLink.toInternalConfiguration() = InternalConfiguration.Builder(
    url.toUri() ?: Uri.parse("about:blank")
).apply {
    title?.let {
        addHeader(it)
    }

    // Sharing is turned off only when the link's share flag is false.
    if (!this@toInternalConfiguration.share) {
        disableSharing()
    }
}.build() as InternalConfiguration

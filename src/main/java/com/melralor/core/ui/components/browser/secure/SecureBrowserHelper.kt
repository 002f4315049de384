/*
 * Picks how a URL is opened: as a Custom Tab in an installed browser that offers the Custom Tabs
 * service, or in InternalCustomTab when no such browser exists. The browser package is resolved
 * once, when the helper is built. The default https handler wins if it supports Custom Tabs;
 * otherwise the only supporting app is used, then the first whitelisted one, then the first found.
 * getBrowserIntent turns that choice into an intent and, when setAsDefaultBrowser is set, stores
 * it as a Browser under "appSsoBrowser" in MooUserPreferences. The static getSavedBrowserIntent
 * rebuilds an intent from that stored record without needing a helper instance.
 */
package com.melralor.core.ui.components.browser.secure

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooUserPreferences
import com.melralor.core.ui.components.browser.Browser
import com.melralor.core.ui.components.browser.BrowserType
import com.melralor.core.ui.components.browser.InternalCustomTab

class SecureBrowserHelper(
    private val context: Context,
    private val setAsDefaultBrowser: Boolean = false
) {

    val pm: PackageManager = context.packageManager

    /**
     * Order is priority: getBestClient returns the first entry here that is among the supporting
     * apps.
     */
    private val clientWhitelist: List<String> = listOf(
        /* Google Chrome */
        "com.android.chrome",
        /* Firefox */
        "org.mozilla.firefox",
        /* Samsung Browser */
        "com.sec.android.app.sbrowser",
        /* Huawei Browser */
        "com.huawei.browser"
    )

    /**
     * A generic https VIEW intent that checkPackageName uses to find the app handling web links by
     * default.
     */
    private val browserIntent = Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.fromParts("https", "", null)
    }
    /**
     * Retrieves the version code for a package ID.
     *
     * @param packageName The package name to query.
     * @return the version code, or -1 if the package is not found.
     */
    fun getPackageNameVersionCode(packageName: String): Long {
        // getPackageInfo throws NameNotFoundException for a missing package, which is caught below
        // to return -1. versionCode is read before P because longVersionCode exists only from P
        // on.
        return try {
            val info = context.packageManager.getPackageInfo(packageName, 0)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                info.versionCode.toLong()
            } else {
                info.longVersionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            /* Package name not found. */
            MooLog.d(TAG, "Package: '$packageName' not found")
            -1L
        }
    }

    /**
     * This is computed during construction from pm, context and clientWhitelist, so it must stay
     * declared after them. Placed above pm, it would run before pm is assigned.
     */
    private val packageName: String? = getPackageNameToUse()

    private fun getPackageNameToUse(): String? {
        val intent = Intent()
            .apply {
                action = Intent.ACTION_VIEW
                data = Uri.fromParts("https", "", null)
            }
        val info = pm.resolveActivity(intent, 0)
        // The default handler counts only if it also answers the Custom Tabs service action;
        // otherwise all handlers are searched.
        val tcpackageName: String? =
            info
                ?.takeIf { supportsCustomTabs(it) }
                ?.activityInfo
                ?.packageName
        MooLog.d(TAG, "default package: ${info?.activityInfo?.packageName}")

        return tcpackageName
            ?: run {
                val resolveInfos = intent.getPackagesSupportingCustomTabs()

                // No supporting app yields null, which makes getBrowserIntent fall back to
                // InternalCustomTab, and with several apps getBestClient breaks the tie.
                when (resolveInfos.size) {
                    0 -> null
                    1 -> resolveInfos[0].activityInfo.packageName
                    else -> getBestClient(resolveInfos)
                }
            }
    }

    private fun Intent.getPackagesSupportingCustomTabs(): List<ResolveInfo> =
        ArrayList<ResolveInfo>().apply {
            // MATCH_ALL lists every activity that handles the intent, not only the default, so
            // each one is tested for Custom Tabs support.
            pm.queryIntentActivities(this@getPackagesSupportingCustomTabs, PackageManager.MATCH_ALL)
                .forEach {
                    if (supportsCustomTabs(it)) {
                        add(it)
                        MooLog.d(TAG, "'${it.activityInfo.packageName}' supports custom tabs.")
                    }
                }
        }

    private fun supportsCustomTabs(resolveInfo: ResolveInfo): Boolean {
        // An app supports Custom Tabs when a service in its own package resolves for
        // ACTION_CUSTOM_TABS_CONNECTION.
        return Intent()
            .apply {
                action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                setPackage(resolveInfo.activityInfo.packageName)
            }
            .let { context.packageManager.resolveService(it, 0) != null }
    }

    /**
     * Called only with two or more entries, so first() below cannot fail. For example, if Firefox
     * and the Samsung browser both qualify, Firefox wins because it comes earlier in
     * clientWhitelist.
     */
    private fun getBestClient(compatibleBrowsers: List<ResolveInfo>): String {
        for (clientPackage in clientWhitelist) {
            if (compatibleBrowsers.find { clientPackage == it.activityInfo.packageName } != null) {
                return clientPackage
            }
        }

        return compatibleBrowsers.first().activityInfo.packageName
    }

    fun checkPackageName(packageName: String): Boolean {
        // Returns true only when a default https handler exists and it supports Custom Tabs.
        val resolveInfo = pm.resolveActivity(browserIntent, 0)

        return resolveInfo != null && supportsCustomTabs(resolveInfo)
    }


    /**
     * scheme is used only by the InternalCustomTab fallback, and with setAsDefaultBrowser the
     * choice is saved again on every call.
     */
    fun getBrowserIntent(url: Uri, scheme: String? = null): Intent {
        return if (packageName != null) {
            /* We are creating a custom tab with the url */

            if (setAsDefaultBrowser) saveBrowserPackage(
                Browser(
                    packageName,
                    type = BrowserType.SYSTEM
                )
            )

            // Only the intent is returned, already pinned to the package and carrying the URL, and
            // the caller must start it.
            getCustomTabsIntent(url, packageName).intent
        } else {
            /* If no custom tab provider is available, fall back to the internal web view. */

            Intent().apply {
                // The app's own package plus InternalCustomTab's class name let
                // getSavedBrowserIntent rebuild an explicit intent later.
                if (setAsDefaultBrowser) saveBrowserPackage(
                    browser = Browser(
                        packageName = context.packageName,
                        className = InternalCustomTab::class.java.name,
                        type = BrowserType.INTERNAL
                    )
                )

                setClass(context, InternalCustomTab::class.java)
                putExtra(InternalCustomTab.KEY_SCHEME, scheme)
                data = url
            }
        }
    }

    private fun saveBrowserPackage(browser: Browser) {
        MooLog.d(TAG, "Saving '$packageName' as default browser.")
        // Stored under the same key that getSavedBrowserIntent reads back.
        MooUserPreferences().saveData("appSsoBrowser", browser)
    }

    companion object {
        const val TAG = "SecureBrowserHelper"

        /**
         * The title is hidden, and setPackage below makes the intent open in the chosen browser
         * instead of any other handler.
         */
        private fun getCustomTabsIntent(url: Uri, packageName: String): CustomTabsIntent {
            return CustomTabsIntent
                .Builder()
                .apply { setShowTitle(false) }
                .build()
                .apply {
                    intent.setPackage(packageName)
                    intent.data = url
                }
        }

        fun getSavedBrowserIntent(url: Uri, scheme: String? = null): Intent? {
            // Returns null when nothing is saved or when the saved type is neither SYSTEM nor
            // INTERNAL.
            return (MooUserPreferences().getValue("appSsoBrowser") as Browser?)
                ?.let {
                    when (it.type) {
                        BrowserType.SYSTEM -> {
                            MooLog.d(TAG, "Getting intent from '${it.packageName}'.")
                            getCustomTabsIntent(
                                url = url,
                                packageName = it.packageName
                            ).intent
                        }
                        BrowserType.INTERNAL -> {
                            MooLog.d(TAG, "Getting intent from '${it.packageName}.${it.className}'.")

                            Intent().apply {
                                // The component is set only when a class name was saved, and the
                                // scheme extra lets InternalCustomTab intercept redirects to that
                                // scheme.
                                it.className?.let { className ->
                                    setClassName(it.packageName, className)
                                }
                                putExtra(InternalCustomTab.KEY_SCHEME, scheme)
                                data = url
                            }
                        }
                        else -> null
                    }
                }
        }
    }

}

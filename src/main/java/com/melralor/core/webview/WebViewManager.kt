/*
 * Clears WebView-related data when the app reports a logout. init subscribes to SystemEvents. On
 * AppEvent.onLogout, clearAllData is launched in mainScope. It clears the cache and form data
 * through a temporary WebView on the main thread, then removes cookies and flushes the cookie
 * store. Finally, it deletes Web Storage data. Cookie removal suspends until CookieManager's
 * callback fires, so the steps run one after another.
 */
package com.melralor.core.webview

import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebStorage
import android.webkit.WebView
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.AppEvent
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.SystemEvents
import com.melralor.core.implementations.mainScope
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Initialize tools and utilities to manage the WebView
 */
internal object WebViewManager {

    private const val TAG = "WebViewManager"

    fun init() {
        subscribeAppEvents()
    }

    /**
     * The steps run in sequence because each suspending step finishes before the next begins.
     */
    internal suspend fun clearAllData() {
        clearWebViewData()
        deleteCookies()
        deleteWebStorageData()
    }

    private suspend fun clearWebViewData() {
        MooLog.d(TAG, "Clearing WebView data")
        // WebView must be created and used on the main thread. clearCache(true) also removes
        // cached files on disk, and destroy releases the temporary view.
        withContext(Dispatchers.Main) {
            val webView = WebView(AndroidApplication.applicationContext())
            webView.clearCache(true)
            webView.clearFormData()
            webView.destroy()
        }
    }

    /**
     * Removes all cookies, waits for the removal to finish and then flushes the store
     */
    private suspend fun deleteCookies() {
        MooLog.d(TAG, "Deleting cookies")
        // Suspends until CookieManager reports completion, so the flush below runs only after the
        // removal has finished.
        suspendCoroutine { continuation: Continuation<Boolean> ->
            CookieManager.getInstance().removeAllCookies(ValueCallback<Boolean> { aBoolean ->
                continuation.resume(aBoolean)
                MooLog.d(TAG, "Cookies removed")
            })
        }
        MooLog.d(TAG, "Flushing cookies")
        // Flushing writes the now-empty cookie store to persistent storage.
        CookieManager.getInstance().flush()
    }

    private fun deleteWebStorageData() {
        // This runs on the caller's thread; deleteAllData needs no callback.
        WebStorage.getInstance().deleteAllData()
    }

    /**
     * Subscribe to app events that are related to WebView actions
     */
    private fun subscribeAppEvents(): Disposable = SystemEvents.appEventFlowable.doOnNext {
        // Only onLogout triggers work here. Every other event is ignored.
        when (it) {
            // The launch lets the suspending cleanup run from this non-suspending callback.
            AppEvent.onLogout -> mainScope.launch {
                clearAllData()
            }
            else -> {}
        }
    }.subscribe()
}

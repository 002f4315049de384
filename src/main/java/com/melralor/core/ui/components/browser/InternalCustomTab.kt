/*
 * Shows a URI inside an in-app WebView with a toolbar for the page title and address, a close
 * button, and a popup menu to reload the page or hand it to an external browser. onCreate takes
 * the URI from the intent data and an optional scheme from the "scheme" extra, and it finishes at
 * once when the URI is missing. Each navigation the WebView tries passes through handleUri. When
 * the URL starts with that scheme, handleUri relaunches it as an ACTION_VIEW intent and finishes
 * the activity. isRefreshing is set when a load starts and cleared in onPageFinished, so menu
 * reloads are ignored while one is pending.
 */
package com.melralor.core.ui.components.browser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.widget.ContentLoadingProgressBar
import com.melralor.core.R
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.setTextOrHide
import com.melralor.core.utils.toUri

class InternalCustomTab : AppCompatActivity() {

    private lateinit var address: MooText
    private lateinit var title: MooText
    private lateinit var close: MooImage
    private lateinit var menu: MooImage

    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var webView: WebView
    /**
     * Set once in onCreate and never updated, so checkExternalBrowser and openExternalBrowser
     * always use the starting URI, not the page currently shown.
     */
    private var uri: Uri? = null

    private var appScheme: String? = null

    /**
     * True from loadUrl or reload until onPageFinished, and it guards the reload item in
     * openPopup.
     */
    private var isRefreshing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_customtab_webview)
        setSupportActionBar(findViewById(R.id.toolbar))

        appScheme = intent.getStringExtra("scheme")
        MooLog.d("InternalCustomTab", "scheme?: $appScheme")

        webView = findViewById(R.id.webview)!!
        title = findViewById(R.id.title)!!
        address = findViewById(R.id.address)!!
        close = findViewById(R.id.close_icon)!!
        menu = findViewById(R.id.menu_icon)!!
        progressBar = findViewById(R.id.progressbar)!!

        uri = intent?.data
        MooLog.d(TAG, "uri: $uri")
        // With no argument, close() starts nothing and only calls finish(), and returning here
        // skips all WebView setup.
        if (uri == null) return close()

        webView.settings.javaScriptEnabled = true
        // Lets pages loaded in this WebView set and send third-party cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        close.setOnClickListener {
            close()
        }

        menu.setOnClickListener {
            openPopup(it)
        }

        webView.webViewClient = object : WebViewClient() {
            // The String overload and the WebResourceRequest overload both route to handleUri, and
            // returning true stops the WebView from loading the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                MooLog.d(TAG, "shouldOverrideUrlLoading: $url")

                return handleUri(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                MooLog.d(TAG, "shouldOverrideUrlLoading (24): ${request?.url}")

                return handleUri(request?.url.toString())
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                isRefreshing = false
                MooLog.d(TAG, "onPageFinished: $url")

                // The toolbar changes only when the WebView reports a title; the title line then
                // shows the page title and the address shows the finished URL.
                view?.title?.let {
                    updateToolbar(it, url)
                }

                super.onPageFinished(view, url)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100 the bar is hidden, and any lower value makes it visible again, so each
                // new load shows it afresh.
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                }
                // The animated setProgress overload is used only above N, and older versions set
                // the value directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    progressBar.setProgress(newProgress, true)
                } else {
                    progressBar.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        webView.loadUrl(uri.toString())

        // Until onPageFinished replaces it, the title line shows the WebView's current URL and no
        // address is passed.
        updateToolbar(webView.url)
        isRefreshing = true
    }

    /* Closes the tab and forwards the url when it uses the app's scheme. */
    private fun handleUri(url: String?): Boolean {
        // Each intercepted navigation puts the URL string in the title line and passes no address.
        updateToolbar(url.toString())

        val appScheme = this.appScheme
        if (appScheme != null && url != null) {
            val uri = url.toUri()

            if (uri != null && url.startsWith(appScheme)) {
                MooLog.d(TAG, "appScheme captured: $url")

                close(uri = uri)
                return true
            }
        }

        return false
    }

    private fun openPopup(view: View) {
        PopupMenu(this, view).apply {
            menu.add(0, 0, 0, "Refrescar")
            // The second item is added only when some activity resolves ACTION_VIEW for the
            // starting URI, and item ids 0 and 1 select the branches below.
            if (checkExternalBrowser()) {
                menu.add(0, 1, 0, "Abrir en navegador")
            }

            setOnMenuItemClickListener {
                when (it.itemId) {
                    0 -> {
                        // A reload request made while a load is still pending is dropped, though
                        // the menu still reports it as handled.
                        if (!isRefreshing) {
                            webView.reload()

                            updateToolbar(webView.url)
                            isRefreshing = true
                        }
                    }
                    1 -> openExternalBrowser()
                    else -> return@setOnMenuItemClickListener false
                }

                return@setOnMenuItemClickListener true
            }
        }.show()
    }

    private fun updateToolbar(title: String?, urlString: String? = null) {
        this.title.text = title
        address.setTextOrHide(urlString)
    }

    private fun close(uri: Uri? = null) {
        MooLog.d(TAG, "closing with url: $uri")

        // With a URI, an implicit ACTION_VIEW intent hands it to whichever activity resolves it
        // before this activity finishes.
        if (uri != null) {
            startActivity(
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = uri
                    MooLog.d(TAG, "intent=$this data=$data")
                }
            )
        }
        finish()
    }

    private fun checkExternalBrowser() =
        packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, uri), 0) != null

    private fun openExternalBrowser() {
        // If no activity can handle the URI, the failure is logged and the tab stays open.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, uri)
            )
        } catch (e: ActivityNotFoundException) {
            MooLog.e(TAG, "External browser not found", e)
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Below O the override configuration is dropped and super is not called; from O on it is
        // applied as usual.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    companion object {
        const val TAG = "InternalCustomTab"

        /**
         * The value must match the extra name read in onCreate, where it is written out as a
         * literal.
         */
        const val KEY_SCHEME = "scheme"
    }
}

/*
 * Shows either a web page or inline HTML inside a WebView, as described by an entity passed in the
 * fragment arguments, together with a progress bar, a subtitle and a share button. onCreateView
 * reads the entity and binds the views. onViewCreated then sets visibility, configures the WebView
 * and its client, and calls manageLoad to pick what to load. onResume sets the header title.
 * Navigation from inside the page goes through handleUri, which decides whether the WebView loads
 * a link itself, ignores it, or hands it to another app. webViewEntity is assigned only in
 * onCreateView, so it must exist before onViewCreated or onResume reads it.
 */
package com.melralor.core.ui.components.webView

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melralor.core.R
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.toUri

class MooWebViewFragment : MooFragment() {

    private lateinit var progressbar: ProgressBar

    private lateinit var webView: WebView

    private lateinit var subTitleText: MooText
    private lateinit var shareImage: FloatingActionButton
    private lateinit var errorText: MooText

    private lateinit var webViewEntity: MooWebViewEntity
    /**
     * Compared with each link's scheme in handleUri to recognise links that point back into the
     * app.
     */
    private var appScheme: String? = BuildConfig.APP_SCHEME

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.web_view_fragment, container, false)
        arguments?.let {
            // If the key is absent, webViewEntity stays uninitialised and the first read in
            // onViewCreated throws UninitializedPropertyAccessException.
            if (it.containsKey("webViewEntity")) {
                val serializable = it.getSerializable("webViewEntity")
                // Both entity types are accepted, and the plain one is converted so the rest of
                // the class only deals with MooWebViewEntity.
                webViewEntity = when (serializable) {
                    is WebViewEntity -> serializable.toMooWebViewEntity()
                    is MooWebViewEntity -> serializable
                    else -> throw MooException("Not valid WebViewEntity object")
                }
            }
        }
        findViews(view)
        return view
    }

    private fun findViews(view: View) {
        // The !! makes a missing id in the layout fail here, instead of later when the view is
        // used.
        progressbar = view.findViewById(R.id.progressbar)!!
        webView = view.findViewById(R.id.web_view)!!
        subTitleText = view.findViewById(R.id.title_text)!!
        shareImage = view.findViewById(R.id.share_image)!!
        errorText = view.findViewById(R.id.error_text)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subTitleText.text = webViewEntity.subTitle

        shareImage.setImageResource(R.drawable.ic_share);

        // The share button shows only when it isn't hidden and there is a URL to share. For
        // example, an HTML-only entity with url null hides the button and centres the subtitle in
        // the freed space.
        if (!webViewEntity.hideShareButton && webViewEntity.url != null) {
            // share button stays visible
        } else {
            subTitleText.gravity = Gravity.CENTER
            shareImage.hide()
        }

        if (webViewEntity.hideSubTitle) {
            subTitleText.visibility = View.GONE
        }

        //Enables javascript and other settings. This is valid for all urls
        with(webView) {
            settings.apply {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                blockNetworkImage = false
                loadsImagesAutomatically = true
                // Safe browsing exists only from API 26, so older devices skip this setting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) safeBrowsingEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptCanOpenWindowsAutomatically = true
                mediaPlaybackRequiresUserGesture = false
                domStorageEnabled = true
                setSupportMultipleWindows(true)
                loadWithOverviewMode = true
                allowContentAccess = true
                setGeolocationEnabled(true)
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                allowFileAccess = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            fitsSystemWindows = true
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    progressbar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progressbar.visibility = View.GONE
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                }

                // This older String overload and the WebResourceRequest overload below both
                // delegate to handleUri. Returning true stops the WebView from loading the link,
                // and false lets it load normally.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    return handleUri(url?.toUri())
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return handleUri(request?.url)
                }
            }
        }

        manageLoad()

        webViewEntity.url?.let { url ->
            shareImage.setOnClickListener {
                shareUrl(url)
            }
        }
        applyTheme()
    }

    private fun manageLoad() {
        // Inline HTML takes priority over any URL. Without HTML, .pdf/.doc/.docx URLs are wrapped
        // in the Google Docs embedded viewer, other URLs load directly, and with neither the
        // failure is only logged.
        webViewEntity.html?.let { html ->
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        } ?: run {
            val url = webViewEntity.url
            if(url?.showInExternalBrowser() == true) {
                webView.loadUrl("http://docs.google.com/gview?embedded=true&url=${webViewEntity.url}")
            } else {
                url?.let {
                    this.webView.loadUrl(it)
                }?: run {
                    MooLog.e(TAG, "Could not be loaded the WebViewEntity: $webViewEntity")
                }
            }
        }
    }

    private fun applyTheme() {
        theme.getStyle("webview_title_label")?.let {
            subTitleText.setStyle(it)
        }

        // context!! throws if the fragment is not attached; the share button's background is
        // tinted plain white.
        val backgroundColorList = ContextCompat.getColorStateList(context!!, android.R.color.white)
        shareImage.backgroundTintList = backgroundColorList
    }

    override fun onResume() {
        super.onResume()
        removeSubtitleHeaderMenu()
        hideCompanyLogo()

        // A blank title (empty or only spaces) falls back to the module name in the header.
        if (webViewEntity.title.isBlank()) {
            setTitleHeaderMenu(moduleName)
        } else {
            setTitleHeaderMenu(webViewEntity.title)
        }
    }

    private fun shareUrl(url: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        // The chooser lets the user pick any app that accepts plain text.
        val shareIntent = Intent.createChooser(sendIntent, "Share Via")
        startActivity(shareIntent)
    }

    /**
     * The activity is resolved before it is started, so no ActivityNotFoundException is raised
     * when nothing can handle the URL. The NEW_TASK flag is required because it starts from the
     * application context rather than from an Activity.
     */
    private fun openExternalBrowser() {
        val uri = Uri.parse(webViewEntity.url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        val packageManager: PackageManager = AndroidApplication.applicationContext().packageManager
        // Check if there is an app to open it
        if (packageManager.resolveActivity(intent, 0) != null) {
            AndroidApplication.applicationContext().startActivity(intent)
        }
    }

    private fun String.showInExternalBrowser(): Boolean {
        this.split(".").let { parts ->
            if (parts.isNotEmpty()) {
                val extension = parts[parts.size -1]
                if (extension.lowercase() == "pdf" ||
                    extension.lowercase() == "docx" ||
                    extension.lowercase() == "doc"
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * A blank url becomes null, so the share button is hidden and manageLoad logs instead of
     * loading. html is always null here, so only the URL path is used.
     */
    private fun WebViewEntity.toMooWebViewEntity(): MooWebViewEntity {
        return MooWebViewEntity(
            title = title,
            subTitle = subTitle,
            url = url.let { if (it.isBlank()) null else it },
            hideShareButton = hideShareButton,
            hideTitle = hideTitle,
            hideSubTitle = hideSubTitle,
            html = null
        )
    }

    private fun handleUri(url: Uri?): Boolean {
        if (url == null) return false

        // Order matters: a schemeless link matches the null case first, so a null appScheme never
        // reaches its own branch, and an appScheme of "http" or "https" would be taken by the
        // first branch.
        when (url.scheme) {
            "http", // Captures all urls that are http or https, or have no scheme
            "https",
            null,
            -> {
                MooLog.d(TAG, "common url captured: $url")
                return false
            }
            // App-scheme links are only logged; returning true blocks the WebView from loading
            // them.
            appScheme-> { //Captures all urls with the app scheme
                MooLog.d(TAG, "appScheme captured: $url")
            }
            else -> {
                // Other schemes, such as mailto: or tel:, are offered to any app that can view
                // them. If none exists, the method returns false and the WebView tries to load the
                // link itself.
                MooLog.d(TAG, "uncommon url captured: $url")
                //Try open with other apps or external browser
                try {
                    Intent(Intent.ACTION_VIEW).apply {
                        setData(url);
                        startActivity(this)
                    }
                } catch (ex: ActivityNotFoundException) {
                    MooLog.d(TAG, "Activity not found")
                    return false
                }
            }
        }
        return true
    }

    companion object {
        const val TAG = "MooWebViewFramgnet"
    }
}

/*
 * Shows web content in a fragment that holds a WebView and a toolbar with back, forward,
 * refresh/stop and share buttons, driven by an InternalConfiguration read from the fragment
 * arguments. onCreate resolves that configuration from either a legacy serialized link or a
 * parcelable configuration. The WebView sits in a ViewStub that onResume inflates after a 100 ms
 * delay; setupWebView and loadContent run only after that. isWebViewInflated guards every use of
 * the lateinit webView, and the binding is used only between onCreateView and onDestroyView, so
 * callbacks go through the nullable _binding. The WebView clients keep isRefreshing and the
 * toolbar in sync, and handleUri sends non-web schemes to other apps.
 */
package com.melralor.core.ui.components.browser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.melralor.core.R
import com.melralor.core.browser.InternalConfiguration
import com.melralor.core.browser.toInternalConfiguration
import com.melralor.core.databinding.CoreInternalbrowserFragmentBinding
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooLink
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.menu.MooSideBarMenuController
import com.melralor.core.utils.setTextOrHide
import com.melralor.core.utils.toUri

class InternalBrowser : Fragment() {

    /**
     * The factories store their input in the arguments bundle so it survives fragment recreation;
     * onCreate reads either key.
     */
    companion object {
        const val TAG = "InternalBrowser"
        const val CONFIGURATION_ARGUMENT = "configuration"
        /**
         * Stores a serialized MooLink under "link", which onCreate converts with
         * toInternalConfiguration.
         */
        @Deprecated("Use ConfigurationBuilder instead")
        fun newInstance(link: MooLink): InternalBrowser {
            return InternalBrowser().apply {
                arguments = Bundle().apply {
                    putSerializable("link", link)
                }
            }
        }

        /**
         * The "configuration" key written here equals CONFIGURATION_ARGUMENT, which onCreate
         * checks.
         */
        fun newInstance(configuration: InternalConfiguration): InternalBrowser {
            return InternalBrowser().apply {
                arguments = Bundle().apply {
                    putParcelable("configuration", configuration)
                }
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter is only valid between
     * those two calls.
     */
    private var _binding: CoreInternalbrowserFragmentBinding? = null
    private val binding get() = _binding!!
    private val theme: MooTheme by lazy{ MooTheme() }
    /**
     * Custom scheme the app handles itself; handleUri consumes links that use it.
     */
    private val appScheme: String? = BuildConfig.APP_SCHEME

    /**
     * Inflated from the ViewStub; read it only when isWebViewInflated is true.
     */
    private lateinit var webView: WebView

    private lateinit var configuration: InternalConfiguration

    /**
     * True while a page loads; it decides whether the refresh button reloads or stops, and which
     * icon it shows.
     */
    private var isRefreshing: Boolean = false
    private var isWebViewInflated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The legacy "link" key is checked first, so a bundle that holds both keys uses the link.
        val config = arguments?.let { args ->
            when {
                args.containsKey("link") -> {
                    val link = args.getSerializable("link") as? MooLink
                    link?.toInternalConfiguration()
                }

                args.containsKey(CONFIGURATION_ARGUMENT) -> {
                    args.getParcelable<Parcelable>("configuration") as? InternalConfiguration
                }

                else -> null
            }
        }

        // When neither key yields a value, configuration stays uninitialized and only an error is
        // logged.
        config?.let {
            configuration = it
        } ?: run {
            MooLog.e(TAG, "Configuration provided is not valid")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CoreInternalbrowserFragmentBinding.inflate(inflater, container, false)
        // The new view's stub is not inflated yet, so the flag is reset; otherwise callbacks would
        // use the WebView of the previous view.
        isWebViewInflated = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navBack.setOnClickListener {
            if(isWebViewInflated && webView.canGoBack()) {
                webView.goBack()
            }else {
                MooLog.d(TAG, "can't go back")
            }
        }
        binding.navForward.setOnClickListener {
            if(isWebViewInflated && webView.canGoForward()) {
                webView.goForward()
            }else {
                MooLog.d(TAG, "can't go forward")
            }
        }
        // Acts as reload or stop depending on isRefreshing and flips the flag; the icon follows on
        // the next updateToolbar call.
        binding.navRefresh.setOnClickListener {
            if(isWebViewInflated){
                if(!isRefreshing){
                    webView.reload()
                    isRefreshing = true
                }else {
                    webView.stopLoading()
                    isRefreshing = false
                }
            }
        }

        binding.navShare.setOnClickListener {
            shareUrl()
        }

        binding.title.setTextOrHide(configuration.title)

        setupToolbar()
        applyTheme()
    }

    override fun onResume() {
        super.onResume()
        MooSideBarMenuController.getSideBarMenuComunication().removeSubtitle()
        configuration.menuHeaderTitle?.let {
            MooSideBarMenuController.getSideBarMenuComunication().setTitle(it)
        }
        // Resumes an existing WebView; on the first resume after a view is created, it inflates
        // the stub after a 100 ms delay instead.
        if(isWebViewInflated){
            webView.onResume()
        }else {
            _binding?.let { fragmentBinding ->
                Handler().postDelayed({
                    // When the proxy gives no stub, it logs and returns before any WebView setup.
                    fragmentBinding.viewstub.viewStub?.let{
                        this.webView = it.inflate() as WebView
                        this.isWebViewInflated = true
                    }?: run {
                        MooLog.e(TAG, "Cannot inflate (${theme.template})")
                        return@postDelayed
                    }
                    // Setup must follow inflation; isRefreshing is set before loading so the
                    // toolbar shows the stop icon.
                    setupWebView()
                    isRefreshing = true
                    loadContent()
                    updateToolbar()
                },100)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a WebView that exists.
        if(isWebViewInflated){
            webView.onPause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setupWebView() {

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // Routes every navigation through handleUri; returning true keeps the WebView from loading
        // that URL itself.
        webView.webViewClient = object : WebViewClient() {

            // Older string overload, delegated to the same handler.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUri(url?.toUri())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return handleUri(request?.url)
            }

            // Ends the refreshing state and updates back/forward enablement once a page finishes.
            override fun onPageFinished(view: WebView?, url: String?) {
                isRefreshing = false
                updateToolbar()
                MooLog.d(TAG, "onPageFinished: $url")
                super.onPageFinished(view, url)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {

            // Progress callbacks keep the toolbar and progress bar in step while loading.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                updateToolbar()
                updateProgressbar(newProgress)
                super.onProgressChanged(view, newProgress)
            }
        }

    }

    private fun setupToolbar() {
        if (configuration.disableToolbar) binding.toolbar.visibility = View.GONE
        // Sharing needs a URL, so the button is hidden for HTML-only content.
        if (configuration.disableSharing || configuration.url == null) binding.navShare.visibility = View.GONE
    }

    private fun applyTheme() {
        // Each theme style is optional; a missing style leaves the layout defaults.
        theme.getStyle("webview_title_label")?.let {
            binding.title.setStyle(it)
        }

        theme.getStyle("webview_toolbar")?.let { toolbarStyle ->
            toolbarStyle.borderColor?.let { binding.separator.setBackgroundColor(it) }
            toolbarStyle.backgroundColor?.let {
                binding.toolbar.setBackgroundColor(it)
            }
        }
        // The buttons style's backgroundColor is used as the icon tint for all four buttons.
        theme.getStyle("webview_toolbar_buttons")?.let { toolbarButtonsStyle ->
            toolbarButtonsStyle.backgroundColor?.let {
                binding.navBack.imageTintList = ColorStateList.valueOf(it)
                binding.navForward.imageTintList = ColorStateList.valueOf(it)
                binding.navRefresh.imageTintList = ColorStateList.valueOf(it)
                binding.navShare.imageTintList = ColorStateList.valueOf(it)
            }
        }
    }

    private fun loadContent() {
        // A URL takes precedence over HTML; HTML is loaded with no base URL, so relative links
        // have no base to resolve against.
        if (configuration.url != null) webView.loadUrl(configuration.url.toString())
        else if (configuration.html != null) webView.loadDataWithBaseURL(null, configuration.html!!, "text/html", "UTF-8", null)
    }

    // Returns true when the url is handled outside of the WebView
    private fun handleUri(url: Uri?): Boolean {
        // Marks a load as starting and updates the toolbar before routing the URL.
        isRefreshing = true
        updateToolbar()
        url?.let {
            // Cases are tried in order, so a null, http or https scheme always loads in the
            // WebView and a null appScheme never matches. For example, a "mailto" link reaches the
            // else branch and opens an external handler.
            when (it.scheme) {
                null, "http", "https" -> {
                    MooLog.d(TAG, "common url captured: $url")
                }
                // App-scheme links are consumed here without loading or launching anything.
                appScheme -> {
                    MooLog.d(TAG, "appScheme captured: $url")
                    return true
                }
                else -> {
                    MooLog.d(TAG, "uncommon url captured: $url")
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = url
                        startActivity(intent)
                        return true
                    } catch (e: ActivityNotFoundException) {
                        MooLog.d(TAG, "Activity not found")
                    }
                }
            }
        }
        return false
    }

    private fun updateToolbar() {
        // Does nothing once the view is gone; back/forward enablement is updated only when the
        // WebView exists.
        _binding?.let {
            if(isWebViewInflated){
                toggleButton(it.navBack, webView.canGoBack())
                toggleButton(it.navForward, webView.canGoForward())
            }
            if(!isRefreshing){
                it.navRefresh.setImageResource(R.drawable.ic_baseline_refresh_24)
            }else {
                it.navRefresh.setImageResource(R.drawable.ic_baseline_close_24)
            }
        }
    }

    private fun updateProgressbar(newProgress: Int){
        _binding?.let {
            // At 100 the bar hides, and any lower value shows it again; for example, 40 shows the
            // bar at 40, and a later 100 hides it.
            if(newProgress == 100) {
                it.progressbar.visibility = View.GONE
            }else if(it.progressbar.visibility != View.VISIBLE) {
                it.progressbar.visibility = View.VISIBLE
            }
            // The animated setProgress overload is used only above API level N.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
                it.progressbar.setProgress(newProgress, true)
            else
                it.progressbar.progress = newProgress
        }

    }

    private fun toggleButton(view: ImageView, enabled: Boolean) {
        // Alpha changes only when the enabled state flips: disabling an enabled button sets 0.5,
        // and re-enabling it sets 1.0.
        if(view.isEnabled != enabled) view.alpha = if (enabled) 1.0f else 0.5f
        view.isEnabled = enabled
    }

    /**
     * Offers share targets for the URL, plus a view intent as an extra initial choice so browsers
     * appear in the same chooser.
     */
    private fun shareUrl() {

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, configuration.url.toString())
        }

        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            data = configuration.url
        }

        val chooserIntent = Intent.createChooser(shareIntent, "Open in...")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(viewIntent))

        startActivity(chooserIntent)

    }
}

/*
 * Shows one FAQ item, passed in the arguments under "data", either as inline HTML text or as a
 * page loaded in a WebView, with a yes/no feedback panel below it. onCreateView reads the item,
 * gets the activity-scoped FaqViewModel and binds every view; onViewCreated then picks the display
 * mode, wires the buttons and observers, and ends with applyTheme. Pressing a feedback button
 * sends an analytics event, restyles both buttons and asks the view model for feedback. Either the
 * view model's result or its error hides the progress bar again.
 */
package com.melralor.faq.templates.detail.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooWebView
import com.melralor.faq.R
import com.melralor.faq.module.data.Item
import com.melralor.faq.module.ui.FaqViewModel

class InternalWebViewFragment : MooFragment() {
    /**
     * Set only when the arguments hold "data"; onViewCreated reads it without a check, so the item
     * must be supplied before the fragment is shown.
     */
    private lateinit var itemEntity: Item
    private lateinit var faqViewModel: FaqViewModel

    private lateinit var titleText: MooText
    private lateinit var progressbar: ProgressBar
    private lateinit var bottomLayout: CardView
    private lateinit var message: MooText
    private lateinit var btnYes: MooText
    private lateinit var btnNo: MooText
    private lateinit var detailText: MooText
    private lateinit var webView: MooWebView
    private lateinit var moreContainer: LinearLayout
    private lateinit var moreInfo: MooImage

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.faq_detail_fragment, container, false)


        val arguments = arguments
        if (arguments != null && arguments.containsKey("data")) {
            itemEntity = arguments.getSerializable("data") as Item
        }
        // Scoped to the activity rather than the fragment, so the view model and its LiveData are
        // shared with anything else in that activity; activity!! throws if the fragment is not
        // attached.
        faqViewModel = ViewModelProviders.of(activity!!).get(FaqViewModel::class.java)
        findViews(view)
        return view
    }

    /**
     * Must run before onViewCreated, which uses every lateinit view field set here.
     */
    private fun findViews(view: View) {
        titleText = view.findViewById(R.id.title_text) as MooText
        progressbar = view.findViewById(R.id.progressbar) as ProgressBar
        bottomLayout = view.findViewById(R.id.bottom_layout) as CardView
        message = view.findViewById(R.id.message) as MooText
        btnYes = view.findViewById(R.id.btn_yes) as MooText
        btnNo = view.findViewById(R.id.btn_no) as MooText
        detailText = view.findViewById(R.id.detail_text) as MooText
        webView = view.findViewById(R.id.web_view) as MooWebView
        moreContainer = view.findViewById(R.id.more_container) as LinearLayout
        moreInfo = view.findViewById(R.id.more_info) as MooImage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleText.text = itemEntity.title

        // A null type matches neither branch, so the title, text, WebView and feedback panel keep
        // their layout visibilities.
        if (itemEntity.type != null) {
            // The match is exact and case-sensitive: "HTML" shows detail as inline text, while any
            // other non-null value, for example "URL", treats detail as an address for the
            // WebView.
            if (itemEntity.type.equals("HTML")) {
                titleText.visibility = View.VISIBLE

                // In inline mode the feedback panel is shown at once, but only if the item carries
                // feedback data.
                if (itemEntity.feedBackObj != null) {
                    bottomLayout.visibility = View.VISIBLE
                } else {
                    bottomLayout.visibility = View.GONE
                }

                webView.visibility = View.GONE
                detailText.visibility = View.VISIBLE


                val detail = itemEntity.detail
                if (detail != null)
                    detailText.setHtml(detail)

            } else {
                webView.visibility = View.VISIBLE
                detailText.visibility = View.GONE


                val webSettings = webView.settings

                webSettings.javaScriptEnabled = true
                webSettings.cacheMode = WebSettings.LOAD_DEFAULT
                webSettings.blockNetworkImage = false
                webSettings.loadsImagesAutomatically = true

                // safeBrowsingEnabled exists only from API 26 (Android O), hence the version
                // guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) webSettings.safeBrowsingEnabled = true

                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true

                webSettings.javaScriptCanOpenWindowsAutomatically = true
                webSettings.mediaPlaybackRequiresUserGesture = false

                webSettings.setSupportZoom(true)
                webSettings.domStorageEnabled = true
                webSettings.setSupportMultipleWindows(true)
                webSettings.loadWithOverviewMode = true

                webSettings.allowContentAccess = true
                webSettings.setGeolocationEnabled(true)
                webSettings.allowUniversalAccessFromFileURLs = false
                webSettings.allowFileAccessFromFileURLs = false
                webSettings.allowFileAccess = false
                webView.fitsSystemWindows = true


                // In web mode the page takes the place of the title bar text.
                titleText.visibility = View.GONE

                // A null detail is replaced by an empty string because loadUrl takes a non-null
                // String.
                webView.loadUrl(itemEntity.detail ?: "")
                progressbar.visibility = View.VISIBLE

                webView.webViewClient = object : WebViewClient() {


                    // Called when the page finishes loading; the feedback panel appears only after
                    // that, and only when the item has feedback data, so it never shows over a
                    // blank page.
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        progressbar.visibility = View.GONE

                        if (itemEntity.feedBackObj != null) {
                            bottomLayout.visibility = View.VISIBLE
                        } else {
                            bottomLayout.visibility = View.GONE
                        }
                    }
                }

            }
        }

        moreContainer.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com"))
            // The intent is started from the application context, not an activity, and Android
            // requires FLAG_ACTIVITY_NEW_TASK in that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val manager = AndroidApplication.applicationContext().packageManager
            // startActivity throws if no app can handle the intent, so it runs only when an
            // activity resolves.
            val resolveInfo = manager.resolveActivity(intent, 0)
            if (resolveInfo != null) {
                AndroidApplication.applicationContext().startActivity(intent)
            }
        }

        // With no feedback data, all three labels are set to null.
        message.text = itemEntity.feedBackObj?.title
        // The button text is a string resource id, turned into text by getString.
        btnYes.text = itemEntity.feedBackObj?.buttonOne?.text?.let { getString(it) }
        btnNo.text = itemEntity.feedBackObj?.buttonTwo?.text?.let { getString(it) }

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed;
        // either a result or an error ends the spinner that the button handlers start.
        faqViewModel.feedBackVM.observe(viewLifecycleOwner, Observer {
            progressbar.visibility = View.GONE
        })

        faqViewModel.observeFeedBackError().observe(viewLifecycleOwner, Observer {
            progressbar.visibility = View.GONE
        })

        btnYes.setOnClickListener {


            val data = mutableMapOf(
                    MooAnalyticsParams.KEYWORDS to "Yes",
                    MooAnalyticsParams.ITEM_ID to itemEntity.id,
                    MooAnalyticsParams.ITEM_NAME to itemEntity.title,
                    MooAnalyticsParams.TYPE to MooAnalyticsTypeValue.SELECT
            )
            MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, data)

            // Selecting Yes gives it the selected style and returns No to its normal style, so
            // only one button looks selected at a time.
            theme.getStyle("faq_detail_buttonSelected")?.let { it -> btnYes.setStyle(it) }
            theme.getStyle("faq_detail_feedbackNoBtn")?.let { it -> btnNo.setStyle(it) }

            progressbar.visibility = View.VISIBLE
            // The Yes handler passes true as the third argument; the No handler below is the same
            // except that it passes false.
            faqViewModel.getFeedBack("detail", true, true, itemEntity.id)
        }

        btnNo.setOnClickListener {

            val data = mutableMapOf(
                    MooAnalyticsParams.KEYWORDS to "No",
                    MooAnalyticsParams.ITEM_ID to itemEntity.id,
                    MooAnalyticsParams.ITEM_NAME to itemEntity.title,
                    MooAnalyticsParams.TYPE to MooAnalyticsTypeValue.SELECT
            )
            MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, data)

            // This mirrors the Yes handler: No takes the selected style and Yes goes back to its
            // normal style.
            theme.getStyle("faq_detail_buttonSelected")?.let { it -> btnNo.setStyle(it) }
            theme.getStyle("faq_detail_feedbackYesBtn")?.let { it -> btnYes.setStyle(it) }

            progressbar.visibility = View.VISIBLE
            faqViewModel.getFeedBack("detail", true, false, itemEntity.id)
        }

        applyTheme()
    }

    /**
     * Each style is optional, and a missing key leaves that view as the layout drew it;
     * faq_detail_descriptionTxt styles both the WebView and the inline text, so both modes look
     * the same.
     */
    private fun applyTheme() {
        theme.getStyle("faq_detail_title")?.let { it -> titleText.setStyle(it) }
        theme.getStyle("faq_detail_feedbackBgView")?.apply {
            backgroundColor?.let { bottomLayout.setBackgroundColor(it) }
        }

        theme.getStyle("faq_detail_feedbackTitle")?.let { it -> message.setStyle(it) }
        theme.getStyle("faq_detail_descriptionTxt")?.let {
            webView.setStyle(it)
            detailText.setStyle(it)
        }
        theme.getStyle("faq_detail_feedbackYesBtn")?.let { it -> btnYes.setStyle(it) }
        theme.getStyle("faq_detail_feedbackNoBtn")?.let { it -> btnNo.setStyle(it) }
    }

    /**
     * The header changes run on every resume, not just once, so they are applied again after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        removeSubtitleHeaderMenu()
        hideCompanyLogo()
        setTitleHeaderMenu(moduleName)
    }

}

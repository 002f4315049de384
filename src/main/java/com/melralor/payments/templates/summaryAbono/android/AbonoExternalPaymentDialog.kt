/*
 * Shows a themed confirmation popup before the user leaves the payment summary for an external
 * payment page. newInstance hands in the summary fragment's theme, the target url and the fragment
 * itself. onCreateView inflates and binds the views, onViewCreated fills in text, wires the clicks
 * and applies styles, and onResume sizes the window. Continue logs an analytics event with the
 * url, dismisses the popup and starts SessionManagerActivity with a secure-browser intent for that
 * url, while cancel only dismisses.
 */
package com.melralor.payments.templates.summaryAbono.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooDialoFragment
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.browser.secure.SecureBrowserHelper
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.addAlpha
import com.melralor.payments.R
import com.melralor.payments.templates.summary.android.paysession.SessionManagerActivity

import java.util.HashMap

/**
 * Fields are set through newInstance. The fragment manager re-creating the dialog uses the
 * no-argument constructor, and onCreate then dismisses it, since url and the parent fragment
 * can't come back.
 */
class AbonoExternalPaymentDialog : MooDialoFragment() {

    companion object {
        const val TAG = "ExternalPaymentDialog"
        const val REQUEST_CODE = 1003

        /**
         * url and paymentSummaryAbonoFragment are lateinit, so goToWebPay can read them only on
         * instances built here; otherwise themes stays a default MooTheme and no style keys match.
         */
        fun newInstance(
            paymentSummaryAbonoFragment: PaymentSummaryAbonoFragment,
            url: String
        ): AbonoExternalPaymentDialog {
            return AbonoExternalPaymentDialog().apply {
                themes = paymentSummaryAbonoFragment.theme
                this.url = url
                this.paymentSummaryAbonoFragment = paymentSummaryAbonoFragment
            }
        }
    }

    private lateinit var cancelButton: MooImage
    private lateinit var continueButton: MooText
    /**
     * cancelButton is the image view and only receives the close icon; the dismiss click is
     * attached to the cancel_btn text.
     */
    private lateinit var cancel_btn: MooText
    private lateinit var descriptionText: MooText
    private lateinit var titleText: MooText
    private lateinit var secureBrowser: SecureBrowserHelper
    private lateinit var cardView: CardView
    lateinit var url: String
    var themes: MooTheme = MooTheme()
    lateinit var paymentSummaryAbonoFragment: PaymentSummaryAbonoFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-creates has lost its url and summary fragment, so it closes and
        // leaves the user on the summary behind it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.finance_payment_dialog, container, false)
        findViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is built here rather than as a field because requireContext needs an attached
        // fragment; goToWebPay depends on it existing before Continue can be tapped.
        secureBrowser = SecureBrowserHelper(requireContext(), false)

        // Set localized text
        val title = MooResources.getMooString("accessExternalPayment")
        val description = MooResources.getMooString("popupDescription")
        val continueText = MooResources.getMooString("continueButton")
        titleText.text = title
        descriptionText.text = description
        continueButton.text = continueText

        cancel_btn.text = MooResources.getMooString("cancel")

        val closeRes = MooResources.getImage("close")
        // A result of 0 is skipped, so the layout's own image stays in place.
        if (closeRes != 0) cancelButton.setImage(closeRes)
        cancel_btn.setOnClickListener { dismiss() }
        continueButton.setOnClickListener { 
            // Report the interaction with the payment URL before opening it
            val params = HashMap<String, String>()
            params[MooAnalyticsParams.URL] = url
            MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, params)
            goToWebPay()
        }

        applyTheme()
    }

    /**
     * The intent is built from the summary fragment's context, and the secure-browser intent for
     * the url travels inside it as the "sessionIntent" extra, with REQUEST_CODE 1003 identifying
     * the result.
     */
    private fun goToWebPay() {
        dismiss()
        val sessionIntent = Intent()
        sessionIntent.setClass(
            paymentSummaryAbonoFragment.requireContext(),
            SessionManagerActivity::class.java
        )
        val uri = Uri.parse(url)
        // The return scheme is the app scheme with ".payments" appended, so an APP_SCHEME of "abc"
        // gives "abc.payments".
        val urlScheme = "${BuildConfig.APP_SCHEME}.payments"
        sessionIntent.putExtra(
            "sessionIntent",
            secureBrowser.getBrowserIntent(uri, urlScheme)
        )
        startActivityForResult(sessionIntent, REQUEST_CODE)
    }

    private fun findViews(view: View) {
        cardView = view.findViewById(R.id.cardView)
        titleText = view.findViewById(R.id.title_text)
        descriptionText = view.findViewById(R.id.description_text)
        continueButton = view.findViewById(R.id.continue_button)
        cancel_btn = view.findViewById(R.id.cancel_btn)
        cancelButton = view.findViewById(R.id.cancel_button)
    }

    private fun applyTheme() {
        themes.getStyle("finance_detail_popupAlertBg")?.let { popupAlertBgTheme ->
            popupAlertBgTheme.backgroundColor?.let { color ->
                val alpha = popupAlertBgTheme.backgroundOpacity ?: 100
                val colorWithAlpha = color.addAlpha(alpha)
                cardView.setCardBackgroundColor(colorWithAlpha)
            }
        }
        // Each style is applied only when the theme defines its key, and a missing key leaves that
        // view as the layout draws it. The text cancel button uses the shared
        // "decisionPopupCancelBtn" key rather than a finance_detail one.
        themes.getStyle("finance_detail_popupTitle")?.let { titleText.setStyle(it) }
        themes.getStyle("finance_detail_popupDesc")?.let { descriptionText.setStyle(it) }
        themes.getStyle("finance_detail_popupContinueBtn")?.let { continueButton.setStyle(it) }
        themes.getStyle("decisionPopupCancelBtn")?.let { cancel_btn.setStyle(it) }
    }

    override fun onResume() {
        super.onResume()
        // With a transparent window background, only the card's own background shows around the
        // content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The width is 90% of the screen, so a 1080 px wide display gives (1080 * 0.9).toInt() =
        // 972 px, while the height wraps the content.
        val dialogWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

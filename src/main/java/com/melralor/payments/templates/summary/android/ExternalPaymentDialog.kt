/*
 * Shows a themed confirmation dialog before an external payment, with its texts, close image and
 * styles coming from MooResources and the theme passed to newInstance. Cancel only dismisses.
 * Continue logs a view-interaction event carrying the url, dismisses, and starts
 * SessionManagerActivity with a secure-browser intent for that url. The helper for that intent is
 * made in onViewCreated, so goToWebPay depends on the view having been created first.
 */
package com.melralor.payments.templates.summary.android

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

/**
 * Built through newInstance, which sets themes, url and paymentSummaryFragment; reading url or
 * paymentSummaryFragment before that throws UninitializedPropertyAccessException. The fragment
 * manager re-creating the dialog uses the no-argument constructor, and onCreate then dismisses it.
 */
class ExternalPaymentDialog : MooDialoFragment() {

    /**
     * Made in onViewCreated with requireContext() and false; goToWebPay uses it to build the
     * browser intent.
     */
    private lateinit var secureBrowser: SecureBrowserHelper
    lateinit var paymentSummaryFragment: PaymentSummaryFragment
    /**
     * Holds the summary fragment's theme once newInstance runs; until then it is a default
     * MooTheme.
     */
    var themes: MooTheme = MooTheme()
    lateinit var url: String

    private lateinit var cardView: CardView
    private lateinit var titleText: MooText
    private lateinit var descriptionText: MooText
    private lateinit var continueButton: MooText
    private lateinit var cancel_btn: MooText
    private lateinit var cancelButton: MooImage

    companion object {

        const val TAG = "ExternalPaymentDialog"

        /**
         * Request code passed with the session activity launch in goToWebPay.
         */
        const val REQUEST_CODE = 1003

        fun newInstance(paymentSummaryFragment: PaymentSummaryFragment, url: String): ExternalPaymentDialog {
            val externalPaymentDialog = ExternalPaymentDialog()
            externalPaymentDialog.themes = paymentSummaryFragment.theme
            externalPaymentDialog.url = url
            externalPaymentDialog.paymentSummaryFragment = paymentSummaryFragment
            return externalPaymentDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-creates has lost its url and summary fragment, so it closes and
        // leaves the user on the summary behind it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        // Inflates without attaching to the container, since the dialog framework adds the
        // returned view itself.
        val view = inflater.inflate(R.layout.finance_payment_dialog, container, false)

        findViews(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        secureBrowser = SecureBrowserHelper(requireContext(), false)

        val popupTitle = MooResources.getMooString("accessExternalPayment")
        val popupDescription = MooResources.getMooString("popupDescription")
        val continueBtn = MooResources.getMooString("continueButton")

        titleText.text = popupTitle
        descriptionText.text = popupDescription
        continueButton.text = continueBtn
        cancel_btn.text = MooResources.getString("cancel")

        val closeImage = MooResources.getImage("close")
        // A 0 result is treated as no image, leaving the layout's own drawable in place.
        if (closeImage != 0) {
            cancelButton.setImage(closeImage)
        }

        cancel_btn.setOnClickListener {
            this.dismiss()
        }

        continueButton.setOnClickListener {
            // The analytics params carry only the url being opened.
            val paramsMap: MutableMap<String, String> = HashMap()
            paramsMap[MooAnalyticsParams.URL] = url
            MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, paramsMap)

            goToWebPay()
        }

        applyTheme()
    }

    private fun goToWebPay() {
        // Dismissal comes first, so the dialog is already closing when the session activity opens.
        this.dismiss()

        val intent = Intent()
        // The context is taken from the summary fragment, and requireContext throws if that
        // fragment is not attached.
        intent.setClass(paymentSummaryFragment.requireContext(), SessionManagerActivity::class.java)

        // The initializer reads the url property, and from here on the local Uri shadows it.
        val url = Uri.parse(url)
        // Callback scheme the payment session returns to
        val scheme = String.format("%s.payments", BuildConfig.APP_SCHEME)
        // The browser intent is put under the sessionIntent extra key.
        intent.putExtra("sessionIntent", secureBrowser.getBrowserIntent(url, scheme))

        startActivityForResult(intent, REQUEST_CODE)
    }

    private fun findViews(view : View) {
        cardView = view.findViewById(R.id.cardView)
        titleText = view.findViewById(R.id.title_text)
        descriptionText = view.findViewById(R.id.description_text)
        continueButton = view.findViewById(R.id.continue_button)
        cancel_btn = view.findViewById(R.id.cancel_btn)
        cancelButton = view.findViewById(R.id.cancel_button)
    }

    /**
     * Each style is optional, and a missing style leaves that view as the layout defines it. The
     * card background is set only when the style has a color, with opacity defaulting to 100 when
     * unset.
     */
    private fun applyTheme() {

        themes.getStyle("finance_detail_popupAlertBg")?.also {
            it.backgroundColor?.also { argb ->
                cardView.setCardBackgroundColor(argb.addAlpha(it.backgroundOpacity ?: 100))
            }
        }

        themes.getStyle("finance_detail_popupTitle")?.also {
            titleText.setStyle(it)
        }

        themes.getStyle("finance_detail_popupDesc")?.also {
            descriptionText.setStyle(it)
        }

        themes.getStyle("finance_detail_popupContinueBtn")?.also {
            continueButton.setStyle(it)
        }

        themes.getStyle("decisionPopupCancelBtn")?.also {
            cancel_btn.setStyle(it)
        }
    }

    /**
     * Runs on every resume, so the size is reapplied after rotation. On a 1080-pixel-wide screen
     * the dialog is 972 pixels wide, with its height fitting its content.
     */
    override fun onResume() {
        super.onResume()

        // A transparent window background leaves only the card's own background visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
                (resources.displayMetrics.widthPixels * 0.9).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

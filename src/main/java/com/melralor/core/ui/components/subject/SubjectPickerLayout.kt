/*
 * Inflates one layout and reuses it for two dialogs: a subject picker and a QR-code result view. A
 * caller must invoke setUpSubjectPickerView or setUpQrDialogView before anything else touches this
 * view, because those calls set theme, moduleId and templateId, which the lazy viewResources and
 * adapter read on first use. The picker path wires the close handlers, sizes the card, applies the
 * theme, attaches the list adapter and asks Router for subjects; Router's results come back
 * through updateList. The QR path reads "qrtype" from the bundle to show a link, an address, a
 * phone number or HTML text. It forwards button taps, and tel: and mailto: links in the HTML, to
 * other apps or to the caller.
 */
package com.melralor.core.ui.components.subject

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.R
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooButton
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import kotlin.math.roundToInt

class SubjectPickerLayout : FrameLayout {

    /**
     * Inflated in the property initializer, which runs after the FrameLayout constructor, so
     * context is already available; every later findViewById goes through this child.
     */
    private val view: View = createAndAttach(R.layout.subject_picker_layout_view)

    private lateinit var recyclerView: RecyclerView
    private lateinit var subjectPickerContainer: LinearLayout
    private lateinit var webView: WebView
    private lateinit var header: MooText
    private lateinit var textView: MooText
    private lateinit var cancel: MooButton
    private lateinit var seperator: MooShape

    private lateinit var cardView: CardView
    private lateinit var sendButton: MooText
    private lateinit var listState: ListStateLayout
    /**
     * theme, moduleId and templateId are only assigned by the two setup methods, so reading them
     * earlier fails.
     */
    internal var theme: MooTheme? = null
    internal lateinit var templateId: String
    internal lateinit var moduleId: String
    private lateinit var qrDialogCommunication: QrDialogCommunication
    /**
     * Stays "" unless the bundle carries "qrtype"; "" matches no branch of the when in
     * setUpQrDialogView, so the optional views stay hidden.
     */
    private var qrtype: String = ""

    internal var subjectPickerCommunication: SubjectPickerCommunication? = null

    /**
     * Built on first access from moduleId and templateId, so it must not be read before a setup
     * method assigns them; the first read is cancel.text in either setup.
     */
    val viewResources: MooViewResources by lazy {
        MooViewResources(
            moduleId = moduleId,
            templateId = templateId
        )
    }

    /**
     * Created once with whatever theme is set at first access, so later theme changes do not reach
     * it; clicks read subjectPickerCommunication when they happen, not when the adapter is built.
     */
    private val adapter: SubjectListAdapter by lazy {
        val theme = theme
        val onClickListener = object : SubjectListAdapter.OnClickListener {
            override fun onClick(subjectContext: SubjectContext) {
                subjectPickerCommunication?.onSubjectClick(subjectContext)
            }
        }
        SubjectListAdapter(onClickListener, theme)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The null root means the inflated view gets FrameLayout's default parameters from addView
     * (match_parent in both directions) rather than those declared in the layout.
     */
    private fun createAndAttach(@LayoutRes layout: Int): View {
        return inflate(context, layout, null).also {
            addView(it)
        }
    }

    fun setUpSubjectPickerView(
        event: MooEvent?,
        themeDialog: MooTheme,
        subjectPickerCommunication: SubjectPickerCommunication
    ) {
        this.subjectPickerCommunication = subjectPickerCommunication
        this.theme = themeDialog
        moduleId = themeDialog.module.toString()
        templateId = themeDialog.template.toString()

        // A tap on the container counts as closing the picker; the card below gets its own
        // listener.
        subjectPickerContainer = view.findViewById(R.id.subject_picker_container)!!
        subjectPickerContainer.setOnClickListener {
            subjectPickerCommunication.subjectPickerClickOutside()
        }

        cardView = view.findViewById(R.id.cardView)!!
        cardView.setOnClickListener {
            subjectPickerContainer.visibility = VISIBLE
        }

        seperator = view.findViewById(R.id.separator)!!
        seperator.visibility = VISIBLE

        // Must run after cardView is assigned, because setUpLayoutSize resizes cardView.
        setUpLayoutSize()
        listState = view.findViewById(R.id.list_state)!!

        cancel = view.findViewById(R.id.cancel)!!
        cancel.visibility = VISIBLE
        cancel.text = viewResources.getString("cancel")
        cancel.setOnClickListener {
            subjectPickerCommunication.subjectPickerClickOutside()
        }

        // applyTheme styles cancel and seperator, so both must already be looked up here.
        applyTheme()

        recyclerView = view.findViewById(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.visibility = VISIBLE

        // This is the first read of adapter, so it captures the theme assigned above.
        recyclerView.adapter = adapter

        // With a null event no request is made and the list stays empty; updateList is passed as
        // Router's callback.
        event?.let {
            Router.triggerSubjectRequest(it, ::updateList)
        }
    }

    fun setUpQrDialogView(
        themeDialog: MooTheme,
        bundle: Bundle,
        qrDialogCommunication: QrDialogCommunication
    ) {
        this.qrDialogCommunication = qrDialogCommunication
        this.theme = themeDialog
        moduleId = themeDialog.module.toString()
        templateId = themeDialog.template.toString()

        subjectPickerContainer = view.findViewById(R.id.subject_picker_container)!!
        subjectPickerContainer.setOnClickListener {
            qrDialogCommunication.subjectPickerClickOutside()
        }

        cancel = view.findViewById(R.id.cancel)!!
        cancel.visibility = VISIBLE
        cancel.text = viewResources.getString("cancel")
        cancel.setOnClickListener {
            qrDialogCommunication.subjectPickerClickOutside()
        }

        cardView = view.findViewById(R.id.cardView)!!
        cardView.setOnClickListener {
            subjectPickerContainer.visibility = VISIBLE
        }

        cardView = view.findViewById(R.id.cardView)!!
        textView = view.findViewById(R.id.text_label)!!
        sendButton = view.findViewById(R.id.send_button)!!
        webView = view.findViewById(R.id.textWebview)!!
        header = view.findViewById(R.id.title)!!
        seperator = view.findViewById(R.id.separator)!!
        webView.visibility = GONE
        sendButton.visibility = GONE
        textView.visibility = GONE
        header.visibility = VISIBLE
        header.text = MooResources.getMooString("qrheaderTitle")
        seperator.visibility = VISIBLE

        // Without the key, qrtype keeps its previous value, which is "" on a fresh view.
        if (bundle.containsKey("qrtype")) {
            qrtype = bundle.getString("qrtype") ?: ""
        }

        // Each branch shows only the views its type needs; any other value leaves just the header,
        // separator and cancel button visible.
        when (qrtype) {
            "url" -> {
                sendButton.visibility = VISIBLE
                textView.visibility = VISIBLE
                textView.text = bundle.get("url")?.toString()
                sendButton.text = viewResources.getString("openURL")

            }

            "email" -> {
                sendButton.visibility = VISIBLE
                textView.visibility = VISIBLE
                textView.text = bundle.get("address")?.toString()
                sendButton.text = viewResources.getString("sendEmail")
            }

            "phone" -> {
                sendButton.visibility = VISIBLE
                textView.visibility = VISIBLE
                textView.text = bundle.get("phone")?.toString()
                sendButton.text = viewResources.getString("phoneCall")
            }

            "text" -> {
                // A missing "text" entry loads an empty page.
                val text = bundle.get("text")?.toString() ?: ""
                webView.visibility = VISIBLE

                // Keep JavaScript off and hand tel:/mailto: links over to the dialer or mail app
                webView.settings.javaScriptEnabled = false
                // Both overloads send the URL to handleType. With a null request,
                // request?.url.toString() yields "null", which matches neither prefix, so the
                // WebView handles the load itself.
                webView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        return handleType(url)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        return handleType(request?.url.toString())
                    }
                }

                // Load the text as HTML content
                webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
            }
        }

        // Set for every type, although the button is visible only for url, email and phone; the
        // whole bundle goes to the caller, which decides the action.
        sendButton.setOnClickListener { qrDialogCommunication.onQrButtonClicked(bundle) }
        applyThemeforQr()
    }

    private fun handleType(url: String?): Boolean {
        if (url != null) {
            if (url.startsWith("tel:")) {
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                webView.context.startActivity(dialIntent)
                return true
            } else if (url.startsWith("mailto:")) {
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                webView.context.startActivity(emailIntent)
                return true
            }
        }
        return false
    }

    /**
     * NONE means the call carries data: the whole list is replaced and fully redrawn, and a null
     * list is ignored. Every other state goes to ListStateLayout instead.
     */
    private fun updateList(list: List<SubjectContext>?, state: ListState) {
        when (state) {
            ListState.NONE -> {
                list?.let {
                    adapter.subjectList = it
                    adapter.notifyDataSetChanged()
                }
            }

            else -> listState.setState(state)
        }
    }

    /**
     * Requires the view's context to be an Activity, because the cast below fails otherwise.
     */
    private fun setUpLayoutSize() {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The card takes 70% of the screen height; on a display 2000 px tall, 2000 * 0.7 rounds to
        // 1400 px.
        val weight = 0.7

        cardView.layoutParams.height = (displayMetrics.heightPixels * weight).roundToInt()
        cardView.requestLayout()
    }

    /**
     * A style is applied only when the theme defines it; otherwise the layout's own look remains.
     */
    private fun applyTheme() {
        val cancelId = "course_cancelButton"
        viewResources.theme.getStyle(cancelId)?.let {
            cancel.setStyle(it, it)
        }
        viewResources.theme?.getStyle("qrCode_separator")?.let { seperator.setStyle(it) }
    }

    // Qr related design-token
    private fun applyThemeforQr() {
        val cancelId = "course_cancelButton"
        viewResources.theme.getStyle(cancelId)?.let {
            cancel.setStyle(it, it)
        }
        // Each QR style is looked up separately, so any key missing from the theme leaves that
        // view unstyled while the others still apply.
        viewResources.theme?.getStyle("qrCode_actionBtn")?.let {
            sendButton.setStyle(it)
        }
        viewResources.theme?.getStyle("qrCode_description")?.let {
            textView.setStyle(it)
        }
        viewResources.theme?.getStyle("qrCode_headerTitle")?.let {
            header.setStyle(it)
        }
        viewResources.theme?.getStyle("qrCode_separator")?.let { seperator.setStyle(it) }
    }

}

/*
 * A full-screen popup view that inflates its layout when constructed and hosts caller content in a
 * themed card. setUpGenericPopup must run before anything else: it binds the child views and
 * routes taps to a GenericPopupCommunication callback. It also picks either a cancel-only header
 * or a header with clear and apply actions, and sizes the card to a fraction of the display
 * height. Callers then add their own views through getChildContainer. The lateinit fields and the
 * lazy viewResources all depend on that setup, so reading them earlier throws
 * UninitializedPropertyAccessException.
 */
package com.melralor.core.ui.components.genericPopup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.melralor.core.R
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooButton
import com.melralor.core.ui.components.widget.MooText

import kotlin.math.roundToInt

class GenericPopup : FrameLayout {

    private lateinit var genericPopupContainer: LinearLayout
    private lateinit var cancel: MooButton
    private lateinit var cardView: CardView
    private lateinit var cancelHeader: RelativeLayout
    private lateinit var optionalHeader: RelativeLayout
    private lateinit var separator: MooShape
    private lateinit var headerSeparator: MooShape
    private lateinit var clearText: MooText
    private lateinit var headerText: MooText
    private lateinit var applyText: MooText
    private var moofragment: MooFragment? = null
    private lateinit var moduleId: String
    private lateinit var templateId: String
    private lateinit var theme: MooTheme
    private lateinit var childContainer: FrameLayout
    /**
     * A fraction of the display height, not pixels; setUpLayoutSize multiplies it by the screen
     * height in pixels.
     */
    private var screenHeight = 0.0

    // Moo Resources
    val viewResources: MooViewResources by lazy {
        MooViewResources(moduleId, templateId)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private lateinit var genericPopupCommunication: GenericPopupCommunication

    /**
     * The initializer runs inside every secondary constructor after super, so the layout is
     * already a child of this view before any setup call.
     */
    private val view: View = createAndAttach(R.layout.generic_popup_layout)

    private fun createAndAttach(layoutId: Int): View {
        // With a null root, inflate ignores the layout params of the XML root, and addView then
        // applies default params.
        val view = inflate(context, layoutId, null)
        addView(view)
        return view
    }

    /**
     * If showHeader is passed as null explicitly, the later showHeader!! throws. A screenHeight of
     * 0.4 on a 2000 px display gives an 800 px card.
     */
    fun setUpGenericPopup(
        fragment: MooFragment,
        theme: MooTheme,
        genericPopupCommunication: GenericPopupCommunication,
        showHeader: Boolean? = false,
        screenHeight: Double = 0.4
    ) {
        this.genericPopupCommunication = genericPopupCommunication
        this.moofragment = fragment
        this.theme = theme
        // These must be set before applyTheme or applyOptionalHeaderTheme first reads
        // viewResources.
        moduleId = theme.module.toString()
        templateId = theme.template.toString()

        genericPopupContainer = view.findViewById(R.id.generic_popup_container)!!
        cardView = view.findViewById(R.id.cardView)!!
        // The listener makes the card consume its own taps, so taps inside the card never reach
        // the container's cancel listener.
        cardView.setOnClickListener { genericPopupContainer.isVisible = true }
        childContainer = view.findViewById(R.id.child_container)!!
        cancel = view.findViewById(R.id.cancel)!!
        cancelHeader = view.findViewById(R.id.cancel_button_header)!!
        optionalHeader = view.findViewById(R.id.optional_header_layout)!!
        cancel = view.findViewById(R.id.cancel)!!
        headerText = view.findViewById(R.id.header_text)!!
        clearText = view.findViewById(R.id.clear_text)!!
        applyText = view.findViewById(R.id.apply_text)!!
        cancel.text = moofragment!!.getString("cancel")
        separator = view.findViewById(R.id.separator)!!
        headerSeparator = view.findViewById(R.id.header_separator)!!
        // Taps outside the card land on the container and count as a cancel.
        genericPopupContainer.setOnClickListener {
            genericPopupCommunication.onCancelButtonClick()
        }

        cancel.setOnClickListener {
            genericPopupCommunication.onCancelButtonClick()
        }
        // Header mode hides the cancel header and shows the title with clear and apply actions;
        // otherwise only the cancel header is shown.
        if (showHeader!!) {
            cancelHeader.isGone = true
            optionalHeader.isVisible = true
            applyOptionalHeaderTheme()
            initializeHeaderStrings()
            applyText.setOnClickListener {
                genericPopupCommunication.onApplyClick()
            }
            clearText.setOnClickListener {
                genericPopupCommunication.onClearClick()
            }
        } else {
            cancelHeader.isVisible = true
            optionalHeader.isGone = true
            applyTheme()
        }

        // This is stored before setUpLayoutSize reads it.
        this.screenHeight = screenHeight
        setUpLayoutSize()
    }

    private fun initializeHeaderStrings() {
        clearText.text = moofragment!!.getString("clearText")
        applyText.text = moofragment!!.getString("applyText")
        headerText.text = moofragment!!.getString("headerText")
    }

    private fun setUpLayoutSize() {
        val metrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        cardView.layoutParams.height = (metrics.heightPixels * screenHeight).roundToInt()
        // Changing the params object in place does not trigger a new layout pass by itself, so one
        // is requested here.
        cardView.requestLayout()
    }

    /**
     * This and the getters below return lateinit fields, so they throw if called before
     * setUpGenericPopup.
     */
    fun getChildContainer(): FrameLayout {
        return childContainer
    }

    fun getParentContainer(): LinearLayout {
        return genericPopupContainer
    }

    fun getCancelHeader(): RelativeLayout {
        return cancelHeader
    }

    private fun applyTheme() {
        // A style key with no entry in the theme is skipped, and the view keeps its styling from
        // the layout.
        viewResources.theme.getStyle("course_cancelButton")?.also {
            cancel.setStyle(it, it)
        }
        viewResources.theme.getStyle("qrCode_separator")?.also {
            separator.setStyle(style = it)
        }
    }

    /**
     * This is used only in header mode, so the plain separator is left unstyled there and
     * headerSeparator is styled instead.
     */
    private fun applyOptionalHeaderTheme() {
        viewResources.theme.getStyle("popUpClearBtn")?.also {
            clearText.setStyle(it)
        }
        viewResources.theme.getStyle("popUpApplyBtn")?.also {
            applyText.setStyle(it)
        }
        viewResources.theme.getStyle("popUpHeaderTitle")?.also {
            headerText.setStyle(it)
        }
        viewResources.theme.getStyle("popUpHeaderSeparator")?.also {
            headerSeparator.setStyle(it)
        }
    }

}

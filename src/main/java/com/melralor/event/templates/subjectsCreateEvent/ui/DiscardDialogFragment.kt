/*
 * Confirmation dialog with a title and two buttons, whose labels come in through the constructor.
 * Each button first calls its own callback method, createEvent or cancelCreateEvent, and then
 * closes the dialog. The views are bound and themed while the view is created. The window is sized
 * in onResume, after the dialog window exists.
 */
package com.melralor.event.templates.subjectsCreateEvent.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.melralor.core.implementations.MooDialoFragment
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.addAlpha
import com.melralor.event.R
import com.melralor.event.templates.OnDialogClick

class DiscardDialogFragment(
    val title: String = "",
    val cancel: String = "",
    val done: String = "",
    val onDialogClick: OnDialogClick? = null
): MooDialoFragment() {

    private lateinit var confirmationHeader: MooText
    private lateinit var cancelBtn: MooText
    private lateinit var continueBtn: MooText
    private lateinit var cardView: CardView

    private var mContext: Context? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the untitled popupStyle applies to
        // it.
        setStyle(
            STYLE_NO_TITLE,
            com.melralor.event.R.style.popupStyle
        )
        // A copy re-created from saved state has lost its title and callbacks, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_discard, container, false)
        mContext = context
        // The lateinit fields are assigned here, before applyTheme reads them, so this must run
        // before the view is returned.
        initView(view)
        return view
    }

    private fun initView(v: View){
        cancelBtn = v.findViewById(R.id.cancel_btn)
        continueBtn = v.findViewById(R.id.continue_btn)
        confirmationHeader = v.findViewById(R.id.confirmation_header)
        cardView = v.findViewById(R.id.cardView)


        confirmationHeader.text = title

        continueBtn.text = done
        cancelBtn.text = cancel

        // The callback runs before dismiss, and a null callback still lets the button close the
        // dialog.
        continueBtn.setOnClickListener { onDialogClick?.createEvent(); dismiss() }
        cancelBtn.setOnClickListener { onDialogClick?.cancelCreateEvent(); dismiss() }

        applyTheme()
    }

    override fun onResume() {
        super.onResume()
        // A transparent window background leaves only the card's own background visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Width is 90% of the screen, truncated to whole pixels: for example, 1080 px wide gives
        // 972 px, while the height wraps the content.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun applyTheme () {
        // Both background styles write to the same card, so when "decisionPopupOpacBackground"
        // exists its color, with backgroundOpacity applied as alpha, replaces this one.
        theme.getStyle("decisionPopupBackground")?.backgroundColor?.let { cardView.setBackgroundColor(it) }
        theme.getStyle("decisionPopupOpacBackground")?.let {
            it.backgroundColor?.let { color -> cardView.setBackgroundColor(color.addAlpha(it.backgroundOpacity)) }
        }
        theme.getStyle("events_subjectsCreateEvent_popupCreateBtn")?.let {
            continueBtn.setStyle(it)
        }

        theme.getStyle("decisionPopupDefaultBtn")?.let {
            cancelBtn.setStyle(it)
        }

        theme.getStyle("decisionPopupMsgText")?.let { confirmationHeader.setStyle(it) }
    }

}

/*
 * Shows a themed confirmation dialog whose header and two button labels come from constructor
 * arguments, and reports the user's choice to an OnDialogClick callback. onCreateView inflates the
 * layout. initView then finds the views, fills in the texts, wires the buttons and applies theme
 * styles last, so the lateinit fields are set before applyTheme reads them. onResume sizes the
 * window each time the dialog comes back to the foreground.
 */
package com.melralor.event.templates.detail.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment

import com.melralor.core.implementations.MooDialoFragment
import com.melralor.core.implementations.theme.MooText
import com.melralor.event.R
import com.melralor.event.templates.OnDialogClick

class DiscardDialogFragment(
    val title: String = "",
    val cancel: String = "",
    val done: String = "",
    val onDialogClick: OnDialogClick? = null
) :
    MooDialoFragment() {
    /**
     * Set in initView; reading any of these before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var continueBtn: MooText
    private lateinit var cancelBtn: MooText
    private lateinit var confirmationHeader: MooText
    private lateinit var cardView: CardView
    private var mContext: Context? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.popupStyle)
        // A copy re-created from saved state has lost its texts and callback, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.dialog_discard, container, false)
        mContext = context
        initView(v)
        return v
    }

    private fun initView(v: View) {
        cancelBtn = v.findViewById(R.id.cancel_btn)
        continueBtn = v.findViewById(R.id.continue_btn)
        confirmationHeader = v.findViewById(R.id.confirmation_header)
        cardView = v.findViewById(R.id.cardView)
        confirmationHeader.text = title
        continueBtn.text = done
        cancelBtn.text = cancel
        // Continue calls createEvent and cancel calls cancelCreateEvent. With no callback, either
        // button only closes the dialog.
        continueBtn.setOnClickListener {
            onDialogClick?.createEvent()
            dismiss()
        }
        cancelBtn.setOnClickListener {
            onDialogClick?.cancelCreateEvent()
            dismiss()
        }

        applyTheme()

    }

    override fun onResume() {
        super.onResume()
        // A transparent window background lets the card's own background show. The width is 90% of
        // the screen's pixel width; for example, 1080 px gives 972. The height wraps the content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    private fun applyTheme() {


        // Only the background color of this style is used. A missing style, or one without a
        // color, leaves the card as inflated.
        theme.getStyle("events_subjectsCreateEvent_dialogBg")?.let {
            it.backgroundColor?.run {
                cardView.setBackgroundColor(this)
            }
        }
        theme.getStyle(
            "events_subjectsCreateEvent_continue"
        )?.let {
            continueBtn.setStyle(it)
        }
        theme.getStyle(
            "events_subjectsCreateEvent_cancel"
        )?.let {
            cancelBtn.setStyle(it)
        }
        theme.getStyle(
            "events_subjectsCreateEvent_header"
        )?.let {
            confirmationHeader.setStyle(it)
        }
    }

}

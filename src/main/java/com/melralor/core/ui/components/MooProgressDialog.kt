/*
 * Shows a modal spinner dialog that the back key and outside taps cannot close. The window is set
 * up once in the constructor. show(message) fills or hides the text before showing, and
 * dismissDialog closes the dialog only while it is showing.
 */
package com.melralor.core.ui.components

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import com.melralor.core.R

/**
 * Blocking, non-cancelable progress dialog with an optional message (layout core_progress_dialog).
 */
class MooProgressDialog(activity: Context) : Dialog(activity) {

    init {
        // This must come before setContentView, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.core_progress_dialog)
        setCancelable(false)
        // A transparent window background leaves only the layout's own content visible, without
        // the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A blank message hides the text below the spinner.
     */
    fun show(message: String) {
        findViewById<TextView>(R.id.progress_message)?.apply {
            text = message
            visibility = if (message.isBlank()) View.GONE else View.VISIBLE
        }
        show()
    }

    fun dismissDialog() {
        if (isShowing) {
            dismiss()
        }
    }
}

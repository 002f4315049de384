/*
 * Shows a permission rationale popup with a title, a message chosen per permission, and cancel and
 * continue buttons, then reports the choice through Listener.onContinue. onCreateDialog builds the
 * view from a binding and styles it from theme entries, and onResume then locks the dialog open
 * and sizes its window. All text comes from viewResources by key.
 */
package com.melralor.core.implementations.permissions

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.melralor.core.databinding.CoreUiPermissionPopupBinding
import com.melralor.core.implementations.MooLog
import com.melralor.core.theme.MooViewResources
import com.melralor.core.utils.addAlpha

/**
 * The defaults serve only the fragment manager re-creating the dialog, which onCreate then
 * dismisses.
 */
class RationaleDialogFragment(
    var viewResources: MooViewResources = MooViewResources(), var permissionStringKey: String = "", var listener: Listener? = null
) : DialogFragment() {
    /**
     * Receives the user's choice from the rationale dialog.
     */
    interface Listener {
        fun onContinue(proceed: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A re-created dialog has lost its listener, so it closes rather than wait for a choice
        // nobody receives.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder and inflater need the hosting activity, so a detached fragment throws here
        // instead of returning a dialog.
        return activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)

            val binding = CoreUiPermissionPopupBinding.inflate(activity.layoutInflater)

            binding.title.text = viewResources.getString("permissionPopUpAlertTitle")
            // Only the message varies, through the key the caller supplies; the title and button
            // labels use fixed keys.
            binding.subtitle.text = viewResources.getString(permissionStringKey)

            // cancel button
            val cancelBtn = binding.cancelBtn
            cancelBtn.text = viewResources.getString("cancel")
            // Each button closes the dialog and passes the choice to the listener, false for
            // cancel and true for continue; with no listener set, the choice goes nowhere.
            cancelBtn.setOnClickListener {
                dismiss()
                MooLog.d("PermissionHelper", "showRationaleDialog: cancelBtn")
                listener?.onContinue(false)
            }

            // ok button
            val continueBtn = binding.continueBtn
            continueBtn.text = viewResources.getString("ok")
            continueBtn.setOnClickListener {
                MooLog.d("PermissionHelper", "showRationaleDialog: continueBtn")
                dismiss()
                listener?.onContinue(true)
            }

            // theme settings
            val theme = viewResources.theme
            theme.getStyle("decisionPopupBackground")?.let { style ->
                style.backgroundColor?.let { color ->
                    binding.popupContainer.setCardBackgroundColor(
                        color.addAlpha(style.backgroundOpacity ?: 100)
                    )
                }
            }

            // Each style is applied only when the theme defines that key; a missing key leaves the
            // layout's own look.
            theme.getStyle("decisionPopupDefaultBtn")?.let { style ->
                binding.continueBtn.setStyle(style)
            }

            theme.getStyle("decisionPopupCancelBtn")?.let { style ->
                binding.cancelBtn.setStyle(style)
            }

            theme.getStyle("decisionPopupMsgText")?.let { style ->
                binding.title.setStyle(style)
            }

            theme.getStyle("decisionPopupDescriptionText")?.let { style ->
                binding.subtitle.setStyle(style)
            }

            builder.setView(binding.getRoot())
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun onResume() {
        super.onResume()
        dialog?.apply {
            // With outside touches and back presses unable to close the dialog, the two buttons
            // are the only way for the user to close it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // A transparent window background leaves only the card's own background visible.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Width is 90% of the screen width in pixels, truncated to a whole number, so 1080 px
            // gives 972; the height wraps the content.
            window?.setLayout((resources.displayMetrics.widthPixels * 0.9).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

}

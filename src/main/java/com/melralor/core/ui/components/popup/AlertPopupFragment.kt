/*
 * Shows a themed alert popup inside the shared cancelable popup frame, with a title, an optional
 * subtitle and body text, a continue button and an optional cancel button. Callers build it
 * through Builder, which passes every setting to newInstance to be stored in the arguments Bundle.
 * The fragment reads each value back lazily by the same string key, so the keys must match on both
 * sides. Clicks are reported to the parent fragment when that fragment implements OnClickListener,
 * which onAttach detects. The base class must inflate the alert layout into contentView before
 * onCreateView here binds and styles it, and onViewCreated then fills in the text and wires the
 * buttons.
 */
package com.melralor.core.ui.components.popup

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melralor.core.R
import com.melralor.core.databinding.CoreUiAlertPopupBinding
import com.melralor.core.implementations.MooLog
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication

class AlertPopupFragment : CancelablePopupFragment() {

    private lateinit var binding: CoreUiAlertPopupBinding

    /**
     * Each label is read once, on first access, from the arguments; both a missing key and absent
     * arguments give null, which for the subtitle, content and cancel labels means hiding that
     * part.
     */
    private val titleLabel by lazy { arguments?.getString("titleLabel") }
    private val subtitleLabel by lazy { arguments?.getString("subtitleLabel") }
    private val continueLabel by lazy { arguments?.getString("continueLabel") }
    private val cancelLabel by lazy { arguments?.getString("cancelLabel") }
    private val contentLabel by lazy { arguments?.getString("contentLabel") }
    private val continueStyleKey by lazy { arguments?.getString("continueStyleKey") }
    private val requestCode by lazy { arguments?.getString("requestCode") }

    /**
     * Defaults to false both when the key is absent and when the fragment has no arguments.
     */
    private val continueCloses by lazy { arguments?.getBoolean("continueCloses") ?: false }

    /**
     * Only set from the parent fragment in onAttach; with no such parent, clicks still dismiss as
     * configured but notify no one.
     */
    private var listener: OnClickListener? = null

    /**
     * Tells the base class which layout to inflate into its stub; contentView, bound below, exists
     * only because of this value.
     */
    override var contentLayout: Int? = R.layout.core_ui_alert_popup

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        if (parentFragment is OnClickListener) {
            MooLog.d(TAG, "(onAttach) Adding callback from parent fragment.")
            listener = parentFragment
        } else {
            MooLog.d(TAG, "(onAttach) Not callback found from parent fragment.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class must run first: it inflates the frame and this layout and sets
        // contentView, which bind needs, and applyTheme in turn needs binding.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = CoreUiAlertPopupBinding.bind(contentView)
        applyTheme()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView.text = titleLabel
        // Overwrites the base class's default cancel text; a null label leaves the button hidden
        // further down.
        closeView.text = cancelLabel

        binding.continueBtn.text = continueLabel

        // With a subtitle the title aligns to the start above it; without one the title is
        // centered.
        if (subtitleLabel != null) {
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = subtitleLabel
            titleView.gravity = Gravity.START
        } else {
            titleView.gravity = Gravity.CENTER_HORIZONTAL
            subtitleView.visibility = View.GONE
        }

        if (contentLabel != null) {
            binding.itemText.visibility = View.VISIBLE
            binding.itemText.text = contentLabel
        } else {
            binding.itemText.visibility = View.GONE
        }

        closeView.visibility = if (cancelLabel == null) View.GONE else View.VISIBLE

        // Dismissal, when requested, happens before the listener is told, so the callback runs
        // with the popup already closing.
        binding.continueBtn.setOnClickListener {
            if (continueCloses) {
                dismiss()
            }
            listener?.onContinue(requestCode)
        }

        // Replaces the base class's dismiss-only handler; both onCancel overloads are called, so a
        // listener overriding both hears a single cancel twice.
        closeView.setOnClickListener {
            dismiss()
            listener?.onCancel()
            listener?.onCancel(requestCode)
        }
    }

    /**
     * Needs binding, so it is only called after the bind in onCreateView; the continue button is
     * restyled only when a style key was given and the theme has that style.
     */
    fun applyTheme() {
        continueStyleKey?.let {
            viewResources.theme.getStyle(it)?.run {
                binding.continueBtn.setStyle(this)
            }
        }
        viewResources.theme.getStyle("decisionPopupDescriptionText")?.let {
            binding.itemText.setStyle(it)
        }
    }

    /**
     * Every method defaults to doing nothing, so a parent overrides only the callbacks it needs;
     * requestCode is the Builder's code, or null when none was set.
     */
    interface OnClickListener {
        fun onCancel(requestCode: String?) { }
        fun onCancel() { }
        fun onContinue(requestCode: String?) { }
    }

    /**
     * Collects optional settings through chained setters that each return the same Builder;
     * anything not set reaches the fragment as null, or false for continueCloses.
     */
    class Builder(private val title: String, private val viewResources: MooViewResources) {
        private var subtitleLabel: String? = null
        private var cancelLabel: String? = null
        private var continueLabel: String? = null
        private var continueStyleKey: String? = null
        private var continueCloses: Boolean = false
        private var requestCode: String? = null
        private var listener: CreateOrDiscardDialogCommunication? = null
        private var contentLabel: String? = null

        fun setSubtitle(text: String): Builder {
            this.subtitleLabel = text
            return this
        }

        fun setContent(content: String): Builder {
            this.contentLabel = content
            return this
        }

        fun setContinueButton(text: String, styleKey: String? = null, closesDialog: Boolean = false): Builder {
            this.continueLabel = text
            this.continueStyleKey = styleKey
            this.continueCloses = closesDialog
            return this
        }

        fun setCancelButton(text: String): Builder {
            this.cancelLabel = text
            return this
        }

        fun setDialogListener(listener: CreateOrDiscardDialogCommunication): Builder {
            this.listener = listener
            return this
        }

        fun setRequestCode(code: String): Builder {
            this.requestCode = code
            return this
        }

        /**
         * May be called more than once; each call gives a new fragment with its own Bundle.
         */
        fun build(): AlertPopupFragment {
            return newInstance(
                viewResources = viewResources,
                titleLabel = title,
                subtitleLabel = subtitleLabel,
                continueLabel = continueLabel,
                continueStyleKey = continueStyleKey,
                continueCloses = continueCloses,
                cancelLabel = cancelLabel,
                contentLabel = contentLabel,
                requestCode = requestCode
            )
        }
    }

    companion object {
        const val TAG = "AlertPopupFragment"

        private fun newInstance(
            viewResources: MooViewResources,
            titleLabel: String,
            subtitleLabel: String?,
            continueLabel: String?,
            continueStyleKey: String?,
            continueCloses: Boolean,
            cancelLabel: String?,
            contentLabel: String?,
            requestCode: String?
        ): AlertPopupFragment {
            val fragment = AlertPopupFragment()
            val args = Bundle()
            // The string keys written here must match those read by the lazy properties above.
            args.putSerializable("viewResources", viewResources)
            args.putString("titleLabel", titleLabel)
            args.putString("subtitleLabel", subtitleLabel)
            args.putString("continueLabel", continueLabel)
            args.putString("continueStyleKey", continueStyleKey)
            args.putBoolean("continueCloses", continueCloses)
            args.putString("cancelLabel", cancelLabel)
            args.putString("contentLabel", contentLabel)
            args.putString("requestCode", requestCode)
            fragment.arguments = args
            return fragment
        }
    }
}

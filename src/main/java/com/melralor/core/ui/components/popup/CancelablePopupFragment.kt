/*
 * Provides the shared popup frame that subclasses fill: it inflates a card with title, subtitle
 * and cancel button, then inflates the subclass's contentLayout into a stub and exposes the result
 * as contentView. Theme styles for the frame are applied during onCreateView, and onResume sizes
 * the dialog window. Subclasses reach the frame's views through titleView, subtitleView and
 * closeView, which throw if read before the binding is set.
 */
package com.melralor.core.ui.components.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.melralor.core.databinding.CoreUiCancelablePopupBinding
import com.melralor.core.implementations.MooDialogFragment
import com.melralor.core.implementations.MooLog

abstract class CancelablePopupFragment : MooDialogFragment() {

    private var _binding: CoreUiCancelablePopupBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    /**
     * Left uninitialised when contentLayout is null or the stub is missing, so reading it then
     * throws.
     */
    lateinit var contentView: View
        private set

    abstract var contentLayout: Int?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CoreUiCancelablePopupBinding.inflate(inflater, container, false)
        val view = binding.root

        contentLayout?.let {
            MooLog.d(TAG, "Inflating contentLayout...")
            val contentViewContainer = binding.content.viewStub
            if (contentViewContainer != null) {
                contentViewContainer.setLayoutResource(it)
                contentView = contentViewContainer.inflate()
            } else {
                MooLog.e(TAG, "Cannot inflate (${theme.template})")
            }
        }
        applyTheme()

        // Default label and handler; subclasses may replace both after this returns.
        binding.cancelBtn.text = getString("cancel")
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume; for example, a screen 1080 pixels wide gives 1080 × 0.87 =
        // 939.6, truncated to 939 pixels, while the height follows the content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Popup spans 87% of the screen width
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.87).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only usable once contentView has been inflated.
     */
    fun <T: ViewBinding> setContentBinding(bind: (View) -> T): T {
        return bind(contentView)
    }

    private fun applyTheme() {
        theme.getStyle("popupBackground")?.let {
            val c = it.backgroundColor
            if (c != null) {
                binding.popupContainer.setCardBackgroundColor(c)
            }
        }
        // Opacity is a percentage turned into a dim amount, so 60 becomes 0.6.
        theme.getStyle("popupOpacBackground")?.let {
            val c = it.backgroundColor
            if (c != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(c))
            }
            it.backgroundOpacity?.let { opacity ->
                dialog?.window?.setDimAmount(opacity / 100.0f);
            }
        }
        theme.getStyle("popupTitle")?.let {
            binding.title.setStyle(it)
        }
        theme.getStyle("popupSubtitle")?.let {
            binding.subtitle.setStyle(it)
        }
        theme.getStyle("popupCancelBtn")?.let {
            binding.cancelBtn.setStyle(it)
        }
    }

    val titleView get() = binding.title
    val subtitleView get() = binding.subtitle
    val closeView get() = binding.cancelBtn

    companion object {
        const val TAG = "CancelablePopupFragment"
    }
}

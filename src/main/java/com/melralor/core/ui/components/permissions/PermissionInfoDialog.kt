/*
 * Shows a card dialog with a title, a description, a Continue label and a close icon, and reports
 * Continue to an optional callback. The title, description and callback come from the constructor
 * and are held in fields. onCreateView finds the views through initViews, and onViewCreated then
 * sets the texts, listeners and theme styles. That order matters because the lateinit view fields
 * must be assigned before onViewCreated uses them. onResume makes the window background
 * transparent and sizes the window to 90% of the screen width.
 */
package com.melralor.core.ui.components.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.melralor.core.R
import com.melralor.core.implementations.MooDialoFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.addAlpha

/**
 * The defaults serve only the fragment manager re-creating the dialog, which onCreate then
 * dismisses.
 */
class PermissionInfoDialog(
    private val title: String = "",
    private val description: String = "",
    private val permissionInfoDialogCommunication: PermissionInfoDialogCommunication? = null
) : MooDialoFragment() {

    /**
     * Assigned only in initViews during onCreateView. Reading them before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleText: MooText
    private lateinit var descriptionText: MooText
    private lateinit var continueButton: MooText
    private lateinit var cancelButton: MooImage
    private lateinit var cardView: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.permission_info_dialog, container, false)
        // Must run before returning so onViewCreated finds every view field set.
        initViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleText.setText(title)
        descriptionText.setText(description)
        // The button label is fixed here rather than taken from the constructor or the theme.
        continueButton.setText("Continue")

        // Only set the close image if the resource exists
        val closeImageId = MooResources.getImage("close")
        if (closeImageId != 0) {
            cancelButton.setImage(closeImageId)
        }

        cancelButton.setOnClickListener {
            dismiss()
        }

        continueButton.setOnClickListener {
            // The dialog closes first and the callback runs after. With no callback, Continue only
            // closes the dialog, the same as the close icon.
            dismiss()
            permissionInfoDialogCommunication?.onClickContinue()
        }

        applyTheme()
    }

    private fun initViews(view: View) {
        cardView = view.findViewById(R.id.cardView)!!
        titleText = view.findViewById(R.id.title_text)!!
        descriptionText = view.findViewById(R.id.description_text)!!
        continueButton = view.findViewById(R.id.continue_button)!!
        cancelButton = view.findViewById(R.id.cancel_button)!!
    }

    private fun applyTheme() {
        theme.getStyle("finance_detail_popupAlertBg")?.let { style ->
            style.backgroundColor?.let { color ->
                cardView.setCardBackgroundColor(color.addAlpha(style.backgroundOpacity ?: 100))
            }
        }
        theme.getStyle("finance_detail_popupTitle")?.let { style ->
            titleText.setStyle(style)
        }
        theme.getStyle("finance_detail_popupDesc")?.let { style ->
            descriptionText.setStyle(style)
        }
        theme.getStyle("finance_detail_popupContinueBtn")?.let { style ->
            continueButton.setStyle(style)
        }
    }

    override fun onResume() {
        super.onResume()
        // With a transparent window background, only the CardView's own background shows behind
        // the content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}

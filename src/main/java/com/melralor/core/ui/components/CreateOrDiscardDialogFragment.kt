/*
 * Shows a modal confirm-or-discard dialog whose texts, flags and callback are all fixed through
 * the constructor, because nothing is written to or read from arguments or saved state.
 * onCreateView inflates the layout, binds the views and styles them from dialogTheme.
 * onViewCreated then fills in the texts, shows or hides the optional views and wires both buttons
 * to CreateOrDiscardDialogCommunication. onResume makes the window transparent, non-cancelable and
 * 90% of the screen wide, so only the two buttons can close it.
 */
package com.melralor.core.ui.components

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.melralor.core.R
import com.melralor.core.implementations.MooDialoFragment
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.utils.addAlpha

class CreateOrDiscardDialogFragment: MooDialoFragment {

    /**
     * The lateinit views are assigned in initViews during onCreateView, so reading them any
     * earlier throws.
     */
    private lateinit var title: MooText
    private lateinit var descriptionText: MooText
    private lateinit var itemText: MooText
    private lateinit var cardView: CardView
    private lateinit var cancelBtn: MooText
    private lateinit var continueBtn: MooText
    val dialogTheme: MooTheme
    private val dialogTitle: String
    private val descriptionString: String?
    private val continueBtnTitle: String
    private val cancelBtnTitle: String
    /**
     * This key is looked up in dialogTheme for the continue button. If no style matches, the
     * button keeps its layout styling.
     */
    private val continueBtnThemeKey: String
    /**
     * When this is non-null, the continue button takes the permission path whatever the other
     * flags say, and passes this value to onClickAllowPermission.
     */
    private val permissionType: String?
    private val permissionDeniedText: String?
    private val isDiscardBtnEnabled: Boolean
    private val hideCancelBtn: Boolean
    private val showDescriptionText: Boolean
    /**
     * When true, the continue button navigates to app settings without dismissing, so the dialog
     * stays up. It also shows permissionDeniedText, but only if that text is non-null.
     */
    private val isOpenAppSettings: Boolean
    private val createOrDiscardDialogCommunication: CreateOrDiscardDialogCommunication
    /**
     * A non-null value selects the onClickContinue overload that takes the code, instead of the
     * no-argument one.
     */
    private val requestCode: String?

    constructor(dialogTheme: MooTheme, dialogTitle: String, continueBtnTitle: String,
                cancelBtnTitle: String, continueBtnThemeKey: String,
                isDiscardBtnEnabled: Boolean, createOrDiscardDialogCommunication: CreateOrDiscardDialogCommunication,
                hideCancelBtn: Boolean = false, showDescriptionText: Boolean = false,
                descriptionString: String? = null, permissionType: String? = null,
                isOpenAppSettings: Boolean = false,
                permissionDeniedText: String? = null,
                requestCode: String? = null) :super(){
        // The constructor only stores the values; none of them are checked.
        this.dialogTheme = dialogTheme
        this.dialogTitle = dialogTitle
        this.continueBtnTitle = continueBtnTitle
        this.cancelBtnTitle = cancelBtnTitle
        this.continueBtnThemeKey = continueBtnThemeKey
        this.isDiscardBtnEnabled = isDiscardBtnEnabled
        this.createOrDiscardDialogCommunication = createOrDiscardDialogCommunication
        this.hideCancelBtn = hideCancelBtn
        this.showDescriptionText = showDescriptionText
        this.descriptionString = descriptionString
        this.permissionType = permissionType
        this.isOpenAppSettings = isOpenAppSettings
        this.permissionDeniedText = permissionDeniedText
        this.requestCode = requestCode
    }

    // Only for the fragment manager re-creating the dialog, which onCreate then dismisses, as the
    // texts and callback handed in above cannot be restored.
    constructor() : this(MooTheme(), "", "", "", "", false, object : CreateOrDiscardDialogCommunication {
        override fun onClickContinue() {}
        override fun onClickDiscard() {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because DialogFragment adds the returned view to its own window.
        val view = inflater.inflate(R.layout.create_discard_dialog, container, false)
        // initViews must run before applyTheme, because applyTheme styles the views that initViews
        // binds.
        initViews(view)
        applyTheme()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.title.setText(this.dialogTitle)
        this.continueBtn.setText(this.continueBtnTitle)
        this.cancelBtn.setText(this.cancelBtnTitle)

        // With a description shown, the title aligns to the start above it. On its own, the title
        // is centred.
        if(showDescriptionText){
            this.descriptionText.visibility = View.VISIBLE
            this.descriptionText.setText(this.descriptionString)
            this.title.gravity = Gravity.START
        }else{
            this.title.gravity = Gravity.CENTER_HORIZONTAL
            this.descriptionText.visibility = View.GONE
        }
        if(isOpenAppSettings && permissionDeniedText != null){
            this.itemText.visibility = View.VISIBLE
            this.itemText.setText(permissionDeniedText)
        }else{
            this.itemText.visibility = View.GONE
        }

        if(hideCancelBtn){
            this.cancelBtn.visibility = View.GONE
        }else{
            this.cancelBtn.visibility = View.VISIBLE
        }

        // Permission request first, then app settings / discard, otherwise a plain continue
        this.continueBtn.setOnClickListener{
            // The branches are checked in order, so the first match wins. With permissionType
            // "camera" and isDiscardBtnEnabled true, only onClickAllowPermission("camera") runs.
            // With permissionType null, isDiscardBtnEnabled true and isOpenAppSettings false, the
            // dialog dismisses and onClickDiscard runs.
            if(this.permissionType != null){
                dismiss()
                createOrDiscardDialogCommunication.onClickAllowPermission(this.permissionType)
            }
            else if(isDiscardBtnEnabled && isOpenAppSettings){
                this.createOrDiscardDialogCommunication.navigateToAppSettings()
            }else if(isDiscardBtnEnabled){
                dismiss()
                this.createOrDiscardDialogCommunication.onClickDiscard()
            }else if(isOpenAppSettings){
                this.createOrDiscardDialogCommunication.navigateToAppSettings()
            } else{
                dismiss()
                // With requestCode "42" the listener calls onClickContinue("42"). With a null
                // requestCode it calls onClickContinue().
                this.requestCode?.let { this.createOrDiscardDialogCommunication.onClickContinue(it) } ?:this.createOrDiscardDialogCommunication.onClickContinue()
            }
        }

        // Cancel always dismisses. It only calls back when isDiscardBtnEnabled is true, and both
        // branches then call onClickDiscard, so isOpenAppSettings has no effect here.
        this.cancelBtn.setOnClickListener{
            dismiss()
            if(isDiscardBtnEnabled && isOpenAppSettings){
                this.createOrDiscardDialogCommunication.onClickDiscard()
            }else if(isDiscardBtnEnabled){
                this.createOrDiscardDialogCommunication.onClickDiscard()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The transparent window background leaves only the CardView's themed background visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Outside taps and the back key cannot close the dialog, so the user must press one of the
        // buttons.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // The width is 90% of the screen, so a 1080 px wide display gives 972 px, and the height
        // wraps the content. This runs in onResume, when the dialog window exists, and is applied
        // again on every resume.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.9).toInt(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private fun initViews(view: View) {
        // The !! throws if the layout lacks one of these ids.
        title = view.findViewById(R.id.title)!!
        descriptionText = view.findViewById(R.id.description_text)!!
        itemText = view.findViewById(R.id.item_text)!!
        cardView = view.findViewById(R.id.cardView)!!
        cancelBtn = view.findViewById(R.id.cancel_btn)!!
        continueBtn = view.findViewById(R.id.continue_btn)!!
    }

    private fun applyTheme(){
        // A backgroundColor is applied only when the style sets one. When backgroundOpacity is
        // unset, 100 is passed to addAlpha.
        dialogTheme.getStyle("decisionPopupBackground")?.let {
            it.backgroundColor?.let {color ->
                cardView.setCardBackgroundColor(color.addAlpha(it.backgroundOpacity ?: 100))
            }
        }
        dialogTheme.getStyle(this.continueBtnThemeKey)?.let {
            continueBtn.setStyle(it)
        }
        dialogTheme.getStyle("decisionPopupCancelBtn")?.let {
            cancelBtn.setStyle(it)
        }
        dialogTheme.getStyle("decisionPopupMsgText")?.let {
            title.setStyle(it)
        }
        dialogTheme.getStyle("decisionPopupSubtitleText")?.let {
            descriptionText.setStyle(it)
        }
        dialogTheme.getStyle("decisionPopupDescriptionText")?.let {
            itemText.setStyle(it)
        }
    }

}

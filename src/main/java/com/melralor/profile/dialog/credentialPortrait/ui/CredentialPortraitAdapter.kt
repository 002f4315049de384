/*
 * Builds one credential card per program of the user's first role and shows them in a
 * RecyclerView, filled from ProfileWidgetData with the photo, name, role, enrollment id, program,
 * campus, a barcode or QR image and the due date. onCreateViewHolder inflates the row, and
 * onBindViewHolder then sets texts, visibility, click listeners and images before setTextScreen
 * and applyTheme run last. Strings and drawable ids are looked up by key on the hosting
 * MooFragment, and styles are looked up by key on MooTheme. The header buttons cast that fragment
 * to CredentialPortraitDialogFragment, so the adapter must be built with that fragment type.
 */
package com.melralor.profile.dialog.credentialPortrait.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.getLocale
import com.melralor.profile.R
import com.melralor.profile.module.data.ProfileWidgetData

/**
 * profileData is mutable, and getItemCount and every bind read it afresh. After replacing it, the
 * RecyclerView must be notified of the change before rows reflect the new data. isQr is fixed per
 * adapter and applies to every row.
 */
class CredentialPortraitAdapter(
    private val mooDialog: MooFragment,
    var profileData: ProfileWidgetData,
    val context: Context,
    val theme: MooTheme,
    val isQr: Boolean = false
) : RecyclerView.Adapter<CredentialPortraitAdapter.ViewHolder>() {

    /**
     * Caches every view of the row layout once per holder. Each id must exist in
     * profile_credential_portrait_row_view, because the lookups are assigned to non-null
     * properties. enrollmentID holds the id value and enrollmentId holds its label text.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val credentialContainer: CardView = itemView.findViewById(R.id.credential_container)
        val myProfileText: MooText = itemView.findViewById(R.id.my_profile_text)
        val idCardText: MooText = itemView.findViewById(R.id.id_card_text)
        val lineSeparatorHeaderVertical: MooShape = itemView.findViewById(R.id.line_separator_header_vertical)
        val lineSeparatorHeaderHorizontal: MooShape = itemView.findViewById(R.id.line_separator_header_horizontal)
        val studentNumberContainer: CardView = itemView.findViewById(R.id.student_number_container)
        val idCardButton: LinearLayout = itemView.findViewById(R.id.id_card_button)
        val profileButton: LinearLayout = itemView.findViewById(R.id.my_profile_button)
        val closeDialog: MooImage = itemView.findViewById(R.id.close_dialog_profile)
        val idCard: MooImage = itemView.findViewById(R.id.id_card_dialog_profile)
        val myProfile: MooImage = itemView.findViewById(R.id.my_profile_dialog_profile)
        val campus: MooImage = itemView.findViewById(R.id.campus_dialog_profile)
        val userImage: MooImage = itemView.findViewById(R.id.user_image)
        val userName: MooText = itemView.findViewById(R.id.user_name)
        val studentRole: MooText = itemView.findViewById(R.id.student_role)
        val enrollmentID: MooText = itemView.findViewById(R.id.enrollment_id)
        val programName: MooText = itemView.findViewById(R.id.program_name)
        val campusName: MooText = itemView.findViewById(R.id.campus_name)
        val barcode: MooImage = itemView.findViewById(R.id.barcode)
        val cvBarcode: CardView = itemView.findViewById(R.id.cvBarCode)
        val cvQrCode: CardView = itemView.findViewById(R.id.cvQrCode)
        val qrcode: MooImage = itemView.findViewById(R.id.qrcode)
        val dueDate: MooText = itemView.findViewById(R.id.due_date)
        val enrollmentId: MooText = itemView.findViewById(R.id.enrollment_id_text)
        val dueDateTile: MooText = itemView.findViewById(R.id.due_date_title)
        val lineSeparator: MooShape = itemView.findViewById(R.id.line_separator)
        val dueDateContainer: LinearLayout = itemView.findViewById(R.id.due_date_container)
        val ivTopBg: MooImage = itemView.findViewById(R.id.ivTopBg)
        val ivBottomBg: MooImage = itemView.findViewById(R.id.ivBottomBg)

        /**
         * These drawable ids are filled during each bind from mooDialog.getImage, and a value of 0
         * is treated as "no image" further down.
         */
        var closeImage: Int = 0
        var idCardImage: Int = 0
        var myProfileImage: Int = 0
        var campusImage: Int = 0
        var topBg: Int = 0
        var bottomBg: Int = 0

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while passing parent
     * still lets the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.profile_credential_portrait_row_view, parent, false)
        )
    }

    /**
     * Only roles[0] is read, so the data must hold at least one role, and each of its programs
     * becomes one card.
     */
    override fun getItemCount(): Int {
        return profileData.institutionalInformation.roles[0].programs.size
    }

    /**
     * The same profile fields appear on every card, and only program changes with position.
     * Listeners and images are set again on every bind because holders are recycled between
     * positions.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val program = profileData.institutionalInformation.roles[0].programs[position]
        holder.closeDialog.setOnClickListener { dismissDialog() }
        holder.idCardButton.setOnClickListener { loadCredential() }
        holder.profileButton.setOnClickListener { loadMyProfile() }
        // The placeholder serves both as the loading fallback for fromUrl and as the image when
        // there is no usable URL, for example an empty string.
        val placeholderDrawable = mooDialog.getImage("placeholder")
        // The backend may send the literal text "null" when there is no photo
        if(profileData.personalInformation.image != null &&
            profileData.personalInformation.image?.isNotEmpty() == true &&
            !profileData.personalInformation.image.equals("null")){
            // The let unwraps the nullable image again, because the checks above do not smart-cast
            // a property read through another object.
            profileData.personalInformation.image?.let {
                holder.userImage.fromUrl(it, placeholderDrawable)
            }
        }else{
            holder.userImage.setImage(placeholderDrawable)
        }

        // First and last name are joined with one space.
        holder.userName.text = getStudentName(profileData)
        // When roleDescription is null, the role text and the enrollment visibility are left as
        // they were. Otherwise the role is upper-cased with the application's locale.
        profileData.institutionalInformation.roles[0].roleDescription?.let {
            holder.studentRole.text =
                it.uppercase(AndroidApplication.applicationContext().getLocale())
            // Professors only show the enrollment id when they have one
            if (it.equals("Profesor", ignoreCase = true)) {
                // A blank value such as " " counts as missing, so both the value and its label are
                // hidden.
                if (program.enrollmentId.isNullOrBlank()) {
                    holder.enrollmentID.visibility = View.GONE
                    holder.enrollmentId.visibility = View.GONE
                } else {
                    holder.enrollmentID.visibility = View.VISIBLE
                    holder.enrollmentId.visibility = View.VISIBLE
                }
            }
        }

        // The label is set here and again by setTextScreen, so both use the same "enrollmentId"
        // string key.
        holder.enrollmentId.text = mooDialog.getString("enrollmentId")
        holder.enrollmentID.text = program.enrollmentId
        holder.programName.text = program.programName
        holder.campusName.text = program.campusName

        // isQr decides which card is visible, but both images load the same
        // personalInformation.barcode URL. The due-date row is centred under the QR card and
        // right-aligned beside the barcode.
        if (isQr) {
            holder.dueDateContainer.gravity = Gravity.CENTER
            holder.qrcode.fromUrl(profileData.personalInformation.barcode)
            holder.cvBarcode.visibility = View.GONE
            holder.cvQrCode.visibility = View.VISIBLE
        } else {
            holder.dueDateContainer.gravity = Gravity.END
            holder.barcode.fromUrl(profileData.personalInformation.barcode)
            holder.cvBarcode.visibility = View.VISIBLE
            holder.cvQrCode.visibility = View.GONE
        }
        // Tapping the QR card opens a full-screen Dialog with a zoomed copy of the image. The
        // dialog is shown first and its views are then looked up from the content set just before.
        holder.cvQrCode.setOnClickListener {
            val dialog = Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
            dialog.setContentView(R.layout.dialog_qrbarcodezoom_layout)
            dialog.show()
            val zoomQRBarcodeHolder: RelativeLayout =  dialog.findViewById(R.id.zoomQRBarcodeHolder)
            val closeDialog: MooImage = dialog.findViewById(R.id.closeDialogZoom)
            val qrLarge: MooImage = dialog.findViewById(R.id.qrLarge)
            qrLarge.fromUrl(profileData.personalInformation.barcode)
            closeDialog.setImage(mooDialog.getImage("back_icon"))
            closeDialog.setOnClickListener {
                dialog.dismiss()
            }
            // The zoom background is only coloured when the theme's "imageZoomBg" style has a
            // background colour, and otherwise the layout default stays.
            theme.getStyle("imageZoomBg")?.backgroundColor?.let { zoomQRBarcodeHolder.setBackgroundColor(it) }
        }

        // Tapping the barcode does the same as the QR handler, using the same zoom layout and the
        // same URL.
        holder.cvBarcode.setOnClickListener {
           val dialog = Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
               dialog.setContentView(R.layout.dialog_qrbarcodezoom_layout)
            dialog.show()
            val zoomQRBarcodeHolder: RelativeLayout =  dialog.findViewById(R.id.zoomQRBarcodeHolder)
            val closeDialog: MooImage = dialog.findViewById(R.id.closeDialogZoom)
            val qrLarge: MooImage = dialog.findViewById(R.id.qrLarge)
            qrLarge.fromUrl(profileData.personalInformation.barcode)
            closeDialog.setImage(mooDialog.getImage("back_icon"))
            closeDialog.setOnClickListener {
                dialog.dismiss()
            }
            theme.getStyle("imageZoomBg")?.backgroundColor?.let { zoomQRBarcodeHolder.setBackgroundColor(it) }
        }

        // There are three cases here. A null or blank date hides both the value and the title. A
        // date that getFormattedDate turns into a non-blank "dd-MM-yyyy" string shows with its
        // title. When the formatter returns blank, the raw server text is shown without the title.
        val dueDate = profileData.personalInformation.dueDate
        if (dueDate.isNullOrBlank()) {
            holder.dueDate.visibility = View.GONE
            holder.dueDateTile.visibility = View.GONE
        } else {
            val date = getFormattedDate(dueDate, "dd-MM-yyyy")
            if (date.isNotBlank()) {
                holder.dueDate.visibility = View.VISIBLE
                holder.dueDateTile.visibility = View.VISIBLE
                holder.dueDate.text = date
                holder.dueDateTile.text = mooDialog.getString("dueDate")
            } else {
                holder.dueDate.visibility = View.VISIBLE
                holder.dueDateTile.visibility = View.GONE
                holder.dueDate.text = profileData.personalInformation.dueDate
            }
        }
        // setTextScreen runs after the field texts so the header labels come from the fragment's
        // strings.
        setTextScreen(holder)
        holder.closeImage = mooDialog.getImage("close")
        holder.idCardImage = mooDialog.getImage("idcard")
        holder.myProfileImage = mooDialog.getImage("myprofile")
        holder.topBg = mooDialog.getImage("popuptopbg")
        holder.bottomBg = mooDialog.getImage("popupbottombg")
        // Each image is only replaced when the fragment returned a non-zero id, so a missing key
        // keeps the drawable from the layout.
        if (holder.topBg != 0) {
            holder.ivTopBg.setImage(holder.topBg)
        }
        if (holder.bottomBg != 0) {
            holder.ivBottomBg.setImage(holder.bottomBg)
        }
        if (holder.closeImage != 0) {
            holder.closeDialog.setImage(holder.closeImage)
        }
        if (holder.idCardImage != 0) {
            holder.idCard.setImage(holder.idCardImage)
        }
        if (holder.myProfileImage != 0) {
            holder.myProfile.setImage(holder.myProfileImage)
        }

        // The campus icon is looked up twice, once for the check and once for the value, instead
        // of being stored in the holder.
        if (mooDialog.getImage("campus") != 0) {
            holder.campus.setImage(mooDialog.getImage("campus"))
        }
        // Styling runs last so theme colours and fonts apply on top of everything set above.
        applyTheme(holder)
    }


    /**
     * Fills the fixed header labels and the enrollment label from the fragment's string keys.
     */
    private fun setTextScreen(holder: ViewHolder) {
        holder.myProfileText.text = mooDialog.getString("myProfile")
        holder.idCardText.text = mooDialog.getString("idCard")
        holder.enrollmentId.text = mooDialog.getString("enrollmentId")
    }

    private fun getStudentName(mooUser: ProfileWidgetData): String {
        return mooUser.personalInformation.firstName + " " + mooUser.personalInformation.lastName
    }

    /**
     * The cast throws ClassCastException if mooDialog is any other MooFragment. The true argument
     * is passed unchanged to goToCredentialLandscape.
     */
    private fun loadCredential() {
        (mooDialog as CredentialPortraitDialogFragment).goToCredentialLandscape(true)
    }

    /**
     * This uses the same cast as loadCredential and so has the same requirement on the fragment
     * type.
     */
    private fun loadMyProfile() {
        (mooDialog as CredentialPortraitDialogFragment).goToMyProfile()
    }

    /**
     * Each style key is optional, and a missing key leaves that view untouched. Both header texts
     * share "topOptionsTxt". The two cards take only the backgroundColor of their style as the
     * card colour.
     */
    fun applyTheme(holder: ViewHolder) {
        theme.getStyle("topOptionsTxt")
            ?.let { holder.myProfileText.setStyle(it) }
        theme.getStyle("topOptionsTxt")
            ?.let { holder.idCardText.setStyle(it) }

        theme.getStyle("lineSeperator")
            ?.let { holder.lineSeparatorHeaderVertical.setStyle(it) }

        theme.getStyle("topLineSeperator")
            ?.let { holder.lineSeparatorHeaderHorizontal.setStyle(it) }

        theme.getStyle("name")
            ?.let { holder.userName.setStyle(it) }

        theme.getStyle("profileName")
            ?.let { holder.studentRole.setStyle(it) }

        theme.getStyle("enrollmentIdLabel")
            ?.let { holder.enrollmentId.setStyle(it) }

        theme.getStyle("enrollmentIdValueLabel")
            ?.let { holder.enrollmentID.setStyle(it) }

        theme.getStyle("programNameLabel")
            ?.let { holder.programName.setStyle(it) }

        theme.getStyle("campusName")
            ?.let { holder.campusName.setStyle(it) }

        theme.getStyle("dueDateLabel")
            ?.let { holder.dueDateTile.setStyle(it) }

        theme.getStyle("dueDateValue")
            ?.let { holder.dueDate.setStyle(it) }

        theme.getStyle("topImageBorder")
            ?.let { holder.userImage.setStyle(it) }

        theme.getStyle("bottomLineSeperator")
            ?.let { holder.lineSeparator.setStyle(it) }

        theme.getStyle("idNumberBg")
            ?.backgroundColor
            ?.let { holder.studentNumberContainer.setCardBackgroundColor(it) }

        theme.getStyle("popupBg")
            ?.backgroundColor
            ?.let { holder.credentialContainer.setCardBackgroundColor(it) }
    }

    /**
     * The close button navigates back through Navigator rather than dismissing mooDialog directly.
     */
    private fun dismissDialog() {
        Navigator.goBack()
    }
}

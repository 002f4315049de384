/*
 * Shows the landscape credential card as a RecyclerView list with one row for each program of the
 * profile's first role. Every row repeats the same personal data (photo, name, role, due date,
 * email, barcode or QR image) next to that program's enrollment ID, program name and campus.
 * onBindViewHolder fills the row, wires the close and zoom click handlers, and stores image
 * resource ids looked up from the hosting fragment in the holder's Int fields. It can start a logo
 * flip animation, and it calls applyTheme last, which reads the leftBg field set earlier in the
 * same bind.
 */
package com.melralor.profile.dialog.credentialLandscape.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.getLocale
import com.melralor.profile.R
import com.melralor.profile.module.data.ProfileWidgetData

/**
 * Adapter for the landscape credential list. mooDialog supplies images, strings and the context
 * for the zoom dialogs. isQr chooses whether the code is shown in the QR card or the barcode card.
 * isRotation turns on the logo flip when a row binds.
 */
class CredentialLandscapeAdapter(
    private var mooDialog: MooFragment,
    private val profileData: ProfileWidgetData,
    private val theme: MooTheme,
    private val isRotation: Boolean,
    val isQr: Boolean = false
) :
    RecyclerView.Adapter<CredentialLandscapeAdapter.ViewHolder>() {

    /**
     * Every row uses the same layout, so viewType is ignored. The row is inflated with
     * attachToRoot false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(view.context)
        val childView = layoutInflater.inflate(
            R.layout.profile_credential_landscape_row_view, view,
            false
        )
        return ViewHolder(childView)
    }

    override fun getItemCount(): Int {
        // Only the first role is used. roles must hold at least one entry, or indexing it throws
        // here and again in onBindViewHolder.
        return profileData.institutionalInformation.roles[0].programs.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the same programs list that getItemCount measures, so each row maps
        // to exactly one program.
        val program = profileData.institutionalInformation.roles[0].programs[position]
        // This placeholder resource id is both the image shown when there is no photo URL and the
        // fallback passed to the URL loader.
        val placeHolderImage: Int = mooDialog.getImage("placeholder")

        val profilePicUrl: String? = profileData.personalInformation.image

        // The literal text "null" counts as missing, the same as a null or empty value, so it is
        // never loaded as a URL.
        if (profilePicUrl.isNullOrEmpty() || profilePicUrl == "null") {
            holder.userImage.setImage(placeHolderImage)
        } else {
            holder.userImage.fromUrl(profilePicUrl, placeHolderImage)
        }

        holder.userName.setText(getStudentName(profileData))
        val role = profileData.institutionalInformation.roles[0].roleDescription
        if (role != null) {
            // The role is uppercased with the application's locale, so the case mapping follows
            // the app's language rather than a fixed one.
            holder.studentRole.setText(role.uppercase(AndroidApplication.applicationContext().getLocale()))
            // Enrollment label and value visibility is only set for this role, compared
            // case-insensitively. For any other role, the visibility from the layout or from an
            // earlier bind of this holder stays unchanged.
            if (role.equals("Profesor", ignoreCase = true)) {
                if (program.enrollmentId.isNullOrBlank()) {
                    holder.enrollmentIdTex.visibility = View.GONE
                    holder.studentID.visibility = View.GONE
                } else {
                    holder.enrollmentIdTex.visibility = View.VISIBLE
                    holder.studentID.visibility = View.VISIBLE
                }
            }
        }
        holder.studentID.text = program.enrollmentId
        holder.programName.text = program.programName
        holder.campusName.text = program.campusName

        // Handling DueDate fields
        if (!profileData.personalInformation.dueDate.isNullOrBlank()) {
            // The raw due date is reformatted to day-month-year. If formatting yields a blank
            // string, the else branch shows the raw value instead.
            val duedate: String = getFormattedDate(profileData.personalInformation.dueDate, "dd-MM-yyyy")
            if (duedate.isNotBlank()) {
                holder.dueDate.visibility = View.VISIBLE
                holder.dueDateContainerLayout.visibility = View.VISIBLE
                holder.dueDate.text = duedate
                holder.dueDateTile.text = mooDialog.getString("dueDate")
            } else {
                // Fallback display: there is no title, and the raw text is centered over up to two
                // lines. The container's visibility is not changed in this branch.
                holder.dueDate.visibility = View.VISIBLE
                holder.dueDateTile.visibility = View.GONE
                holder.dueDate.maxLines = 2
                holder.dueDate.gravity = Gravity.CENTER
                holder.dueDate.text = profileData.personalInformation.dueDate
            }
        } else {
            holder.dueDate.visibility = View.GONE
            holder.dueDateContainerLayout.visibility = View.GONE
        }

        // Both branches load the same barcode URL. Only the card that is made visible differs.
        if (isQr) {
            holder.qrcode.fromUrl(profileData.personalInformation.barcode)
            holder.cvBarcode.visibility = View.GONE
            holder.cvQrcode.visibility = View.VISIBLE
        } else {
            holder.barcode.fromUrl(profileData.personalInformation.barcode)
            holder.cvBarcode.visibility = View.VISIBLE
            holder.cvQrcode.visibility = View.GONE
        }

        // Handling Instituational Email Fields
        if (profileData.institutionalInformation.roles[0].institutionalEmail.isNullOrBlank()) {
            holder.studentEmailContainer.visibility = View.GONE
        } else {
            holder.studentEmailContainer.visibility = View.VISIBLE
            holder.email.text = profileData.institutionalInformation.roles[0].institutionalEmail
        }
        // Closing finishes the whole hosting activity, not just this dialog fragment.
        holder.closeCredential.setOnClickListener {
            mooDialog.requireActivity().finish()
        }

        holder.barcode.fromUrl(profileData.personalInformation.barcode)
        // Sets the enrollment label text from the fragment's strings for the key "enrollmentId".
        setTextScreen(holder)

        // Tapping the QR card opens a full-screen dialog that shows the same image enlarged. The
        // dialog's own close image dismisses it.
        holder.cvQrcode.setOnClickListener {

            // When the fragment is detached its context is null and requireContext would throw, so
            // the tap does nothing then.
            val context = mooDialog.context
            if (context != null) {
                val dialog = Dialog(
                    mooDialog.requireContext(),
                    android.R.style.Theme_Light_NoTitleBar_Fullscreen
                )
                // The content view must be set before the findViewById calls below, or they would
                // find nothing.
                dialog.setContentView(R.layout.dialog_qrbarcodezoom_layout_land)
                dialog.show()

                val container = dialog.findViewById<RelativeLayout>(R.id.zoomQRBarcodeHolder)
                val img = dialog.findViewById<MooImage>(R.id.closeDialogZoom)
                val qr = dialog.findViewById<MooImage>(R.id.qrLarge)

                qr.fromUrl(profileData.personalInformation.barcode)

                img.setImage(mooDialog.getImage("close"))
                img.setOnClickListener {
                    dialog.dismiss()
                }
                // The zoom background is only painted when the "imageZoomBg" style and its
                // backgroundColor both exist. Otherwise the layout's own background stays.
                val imageAdapterStyle = theme.getStyle("imageZoomBg")
                if (imageAdapterStyle != null) {
                    val backgroundColor = imageAdapterStyle.backgroundColor
                    if (backgroundColor != null) {
                        container.setBackgroundColor(backgroundColor)
                    }
                }
            }
        }

        // Tapping the barcode card opens the same zoom layout with the same image URL, the same
        // close behaviour and the same background rule as the QR card.
        holder.cvBarcode.setOnClickListener {

            val context = mooDialog.context
            if (context != null) {
                val dialog = Dialog(
                    mooDialog.context!!,
                    android.R.style.Theme_Light_NoTitleBar_Fullscreen
                )
                dialog.setContentView(R.layout.dialog_qrbarcodezoom_layout_land)
                dialog.show()

                val container = dialog.findViewById<RelativeLayout>(R.id.zoomQRBarcodeHolder)
                val img = dialog.findViewById<MooImage>(R.id.closeDialogZoom)
                val qr = dialog.findViewById<MooImage>(R.id.qrLarge)

                qr.fromUrl(profileData.personalInformation.barcode)

                img.setImage(mooDialog.getImage("close"))
                img.setOnClickListener {
                    dialog.dismiss()
                }
                val imageAdapterStyle = theme.getStyle("imageZoomBg")
                if (imageAdapterStyle != null) {
                    val backgroundColor = imageAdapterStyle.backgroundColor
                    if (backgroundColor != null) {
                        container.setBackgroundColor(backgroundColor)
                    }
                }
            }
        }

        // Images are looked up by key. A result of 0 is treated as no image, so the drawable
        // defined in the layout is kept.
        holder.closeImage = mooDialog.getImage("close")
        holder.mailImage = mooDialog.getImage("maillogo")
        holder.universityImage = mooDialog.getImage("logo")
        holder.campusImage = mooDialog.getImage("campus")
        // leftBg is not applied here. applyTheme reads it, so these assignments must run before
        // applyTheme is called.
        holder.leftBg = mooDialog.getImage("popupleftbg")
        holder.rightBg = mooDialog.getImage("popuprightbg")
        if (holder.closeImage != 0) {
            holder.closeCredential.setImage(holder.closeImage)
        }
        if (holder.mailImage != 0) {
            holder.mail.setImage(holder.mailImage)
        }
        if (holder.universityImage != 0) {
            holder.university.setImage(holder.universityImage)
        }
        if (holder.campusImage != 0) {
            holder.campus.setImage(holder.campusImage)
        }
        if (holder.rightBg != 0) {
            holder.ivRightBg.setImage(holder.rightBg)
        }
        // View.animate returns the same ViewPropertyAnimator for a view, so these four calls build
        // one animation. The logo turns 180 degrees about its Y axis over 800 ms at a constant
        // rate, and the animation starts on the next frame without an explicit start call.
        if (isRotation) {
            holder.university.animate().duration = 800
            holder.university.animate().rotationYBy(180f)
            holder.university.animate().interpolator = LinearInterpolator()
            holder.university.animate().setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // When the flip ends, the left background fades to fully transparent.
                    holder.ivLeftBg.animate().alpha(0f)

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        holder.ivLeftBg.visibility = View.GONE
                    }
                }
            })
        }
        // Styling runs last, so theme styles are applied after the texts and visibilities set
        // above.
        applyTheme(holder)
    }

    /**
     * Sets only the enrollment label. The other labels keep the text from the layout.
     */
    private fun setTextScreen(holder: ViewHolder) {
        holder.enrollmentIdTex.setText(mooDialog.getString("enrollmentId"))
    }

    /**
     * Joins first and last name with a single space; for example, "A" and "B" give "A B".
     */
    private fun getStudentName(profileData: ProfileWidgetData): String {
        return profileData.personalInformation.firstName + " " + profileData.personalInformation.lastName
    }

    /**
     * Each style key is optional, and a missing key leaves that view as it is. Text views take the
     * whole style through setStyle. Cards take only backgroundColorId through
     * setCardBackgroundColor.
     */
    fun applyTheme(holder: ViewHolder) {

        val nameAdapterStyle = theme.getStyle("name")
        if (nameAdapterStyle != null) {
            holder.userName.setStyle(nameAdapterStyle)
        }

        val idNumberStyle = theme.getStyle("idNumberLabel")
        if (idNumberStyle != null) {
            holder.enrollmentIdTex.setStyle(idNumberStyle)
        }
        val idTxtStyle = theme.getStyle("idNumberTxt")
        if (idTxtStyle != null) {
            holder.studentID.setStyle(idTxtStyle)
        }
        val roleStyle = theme.getStyle("profileName")
        if (roleStyle != null) {
            holder.studentRole.setStyle(roleStyle)
        }
        val campusStyle = theme.getStyle("campusTxt")
        if (campusStyle != null) {
            holder.campusName.setStyle(campusStyle)
        }
        val programStyle = theme.getStyle("programName")
        if (programStyle != null) {
            holder.programName.setStyle(programStyle)
        }
        val emailTxtStyle = theme.getStyle("emailTxt")
        if (emailTxtStyle != null) {
            holder.email.setStyle(emailTxtStyle)
        }
        val dateTitleStyle = theme.getStyle("dateTitleTxt")
        if (dateTitleStyle != null) {
            holder.dueDateTile.setStyle(dateTitleStyle)
        }
        val dateValueStyle = theme.getStyle("dateValueTxt")
        if (dateValueStyle != null) {
            holder.dueDate.setStyle(dateValueStyle)
        }
        val imageViewStyle = theme.getStyle("topImageBorder")
        if (imageViewStyle != null) {
            holder.userImage.setStyle(imageViewStyle)
        }
        // The three card backgrounds below follow one rule: the color is applied only when both
        // the style and its backgroundColorId are present.
        val numberBgStyle = theme.getStyle("idNumberBg")
        if (numberBgStyle != null) {
            val backgroundColor = numberBgStyle.backgroundColorId
            if (backgroundColor != null) {
                holder.studentNumberContainer.setCardBackgroundColor(backgroundColor)
            }
        }
        val emailBgStyle = theme.getStyle("emailBg")
        if (emailBgStyle != null) {
            val backgroundColor = emailBgStyle.backgroundColorId
            if (backgroundColor != null) {
                holder.studentEmailContainer.setCardBackgroundColor(backgroundColor)
            }
        }
        val dateBgStyle = theme.getStyle("dateBackground")
        if (dateBgStyle != null) {
            val backgroundColor = dateBgStyle.backgroundColorId
            if (backgroundColor != null) {
                holder.studentDueDateContainer.setCardBackgroundColor(backgroundColor)
            }
        }
        // A left background image, when found, takes priority. Only when leftBg is 0 does the left
        // panel card get the "popupLeftBg" color instead.
        if (holder.leftBg != 0) {
            holder.ivLeftBg.setImage(holder.leftBg)
        } else {
            val leftImgBgStyle = theme.getStyle("popupLeftBg")
            if (leftImgBgStyle != null) {
                val backgroundColor = leftImgBgStyle.backgroundColorId
                if (backgroundColor != null) {
                    holder.pupupLefPanelContainer.setCardBackgroundColor(backgroundColor)
                }
            }

        }
    }

    /**
     * Holds the row's views, looked up once when the holder is created and reused on every bind,
     * so lookups are not repeated while scrolling.
     */
    class ViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var userImage: MooImage = itemView.findViewById(R.id.user_image)
        var userName: MooText = itemView.findViewById(R.id.user_name_credential)
        var studentRole: MooText = itemView.findViewById(R.id.student_role)
        var studentID: MooText = itemView.findViewById(R.id.student_ID)
        var programName: MooText = itemView.findViewById(R.id.program_name)
        var campusName: MooText = itemView.findViewById(R.id.campus_name)
        var barcode: MooImage = itemView.findViewById(R.id.barcode)
        var qrcode: MooImage = itemView.findViewById(R.id.qrcode)
        var cvQrcode: CardView = itemView.findViewById(R.id.cvQrCode)
        var cvBarcode: CardView = itemView.findViewById(R.id.cvBarCode)
        var dueDateContainerLayout: LinearLayout = itemView.findViewById(R.id.due_date_container_layout)
        var dueDateTile: MooText = itemView.findViewById(R.id.due_date_title)
        var dueDate: MooText = itemView.findViewById(R.id.due_date)
        var email: MooText = itemView.findViewById(R.id.email)
        var enrollmentIdTex: MooText = itemView.findViewById(R.id.enrollment_id_text)
        var pupupLefPanelContainer: CardView = itemView.findViewById(R.id.pupup_lef_credential_landscape)
        var studentNumberContainer: CardView = itemView.findViewById(R.id.student_number_container)
        var studentEmailContainer: CardView = itemView.findViewById(R.id.email_container)
        var studentDueDateContainer: CardView = itemView.findViewById(R.id.due_date_container)
        var closeCredential: MooImage = itemView.findViewById(R.id.close_dialog_credential)
        var mail: MooImage = itemView.findViewById(R.id.mail_dialog_credential)
        var university: MooImage = itemView.findViewById(R.id.university_logo_dialog_credential)
        var campus: MooImage = itemView.findViewById(R.id.campus_dialog_credential)
        var ivLeftBg: MooImage = itemView.findViewById(R.id.ivLeftBg)
        var ivRightBg: MooImage = itemView.findViewById(R.id.ivRightBg)

        /**
         * Image resource ids resolved during each bind, where 0 means none was found. They stay on
         * the holder so that applyTheme can read leftBg after onBindViewHolder sets it.
         */
        var closeImage: Int = 0
        var mailImage: Int = 0
        var universityImage: Int = 0
        var campusImage: Int = 0
        var leftBg: Int = 0
        var rightBg: Int = 0
    }
}

/*
 * Pager adapter that shows one detail page per Student. Each page shows the photo, name and email,
 * with close and email actions routed to the owning MoreDialogFragment. instantiateItem builds and
 * themes a page and adds it to the container. destroyItem removes the same view object, because
 * each page's view is its own key.
 */
package com.melralor.attendance.templates.dialog.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.melralor.attendance.R
import com.melralor.attendance.module.data.Student
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.addAlpha

class MoreAdapter(
    private val participantList:List<Student>,
    private val context: Context,
    private val moreDialog: MoreDialogFragment,
    private val filter: String) : PagerAdapter() {

    /**
     * Fetched again from the context on every instantiateItem call, so it is never read while
     * null.
     */
    private var layoutInflater: LayoutInflater? = null

    override fun getCount(): Int {
        return participantList.size
    }

    /**
     * Matches because instantiateItem returns the inflated view itself as the page key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    @SuppressLint("WrongConstant")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = LayoutInflater.from(context)
        val view: View =
            layoutInflater!!.inflate(R.layout.attendance_student_detail_popup, container, false)
        val participants = participantList[position]

        val root = view.findViewById<View>(R.id.root) as ConstraintLayout
        val masterProfessorImage = view.findViewById<View>(R.id.master_professor_image) as MooImage
        val tagStarImage = view.findViewById<View>(R.id.master_professor_tag) as MooImage
        val closeBtnImage = view.findViewById<View>(R.id.popup_close) as MooImage
        val name = view.findViewById<View>(R.id.master_professor_name) as MooText
        val role = view.findViewById<View>(R.id.master_professor_title) as MooText
        val email = view.findViewById<View>(R.id.master_professor_email) as MooText
        val emailContainer = view.findViewById<View>(R.id.email_parent) as ConstraintLayout
        val emailIcon = view.findViewById<View>(R.id.master_professor_email_icon) as MooImage
        val constraintBottom = view.findViewById<View>(R.id.constraint_bottom) as ConstraintLayout
        val emailRead = view.findViewById<View>(R.id.master_professor_email) as MooText

        moreDialog.getImage("mainprofessorstaricon")
        val placeHolderImage = moreDialog.getImage("defaultplaceholder")
        val closeBtn = moreDialog.getImage("close")

        // A student with no image URL gets the placeholder directly. Otherwise the placeholder is
        // handed to fromUrl along with the URL.
        if (participants.image != null){
            masterProfessorImage.fromUrl(participants.image,placeHolderImage)
        }else{
            masterProfessorImage.setImage(placeHolderImage)
        }

        // Tapping the photo toggles the blurred bottom panel
        masterProfessorImage.setOnClickListener {
            // Only VISIBLE switches to GONE. GONE or INVISIBLE both switch to VISIBLE.
            if (constraintBottom!!.visibility == View.VISIBLE) {
                constraintBottom.visibility = View.GONE;
            } else {
                constraintBottom.visibility = View.VISIBLE;
            }
        }
        closeBtnImage.setImage(closeBtn)
        name.text = participants.name
        // The role text is hidden on every page, whatever the student data holds.
        role.visibility = View.GONE

        // With a null email, the email text and its click handler keep whatever the layout
        // defines.
        if (participants.email!= null){
        email.text = participants.email
        email.setOnClickListener {
            // The analytics event is sent first, then the dialog's email callback gets the
            // address.
            val analyticsParams: HashMap<String, String> = HashMap()
            analyticsParams[MooAnalyticsParams.ITEM_NAME] = participants.name
            analyticsParams[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.TAP
            MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_ITEM, analyticsParams)
            moreDialog.onClickEmail(participants.email)
        }}

        closeBtnImage.setOnClickListener {
            moreDialog.dismiss()
        }

        // Index 0 puts the new page first among the container's children.
        container.addView(view, 0)
        emailIcon.setImage(moreDialog.getImage("emailicon"))
        val theme = moreDialog.theme
        // Each run block scopes its own style value. If a style name is missing from the theme,
        // that view keeps its layout appearance.
        run {
            val style = theme.getStyle("participants_detail_title")
            if (style != null) {
                name.setStyle(style)
            }
        }
        run {
            val style = theme.getStyle("participants_detail_role")
            if (style != null) {
                role.setStyle(style)
            }
        }
        run {
            val style = theme.getStyle("participants_detail_email")
            if (style != null) {
                email.setStyle(style)
                // When the email style has no background color, the email row falls back to white.
                emailContainer.setBackgroundColor(style.backgroundColor ?: MooResources.getColor("#FFFFFF"))
            }
        }
        run {
            val style = theme.getStyle("participants_detail_blurView")
            if (style != null) {
                // The panel color changes only if the style defines a background color. That color
                // is combined with the style's opacity through addAlpha.
                style.backgroundColor?.let {
                    constraintBottom.setBackgroundColor(
                        it.addAlpha(
                            style.backgroundOpacity
                        )
                    )
                }


            }
        }
        return view
    }

    /**
     * Receives the view that instantiateItem returned for this page and detaches it from the
     * pager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }


}

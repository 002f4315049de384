/*
 * Builds the pages of the student detail dialog, one page per student. For each page,
 * instantiateItem inflates the popup layout, fills in the photo, name and email, wires the photo,
 * email and close taps, adds the page to the container and applies the theme styles. The returned
 * view also serves as the page key, which isViewFromObject matches and destroyItem removes. The
 * owning dialog supplies the images, theme, email handler and dismissal.
 */
package com.melralor.supportstaff.templates.dialog.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.addAlpha
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.Student

class MoreAdapter(
    private val participantList: List<Student>,
    private val context: Context,
    private val moreDialog: MoreDialogFragment,
    private val filter: String
) :
    PagerAdapter() {

    private var layoutInflater: LayoutInflater? = null

    override fun getCount(): Int {
        return participantList.size
    }

    /**
     * The key is the page view itself, so a plain comparison is enough to match a page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflate = LayoutInflater.from(context)
        layoutInflater = inflate
        val view = inflate.inflate(R.layout.staff_grades_student_detail_popup, container, false)
        val student = participantList[position]
        val root = view.findViewById<ConstraintLayout>(R.id.root)
        val photo = view.findViewById<MooImage>(R.id.master_professor_image)
        val tag = view.findViewById<MooImage>(R.id.master_professor_tag)
        val popup_close = view.findViewById<MooImage>(R.id.popup_close)
        val name = view.findViewById<MooText>(R.id.master_professor_name)
        val school = view.findViewById<MooText>(R.id.master_professor_title)
        val email = view.findViewById<MooText>(R.id.master_professor_email)
        val emailParent = view.findViewById<ConstraintLayout>(R.id.email_parent)
        val emailIcon = view.findViewById<MooImage>(R.id.master_professor_email_icon)
        val constraintBottom = view.findViewById<ConstraintLayout>(R.id.constraint_bottom)
        val constraintTop = view.findViewById<MooText>(R.id.master_professor_email)
        val professor = moreDialog.getImage("mainprofessorstaricon")
        val photoImage = moreDialog.getImage("defaultplaceholder")
        val closeImage = moreDialog.getImage("close")
        // A student without an image gets the placeholder directly. Otherwise the placeholder is
        // passed to fromUrl along with the URL.
        if (student.image != null) {
            photo.fromUrl(student.image, photoImage)
        } else {
            photo.setImage(photoImage)
        }
        // Tapping the photo toggles the blurred bottom panel
        photo.setOnClickListener {
            if (constraintBottom.visibility == View.VISIBLE) {
                constraintBottom.visibility = View.GONE
            } else {
                constraintBottom.visibility = View.VISIBLE
            }
        }
        popup_close.setImage(closeImage)
        name.setText(student.name)

        // When there is no email, the email text keeps its inflated content and no tap listener is
        // attached.
        if (student.email != null) {
            email.setText(student.email)
            email.setOnClickListener {

                // Logs a tap analytics event that names the student, then hands the email to the
                // dialog.
                val map = hashMapOf<String, String>()
                map[MooAnalyticsParams.ITEM_NAME] = student.name
                map[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.TAP
                MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_ITEM,map)

                moreDialog.onClickEmail(student.email)
            }
        }
        popup_close.setOnClickListener {
            // Closing dismisses the whole dialog, not just this page.
            moreDialog.dismiss()
        }
        // PagerAdapter expects instantiateItem to add its page to the container. The same view is
        // returned below as the page key.
        container.addView(view, 0)

        emailIcon.setImage(moreDialog.getImage("emailicon"))
        // Each style is applied only if the theme defines it, so any missing style leaves that
        // view with its layout defaults.
        moreDialog.theme.let {

                    it.getStyle("participants_detail_title")?.let {
                       name.setStyle(it)

                    }
                    it.getStyle("participants_detail_role")?.let {
                       school.setStyle(it)

                    }
            it.getStyle("participants_detail_email")?.let {
                email.setStyle(it)
                // Falls back to white when the email style has no background color.
                emailParent.setBackgroundColor(it.backgroundColor ?: MooResources.getColor("#FFFFFF"))

            }
                // The blur panel takes its color from the style, with alpha from
                // backgroundOpacity. If the style has no background color, the panel keeps its
                // layout color.
                it.getStyle("participants_detail_blurView")?.let { style ->
                    style.backgroundColor?.let {
                        constraintBottom.setBackgroundColor(it.addAlpha(style.backgroundOpacity))
                    }

                }

        }
        return view
    }

    /**
     * Removes the view that instantiateItem returned for this position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

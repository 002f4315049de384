/*
 * Supplies one ViewPager page per student inside the detail dialog. Each page is inflated fresh in
 * instantiateItem and filled with the student's photo, name and optional email. It is wired to the
 * dialog for closing, email taps and images, styled from the dialog theme, and added to the
 * container. The inflated view is returned as the page key, so isViewFromObject matches it against
 * itself and destroyItem removes it.
 */
package com.melralor.grades.templates.dialog.ui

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
import com.melralor.grades.R
import com.melralor.grades.module.data.Student

/**
 * List order defines page positions, and moreDialog supplies images, theme, email handling and
 * dismissal.
 */
class MoreAdapter (
    private val participantList: List<Student>,
    private val context: Context,
    private val moreDialog: MoreDialogFragment,
    private val filter: String
) : PagerAdapter() {
    private var layoutInflater: LayoutInflater? = null


    /**
     * An empty student list gives a pager with no pages.
     */
    override fun getCount(): Int {
        return participantList.size
    }

    override fun isViewFromObject(
        view: View,
        `object`: Any
    ): Boolean {
        return view == `object`
    }




    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        layoutInflater = LayoutInflater.from(context)

        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        val view =
            layoutInflater!!.inflate(R.layout.grades_student_detail_popup, container, false)

        // The pager only asks for positions from 0 until getCount, so this index stays in range.
        val student: Student = participantList[position]

        val cons: ConstraintLayout = view.findViewById(R.id.root)
        val image: MooImage = view.findViewById(R.id.master_professor_image)
        val tag: MooImage = view.findViewById(R.id.master_professor_tag)
        val close: MooImage = view.findViewById(R.id.popup_close)
        val namePro: MooText = view.findViewById(R.id.master_professor_name)
        val nameTitle: MooText = view.findViewById(R.id.master_professor_title)
        val emailTextContainer = view.findViewById<ConstraintLayout>(R.id.email_parent)
        val emailTxt: MooText = view.findViewById(R.id.master_professor_email)
        val emailIconText: MooImage = view.findViewById(R.id.master_professor_email_icon)
        val constraint: ConstraintLayout = view.findViewById(R.id.constraint_bottom)
        val email: MooText = view.findViewById(R.id.master_professor_email)
        //assets
        val starIcon = moreDialog.getImage("mainprofessorstaricon")
        val placeHolder = moreDialog.getImage("defaultplaceholder")
        val closeIcon = moreDialog.getImage("close")

        // The role line is always hidden, though it still receives the role style below.
        nameTitle.visibility = View.GONE
        // With a null image URL the placeholder is set directly; otherwise fromUrl gets the URL
        // together with the placeholder.
        student.image?.let {
            image.fromUrl(
                it, placeHolder)
        } ?: image.setImage(placeHolder)

        // Tapping the photo toggles the blurred bottom panel
        image.setOnClickListener{
            // Any state other than VISIBLE, including INVISIBLE, turns into VISIBLE on the next
            // tap.
            if(constraint.visibility == View.VISIBLE){
                constraint.visibility = View.GONE
            } else{
                constraint.visibility = View.VISIBLE
            }
        }
        close.setImage(closeIcon)
        namePro.text = student.name
        // Without an email the inflated text stays and no click listener is attached, so tapping
        // it does nothing.
        student.email?.let{
            email.text = it
            email.setOnClickListener {
                // Logs a VIEW_ITEM tap event with the student name before handing the email to the
                // dialog.
                val params: MutableMap<String, String> =
                    HashMap()
                params[MooAnalyticsParams.ITEM_NAME] = student.name
                params[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.TAP
                MooAnalytics.sentEvent(
                    MooAnalyticEvent.VIEW_ITEM,
                    params
                )
                moreDialog.onClickEmail(student.email)
            }
        }
        close.setOnClickListener {
            // Closing dismisses the whole dialog, not just the current page.
            moreDialog.dismiss()
        }

        container.addView(view, 0)

        emailIconText.setImage(moreDialog.getImage("emailicon"))

        val theme = moreDialog.theme
        val titleStyle = theme.getStyle("participants_detail_title")
        // Every theme style is optional; a missing key leaves the inflated look of that view
        // unchanged.
        titleStyle?.let {
            namePro.setStyle(it)
        }
        val roleStyle = theme.getStyle("participants_detail_role")
        roleStyle?.let {
            nameTitle.setStyle(it)
        }
        val emailStyle = theme.getStyle("participants_detail_email")
        emailStyle?.let {
            email.setStyle(it)
           // When the email style has no background colour, the email container falls back to
           // white.
           emailTextContainer.setBackgroundColor(emailStyle.backgroundColor?:
           MooResources.getColor(
               "#FFFFFF"))
        }

        val blurViewStyle = theme.getStyle("participants_detail_blurView")
        blurViewStyle?.let { style ->
            style.backgroundColor?.let {
                // The panel colour gets the style's opacity through addAlpha; without a background
                // colour the panel keeps its inflated look.
                constraint.setBackgroundColor(it.addAlpha(style.backgroundOpacity))
            }
        }
        return view
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView(`object` as View)
    }

}

/*
 * Pages through participants in the detail dialog, one inflated card per page. Each page is built
 * in instantiateItem, which binds the photo, main-professor tag, name, role and email. It then
 * wires the close, email and photo taps and applies the dialog theme's named styles. The dialog
 * supplies image ids, theme styles, email handling and dismissal. The adapter keeps no per-page
 * state, and destroyItem only detaches the view.
 */
package com.melralor.participants.templates.dialog.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.isValidEmail
import com.melralor.participants.R
import com.melralor.participants.module.data.ParticipantVO
import java.util.HashMap

class MoreAdapter
constructor(
    private val participantList: List<ParticipantVO>,
    private val context: Context,
    private val moreDialog: MoreDialogFragment,
    private val filter: String) : PagerAdapter() {
    private var layoutInflater: LayoutInflater? = null

    override fun getCount(): Int {
        return participantList.size
    }

    // Pages are keyed by their root view, since instantiateItem returns that same view as the page
    // object.
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Recreated for every page from the adapter's context.
        layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater!!.inflate(R.layout.participants_popup, container, false)
        // ViewPager passes positions in 0 until getCount, so this index stays within the list.
        val participant = participantList[position]
        val root: ConstraintLayout = view.findViewById(R.id.root)
        val image: MooImage = view.findViewById(R.id.master_professor_image)
        val tag: MooImage = view.findViewById(R.id.master_professor_tag)
        val close: MooImage = view.findViewById(R.id.popup_close)
        val name: MooText = view.findViewById(R.id.master_professor_name)
        val title: MooText = view.findViewById(R.id.master_professor_title)
        val email: MooText = view.findViewById(R.id.master_professor_email)
        val emailParent: ConstraintLayout = view.findViewById(R.id.email_parent)
        val cardPop: CardView = view.findViewById(R.id.cardpopup)
        val emailIcon: MooImage = view.findViewById(R.id.master_professor_email_icon)
        val bottomConstraints: ConstraintLayout = view.findViewById(R.id.constraint_bottom)
        val emailText: MooText = view.findViewById(R.id.master_professor_email)
        // Image resource ids are looked up by name through the dialog.
        val iconMedia: Int = moreDialog.getImage("mainprofessorstaricon")
        val defaultImage: Int = moreDialog.getImage("defaultplaceholder")
        val closeImage: Int = moreDialog.getImage("close")
        // A present URL loads remotely with defaultImage as the fallback; with no URL the
        // placeholder is shown directly.
        if (participant.image != null) {
            image.fromUrl(participant.image, defaultImage)
        } else {
            image.setImage(defaultImage)
        }
        // Tapping the photo toggles the bottom panel between VISIBLE and GONE.
        image.setOnClickListener {
            if(bottomConstraints.visibility == View.VISIBLE){
                bottomConstraints.visibility = View.GONE
            }else{
                bottomConstraints.visibility = View.VISIBLE
            }
        }
        // A null isMainProfessor counts as false; INVISIBLE still keeps the tag's space in the
        // layout.
        if (participant.isMainProfessor == true) {
            tag.setImage(iconMedia)
        } else {
            tag.visibility = View.INVISIBLE
        }
        close.setImage(closeImage)
        name.text = participant.name
        // The role shows only when present and the filter is not STUDENT; with no profileDisplay,
        // the title keeps its layout visibility.
        if(participant.profileDisplay!=null){
            if(this.filter!="STUDENT"){
                title.text = participant.profileDisplay
                title.visibility = View.VISIBLE
            }else{
                title.visibility = View.GONE
            }
        }

        if (participant.email != null) {
            email.text = participant.email
            // Every email tap logs a VIEW_ITEM tap event, with the category falling back to an
            // empty string. The address reaches the dialog only when isValidEmail accepts it.
            email.setOnClickListener {
                val analyticsParams = HashMap<String, Any>()
                analyticsParams[MooAnalyticsParams.ITEM_NAME] = participant.name
                analyticsParams[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.TAP
                analyticsParams[MooAnalyticsParams.ITEM_CATEGORY] = participant.profileDisplay ?: ""
                MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_ITEM, analyticsParams)
                if (participant.email.isValidEmail()) this@MoreAdapter.moreDialog.onClickEmail(participant.email)
            }
        }
        close.setOnClickListener {
            this@MoreAdapter.moreDialog.dismiss()
        }

        // Index 0 puts the page first among the container's children.
        container.addView(view, 0)
        emailIcon.setImage(moreDialog.getImage("emailicon"))

        // Each style is applied only if the theme defines it; missing styles leave the layout
        // defaults.
        moreDialog.theme.getStyle("title")?.let {
            name.setStyle(it)
        }

        moreDialog.theme.getStyle("role")?.let {
            title.setStyle(it)
        }

        moreDialog.theme.getStyle("email")?.let {
            email.setStyle(it)
            // The email area falls back to white when the style has no background colour.
            emailParent.setBackgroundColor(it.backgroundColor ?: MooResources.getColor("#FFFFFF"))
        }

        moreDialog.theme.getStyle("background")?.let {
            // The card becomes transparent when the background style has no colour.
            cardPop.setCardBackgroundColor(it.backgroundColor ?: Color.TRANSPARENT)
        }

        // The bottom panel gets the style colour with backgroundOpacity applied through addAlpha;
        // without a colour it is left untouched.
        moreDialog.theme.getStyle("blurView")?.let { style ->
            val backgroundColor = style.backgroundColor
            backgroundColor?.let {
                val alphaColor = it.addAlpha(style.backgroundOpacity)
                bottomConstraints.setBackgroundColor(alphaColor)
            }
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Detaches the view that instantiateItem returned for this page.
        container.removeView(`object` as View)
    }
}

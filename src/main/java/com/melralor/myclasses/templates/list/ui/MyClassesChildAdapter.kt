/*
 * Shows a list of UserClass entries as expandable rows, one row per class, with the layout chosen
 * once by isPortraitMode. onCreateViewHolder inflates a row and scales its height by the font
 * scale. onBindViewHolder then fills times, titles, status and badges, builds nested horizontal
 * lists for alerts and events and a vertical list for extra details, wires the buttons to
 * callbacks on MyClassesListFragment, and applies the selected or unselected theme styles. The
 * state shared across rows is childPosition: the row at that index is expanded and styled as
 * selected, and in portrait a tap on a row toggles it and rebinds every row. All labels, images
 * and styles are looked up by key from the fragment and its theme.
 */
package com.melralor.myclasses.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.getDimensionPixelSize
import com.melralor.core.utils.getFormattedDate
import com.melralor.myclasses.R
import com.melralor.myclasses.module.data.UserClass

import kotlinx.serialization.json.JsonObject

/**
 * mList must be non-null by the time the RecyclerView asks for items, since getItemCount and
 * onBindViewHolder both read it with !!. childPosition is the index of the expanded row, and
 * RecyclerView.NO_POSITION means none is expanded. isPortraitMode is fixed for the adapter's life,
 * so every holder it makes comes from the same layout.
 */
class MyClassesChildAdapter(
    val context: Context,
    private var mList: List<UserClass>?,
    private var myClassesListFragment: MyClassesListFragment,
    private var childPosition: Int,
    private var isPortraitMode: Boolean
) :
    RecyclerView.Adapter<MyClassesChildAdapter.ViewHolder>() {

    /**
     * Captured once when the adapter is built. The style methods read both this copy and
     * myClassesListFragment.theme, and the two agree only while the fragment keeps the same theme
     * object.
     */
    val theme: MooTheme = myClassesListFragment.theme

    /**
     * Passed into each MyClassesMoreDetailAdapter when a row with details is bound, so a change
     * here reaches visible rows only after they are rebound.
     */
    var screenPosition: MyClassesListFragment.SLIDING = MyClassesListFragment.SLIDING.LEFT


    /**
     * The layout follows isPortraitMode, not viewType. Both layouts must contain every id that
     * ViewHolder looks up, because each lookup is assigned to a non-null property and a missing
     * view fails when the holder is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyClassesChildAdapter.ViewHolder {
        val holder: MyClassesChildAdapter.ViewHolder
        // Inflate the custom layout
        if (isPortraitMode) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_child, parent, false)
            // Return a new holder instance
            holder = MyClassesChildAdapter.ViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.row_child_landscape, parent, false)
            // Return a new holder instance
            holder = MyClassesChildAdapter.ViewHolder(itemView)
        }
        // Scales the row height by the system font scale once per holder. For example, 100 px at
        // fontScale 1.3 becomes 130 px.
        addFontScale(holder)
        return holder
    }

    /**
     * Counts straight from mList. The shown code never reassigns mList, so the count stays the
     * same for the adapter's life.
     */
    override fun getItemCount(): Int {
        return mList!!.size
    }

    /**
     * Runs only from onCreateViewHolder, never from onBindViewHolder. Each rebind of a recycled
     * holder would otherwise compound the scale: 100 px at 1.3 would become 130, then 169, and so
     * on.
     */
    private fun addFontScale(holder: MyClassesChildAdapter.ViewHolder) {
        // Is null when the fragment has no context, for example after it is detached. In that case
        // the row keeps the height it was inflated with.
        val fontScale = myClassesListFragment.context?.resources?.configuration?.fontScale
        if (fontScale != null) {
            holder.constraint.layoutParams.height =
                (holder.constraint.layoutParams.height * fontScale).toInt()
        }
    }

    /**
     * Visibility of each class-dependent view is set in both branches of its condition, so a
     * recycled holder carries nothing over from the class it showed before. The steps run in
     * order, and some later steps deliberately overwrite earlier ones, such as the notification
     * text and the status text style.
     */
    override fun onBindViewHolder(holder: MyClassesChildAdapter.ViewHolder, position: Int) {
        val uc: UserClass
        uc = mList!![position]

        // Always visible, in both layouts. Its label and click listener are set further down.
        holder.btnGoToSubjectDashLand.visibility = View.VISIBLE
        // In landscape the card's margins are zeroed on every bind. requestLayout is needed
        // because editing the existing layout params in place does not by itself start a new
        // layout pass.
        if (!isPortraitMode) {
            val params = holder.expandedView.getLayoutParams() as ViewGroup.MarginLayoutParams
            params.bottomMargin = 0
            params.topMargin = 0
            params.leftMargin = 0
            params.rightMargin = 0
            holder.expandedView.requestLayout()
            holder.expandedView.radius = context.getDimensionPixelSize(0).toFloat()
        }

        // An empty type uses INVISIBLE rather than GONE, so the label still takes up its space in
        // the layout and nearby views keep their positions.
        if (uc.type != "") {
            holder.classType.visibility = View.VISIBLE
            holder.classType.text = uc.type
        } else {
            holder.classType.visibility = View.INVISIBLE
        }
        // The text is set even for online classes. The next check only hides it, so if the same
        // holder is reused for an in-person class, showing the view again reveals the correct
        // time.
        holder.startTime.text = getFormattedDate(uc.startTime, "HH:mm")
        // The comparison ignores case, so "online", "Online" and "ONLINE" all hide both the start
        // and end times.
        if (uc.typeId.equals("ONLINE", true)) {
            holder.startTime.visibility = View.GONE
            holder.endTime.visibility = View.GONE
        } else {
            holder.startTime.visibility = View.VISIBLE
            holder.endTime.visibility = View.VISIBLE
        }

        // In portrait the separator appears only when the class has extra details. Its image is
        // reset on every bind. In landscape it is always hidden.
        if (isPortraitMode) {
            if (uc.moreDetails!!.isEmpty()) {
                holder.separator.visibility = View.INVISIBLE
            } else {
                holder.separator.visibility = View.VISIBLE
            }
            holder.separator.setImage(myClassesListFragment.getImage("threeDot"))
        } else {
            holder.separator.visibility = View.INVISIBLE
        }

        // The "ends" label is used as a prefix only when it is non-empty, which avoids a leading
        // space. For example, with label "Ends" and end time 14:30 the text is "Ends 14:30"; with
        // an empty label it is just "14:30".
        if (myClassesListFragment.getString("ends").isEmpty()) {
            holder.endTime.text = getFormattedDate(uc.endTime, "HH:mm")
        } else {
            holder.endTime.text = myClassesListFragment.getString("ends") + " " + getFormattedDate(uc.endTime, "HH:mm")
        }
        holder.hours.text = myClassesListFragment.getString("hrs")
        holder.subjectTitle.text = uc.subjectContext.name
        holder.subjectCode.text = uc.subjectContext.displayCode
        // The message icon appears only in landscape. It uses isNullOrBlank, while the panel below
        // uses isNullOrEmpty, so a message of only spaces hides the icon but still shows the panel
        // with blank text.
        if (isPortraitMode) {
            holder.messageIcon.visibility = View.GONE
        } else {
            if (uc.message.isNullOrBlank()) {
                holder.messageIcon.visibility = View.GONE
            } else {
                holder.messageIcon.visibility = View.VISIBLE
                holder.messageIcon.setImage(myClassesListFragment.getImage("noticedetail"))
            }
        }
        if (uc.message.isNullOrEmpty()) {
            holder.constraintLayout.visibility = View.GONE
        } else {
            holder.constraintLayout.visibility = View.VISIBLE
            // This text can be replaced further down by the check-in message, when a current or
            // upcoming class allows check-in.
            holder.notificationMessage.text = uc.message
        }
        // Only null hides the section. An empty string still makes the view visible, with no text
        // in it.
        if (uc.section != null) {
            holder.subjectSection.visibility = View.VISIBLE
            holder.subjectSection.text = uc.section
        } else {
            holder.subjectSection.visibility = View.GONE
        }

        if (uc.location != null) {
            holder.classroomNumber.visibility = View.VISIBLE
            holder.classroomNumber.text = uc.location
        } else {
            holder.classroomNumber.visibility = View.GONE
        }
        // The find-classroom button depends on jsonObject, not on location, so the location text
        // and the button can each appear without the other.
        if (uc.jsonObject != null) {
            holder.btnFindClassroom.visibility = View.VISIBLE
        } else {
            holder.btnFindClassroom.visibility = View.GONE
        }

        // Both images are fetched on every bind. A value of 0 means no image, and the checks below
        // then skip setImage, so the icon keeps whatever image it already had.
        val mooImageEvent = myClassesListFragment.getImage("calenderIcon")
        val mooImageAlert = myClassesListFragment.getImage("professorMessageIcon")
        holder.moreDetail.text = myClassesListFragment.getString("moreClassDetails")
        // The pager indicator appears only when there are two or more alerts. For example, 1 alert
        // shows the list without an indicator, while 3 alerts show both.
        if (uc.alerts.isNullOrEmpty()) {
            holder.viewpagerPagerIndicatorMessage.visibility = View.GONE
            holder.alertsIcon.visibility = View.GONE
            holder.messagesAlertMainLayout.visibility = View.GONE
        } else {
            if (uc.alerts.size > 1) {
                holder.viewpagerPagerIndicatorMessage.visibility = View.VISIBLE
            } else {
                holder.viewpagerPagerIndicatorMessage.visibility = View.GONE
            }
            holder.alertsIcon.visibility = View.VISIBLE
            holder.messagesAlertMainLayout.visibility = View.VISIBLE
            // A new adapter and layout manager are built on every bind that has alerts. This
            // lateinit field is assigned only here, so it must not be read for a row whose class
            // has no alerts.
            holder.myClassesMessageAdapter =
                MyClassesMessageAdapter(context, uc.alerts, isPortraitMode, myClassesListFragment)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder.rvMessages.layoutManager = linearLayoutManager
            holder.rvMessages.adapter = holder.myClassesMessageAdapter
            // The PageController is built again on every such bind and is not stored.
            PageController(holder.rvMessages, holder.viewpagerPagerIndicatorMessage)
            holder.myClassesMessageAdapter.notifyDataSetChanged()
            if (mooImageAlert != 0) {
                holder.alertsIcon.setImage(mooImageAlert)
            }
        }

        // Events follow the same pattern as alerts: hidden when absent, an indicator only for two
        // or more, and a fresh adapter on each bind.
        if (uc.events.isNullOrEmpty()) {
            holder.subjectEventMainLayout.visibility = View.GONE
            holder.eventsIcon.visibility = View.GONE
            holder.viewpagerPagerIndicatorSubjectEvent.visibility = View.GONE
        } else {
            if (uc.events.size > 1) {
                holder.viewpagerPagerIndicatorSubjectEvent.visibility = View.VISIBLE
            } else {
                holder.viewpagerPagerIndicatorSubjectEvent.visibility = View.GONE
            }
            holder.subjectEventMainLayout.visibility = View.VISIBLE
            holder.eventsIcon.visibility = View.VISIBLE
            holder.myClassesSubjectAdapter =
                MyClassesSubjectAdapter(context, uc.events, isPortraitMode, myClassesListFragment)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder.rvSubjectEvent.layoutManager = linearLayoutManager
            holder.rvSubjectEvent.adapter = holder.myClassesSubjectAdapter
            PageController(holder.rvSubjectEvent, holder.viewpagerPagerIndicatorSubjectEvent)
            holder.myClassesSubjectAdapter.notifyDataSetChanged()
            if (mooImageEvent != 0) {
                holder.eventsIcon.setImage(mooImageEvent)
            }
        }

        // Details are listed vertically. screenPosition is read at this moment, so its value at
        // bind time is the one the detail adapter receives.
        if (uc.moreDetails.isNullOrEmpty()) {
            holder.rvMoreDetail.visibility = View.GONE
            holder.moreDetailLabel.visibility = View.GONE
        } else {
            holder.rvMoreDetail.visibility = View.VISIBLE
            holder.moreDetailLabel.visibility = View.VISIBLE
            holder.myClassesMoreDetailAdapter =
                MyClassesMoreDetailAdapter(context, uc.moreDetails, isPortraitMode, screenPosition, myClassesListFragment)
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.rvMoreDetail.layoutManager = linearLayoutManager
            holder.rvMoreDetail.adapter = holder.myClassesMoreDetailAdapter
            holder.myClassesMoreDetailAdapter.notifyDataSetChanged()
        }

        // Button labels are looked up again by key on every bind, in both layouts.
        holder.btnGoToSubjectDashLand.text = myClassesListFragment.getString("goToSubjectDetail")
        holder.btnFindClassroom.text = myClassesListFragment.getString("findYourClassroom")
        holder.btnCheckInAttendance.text = myClassesListFragment.getString("checkInClassesButton")
        // Each bind replaces the listener, and the closure captures this row's uc. jsonObject is
        // checked again when the button is clicked, even though the button is already hidden when
        // jsonObject is null.
        holder.btnFindClassroom.setOnClickListener {
            val building: String? = uc.location
            val locationJson: JsonObject? = uc.jsonObject
            if (locationJson != null) {
                myClassesListFragment.onClickShowMap(locationJson)
            }
        }

        // Passes null as the first argument and the class's subjectContext as the second.
        holder.btnCheckInAttendance.setOnClickListener {
            myClassesListFragment.onClickShowAttendance(null, uc.subjectContext)
        }

        holder.btnGoToSubjectDashLand.setOnClickListener {
            myClassesListFragment.onclickGoToSubject(uc.subjectContext)
        }

        // The row at childPosition is always shown open. A second tap on the open row clears
        // childPosition, which collapses it.
        if (childPosition == position) {
            // isShow mirrors the expanded state. It is not read anywhere else in this adapter.
            holder.isShow = true
            holder.layoutBottom.visibility = View.VISIBLE
            // The theme is applied on every bind because a holder may move between the expanded
            // and collapsed states as it is recycled.
            applySelectedTheme(holder)
        } else {
            applyUnSelectedTheme(holder)
            holder.layoutBottom.visibility = View.GONE
            holder.isShow = false
        }
        // Taps toggle rows only in portrait. In landscape the expanded row stays at whatever
        // childPosition the adapter was built with. position is the value captured at bind time.
        // notifyDataSetChanged rebinds every row so each one recomputes its state: with
        // childPosition 2, tapping row 2 sets NO_POSITION and collapses it, while tapping row 4
        // collapses row 2 and expands row 4.
        holder.topRelative.setOnClickListener {
            if (isPortraitMode) {
                childPosition = if (childPosition == position) RecyclerView.NO_POSITION else position
                notifyDataSetChanged()
            }
        }
        // upComing 2 gets the upcoming style and time text, 1 gets the in-progress style, and any
        // other value hides all status and check-in views.
        if (uc.upComing == 1 || uc.upComing == 2) {
            if (uc.upComing == 2) {
                // A null checkInAllowed counts as false. The check-in text replaces the class
                // message, but the panel's visibility was already decided by uc.message, so for a
                // class with no message the text lands on a hidden panel.
                if (uc.checkInAllowed != null && uc.checkInAllowed!!) {
                    holder.btnCheckInAttendance.visibility = View.VISIBLE
                    holder.checkInAttendanceIcon.visibility = View.VISIBLE
                    holder.notificationMessage.text = myClassesListFragment.getString("checkingAttendanceMessage")
                } else {
                    holder.checkInAttendanceIcon.visibility = View.GONE
                    holder.btnCheckInAttendance.visibility = View.GONE
                }
                holder.statusLine.visibility = View.VISIBLE

                // Applied after the theme step, so this style replaces the status-line style set
                // there, when present.
                val style = myClassesListFragment.theme.getStyle("myclasses_list_statusUpcoming")
                style?.let { holder.statusLine.setStyle(it) }

                holder.currentSubjectStatus.visibility = View.VISIBLE
                // Joins the two labels around the minute difference. For example, "at" + 15 +
                // "mins" gives "at 15 mins".
                holder.currentSubjectStatus.text = myClassesListFragment.getString("at") + " " + uc.upComingDifference + " " + myClassesListFragment.getString("mins")
                holder.statusIcon.visibility = View.VISIBLE
                val image = myClassesListFragment.getImage("upcoming")
                if (image != 0) {
                    holder.statusIcon.setImage(image)
                }
                // Applied after applySelectedTheme or applyUnSelectedTheme has styled
                // currentSubjectStatus, so when this key exists it wins over the title style.
                val lowercaseStyle = myClassesListFragment.theme.getStyle("myclasses_list_lowercase")
                lowercaseStyle?.let { holder.currentSubjectStatus.setStyle(it) }
            } else {
                if (uc.checkInAllowed != null && uc.checkInAllowed!!) {
                    holder.btnCheckInAttendance.visibility = View.VISIBLE
                    holder.checkInAttendanceIcon.visibility = View.VISIBLE
                    holder.notificationMessage.text = myClassesListFragment.getString("checkingAttendanceMessage")
                } else {
                    holder.checkInAttendanceIcon.visibility = View.GONE
                    holder.btnCheckInAttendance.visibility = View.GONE
                }
                holder.statusLine.visibility = View.VISIBLE
                val style = myClassesListFragment.theme.getStyle("myclasses_list_statusInProgress")
                style?.let { holder.statusLine.setStyle(it) }
                holder.currentSubjectStatus.visibility = View.VISIBLE
                holder.currentSubjectStatus.text = myClassesListFragment.getString("inProgress")
                holder.statusIcon.visibility = View.VISIBLE
                val image = myClassesListFragment.getImage("inprogress")
                if (image != 0) {
                    holder.statusIcon.setImage(image)
                }
                // Like the lowercase style above, this runs after the theme step and overrides its
                // status-title style when the key exists.
                val uppercaseStyle = myClassesListFragment.theme.getStyle("myclasses_list_uppercase")
                uppercaseStyle?.let { holder.currentSubjectStatus.setStyle(it) }

            }
        } else {
            // Covers every upComing value other than 1 and 2, including 0 and negative values.
            holder.btnCheckInAttendance.visibility = View.GONE
            holder.checkInAttendanceIcon.visibility = View.GONE
            holder.statusIcon.visibility = View.GONE
            holder.currentSubjectStatus.visibility = View.GONE
            holder.statusLine.visibility = View.GONE
        }
    }

    /**
     * Applies each unselected style only when its key resolves. A missing key leaves the view as
     * it is, which on a recycled holder may still be its selected look. The alert and event
     * panels, sliders and buttons are not styled here; they sit in layoutBottom, which is hidden
     * for unselected rows.
     */
    private fun applyUnSelectedTheme(holder: MyClassesChildAdapter.ViewHolder) {
        val viewStyle = myClassesListFragment.theme.getStyle("myclasses_list_listItemUnselected")
        // Only backgroundColor is taken from this style, and only when it is non-null.
        viewStyle?.let { s-> s.backgroundColor?.let { holder.constraint.setBackgroundColor(it) } }

        val classTypeStyle = theme.getStyle("myclasses_list_typeUnselected")
        classTypeStyle?.let { holder.classType.setStyle(it) }

        val classStartStyle = theme.getStyle("myclasses_list_startTimeUnselected")
        classStartStyle?.let { holder.startTime.setStyle(it) }

        val hrsStyle = theme.getStyle("myclasses_list_hrsUnselected")
        hrsStyle?.let { holder.hours.setStyle(it) }

        val messageStyle = theme.getStyle("myclasses_list_messageUnselected")
        messageStyle?.let { holder.notificationMessage.setStyle(it) }

        val endTimeStyle = theme.getStyle("myclasses_list_endTimeUnselected")
        endTimeStyle?.let { holder.endTime.setStyle(it) }

        val classTitleStyle = theme.getStyle("myclasses_list_itemTitleUnselected")
        classTitleStyle?.let { holder.subjectTitle.setStyle(it) }

        val classSubtitleStyle = theme.getStyle("myclasses_list_itemSubtitleUnselected")
        classSubtitleStyle?.let { holder.subjectCode.setStyle(it) }

        val classSubsubtitleStyle = theme.getStyle("myclasses_list_itemSubSubtitleUnselected")
        classSubsubtitleStyle?.let { holder.subjectSection.setStyle(it) }

        val classLocationStyle = theme.getStyle("myclasses_list_locationUnselected")
        classLocationStyle?.let { holder.classroomNumber.setStyle(it) }

        // Sets a background on layoutBottom even though the bind hides that layout for unselected
        // rows. The colour is still in place if the row is later expanded without this style being
        // reapplied.
        val moreDetailStyle = theme.getStyle("myclasses_list_moreDetail")
        moreDetailStyle?.let { s -> s.backgroundColor?.let { holder.layoutBottom.setBackgroundColor(it) } }

        val moreDetailTitleStyle = theme.getStyle("myclasses_list_moreDetailTitle")
        moreDetailTitleStyle?.let { holder.moreDetail.setStyle(it) }

        // For current and upcoming classes, the bind later overrides this with the lowercase or
        // uppercase style.
        val statusTitleStyle = theme.getStyle("myclasses_list_statusTitleUnselected")
        statusTitleStyle?.let {
            holder.currentSubjectStatus.setStyle(it) }

        // shape and modality both receive the same dash style.
        val moreDetailDash = theme.getStyle("myclasses_list_moreDetailDash")
        moreDetailDash?.let { holder.shape.setStyle(it) }

        val moreDetailDashModality = theme.getStyle("myclasses_list_moreDetailDash")
        moreDetailDashModality?.let {  holder.modality.setStyle(it) }
    }

    /**
     * The same selected state maps to two different sets of style keys. Portrait uses the listItem
     * and Selected keys, and landscape uses the landscape detail keys, because in landscape the
     * selected row is shown as a full detail card.
     */
    private fun applySelectedTheme(holder: MyClassesChildAdapter.ViewHolder) {
        if (isPortraitMode) {
            val constraintStyle = myClassesListFragment.theme.getStyle("myclasses_list_listItemSelected")
            constraintStyle?.let { s-> s.backgroundColor?.let { holder.constraint.setBackgroundColor(it)} }

            val classTypeStyle = theme.getStyle("myclasses_list_typeSelected")
            classTypeStyle?.let { holder.classType.setStyle(it) }

            val classStartStyle = theme.getStyle("myclasses_list_startTimeSelected")
            classStartStyle?.let { holder.startTime.setStyle(it) }

            val hrsStyle = theme.getStyle("myclasses_list_hrsSelected")
            hrsStyle?.let { holder.hours.setStyle(it) }

            val messageStyle = theme.getStyle("myclasses_list_messageSelected")
            messageStyle?.let { holder.notificationMessage.setStyle(it) }

            val endTimeStyle = theme.getStyle("myclasses_list_endTimeSelected")
            endTimeStyle?.let { holder.endTime.setStyle(it) }

            val classTitleStyle = theme.getStyle("myclasses_list_itemTitleSelected")
            classTitleStyle?.let { holder.subjectTitle.setStyle(it) }

            val classSubtitleStyle = theme.getStyle("myclasses_list_itemSubtitleSelected")
            classSubtitleStyle?.let { holder.subjectCode.setStyle(it) }

            val classSubsubtitleStyle = theme.getStyle("myclasses_list_itemSubsubtitleSelected")
            classSubsubtitleStyle?.let { holder.subjectSection.setStyle(it) }

            val classLocationStyle = theme.getStyle("myclasses_list_locationSelected")
            classLocationStyle?.let { holder.classroomNumber.setStyle(it) }

            val moreDetailStyle = theme.getStyle("myclasses_list_moreDetail")
            moreDetailStyle?.let { s -> s.backgroundColor?.let { holder.layoutBottom.setBackgroundColor(it) } }

            val moreDetailTitleStyle = theme.getStyle("myclasses_list_moreDetailTitle")
            moreDetailTitleStyle?.let { holder.moreDetail.setStyle(it) }

            val statusTitleStyle = theme.getStyle("myclasses_list_statusTitleSelected")
            statusTitleStyle?.let { holder.currentSubjectStatus.setStyle(it) }

            val moreDetailDash = theme.getStyle("myclasses_list_moreDetailDash")
            moreDetailDash?.let { holder.shape.setStyle(it) }

            val moreDetailDashModality = theme.getStyle("myclasses_list_moreDetailDash")
            moreDetailDashModality?.let {   holder.modality.setStyle(it)}

            val messagesAlertLayout = theme.getStyle("myclasses_list_alertView")
            // The panel background combines the style's colour with its backgroundOpacity through
            // addAlpha. Nothing is applied when the colour is null.
            messagesAlertLayout?.let { s -> s.backgroundColor?.let { holder.messagesAlertMainLayout.setBackgroundColor(it.addAlpha(s.backgroundOpacity)) } }

            val subjectEventLayout = theme.getStyle("myclasses_list_eventView")
            subjectEventLayout?.let { s -> s.backgroundColor?.let { holder.subjectEventMainLayout.setBackgroundColor(it.addAlpha(s.backgroundOpacity)) } }

            // The pager indicators take their styling from the slider keys. Landscape uses the
            // popup slider keys instead.
            val alertSliderDimens = theme.getStyle("myclasses_list_alertSlider")
            alertSliderDimens?.let {  holder.viewpagerPagerIndicatorMessage.setStyle(it)  }

            val eventSliderDimens = theme.getStyle("myclasses_list_eventSlider")
            eventSliderDimens?.let {   holder.viewpagerPagerIndicatorSubjectEvent.setStyle(it)}

            val btnGotoDetailStyle = theme.getStyle("myclasses_list_gotoButton")
            btnGotoDetailStyle?.let {   holder.btnGoToSubjectDashLand.setStyle(it) }

            val btnFindClassStyle = theme.getStyle("myclasses_list_findClassesButton")
            btnFindClassStyle?.let {   holder.btnFindClassroom.setStyle(it) }

            val checkInAttendanceStyle = theme.getStyle("myclasses_list_checkInAttendance")
            checkInAttendanceStyle?.let {   holder.btnCheckInAttendance.setStyle(it)}
        } else {
            // Landscape styles the row container from the parent-view key, and the rest of the
            // views from the detail keys.
            val constraintStyle = myClassesListFragment.theme.getStyle("myclasses_list_landscapeParentView")
            constraintStyle?.let { s-> s.backgroundColor?.let { holder.constraint.setBackgroundColor(it)} }

            val classTypeStyle = theme.getStyle("myclasses_list_landscapeDetailType")
            classTypeStyle?.let { holder.classType.setStyle(it) }

            val classStartStyle = theme.getStyle("myclasses_list_landscapeDetailStartTime")
            classStartStyle?.let { holder.startTime.setStyle(it) }

            val endStartStyle = theme.getStyle("myclasses_list_landscapeDetailEndTime")
            endStartStyle?.let { holder.endTime.setStyle(it) }

            val hrsStyle = theme.getStyle("myclasses_list_landscapeDetailHrs")
            hrsStyle?.let { holder.hours.setStyle(it) }

            val currentSubjectStatus = theme.getStyle("myclasses_list_landscapeDetailStatusTitle")
            currentSubjectStatus?.let { holder.currentSubjectStatus.setStyle(it) }

            val classTitleStyle = theme.getStyle("myclasses_list_landscapeDetailItemTitle")
            classTitleStyle?.let { holder.subjectTitle.setStyle(it) }

            val classSubtitleStyle = theme.getStyle("myclasses_list_landscapeDetailItemSubtitle")
            classSubtitleStyle?.let { holder.subjectCode.setStyle(it) }

            val classNewSubtitleStyle = theme.getStyle("myclasses_list_landscapeDetailItemNewSubtitle")
            classNewSubtitleStyle?.let { holder.subjectSection.setStyle(it) }

            val classLocationStyle = theme.getStyle("myclasses_list_landscapeDetailLocation")
            classLocationStyle?.let { holder.classroomNumber.setStyle(it) }

            val messageStyle = theme.getStyle("myclasses_list_landscapeDetailMessage")
            messageStyle?.let { holder.notificationMessage.setStyle(it) }

            val subjectEventLayout = theme.getStyle("myclasses_list_landscapeDetailEvent")
            subjectEventLayout?.let { s -> s.backgroundColor?.let { holder.subjectEventMainLayout.setBackgroundColor(it.addAlpha(s.backgroundOpacity)) } }

            val messagesAlertLayout = theme.getStyle("myclasses_list_landscapeDetailAlert")
            messagesAlertLayout?.let { s -> s.backgroundColor?.let { holder.messagesAlertMainLayout.setBackgroundColor(it.addAlpha(s.backgroundOpacity)) } }

            val moreDetailDash = theme.getStyle("myclasses_list_landscapeDetailMoreDetailDash")
            moreDetailDash?.let {  holder.shape.setStyle(it) }

            val moreDetailDashModality = theme.getStyle("myclasses_list_landscapeDetailMoreDetailDash")
            moreDetailDashModality?.let {  holder.modality.setStyle(it)}

            val moreDetailTitle = theme.getStyle("myclasses_list_landscapeDetailMoreDetailTitle")
            moreDetailTitle?.let {   holder.moreDetail.setStyle(it) }

            // In landscape the go-to-subject button is styled with the more-detail key, not with a
            // button key.
            val mooTextMoreDetail = theme.getStyle("myclasses_list_landscapeDetailMoreDetail")
            mooTextMoreDetail?.let {   holder.btnGoToSubjectDashLand.setStyle(it) }

            val btnFindLocationStyle = theme.getStyle("myclasses_list_landscapeFindClassesButton")
            btnFindLocationStyle?.let {   holder.btnFindClassroom.setStyle(it)}

            val btnCheckInAttendance = theme.getStyle("myclasses_list_landscapeCheckInAttendance")
            btnCheckInAttendance?.let {   holder.btnCheckInAttendance.setStyle(it) }

            val messageSliderDimens = theme.getStyle("myclasses_list_alertPopupSlider")
            messageSliderDimens?.let {  holder.viewpagerPagerIndicatorMessage.setStyle(it) }

            val eventSliderDimens = theme.getStyle("myclasses_list_eventPopupSlider")
            eventSliderDimens?.let {   holder.viewpagerPagerIndicatorSubjectEvent.setStyle(it) }
        }
    }

    /**
     * Looks up every view once, when the holder is built, so a bind does no lookups. The three
     * nested adapters stay uninitialised until a bind whose class has the matching data.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var myClassesMessageAdapter: MyClassesMessageAdapter
        lateinit var myClassesMoreDetailAdapter: MyClassesMoreDetailAdapter
        lateinit var myClassesSubjectAdapter: MyClassesSubjectAdapter
        var isShow: Boolean = false
        val expandedView: CardView = itemView.findViewById(R.id.expanded_view)
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint_parent_row)
        val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
        val classType: MooText = itemView.findViewById(R.id.class_type)
        val startTime: MooText = itemView.findViewById(R.id.start_time)
        val endTime: MooText = itemView.findViewById(R.id.end_time)
        val hours: MooText = itemView.findViewById(R.id.hours)
        val statusLine: MooShape = itemView.findViewById(R.id.status_line)
        val statusIcon: MooImage = itemView.findViewById(R.id.status_icon)
        val currentSubjectStatus: MooText = itemView.findViewById(R.id.current_subject_status)
        val subjectTitle: MooText = itemView.findViewById(R.id.subject_title)
        val subjectCode: MooText = itemView.findViewById(R.id.subject_code)
        val subjectSection: MooText = itemView.findViewById(R.id.subject_section)
        val classroomNumber: MooText = itemView.findViewById(R.id.classroom_number)
        val notificationMessage: MooText = itemView.findViewById(R.id.notification_message)
        val checkInAttendanceIcon: MooImage = itemView.findViewById(R.id.prof_message_icon)
        val alertsIcon: MooImage = itemView.findViewById(R.id.mooImage2)
        val eventsIcon: MooImage = itemView.findViewById(R.id.mooImage)
        val messageIcon: MooImage = itemView.findViewById(R.id.message_icon)
        val separator: MooImage = itemView.findViewById(R.id.separator)
        val shape: MooShape = itemView.findViewById(R.id.shape)
        val moreDetail: MooText = itemView.findViewById(R.id.more_detail)
        val modality: MooShape = itemView.findViewById(R.id.modality)
        val messagesAlertMainLayout: LinearLayout = itemView.findViewById(R.id.message_alert_main_layout)
        val rvMessages: RecyclerView = itemView.findViewById(R.id.rv_messages)
        val viewpagerPagerIndicatorMessage: PaginationLayout = itemView.findViewById(R.id.viewpager_pager_indicator_message)
        val subjectEventMainLayout: LinearLayout = itemView.findViewById(R.id.event_main_layout)
        val rvSubjectEvent: RecyclerView = itemView.findViewById(R.id.rv_subject_event)
        val viewpagerPagerIndicatorSubjectEvent: PaginationLayout = itemView.findViewById(R.id.viewpager_pager_indicator_subject_event)
        /**
         * This is a ConstraintLayout Group, so changing its visibility shows or hides the views it
         * references.
         */
        val moreDetailLabel: Group = itemView.findViewById(R.id.more_detail_layout)
        val rvMoreDetail: RecyclerView = itemView.findViewById(R.id.rv_more_detail)
        val btnGoToSubjectDashLand: MooText = itemView.findViewById(R.id.btn_go_to_subject_dash_via_land)
        val btnFindClassroom: MooText = itemView.findViewById(R.id.btn_find_classroom)
        val btnCheckInAttendance: MooText = itemView.findViewById(R.id.btn_go_to_attendance)
        /**
         * This is the tap target that toggles expansion in portrait.
         */
        val topRelative: RelativeLayout = itemView.findViewById(R.id.topRelative)
        /**
         * Holds the expanded content. It is visible only on the row at childPosition.
         */
        val layoutBottom: LinearLayout = itemView.findViewById(R.id.layoutBottom)
    }
}

/*
 * Binds a list of UserClass entries into expandable rows, using a portrait or landscape row layout
 * chosen by the flag given at construction. onCreateViewHolder inflates the row and scales its
 * height by the system font scale. onBindViewHolder fills the header, builds nested horizontal
 * lists for alerts and events and a vertical list for more details, then styles the row from the
 * fragment's theme. The adapter and all its rows share childPosition, the index of the one open
 * row, which portrait taps change before rebinding every row. Strings, images, theme styles and
 * click handling all go through the MyClassesListFragment passed in.
 */
package com.melralor.supportstaff.templates.list.ui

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
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.getDimensionPixelSize
import com.melralor.core.utils.getFormattedDate
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.UserClass

/**
 * The adapter class for the MyClass module child list.
 *
 * @property context context
 * @property mList the list of items to display
 * @property myClassesListFragment the fragment that initializes this adapter
 * @property childPosition the selected item position
 * @property isPortraitMode to check if the orientation is in portrait mode
 * @constructor returns the adapter class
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
     * Read once from the fragment when the adapter is built. The theme methods below use this copy
     * for every lookup except their first, which reads the fragment's theme again.
     */
    val theme = myClassesListFragment.theme
    /**
     * Passed unchanged to each MyClassesMoreDetailAdapter created in onBindViewHolder, so a new
     * value only reaches rows bound after it is set.
     */
    var screenPosition = MyClassesListFragment.SLIDING.LEFT
    /**
     * Both row layouts are read by the same ViewHolder, so each must define every view id it looks
     * up. Font scaling runs here, once per holder, not on bind, so a recycled row is not scaled
     * again each time it shows new data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder = if (isPortraitMode) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.staff_row_child, parent, false)
            ViewHolder(view)
        } else {
            val inflater =
                LayoutInflater.from(parent.context).inflate(R.layout.staff_row_child_landscape, parent, false)
            ViewHolder(inflater)
        }
        addFontScale(holder)
        return holder
    }

    /**
     * The list is dereferenced with !!, so mList must be non-null whenever the RecyclerView asks
     * for a count; an empty list gives zero rows.
     */
    override fun getItemCount(): Int {
        return mList!!.size
    }


 /**
  * Multiplies the row's inflated height by the user's font scale so that larger text still fits,
  * falling back to 1 when the fragment has no context. Example: a 200 px row at font scale 1.3
  * becomes 260 px; toInt() drops any fraction, so 201 × 1.3 = 261.3 gives 261.
  */
 private fun addFontScale(holder: ViewHolder){
     val fontScale =
         myClassesListFragment.context?.resources?.configuration?.fontScale ?: 1f

     holder.constraint.layoutParams.height = ((holder.constraint.layoutParams.height)*(fontScale)).toInt()

 }
    /**
     * Sets every view on each bind, because a recycled holder keeps whatever the previous row set;
     * that is why each branch below sets visibility both ways. The order matters: content comes
     * first, then the selected or unselected theme, then the status block. For upcoming and
     * in-progress classes, the status block's text style and notification text override what came
     * before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //set item data in req view holder.

        val uc: UserClass = mList!![position]
        // Hidden on every bind, although its label, style and click listener are still set further
        // down.
        holder.btnGoToSubjectDashLand.visibility = View.GONE
        // Landscape rows drop the card's margins and corner radius so the card fills the row.
        // requestLayout is needed because the margin params are changed in place, and the view
        // would not otherwise measure again.
        if (!isPortraitMode){


            val layoutParams = (holder.expandedView.layoutParams as ViewGroup.MarginLayoutParams)
            layoutParams.bottomMargin = 0
            layoutParams.topMargin = 0
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            holder.expandedView.requestLayout()
            holder.expandedView.setRadius(context.getDimensionPixelSize(0).toFloat())
        }


        // Only an exact empty string hides the type. INVISIBLE keeps the label's space so the
        // other header views stay where they are.
        if (uc.type != "") {
            holder.classType.visibility = View.VISIBLE
            holder.classType.text = uc.type
        } else {
            holder.classType.visibility = View.INVISIBLE
        }
        holder.startTime.text = getFormattedDate(uc.startTime,"HH:mm")
        // The comparison ignores case, so "online" and "Online" also match. Both times are hidden
        // for such classes, though the end-time text is still filled in below.
        if (uc.typeId.equals("ONLINE", ignoreCase = true)) {
            holder.startTime.visibility = View.GONE
            holder.endTime.visibility = View.GONE
        } else {
            holder.startTime.visibility = View.VISIBLE
            holder.endTime.visibility = View.VISIBLE
        }

        if (isPortraitMode) {
            // In portrait, a null or empty moreDetails list hides the three-dot separator but
            // keeps its space.
            if (uc.moreDetails.isNullOrEmpty()) {
                holder.separator.visibility = View.INVISIBLE
            } else {
                holder.separator.visibility = View.VISIBLE
            }
            // The three-dot image is set whether or not the separator is visible, so it is already
            // in place when a later bind shows it.
            holder.separator.setImage(myClassesListFragment.getImage("threeDot"))
        } else {
            holder.separator.visibility = View.INVISIBLE
        }
        // When the fragment has no "ends" string, the end time is shown bare, e.g. "10:45".
        // Otherwise that string is put in front with a space, e.g. "Ends 10:45" if the string is
        // "Ends".
        if (myClassesListFragment.getString("ends").isEmpty()) {
            holder.endTime.text = getFormattedDate(uc.endTime,"HH:mm")
        } else {
            holder.endTime.text = myClassesListFragment.getString("ends") + " " +
                    getFormattedDate(uc.endTime,"HH:mm")
        }
        holder.hours.text = myClassesListFragment.getString("hrs")
        holder.subjectTitle.text = uc.subjectContext.name
        holder.subjectCode.text = uc.subjectContext.displayCode
        // The message icon appears only in landscape and only for a message with non-whitespace
        // text. Portrait rows show the message only in the block below.
        if (isPortraitMode) {
            holder.messageIcon.visibility = View.GONE
        } else {
            if (uc.message != null && !uc.message.isBlank()) {
                holder.messageIcon.visibility = View.VISIBLE
                holder.messageIcon.setImage(myClassesListFragment.getImage("noticedetail"))
            } else {
                holder.messageIcon.visibility = View.GONE
            }
        }


        // This check uses isNullOrEmpty while the icon above uses isBlank, so a message made only
        // of spaces shows this block but no landscape icon. For upcoming or in-progress classes
        // with check-in allowed, the status block later replaces this text but leaves this
        // visibility as set here.
        if (uc.message.isNullOrEmpty()) {
            holder.constraintLayout.visibility = View.GONE

        } else {
            holder.constraintLayout.visibility = View.VISIBLE
            holder.notificationMessage.text = uc.message
        }
        // Only null hides the section and the location; an empty string keeps the view visible
        // with no text.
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


        // The button depends only on jsonObject being present, not on location. Its click handler
        // checks the same field again before opening the map.
        if (uc.jsonObject != null) {
            holder.btnFindClassroom.visibility = View.VISIBLE
        } else {
            holder.btnFindClassroom.visibility = View.GONE
        }
        // Both icons are looked up once per bind. A result of 0 is skipped at the setImage calls,
        // which leaves whatever image the icon already had.
        val calenderIcon = myClassesListFragment.getImage("calenderIcon")
        val professorMessageIcon = myClassesListFragment.getImage("professorMessageIcon")


        // The label for the more-details section is set even when the section is hidden below.
        holder.moreDetail.text = myClassesListFragment.getString("moreClassDetails")
        // Example: with no alerts, the icon, panel and indicator are hidden. One alert shows the
        // panel without an indicator, and three alerts show both.
        if (uc.alerts == null || uc.alerts!!.isEmpty()) {
            holder.viewpagerPagerIndicatorMessage.setVisibility(View.GONE)
            holder.alertsIcon.visibility = View.GONE
            holder.messagesAlertMainLayout.visibility = View.GONE
        } else {

            if(uc.alerts!!.size >1){
                holder.viewpagerPagerIndicatorMessage.setVisibility(View.VISIBLE)
            } else{
                holder.viewpagerPagerIndicatorMessage.setVisibility(View.GONE)
            }

            holder.alertsIcon.visibility = View.VISIBLE
            holder.messagesAlertMainLayout.visibility = View.VISIBLE
            // A fresh adapter is built on every bind and stored in the holder, replacing the one
            // from the row this holder showed before. The lateinit field is assigned only in this
            // branch.
            holder.myClassesMessageAdapter =
                MyClassesMessageAdapter(
                    context,
                    uc!!.alerts!!,
                    isPortraitMode, myClassesListFragment
                )
            val horizontalLayoutManagerMessageAdapter =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            holder.rvMessages.layoutManager = horizontalLayoutManagerMessageAdapter
            holder.rvMessages.adapter = holder.myClassesMessageAdapter
             PageController(holder.rvMessages,holder.viewpagerPagerIndicatorMessage)
            holder.myClassesMessageAdapter.notifyDataSetChanged()
            if(professorMessageIcon!=0)
                holder.alertsIcon.setImage(professorMessageIcon)
        }
        // Events follow the same rules as alerts. With none, the panel, icon and indicator are
        // hidden, and the indicator appears only for two or more events.
        if (uc.events == null || uc.events!!.isEmpty()) {
            holder.subjectEventMainLayout.visibility = View.GONE
            holder.eventsIcon.visibility = View.GONE
            holder.viewpagerPagerIndicatorSubjectEvent.setVisibility(View.GONE)
        } else {

            if(uc.events!!.size >1){
                holder.viewpagerPagerIndicatorSubjectEvent.setVisibility(View.VISIBLE)
            } else{
                holder.viewpagerPagerIndicatorSubjectEvent.setVisibility(View.GONE)
            }

            holder.subjectEventMainLayout.visibility = View.VISIBLE
            holder.eventsIcon.visibility = View.VISIBLE
            // Replaces the holder's events adapter on every bind that has events, as the alerts
            // adapter does above.
            holder.myClassesSubjectAdapter = MyClassesSubjectAdapter(
                context,
                uc!!.events!!,
                isPortraitMode, myClassesListFragment
            )
            val horizontalLayoutManagerSubjectEvent =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            holder.rvSubjectEvent.layoutManager = horizontalLayoutManagerSubjectEvent

            holder.rvSubjectEvent.adapter = holder.myClassesSubjectAdapter
            PageController(holder.rvSubjectEvent,holder.viewpagerPagerIndicatorSubjectEvent)
            holder.myClassesSubjectAdapter.notifyDataSetChanged()
            if (calenderIcon!=0)
                holder.eventsIcon.setImage(calenderIcon)
        }
        // The more-details list scrolls vertically, unlike the two pagers above. Its adapter gets
        // the current screenPosition and a copy made by toMutableList, so the adapter's list is
        // separate from uc.moreDetails.
        if (uc.moreDetails == null || uc.moreDetails!!.isEmpty()) {
            holder.rvMoreDetail.visibility = View.GONE
            // moreDetailLabel is a ConstraintLayout Group, so this visibility applies to every
            // view the group references.
            holder.moreDetailLabel.visibility = View.GONE
        } else {
            holder.rvMoreDetail.visibility = View.VISIBLE
            holder.moreDetailLabel.visibility = View.VISIBLE
            holder.myClassesMoreDetailAdapter = MyClassesMoreDetailAdapter(context, uc!!.moreDetails!!.toMutableList(),
                isPortraitMode,screenPosition,myClassesListFragment)
            val verticalLayoutManagerMoreDetail =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            holder.rvMoreDetail.layoutManager = verticalLayoutManagerMoreDetail

            holder.rvMoreDetail.adapter = holder.myClassesMoreDetailAdapter
            holder.myClassesMoreDetailAdapter.notifyDataSetChanged()


        }
        // Labels are read from the fragment's strings on every bind, so a change in those strings
        // shows after the next rebind.
        holder.btnGoToSubjectDashLand.text = myClassesListFragment.getString("goToSubjectDetail")
        holder.btnFindClassroom.text = myClassesListFragment.getString("findYourClassroom")
        holder.btnCheckInAttendance.text = myClassesListFragment.getString("checkInClassesButton")

        //button clicks

        holder.btnFindClassroom.setOnClickListener {
            val subjectCode = uc.location
            val jsonObjectMap = uc.jsonObject
            if (jsonObjectMap != null) {
                myClassesListFragment.onClickShowMap(jsonObjectMap)
            }
        }

        holder.btnCheckInAttendance.setOnClickListener {
            myClassesListFragment.onClickShowAttendance(null,uc.subjectContext)
        }

        holder.btnGoToSubjectDashLand.setOnClickListener {
            myClassesListFragment.onclickGoToSubject(uc.subjectContext)
        }

        // The selected row is always shown open and selected. A second tap on an already open row
        // clears the selection, which closes it. Any other row is always reset to collapsed and
        // unselected.
        if (childPosition == position) {
            holder.isShow = true
            holder.layoutBottom.visibility = View.VISIBLE
            // applySelectedTheme picks a portrait or a landscape style set. Unselected rows get
            // one style set in both orientations.
            applySelectedTheme(holder)
        } else {
            applyUnSelectedTheme(holder)
            holder.layoutBottom.visibility = View.GONE
            holder.isShow = false
        }

        // Only portrait rows react to taps. In landscape, childPosition keeps the value passed to
        // the constructor. The tap records the position captured at bind time, or clears it when
        // that row is already selected, then rebinds every row so the old selection collapses and
        // this one toggles.
        holder.topRelative.setOnClickListener {
            if (isPortraitMode) {
                // Example: with row 2 open, tapping row 2 sets childPosition to
                // RecyclerView.NO_POSITION and every row collapses. Tapping row 4 instead sets it
                // to 4, so row 2 closes and row 4 opens.
                childPosition = if (childPosition == position) RecyclerView.NO_POSITION else position
                // A full refresh is used because the adapter keeps no record of the previously
                // open row apart from childPosition, so it cannot notify just the two rows that
                // change.
                notifyDataSetChanged()
            }
        }


       // handle all status related staff here according upcoming values
        when {
            uc.upComing == 1 -> {
                // check-in is shown only when checkInAllowed is true
                if (uc.checkInAllowed != null && uc.checkInAllowed!!) {
                    holder.btnCheckInAttendance.visibility = View.VISIBLE
                    holder.checkInAttendanceIcon.visibility = View.VISIBLE
                    holder.notificationMessage.text =
                        myClassesListFragment.getString("checkingAttendanceMessage")
                } else {
                    holder.checkInAttendanceIcon.visibility = View.GONE
                    holder.btnCheckInAttendance.visibility = View.GONE
                }

                // The status line is shown for in-progress rows and takes the statusInProgress
                // style when the theme has it.
                holder.statusLine.visibility = View.VISIBLE
                val myclasses_list_statusInProgress =
                    myClassesListFragment.theme.getStyle("myclasses_list_statusInProgress")
                if (myclasses_list_statusInProgress!=null){
                    holder.statusLine.setStyle(myclasses_list_statusInProgress)
                }
                holder.currentSubjectStatus.visibility = View.VISIBLE
                holder.currentSubjectStatus.text = myClassesListFragment.getString("inProgress")
                holder.statusIcon.visibility = View.VISIBLE

                val image = myClassesListFragment.getImage("inprogress")
                if (image!=0) {
                    holder.statusIcon.setImage(image)
                }
                // Applied after the theme call above, so for in-progress rows this style wins over
                // the status title style set by applySelectedTheme or applyUnSelectedTheme.
                val myclasses_list_uppercase =myClassesListFragment.theme.getStyle("myclasses_list_uppercase")
                if (myclasses_list_uppercase!=null) {
                    holder.currentSubjectStatus.setStyle(myclasses_list_uppercase)
                }
            }


            uc.upComing == 2 -> {

                if (uc.checkInAllowed != null && uc.checkInAllowed!!) {
                    holder.btnCheckInAttendance.visibility = View.VISIBLE
                    holder.checkInAttendanceIcon.visibility = View.VISIBLE
                    holder.notificationMessage.text =
                        myClassesListFragment.getString("checkingAttendanceMessage")
                } else {
                    holder.checkInAttendanceIcon.visibility = View.GONE
                    holder.btnCheckInAttendance.visibility = View.GONE
                }
                holder.statusLine.visibility = View.VISIBLE
                val myclasses_list_statusUpcoming =
                    myClassesListFragment.theme.getStyle("myclasses_list_statusUpcoming")
                if (myclasses_list_statusUpcoming!=null) {
                    holder.statusLine.setStyle(myclasses_list_statusUpcoming)
                }
                holder.currentSubjectStatus.visibility = View.VISIBLE
                // Example: with the strings "at" and "mins" and an upComingDifference of 15, the
                // label reads "at 15 mins".
                holder.currentSubjectStatus.text = myClassesListFragment.getString("at") + " " +uc.upComingDifference + " "+ myClassesListFragment.getString("mins")
                holder.statusIcon.visibility = View.VISIBLE
                val image = myClassesListFragment.getImage("upcoming")
                if (image!=0) {
                    holder.statusIcon.setImage(image)
                }
                // As in the in-progress branch, this style overrides the status title style set by
                // the theme call earlier in the bind.
                val myclasses_list_lowercase =myClassesListFragment.theme.getStyle("myclasses_list_lowercase")
                if (myclasses_list_lowercase!=null) {
                    holder.currentSubjectStatus.setStyle(myclasses_list_lowercase)
                }
            }

            (uc.upComing == 3||uc.upComing == 0)-> {
                holder.btnCheckInAttendance.visibility = View.GONE
                holder.checkInAttendanceIcon.visibility = View.GONE
                holder.statusIcon.visibility = View.GONE
                holder.currentSubjectStatus.visibility = View.GONE
                holder.statusLine.visibility = View.GONE
            }

            else -> {
                holder.btnCheckInAttendance.visibility = View.GONE
                holder.checkInAttendanceIcon.visibility = View.GONE
                holder.statusIcon.visibility = View.GONE
                holder.currentSubjectStatus.visibility = View.GONE
                holder.statusLine.visibility = View.GONE
            }

        }
    }

    /**
     * Each style is looked up by key and applied only if the theme has it; backgrounds also need a
     * non-null backgroundColor. Unlike the selected variant, this leaves the alert and event
     * panels, the pager indicators and the action buttons untouched, and it is the same in both
     * orientations.
     */
    private fun applyUnSelectedTheme(holder: ViewHolder) {
        var style = myClassesListFragment.theme.getStyle("myclasses_list_listItemUnselected")
        if (style!=null &&style.backgroundColor!=null){
                holder.constraint.setBackgroundColor(style.backgroundColor!!)
        }
        style = theme.getStyle("myclasses_list_typeUnselected")
        if (style!=null){
            holder.classType.setStyle(style)
        }
        style = theme.getStyle("myclasses_list_startTimeUnselected")
        if (style!=null){
            holder.startTime.setStyle(style)
        }
        style = theme.getStyle("myclasses_list_hrsUnselected")
        if (style!=null){
            holder.hours.setStyle(style)
        }
        style = theme.getStyle("myclasses_list_messageUnselected")
        if (style!=null){
            holder.notificationMessage.setStyle(style)
        }
        style = theme.getStyle("myclasses_list_endTimeUnselected")
        if (style!=null){
            holder.endTime.setStyle(style)
        }
        style = theme.getStyle("myclasses_list_itemTitleUnselected")
        if (style!=null){
            holder.subjectTitle.setStyle(style)
        }
        style = theme.getStyle("myclasses_list_itemSubtitleUnselected")
        if (style!=null){
            holder.subjectCode.setStyle(style)
        }
        style = theme.getStyle("myclasses_list_itemSubSubtitleUnselected")
        if (style!=null){
            holder.subjectSection.setStyle(style)
        }

        style = theme.getStyle("myclasses_list_locationUnselected")
        if (style!=null){
            holder.classroomNumber.setStyle(style)
        }
        // The bottom section uses the same moreDetail style whether or not the row is selected.
        style = theme.getStyle("myclasses_list_moreDetail")
        if (style!=null && style.backgroundColor!=null){
            holder.layoutBottom.setBackgroundColor(style.backgroundColor!!)
        }
        style = theme.getStyle("myclasses_list_moreDetailTitle")
        if (style!=null){
            holder.moreDetail.setStyle(style)
        }

        style = theme.getStyle("myclasses_list_statusTitleUnselected")
        if (style!=null){
            holder.currentSubjectStatus.setStyle(style)
        }

        // shape and modality are both styled from the same key.
        style = theme.getStyle("myclasses_list_moreDetailDash")
        if (style!=null){
            holder.shape.setStyle(style)
        }
        style = theme.getStyle("myclasses_list_moreDetailDash")
        if (style!=null){
            holder.modality.setStyle(style)
        }

    }

    /**
     * Portrait and landscape read separate key sets. Portrait uses the Selected keys plus the
     * alert, event, slider and button keys. Landscape uses the landscape keys and the popup slider
     * keys. As in the unselected theme, each key applies only when the theme has it.
     */
    private fun applySelectedTheme(holder: ViewHolder) {
        if (isPortraitMode) {
            var style = myClassesListFragment.theme.getStyle("myclasses_list_listItemSelected")
            if (style!=null &&style.backgroundColor!=null){
                holder.constraint.setBackgroundColor(style.backgroundColor!!)
            }
            style = theme.getStyle("myclasses_list_typeSelected")
            if (style!=null){
                holder.classType.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_startTimeSelected")
            if (style!=null){
                holder.startTime.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_hrsSelected")
            if (style!=null){
                holder.hours.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_messageSelected")
            if (style!=null){
                holder.notificationMessage.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_endTimeSelected")
            if (style!=null){
                holder.endTime.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_itemTitleSelected")
            if (style!=null){
                holder.subjectTitle.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_itemSubtitleSelected")
            if (style!=null){
                holder.subjectCode.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_itemSubsubtitleSelected")
            if (style!=null){
                holder.subjectSection.setStyle(style)
            }

            style = theme.getStyle("myclasses_list_locationSelected")
            if (style!=null){
                holder.classroomNumber.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_moreDetail")
            if (style!=null && style.backgroundColor!=null){
                holder.layoutBottom.setBackgroundColor(style.backgroundColor!!)
            }
            style = theme.getStyle("myclasses_list_moreDetailTitle")
            if (style!=null){
                holder.moreDetail.setStyle(style)
            }

            style = theme.getStyle("myclasses_list_statusTitleSelected")
            if (style!=null){
                holder.currentSubjectStatus.setStyle(style)
            }

            style = theme.getStyle("myclasses_list_moreDetailDash")
            if (style!=null){
                holder.shape.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_moreDetailDash")
            if (style!=null){
                holder.modality.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_alertView")
            if (style!=null){
                if (style.backgroundColor!=null){
                    // The panel colour is combined with the style's backgroundOpacity through
                    // addAlpha before it is set.
                    holder.messagesAlertMainLayout.setBackgroundColor(style.backgroundColor!!.addAlpha(style.backgroundOpacity))
                }
            }
            style = theme.getStyle("myclasses_list_eventView")
            if (style!=null){
                if (style.backgroundColor!=null){
                    holder.subjectEventMainLayout.setBackgroundColor(style.backgroundColor!!.addAlpha(style.backgroundOpacity))
                }
            }
            style = theme.getStyle("myclasses_list_alertSlider")
            if (style!=null){
                holder.viewpagerPagerIndicatorMessage.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_eventSlider")
            if (style!=null){
                holder.viewpagerPagerIndicatorSubjectEvent.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_gotoButton")
            if (style!=null){
                holder.btnGoToSubjectDashLand.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_findClassesButton")
            if (style!=null){
                holder.btnFindClassroom.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_checkInAttendance")
            if (style!=null){
                holder.btnCheckInAttendance.setStyle(style)
            }
        } else {
            // Landscape takes the row background from the parent-view style, not from a
            // selected-item style.
            var style = myClassesListFragment.theme.getStyle("myclasses_list_landscapeParentView")
            if (style!=null &&style.backgroundColor!=null){
                holder.constraint.setBackgroundColor(style.backgroundColor!!)
            }
            style = theme.getStyle("myclasses_list_landscapeDetailType")
            if (style!=null){
                holder.classType.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeDetailStartTime")
            if (style!=null){
                holder.startTime.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeDetailEndTime")
            if (style!=null){
                holder.endTime.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeDetailHrs")
            if (style!=null){
                holder.hours.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeDetailStatusTitle")
            if (style!=null){
                holder.currentSubjectStatus.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeDetailItemTitle")
            if (style!=null){
                holder.subjectTitle.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeDetailItemSubtitle")
            if (style!=null){
                holder.subjectCode.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeDetailItemNewSubtitle")
            if (style!=null){
                holder.subjectSection.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeDetailLocation")
            if (style!=null){
                holder.classroomNumber.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeDetailMessage")
            if (style!=null){
                holder.notificationMessage.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeDetailEvent")
            if (style!=null) {
                if (style.backgroundColor != null) {
                    holder.subjectEventMainLayout.setBackgroundColor(style.backgroundColor!!.addAlpha(style.backgroundOpacity))
                }
            }

            style = theme.getStyle("myclasses_list_landscapeDetailAlert")
            if (style!=null) {
                if (style.backgroundColor != null) {
                    holder.messagesAlertMainLayout.setBackgroundColor(style.backgroundColor!!.addAlpha(style.backgroundOpacity))
                }
            }
            style = theme.getStyle("myclasses_list_landscapeDetailMoreDetailDash")
            if (style!=null){
                holder.shape.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeDetailMoreDetailDash")
            if (style!=null){
                holder.modality.setStyle(style)
            }

            style = theme.getStyle("myclasses_list_landscapeDetailMoreDetailTitle")
            if (style!=null){
                holder.moreDetail.setStyle(style)
            }
            // In landscape, the go-to-subject button takes its style from the more-detail key.
            style = theme.getStyle("myclasses_list_landscapeDetailMoreDetail")
            if (style!=null){
                holder.btnGoToSubjectDashLand.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeFindClassesButton")
            if (style!=null){
                holder.btnFindClassroom.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_landscapeCheckInAttendance")
            if (style!=null){
                holder.btnCheckInAttendance.setStyle(style)
            }

            // Landscape indicators use the popup slider styles, not the list slider styles used in
            // portrait.
            style = theme.getStyle("myclasses_list_alertPopupSlider")
            if (style!=null){
                holder.viewpagerPagerIndicatorMessage.setStyle(style)
            }
            style = theme.getStyle("myclasses_list_eventPopupSlider")
            if (style!=null){
                holder.viewpagerPagerIndicatorSubjectEvent.setStyle(style)
            }
        }
    }

    /**
     * View Holder for the mList view item
     *
     * @param itemView the inflated row view
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * True while this holder's bottom section is expanded. It is set in onBindViewHolder.
         */
        var isShow = false
        /**
         * These three adapters are assigned in onBindViewHolder only when the row has alerts,
         * events or more details respectively. A lateinit read before that assignment throws.
         */
        lateinit var myClassesMessageAdapter: MyClassesMessageAdapter
        lateinit var myClassesSubjectAdapter: MyClassesSubjectAdapter
        lateinit var myClassesMoreDetailAdapter: MyClassesMoreDetailAdapter
        /**
         * In landscape, binds clear this card's margins and corner radius.
         */
        val expandedView: CardView = itemView.findViewById(R.id.expanded_view)
        /**
         * Gets the row background from the theme and has its height scaled by addFontScale.
         */
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint_parent_row)
        /**
         * Holds the notification message and is shown only when uc.message is non-empty.
         */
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
        /**
         * Shown together with the check-in button, for status 1 or 2 when check-in is allowed.
         */
        val checkInAttendanceIcon: MooImage = itemView.findViewById(R.id.prof_message_icon)
        val alertsIcon: MooImage = itemView.findViewById(R.id.mooImage2)

        val eventsIcon:MooImage = itemView.findViewById(R.id.mooImage)

        val messageIcon: MooImage = itemView.findViewById(R.id.message_icon)

        /**
         * In portrait, visible only when the row has more details; in landscape, always invisible.
         */
        val separator: MooImage = itemView.findViewById(R.id.separator)
        val shape: MooShape = itemView.findViewById(R.id.shape)
        val moreDetail: MooText = itemView.findViewById(R.id.more_detail)
        val modality: MooShape = itemView.findViewById(R.id.modality)
        val messagesAlertMainLayout:LinearLayout = itemView.findViewById(R.id.message_alert_main_layout)
        val rvMessages: RecyclerView = itemView.findViewById(R.id.rv_messages)
        val viewpagerPagerIndicatorMessage: PaginationLayout =  itemView.findViewById(R.id.viewpager_pager_indicator_message)

        val subjectEventMainLayout: LinearLayout = itemView.findViewById(R.id.event_main_layout)
        val rvSubjectEvent:RecyclerView = itemView.findViewById(R.id.rv_subject_event)
        val viewpagerPagerIndicatorSubjectEvent: PaginationLayout =  itemView.findViewById(R.id.viewpager_pager_indicator_subject_event)




        /**
         * Shown together with rvMoreDetail whenever the row has more details.
         */
        val moreDetailLabel: Group = itemView.findViewById(R.id.more_detail_layout)

        val rvMoreDetail:RecyclerView = itemView.findViewById(R.id.rv_more_detail)
        val btnGoToSubjectDashLand: MooText = itemView.findViewById(R.id.btn_go_to_subject_dash_via_land)
        val btnFindClassroom: MooText = itemView.findViewById(R.id.btn_find_classroom)
        val btnCheckInAttendance: MooText = itemView.findViewById(R.id.btn_go_to_attendance)
        /**
         * In portrait, tapping this header area opens or closes the row.
         */
        val topRelative:RelativeLayout = itemView.findViewById(R.id.topRelative)
        /**
         * Visible only for the row at childPosition.
         */
        val layoutBottom:LinearLayout = itemView.findViewById(R.id.layoutBottom)

    }
}

/*
 * Feeds a dashboard RecyclerView with class cards built from UserClass items, or with a single
 * prompt card that leads to the full class list when there are no items. getItemViewType picks the
 * card kind from whether the list is empty. onCreateViewHolder inflates the matching layout and
 * scales its height by the font scale, and onBindViewHolder fills the card through detailLayout or
 * goToListLayout. Text, icons and styles come from the MyClassesWidget's strings, images and
 * theme, and taps are reported to the MyClassesWidgetClick callbacks. loadItems replaces the list,
 * row cap, counts marker and alert-bar flag that all of these read.
 */
package com.melralor.myclasses.widgets.dashboardWidget.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.getFormattedDate
import com.melralor.myclasses.R
import com.melralor.myclasses.module.data.UserClass
import com.melralor.myclasses.widgets.MyClassesWidgetClick

/**
 * widgetCount caps how many cards are shown, and null means no cap. showAlertBar set to null
 * leaves each card's alert bar and height as the layout and font scaling left them.
 */
class MyClassesWidgetAdapter(
    private var mItems: List<UserClass>,
    private var myClassesWidget: MyClassesWidget,
    private val myClassesWidgetClick: MyClassesWidgetClick,
    private var widgetCount: Int?,
    private var showAlertBar: Boolean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only by loadItems. When the list is empty, -1 makes getItemCount report the single
     * prompt row, while this starting value of 0 yields no rows at all.
     */
    private var counts = 0
    /**
     * These view type ids are returned by getItemViewType and checked by onCreateViewHolder,
     * addFontScale and onBindViewHolder, so they must stay distinct.
     */
    private val myClassDetailFlag = 1
    private val myClassGoToListFlag = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the detail flag gets the prompt layout.
        return if (viewType == myClassDetailFlag) {
            // Inflating against the parent with attachToRoot false gives the root view
            // layoutParams taken from the layout file, which addFontScale then multiplies, while
            // RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.myclasses_dashboard_widget,
                    parent,
                    false
                )
            val detailViewHolder =  DetailViewHolder(view)
            addFontScale(detailViewHolder, myClassDetailFlag)
            detailViewHolder
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.go_to_myclasses_list, parent, false)
            val goToList = GoToListViewHolder(view)
            addFontScale(goToList, myClassGoToListFlag)
            goToList
        }
    }

    /**
     * Runs once per created holder, not per bind, so a recycled row is not scaled again. For
     * example, a 200px height with fontScale 1.3 becomes 260.
     */
    private fun addFontScale(holders: RecyclerView.ViewHolder, viewType: Int) {
        // Each branch casts to the holder class created for the same flag, so the flag passed in
        // must match the holder's kind.
        if (viewType == myClassDetailFlag) {
            val holder = holders as DetailViewHolder
            holder.constraint.layoutParams.height =
                (holder.constraint.layoutParams.height * MooResources.getFontScale()).toInt()
        } else {
            val holder = holders as GoToListViewHolder
            holder.constraint.layoutParams.height =
                (holder.constraint.layoutParams.height * MooResources.getFontScale()).toInt()
        }
    }

    /**
     * Only stores the new values and tells RecyclerView nothing, so the caller has to request a
     * refresh before rows are counted and bound again.
     */
    fun loadItems(list: List<UserClass>, widgetCount: Int?, count: Int, showAlertBar: Boolean?) {
        this.widgetCount = widgetCount
        mItems = list
        counts = count
        this.showAlertBar = showAlertBar
    }

    override fun getItemViewType(position: Int): Int {
        // Every row shares one type. An empty list yields the prompt type, which getItemCount lets
        // appear only as a single row.
        return if (mItems.isEmpty()) myClassGoToListFlag else myClassDetailFlag
    }


    override fun getItemCount(): Int {

        // Examples: an empty list with counts -1 gives 1 prompt row; an empty list with counts 0
        // gives 0 rows; 5 items with widgetCount 3 gives 3; 2 items with widgetCount 3, or with it
        // null, gives 2.
        return if (mItems.isEmpty() && counts == -1) {
            1
        } else if (widgetCount != null && mItems.size > widgetCount!!) {
            widgetCount ?: mItems.size
        } else {
            if (mItems.isNotEmpty()) mItems.size else 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Reads the type the holder was created with, so binding always matches the inflated
        // layout.
        val itemType = holder.itemViewType

        if (itemType == myClassDetailFlag) {
            // position is a valid index here, since detail rows exist only when the list is not
            // empty and the count never exceeds its size.
            val item = mItems[position]
            detailLayout(holder as DetailViewHolder, item)
        } else if (itemType == myClassGoToListFlag) {
            goToListLayout(holder as GoToListViewHolder)
        }
    }

    private fun detailLayout(holder: DetailViewHolder, item: UserClass) {

        // Base styles are applied first so that the status styles set later in this method replace
        // the generic style on currentSubjectStatus.
        detailApplyTheme(holder)

        //Click on My Classes Detail
        holder.constraint.setOnClickListener {
            // The listener captures this item and is set again on every bind, so a recycled row
            // reports the class it currently shows.
            myClassesWidgetClick.myClassesDetailViaWidgetClick(item)
        }

        //Show class type
        if (item.type != "") {
            holder.classType.visibility = View.VISIBLE
            holder.classType.text = item.type
        } else {
            holder.classType.visibility = View.GONE
        }

        //Show start time
        holder.startTime.text = getFormattedDate(item.startTime, "HH:mm")


        // The match ignores case, so "online" also hides both times. Their text is still set on
        // either side of this check.
        if (item.typeId.equals("ONLINE", true)) {
            holder.startTime.visibility = View.GONE
            holder.endTime.visibility = View.GONE
        } else {
            holder.startTime.visibility = View.VISIBLE
            holder.endTime.visibility = View.VISIBLE
        }

        //Show end time
        if (myClassesWidget.getString("ends").isEmpty()) {
            val time = getFormattedDate(item.endTime, "HH:mm")
            holder.endTime.text = time
        } else {
            holder.endTime.text = myClassesWidget.getString("ends") + " " + getFormattedDate(item.endTime, "HH:mm")
        }
        //Show hours
        holder.hours.text = myClassesWidget.getString("hrs")

        //Show subject title
        holder.subjectTitle.text = item.subjectContext.name

        //Show subject code
        holder.subjectCode.text = item.subjectContext.displayCode

        //Course dates Icon
        val courseIcon = myClassesWidget.getImage("calendericon")

        //Professor message Icon
        val professorIcon = myClassesWidget.getImage("professormessageicon")

        //Show course dates Icon
        if (item.events.isNullOrEmpty()) {
            // When events exist but the icon id is 0, visibility is not changed, so the view keeps
            // whatever state the layout or an earlier bind gave it.
            holder.mooImage.visibility = View.GONE
        } else {
            if (courseIcon != 0) {
                holder.mooImage.setImage(courseIcon)
                holder.mooImage.visibility = View.VISIBLE
            }
        }

        //Show professor message Icon
        if (item.alerts.isNullOrEmpty()) {
            // Same rule as the course icon, keyed on alerts and the professor message image.
            holder.mooImage2.visibility = View.GONE
        } else {
            if (professorIcon != 0) {
                holder.mooImage2.setImage(professorIcon)
                holder.mooImage2.visibility = View.VISIBLE
            }
        }

        //Show Notification notificationMessage if needed
        if (item.message.isNullOrBlank()) {
            // A null, empty or whitespace-only message hides the label. The in-progress and
            // upcoming branches below may show it again with the attendance text.
            holder.notificationMessage.visibility = View.GONE

        } else {
            holder.notificationMessage.visibility = View.VISIBLE
            holder.notificationMessage.text = item.message
        }

        //Show alert bar if needed
        if (showAlertBar != null) {
            // false pins the row height to 100dp in pixels, rounded to nearest. At density 2.0,
            // 100 * 2.0 + 0.5 = 200.5, which becomes 200. This replaces the font-scaled height set
            // by addFontScale.
            if (showAlertBar == true) {
                holder.constraintLayout.visibility = View.VISIBLE
            } else {
                val heightInDp: Int = (100 * myClassesWidget.context.resources.displayMetrics.density + 0.5f).toInt()
                holder.constraint.layoutParams.height = heightInDp
                holder.constraintLayout.visibility = View.GONE
            }
        }

        //Show section
        if (item.section.isNullOrBlank()) {
            // Section hides on a blank value, while location below hides only on null, so an empty
            // location still shows an empty label.
            holder.subjectSection.visibility = View.GONE
        } else {
            holder.subjectSection.visibility = View.VISIBLE
            holder.subjectSection.text = item.section
        }

        //Show class room number
        if (item.location != null) {
            holder.classroomNumber.visibility = View.VISIBLE
            holder.classroomNumber.text = item.location
        } else {
            holder.classroomNumber.visibility = View.GONE
        }

        //Current Status
        when (item.upComing) {
            // 1 shows the in-progress line, icon and text. If check-in is allowed, the attendance
            // string overwrites any item.message already shown.
            1 -> {
                holder.statusLine.visibility = View.VISIBLE
                val statusLineInProgressStyle =
                    myClassesWidget.theme.getStyle("myclasses_dashboardWidget_statusInProgress")
                if (statusLineInProgressStyle != null)
                    holder.statusLine.setStyle(statusLineInProgressStyle)

                if (item.checkInAllowed != null && item.checkInAllowed!!) {
                    holder.notificationMessage.text = myClassesWidget.getString("checkingAttendanceMessage")
                    holder.notificationMessage.visibility = View.VISIBLE
                }

                holder.currentSubjectStatus.visibility = View.VISIBLE

                holder.currentSubjectStatus.text = myClassesWidget.getString("inProgress")

                holder.statusIcon.visibility = View.VISIBLE
                val inProgressIcon = myClassesWidget.getImage("inprogress")
                if (inProgressIcon != 0) {
                    // An icon id of 0 keeps whatever image the status icon already had.
                    holder.statusIcon.setImage(inProgressIcon)
                }
                val currentSubject = myClassesWidget.theme.getStyle(
                    "myclasses_dashboardWidget_uppercase"
                )
                if (currentSubject != null)
                    holder.currentSubjectStatus.setStyle(currentSubject)

            }
            // 2 shows the upcoming state. Its text joins the "at" string, upComingDifference and
            // the "mins" string with spaces, so a difference of 15 reads as the "at" text, then
            // 15, then the "mins" text.
            2 -> {
                holder.statusLine.visibility = View.VISIBLE
                val statusLineUpcomingStyle =
                    myClassesWidget.theme.getStyle("myclasses_dashboardWidget_statusUpcoming")
                if (statusLineUpcomingStyle != null)
                    holder.statusLine.setStyle(statusLineUpcomingStyle)

                if (item.checkInAllowed != null && item.checkInAllowed!!) {
                    holder.notificationMessage.text = myClassesWidget.getString("checkingAttendanceMessage")
                    holder.notificationMessage.visibility = View.VISIBLE
                }

                holder.currentSubjectStatus.visibility = View.VISIBLE
                val time =
                    myClassesWidget.getString("at") + " " + item.upComingDifference + " " + myClassesWidget.getString("mins")
                holder.currentSubjectStatus.text = time

                holder.statusIcon.visibility = View.VISIBLE
                val upcomingIcon = myClassesWidget.getImage("upcoming")
                if (upcomingIcon != 0)
                    holder.statusIcon.setImage(upcomingIcon)
                val currentSubject = myClassesWidget.theme.getStyle(
                    "myclasses_dashboardWidget_lowercase"
                )
                if (currentSubject != null)
                    holder.currentSubjectStatus.setStyle(currentSubject)
            }
            // 3 hides every status view. Any other value changes none of them, so they keep the
            // state from the layout or an earlier bind.
            3 -> {
                //No status will be shown
                holder.statusIcon.visibility = View.GONE
                holder.currentSubjectStatus.visibility = View.GONE
                holder.statusLine.visibility = View.GONE
            }
        }
    }

    private fun detailApplyTheme(holder: DetailViewHolder) {
        // Each style is optional, and a missing key leaves that view's current look. Only the
        // background color is taken from the parent-view style.
        val theme: MooTheme = myClassesWidget.theme

        val parentView = theme.getStyle("myclasses_dashboardWidget_parentView")
        if (parentView != null) {
            parentView.backgroundColor?.let { it ->
                holder.constraint.setBackgroundColor(
                    it
                )
            }
        }

        val type = theme.getStyle("myclasses_dashboardWidget_type")
        if (type != null) {
            holder.classType.setStyle(type)
        }
        val startTimeLabel = theme.getStyle("myclasses_dashboardWidget_startTime")
        if (startTimeLabel != null) {
            holder.startTime.setStyle(startTimeLabel)
        }

        val hrsLabel = theme.getStyle("myclasses_dashboardWidget_hrsLabel")
        if (hrsLabel != null) {
            holder.hours.setStyle(hrsLabel)
        }
        val endTimeLabel = theme.getStyle("myclasses_dashboardWidget_endTime")
        if (endTimeLabel != null) {
            holder.endTime.setStyle(endTimeLabel)
        }
        val subjectTitleLabel = theme.getStyle("myclasses_dashboardWidget_subjectTitle")
        if (subjectTitleLabel != null) {
            holder.subjectTitle.setStyle(subjectTitleLabel)
        }
        val subjectCodeLabel = theme.getStyle("myclasses_dashboardWidget_subjectCode")
        if (subjectCodeLabel != null) {
            holder.subjectCode.setStyle(subjectCodeLabel)
        }
        val subjectSectionLabel = theme.getStyle("myclasses_dashboardWidget_sectionLabel")
        if (subjectSectionLabel != null) {
            holder.subjectSection.setStyle(subjectSectionLabel)
        }
        val currentStatusLabel = theme.getStyle("myclasses_dashboardWidget_statusTitle")
        if (currentStatusLabel != null) {
            // On in-progress and upcoming rows this style is replaced later in detailLayout by the
            // case-specific style.
            holder.currentSubjectStatus.setStyle(currentStatusLabel)
        }
        val classRoomLabel = theme.getStyle("myclasses_dashboardWidget_classroomNumber")
        if (classRoomLabel != null) {
            holder.classroomNumber.setStyle(classRoomLabel)
        }
        val notificationMessageLabel = theme.getStyle("myclasses_dashboardWidget_alertMsgDisplayLabel")
        if (notificationMessageLabel != null) {
            holder.notificationMessage.setStyle(notificationMessageLabel)
        }
    }

    class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, so binding does not search the view tree again.
         * constraint is the row root whose height addFontScale and the alert-bar branch change.
         */
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
        val classType: MooText = itemView.findViewById(R.id.class_type)
        val startTime: MooText = itemView.findViewById(R.id.start_time)
        val endTime: MooText = itemView.findViewById(R.id.end_time)
        val hours: MooText = itemView.findViewById(R.id.hours)
        val subjectTitle: MooText = itemView.findViewById(R.id.subject_title)
        val subjectCode: MooText = itemView.findViewById(R.id.subject_code)
        val subjectSection: MooText = itemView.findViewById(R.id.subject_section)
        val classroomNumber: MooText = itemView.findViewById(R.id.classroom_number)
        val statusLine: MooShape = itemView.findViewById(R.id.status_line)
        val statusIcon: MooImage = itemView.findViewById(R.id.status_icon)
        val currentSubjectStatus: MooText = itemView.findViewById(R.id.current_subject_status)
        val notificationMessage: MooText = itemView.findViewById(R.id.notification_message)
        val mooImage2: MooImage = itemView.findViewById(R.id.mooImage2)
        val mooImage: MooImage = itemView.findViewById(R.id.mooImage)
    }

    class GoToListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The tap target is this card, not the whole row. constraint is the root whose height is
         * font-scaled and whose background is themed.
         */
        val goToMyClassesList: CardView = itemView.findViewById(R.id.goto_list)
        val subtitle: MooText = itemView.findViewById(R.id.subtitle)
        val classAction: MooText = itemView.findViewById(R.id.class_action)
        val title: MooText = itemView.findViewById(R.id.title)
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val backgroundImage: MooImage = itemView.findViewById(R.id.background_image)
    }

    private fun goToListLayout(holderGoToList: GoToListViewHolder) {

        //Click on Go to My Classes List
        holderGoToList.goToMyClassesList.setOnClickListener {
            // Carries no item, since the prompt row only shows when there are no classes.
            myClassesWidgetClick.goToMyClassesListViaWidgetClick()
        }

        // All three labels come from the widget's strings, so their wording depends on what the
        // widget supplies for these keys.
        val titleLabel = myClassesWidget.getString("noClassTitle")
        holderGoToList.title.text = titleLabel

        val subtitleLabel = myClassesWidget.getString("noClassMsg")
        holderGoToList.subtitle.text = subtitleLabel

        val tapTo = myClassesWidget.getString("tapToCheckClass")
        holderGoToList.classAction.text = tapTo

        val subtitleIcon = myClassesWidget.getImage("myclassesbg")

        // An id of 0 is treated as no image, and the layout's own background image stays in place.
        if (subtitleIcon != 0) {
            holderGoToList.backgroundImage.setImage(subtitleIcon)
        }
        // Styles are applied after the text and change only the look of the labels, not their
        // content.
        goToListApplyTheme(holderGoToList)
    }

    private fun goToListApplyTheme(holderGoToList: GoToListViewHolder) {

        // Uses the same optional-style rule as detailApplyTheme, with the keys for the empty
        // state.
        val theme: MooTheme = myClassesWidget.theme

        val title = theme.getStyle("myclasses_dashboardWidget_emptyTitle")
        if (title != null) {
            holderGoToList.title.setStyle(title)
        }

        val subtitle = theme.getStyle("myclasses_dashboardWidget_emptySubtitle")
        if (subtitle != null) {
            holderGoToList.subtitle.setStyle(subtitle)
        }

        val emptyGoToMsg = theme.getStyle("myclasses_dashboardWidget_emptyGoToMsg")
        if (emptyGoToMsg != null) {
            holderGoToList.classAction.setStyle(emptyGoToMsg)
        }

        val background = theme.getStyle("myclasses_dashboardWidget_background")
        if (background != null) {
            // The background color is passed through addAlpha with 0 before it is set on the root
            // layout. No color is set when the style or its color is missing.
            background.backgroundColor?.let {
                holderGoToList.constraint.setBackgroundColor(
                    it.addAlpha(
                        0
                    )
                )
            }
        }
    }
}

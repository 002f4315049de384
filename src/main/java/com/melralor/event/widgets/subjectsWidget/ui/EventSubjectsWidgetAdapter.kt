/*
 * Feeds a RecyclerView widget with three kinds of rows: event rows showing day, month, start time
 * and title; a trailing card that opens the full list; and a single placeholder when there is
 * nothing to show. loadItems stores the list, row limit, empty flag and create permission.
 * getItemCount and getItemViewType derive the row layout from that state. onCreateViewHolder
 * inflates a holder and scales its height, then onBindViewHolder fills it and applies named styles
 * from eventWidget.theme. Clicks go to eventWidgetClick, except the create button, which goes
 * through eventWidget.
 */
package com.melralor.event.widgets.subjectsWidget.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooButton
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.toPx
import com.melralor.event.R
import com.melralor.event.module.data.EventList
import com.melralor.event.widgets.EventWidgetClick

class EventSubjectsWidgetAdapter(
    private var mItems: List<EventList>,
    private val eventWidget:EventSubjectsWidget,
    private val eventWidgetClick: EventWidgetClick,
    private var widgetCount: Int?
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * These view type ids must stay distinct.
     */
    private val withImageGoToList = 3
    private val withoutImage = 2
    private val emptyCase = 4
    /**
     * Set only through loadItems, and decides whether the placeholder shows the create button.
     */
    private var hasCreateAccess = false

    /**
     * When true, the adapter shows exactly one placeholder row and ignores mItems.
     */
    private var isEmpty = false
    /**
     * Any view type other than the two checked here, in practice emptyCase, falls through to the
     * placeholder layout. Each branch passes addFontScale the id whose cast matches the holder it
     * just built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mItemView: View
        if (viewType == withoutImage) {
            mItemView =
                LayoutInflater.from(parent.context).inflate(R.layout.event_subject_widget_withoutimage, parent, false)
            val holder =   WithoutImageViewHolder(mItemView)
            addFontScale(holder,withoutImage)
            return holder
        } else if (viewType == withImageGoToList) {
            mItemView =
                LayoutInflater.from(parent.context).inflate(R.layout.event_gotolist, parent, false)
            val holder =  GoToListViewHolder(mItemView)
            addFontScale(holder,withImageGoToList)
            return holder
        } else {
            mItemView =
                LayoutInflater.from(parent.context).inflate(R.layout.event_no_data, parent, false)
            val holder =  NoDataViewHolder(mItemView)
            addFontScale(holder,emptyCase)
            return holder
        }
    }

    // Scales the item height by the user's font scale so enlarged text still fits.
    private fun addFontScale(holders: Any, viewType: Int) {
        // With a font scale of 1.5, event and go-to-list rows get 1.5 times toPx of 110, truncated
        // to Int. The placeholder instead scales the height its inflated layout already declared.
        val fontSize = MooResources.getFontScale()
        // Each cast must match the holder created for that type.
        when (viewType) {
            withoutImage -> {
                val holder = holders as WithoutImageViewHolder
                holder.backgroundFrame.layoutParams.height = (110.toPx() * fontSize).toInt()
            }
            withImageGoToList -> {
                val holder = holders as GoToListViewHolder
                holder.constraint.layoutParams.height = (110.toPx() * fontSize).toInt()
            }
            emptyCase -> {
                val holder = holders as NoDataViewHolder
                holder.constraint.layoutParams.height = (holder.constraint.layoutParams.height * fontSize).toInt()
            }
        }
    }

    /**
     * The last row is always the go-to-list card, even when it takes the slot of an existing
     * event. With widgetCount 5 and 3 events, itemCount is 4, so positions 0 to 2 are events and 3
     * is the card. With 7 events the count is capped at 5, so position 4 is the card and events 4
     * to 6 are not shown.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isEmpty) emptyCase
        else {
            if (mItems.isNotEmpty()) {
                if (position < itemCount - 1) withoutImage
                else withImageGoToList
            } else withoutImage
        }
    }

    /**
     * This only replaces state and notifies nothing, so rows change only after a separate notify
     * call. Inside this method, emptyCase names the Boolean parameter, not the view type field.
     */
    fun loadItems(list: List<EventList>, widgetCount: Int?, emptyCase: Boolean,hasCreateAccess:Boolean=false) {
        this.isEmpty = emptyCase
        this.widgetCount = widgetCount
        this.hasCreateAccess = hasCreateAccess
        this.mItems = list
    }

    override fun getItemCount(): Int {

        // Empty mode always reports one row, which getItemViewType maps to the placeholder.
        if(isEmpty) return 1

        // This is the cap: 7 events with widgetCount 5 give 5 rows. A null widgetCount skips the
        // cap and, through the fallback to 0 below, never adds the extra slot, so 3 events give 3
        // rows with the last shown as the card.
        if (widgetCount != null && mItems.size > widgetCount!!){
            return widgetCount?: mItems.size
        }

        // One extra slot for the "go to list" item when there are fewer events than the widget can show
        if(mItems.isNotEmpty()) return if(mItems.size < (widgetCount ?: 0)) mItems.size + 1 else mItems.size

        // When the list is empty and not flagged empty, there are no rows, not even the card.
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        lateinit var item: EventList
        try {
            // A position past the end of mItems makes this lookup throw; that happens for the
            // extra card slot, or for the placeholder with an empty list. The exception is only
            // logged and item stays unassigned, because only the event branch reads it.
            item = mItems[position]
        } catch (e: Exception) {
            MooLog.d("Event Subject Widget", "Data Not Found : $e")
        }

        when (holder.itemViewType) {

            withoutImage -> {
                initLayoutThree(holder as WithoutImageViewHolder, item)
            }
            withImageGoToList -> {
                initLayoutTwo(holder as GoToListViewHolder)
            }
            emptyCase -> {
                noDataLayout(holder as NoDataViewHolder)
            }
        }
    }
    private fun noDataLayout(holder: NoDataViewHolder) {
        eventWidget.getImage("noeventsbannerimage").let {
            // A result of 0 is treated as no image, so the layout's own image stays.
            if (it != 0) {
                holder.backgroundImage.setImage(it)
            }
        }

        holder.subtitle.text = eventWidget.getString("noEventsMsg")

        // Visibility is set in both branches so that a reused holder never keeps the other state.
        if (hasCreateAccess) {
            holder.btnCreateEvent.visibility = View.VISIBLE
            holder.btnCreateEvent.text = eventWidget.getString("tapToCreate")
            // This needs eventWidget itself to implement EventWidgetClick, and the cast is checked
            // only when the button is tapped.
            holder.btnCreateEvent.setOnClickListener {
                (eventWidget as EventWidgetClick).createdEvent()
            }

        } else {
            holder.btnCreateEvent.visibility = View.GONE
        }


        applyTheme(holder)
    }
    private fun initLayoutTwo(holder:GoToListViewHolder) {
        holder.goToEventList.setOnClickListener { eventWidgetClick.goToEventSubjectListViaWidgetClick()}
        holder.dashEventLastPageTitle.text = eventWidget.getString("gotoModule")
        holder.dashEventLastPageSubtitle.text = eventWidget.getString("mainList")
        // Unlike the placeholder, this passes on the image id even when it is 0.
        holder.eventLastEventGotomodule.setImage(eventWidget.getImage("gotomodule"))
        applyTheme(holder)

    }
    fun applyTheme(holder:NoDataViewHolder) {
        // Every lookup is optional: a missing style, or one without backgroundColor, leaves the
        // inflated look unchanged. The button receives the same style object twice.
        val spec = eventWidget.theme
        spec.getStyle("emptyBGView")?.let { style ->
            style.backgroundColor?.let { holder.constraint.setBackgroundColor(it) }
        }
        spec.getStyle("emptyTitle")?.let { style ->
            holder.subtitle.setStyle(style)
        }
        spec.getStyle("tapToCreate")?.let { style ->
            holder.btnCreateEvent.setStyle(style, style)
        }
    }
    /**
     * The box colour goes to the CardView through setCardBackgroundColor rather than a plain
     * background.
     */
    fun applyTheme(holder:GoToListViewHolder) {
        val spec = eventWidget.theme
        spec.getStyle("lastPageListBox")?.let { style ->
            style.backgroundColor?.let { holder.goToEventList.setCardBackgroundColor(it) }
        }
        spec.getStyle("lastPageTitle")?.let { style ->
            holder.dashEventLastPageTitle.setStyle(style)
        }
        spec.getStyle("lastPageSubtitle")?.let { style ->
            holder.dashEventLastPageSubtitle.setStyle(style)
        }
    }

    private fun initLayoutThree(holder:WithoutImageViewHolder, event: EventList) {
        holder.titleText.text = event.title
        holder.backgroundFrame.setOnClickListener { eventWidgetClick.eventSubjectDetailViaWidgetClick(event) }
        // The localized suffix sits in single quotes so the date pattern prints it as literal
        // text. If that string were hrs, a 14:30 start would show 14:30 hrs.
        val timePattern = "HH:mm '" + eventWidget.getString("hrs") + "'"
        holder.categoryText.text = getFormattedDate(event.startDate, timePattern)
        event.startDate
        // dd gives a two-digit day such as 05, and MMM gives a short month name; both are
        // formatted from the same startDate as the time.
        val date = getFormattedDate(event.startDate, "dd")
        val month = getFormattedDate(event.startDate, "MMM")
        holder.dateText.text = date
        holder.monthText.text = month
        applyTheme(holder)

    }
    /**
     * Styles are looked up by key on every bind, and any key without a style leaves the row's
     * layout styling.
     */
    fun applyTheme(holder:WithoutImageViewHolder) {
        val spec = eventWidget.theme
        spec.getStyle("parentView")?.let { style ->
            style.backgroundColor?.let {
                holder.backgroundFrame.setBackgroundColor(it)
            }
        }
        spec.getStyle("monthStrong")?.let { style ->
            holder.monthText.setStyle(style)
        }
        spec.getStyle("dateStrong")?.let { style ->
            holder.dateText.setStyle(style)
        }
        spec.getStyle("titleDark")?.let { style ->
            holder.titleText.setStyle(style)
        }
        spec.getStyle("time")?.let { style ->
            holder.categoryText.setStyle(style)
        }
    }
    /**
     * All views are looked up once at creation, so an id missing from event_gotolist makes
     * construction throw.
     */
    class GoToListViewHolder(itemView: View) : ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val goToEventList: CardView = itemView.findViewById(R.id.go_to_event_list)
        val dashEventLastPageSubtitle: MooText = itemView.findViewById(R.id.dash_events_lastPage_subtitle)
        val eventLastEventGotomodule: MooImage = itemView.findViewById(R.id.events_gotomodule_image)
        val dashEventLastPageTitle: MooText = itemView.findViewById(R.id.dash_events_lastpage_title)
    }

    /**
     * Built from event_subject_widget_withoutimage. backgroundFrame is both the row's click target
     * and the view that addFontScale resizes.
     */
    class WithoutImageViewHolder(itemView: View) : ViewHolder(itemView) {
        val backgroundFrame: ConstraintLayout = itemView.findViewById(R.id.background_frame)
        val categoryText: MooText = itemView.findViewById(R.id.category_textview)
        val dateText: MooText = itemView.findViewById(R.id.date_textview)
        val monthText: MooText = itemView.findViewById(R.id.month_textview)
        val titleText: MooText = itemView.findViewById(R.id.title_textview)


    }
    /**
     * Built from event_no_data. constraint1 is the view whose height addFontScale scales and whose
     * background the emptyBGView style colours.
     */
    class NoDataViewHolder(itemView: View) : ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint1)
        val backgroundImage: MooImage = itemView.findViewById(R.id.background_image1)
        val subtitle: MooText = itemView.findViewById(R.id.subtitle1)
        val btnCreateEvent:MooButton = itemView.findViewById(R.id.btn_create_event)
    }

}

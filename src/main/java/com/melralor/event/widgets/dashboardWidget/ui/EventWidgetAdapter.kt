/*
 * Feeds a RecyclerView of event cards for a dashboard widget from a list of EventList items,
 * ending in a tile that opens the full event list, or shows one placeholder tile when the list is
 * flagged empty. getItemCount and getItemViewType decide how many rows exist and which of four
 * layouts each row uses. onCreateViewHolder inflates that layout and scales its height by the font
 * scale, and onBindViewHolder fills it through one init method per layout, each ending in the
 * matching applyTheme overload. Callers supply data through loadItems and pick image or text-only
 * cards through groupBlockType; clicks go to the EventWidgetClick, while images, strings and theme
 * styles come from the EventWidget.
 */
package com.melralor.event.widgets.dashboardWidget.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.toPx
import com.melralor.event.R
import com.melralor.event.module.data.EventList
import com.melralor.event.widgets.EventWidgetClick

/**
 * mItems and widgetCount are replaced later by loadItems; widgetCount caps the number of rows, and
 * null means no cap.
 */
internal class EventWidgetAdapter(
    private var mItems: List<EventList>,
    private val eventWidget: EventWidget,
    private val eventWidgetClick: EventWidgetClick,
    private var widgetCount: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, getItemCount reports exactly one row and getItemViewType gives it the no-data
     * layout, whatever mItems holds.
     */
    private var isEmpty = false
    /**
     * View type ids shared by getItemViewType, onCreateViewHolder, addFontScale and
     * onBindViewHolder; they must stay distinct because each one selects both the layout and the
     * holder class the other methods cast to.
     */
    private val withImage = 1
    private val withImageGoToList = 3
    private val withoutImage = 2
    private val emptyCase = 4
    /**
     * The value "string" gives text-only cards and a 130-high go-to-list tile; any other value
     * gives image cards and a 175-high tile. The tile height is fixed when its holder is created,
     * so a change here does not resize holders that already exist.
     */
    var groupBlockType = "image"

    /**
     * Any view type other than the first three falls through to the no-data layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == withImage) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.event_dashboard_widget_withimage, parent, false)
            val holder = ViewHolder(view)
            // Font scaling runs once per created holder, not per bind, so a recycled holder keeps
            // the height it was given here.
            addFontScale(holder, withImage)
            holder
        } else if (viewType == withoutImage) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.event_dashboard_widget_withoutimage, parent, false)
            val holder = WithoutImageViewHolder(view)
            addFontScale(holder, withoutImage)
            holder
        } else if (viewType == withImageGoToList) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.event_gotolist, parent, false)
            val holder = GoToListViewHolder(view)
            addFontScale(holder, withImageGoToList)
            holder
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.event_no_data, parent, false)
            val holder = NoDataViewHolder(view)
            addFontScale(holder, emptyCase)
            holder
        }
        return holder
    }

    /**
     * Each branch multiplies a base height by the system font scale; for example, a fontScale of
     * 1.3 and a 175.toPx() result of 350 gives 455. The holder arrives as Any and is cast by
     * viewType, so the viewType passed must match the holder's class, or the cast throws.
     */
    private fun addFontScale(holders: Any, viewType: Int) {
        val fontScale = MooResources.getFontScale()
        when (viewType) {
            withImage -> {
                val holder = holders as ViewHolder
                val height = 175.toPx()
                holder.constraint.layoutParams.height = (fontScale * height).toInt()
            }

            withoutImage -> {
                val holder = holders as WithoutImageViewHolder
                val height = 130.toPx()
                holder.backgroundFrame.layoutParams.height = (fontScale * height).toInt()
            }

            withImageGoToList -> {
                if (groupBlockType == "image") {
                    val holder = holders as GoToListViewHolder
                    val height = 175.toPx()
                    holder.constraint.layoutParams.height = (fontScale * height).toInt()
                } else {
                    val holder = holders as GoToListViewHolder
                    val height = 130.toPx()
                    holder.constraint.layoutParams.height = (fontScale * height).toInt()
                }
            }

            // Unlike the other branches, this one scales whatever height the inflated no-data
            // layout already declared rather than a fixed base.
            emptyCase -> {
                val holder = holders as NoDataViewHolder
                val height = holder.constraint.layoutParams.height
                holder.constraint.layoutParams.height = (fontScale * height).toInt()
            }
        }
    }

    /**
     * With items present, every position but the last is an event card and the last is always the
     * go-to-list tile. For example, with an item count of 3, positions 0 and 1 are cards and
     * position 2 is the tile.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isEmpty) emptyCase else if (mItems.isNotEmpty()) {
            if (position < itemCount - 1) {
                if (groupBlockType == "string") {
                    withoutImage
                } else {
                    withImage
                }
            } else {
                withImageGoToList
            }
        } else {
            withImage
        }
    }

    /**
     * Only replaces state; rows change on screen only after the caller triggers one of the
     * adapter's notify methods.
     */
    fun loadItems(list: List<EventList>, widgetCount: Int?, emptyCase: Boolean) {
        this.isEmpty = emptyCase
        this.widgetCount = widgetCount
        mItems = list
    }

    /**
     * Traced cases: 5 items with widgetCount 3 give 3 rows, showing 2 cards and the tile; 2 items
     * with widgetCount 5 give 3 rows, showing both cards plus the tile; 3 items with widgetCount
     * 3, or any count with widgetCount null, give exactly mItems.size rows, so the last item's
     * slot is taken by the tile.
     */
    override fun getItemCount(): Int {
        return when {
            isEmpty -> 1
            // The list is longer than the cap, so the row count is cut to widgetCount.
            widgetCount != null && mItems.size > widgetCount!! -> {
                widgetCount ?: mItems.size
            }

            else -> {
                if (mItems.isNotEmpty()) {
                    // There is room below the cap, so one extra row is added for the go-to-list
                    // tile after all items.
                    if (mItems.size < (widgetCount ?: 0)) {
                        mItems.size + 1
                    } else {
                        mItems.size
                    }
                } else {
                    0
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The go-to-list row and the no-data row can sit past the end of mItems, so the lookup may
        // fail. The exception is only logged, and those two branches never read item; card rows
        // always lie within the list, so item is set whenever it is used.
        lateinit var item: EventList
        try {
            item = mItems[position]
        } catch (e: Exception) {
            MooLog.d("Event Dashboard Widget", "Data not Found : $e")
        }
        // The branch follows the type stored on the holder, which getItemViewType chose for this
        // position.
        when (holder.itemViewType) {
            withImageGoToList -> {
                val holders = holder as GoToListViewHolder
                initLayoutTwo(holders)
            }

            withImage -> {
                val holders = holder as ViewHolder
                initLayoutOne(holders, item)
            }

            withoutImage -> {
                val holders = holder as WithoutImageViewHolder
                initLayoutThree(holders, item)
            }

            emptyCase -> {
                val holders = holder as NoDataViewHolder
                noDataLayout(holders)
            }
        }
    }

    /**
     * Fills the single placeholder tile with the banner image and the no-events message from the
     * widget's resources.
     */
    private fun noDataLayout(holder: NoDataViewHolder) {
        val bannerImage = eventWidget.getImage("noeventsbannerimage")
        // An id of 0 is treated as no image, leaving the image defined in the layout.
        if (bannerImage != 0) {
            holder.backgroundImage.setImage(bannerImage)
        }
        holder.subtitle.text = eventWidget.getString("noEventsMsg")
        applyTheme(holder)
    }

    internal class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint = itemView.findViewById<ConstraintLayout>(R.id.constraint1)
        val backgroundImage = itemView.findViewById<MooImage>(R.id.background_image1)
        val subtitle = itemView.findViewById<MooText>(R.id.subtitle1)
    }

    /**
     * A missing style leaves the layout's own colors and text appearance unchanged, and the same
     * holds in every applyTheme overload.
     */
    fun applyTheme(holder: NoDataViewHolder) {
        val theme = eventWidget.theme
        theme.getStyle("events_dashboardWidget_emptyBGView")?.let {
            it.backgroundColor?.let { backgroundColor ->
                holder.constraint.setBackgroundColor(backgroundColor)
            }
        }
        theme.getStyle("events_dashboardWidget_emptyTitle")?.let {
            holder.subtitle.setStyle(it)
        }
    }

    /**
     * Binds one image card. Every view is set again on each bind because the holder may still show
     * a previous event.
     */
    private fun initLayoutOne(holder: ViewHolder, item: EventList) {
        // The listener is replaced on each bind, so a click always reports the event bound most
        // recently.
        holder.eventWidget.setOnClickListener {
            eventWidgetClick.eventDetailViaWidgetClick(item)
        }
        // Day and month are written to separate views, using the patterns dd and MMM on the
        // event's start date.
        val startDateWithDate = getFormattedDate(item.startDate, "dd")
        val startDateMonth = getFormattedDate(item.startDate, "MMM")

        // A null or empty url shows the placeholder directly; otherwise fromUrl gets the same
        // placeholder to show.
        if (item.mainImage?.url.isNullOrEmpty()) {
            holder.image.setImage(eventWidget.getImage("rectplaceholder"))
        } else {
            holder.image.fromUrl(item.mainImage!!.url, eventWidget.getImage("rectplaceholder"))
        }

        // The category badge is hidden only when both the color and the name are null or empty;
        // either one present keeps it visible.
        if (item.category?.catColor.isNullOrEmpty()) {
            if (item.category?.catName.isNullOrEmpty()) {
                holder.categoryLayoutBg.visibility = View.GONE
            } else {
                holder.categoryLayoutBg.visibility = View.VISIBLE
            }
        } else {
            holder.categoryLayoutBg.visibility = View.VISIBLE
        }

        holder.eventCategory.text = item.category?.catName
        holder.dateStart.text = startDateWithDate
        holder.monthStart.text = startDateMonth
        holder.eventTitle.text = item.title
        holder.location.text = item.location?.address
        val locationImage = eventWidget.getImage("locationicon")
        if (locationImage != 0) {
            holder.locationImage.setImage(locationImage)
        }

        // With no category color, the bar is reset to transparent so that a recycled holder does
        // not keep the previous event's color.
        item.category?.catColor?.let { catColor ->
            holder.eventCategoryView.setBackgroundColor(MooResources.getColor(catColor))
        } ?: holder.eventCategoryView.setBackgroundColor(Color.TRANSPARENT)
        // Location views are hidden first and shown again only when an address exists, which
        // clears visibility left over from an earlier bind.
        holder.locationImage.visibility = View.GONE
        holder.location.visibility = View.GONE
        if (item.location != null && item.location?.address != null) {
            holder.location.text = item.location?.address
            holder.location.visibility = View.VISIBLE
            holder.locationImage.visibility = View.VISIBLE
        }

        applyTheme(holder)
    }

    /**
     * Child views are looked up once when the holder is built and reused on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint = itemView.findViewById<ConstraintLayout>(R.id.constraint)
        val eventCategory = itemView.findViewById<MooText>(R.id.event_category)
        val eventCategoryView = itemView.findViewById<MooShape>(R.id.event_category_view)
        val eventWidget = itemView.findViewById<CardView>(R.id.event_widget)
        val dateStart = itemView.findViewById<MooText>(R.id.date_textview)
        val monthStart = itemView.findViewById<MooText>(R.id.month_textview)
        val eventTitle = itemView.findViewById<MooText>(R.id.title_textview)
        val locationImage = itemView.findViewById<MooImage>(R.id.location_imageview)
        val location = itemView.findViewById<MooText>(R.id.location_textview)
        val image = itemView.findViewById<MooImage>(R.id.image)
        val dateLayoutBg = itemView.findViewById<LinearLayout>(R.id.date_layout_bg)
        val categoryLayoutBg = itemView.findViewById<LinearLayout>(R.id.category_layout_bg)
        val dashGradeBox = itemView.findViewById<ConstraintLayout>(R.id.title_location_overlay_bg)
    }

    /**
     * Card, date, category and overlay backgrounds all combine the style's color with its
     * backgroundOpacity through addAlpha.
     */
    fun applyTheme(holder: ViewHolder) {
        val theme = eventWidget.theme
        theme.getStyle("events_dashboardWidget_parentView")?.let {
            it.backgroundColor?.let { backgroundColor ->
                holder.eventWidget.setCardBackgroundColor(
                    backgroundColor.addAlpha(it.backgroundOpacity)
                )
            }
        }
        theme.getStyle("events_dashboardWidget_month")?.let {
            holder.monthStart.setStyle(it)
        }
        theme.getStyle("events_dashboardWidget_date")?.let {
            holder.dateStart.setStyle(it)
        }
        theme.getStyle("events_dashboardWidget_titleLabel")?.let {
            holder.eventTitle.setStyle(it)
        }
        theme.getStyle("events_dashboardWidget_categoryName")?.let {
            holder.eventCategory.setStyle(it)
        }
        theme.getStyle("events_dashboardWidget_detailLabel")?.let {
            holder.location.setStyle(it)
        }
        // One canvas style colors both the date block and the category block, so they always
        // match.
        theme.getStyle("events_dashboardWidget_canvasView")?.let {
            it.backgroundColor?.let { backgroundColor ->
                holder.dateLayoutBg.setBackgroundColor(
                    backgroundColor.addAlpha(it.backgroundOpacity)
                )
                holder.categoryLayoutBg.setBackgroundColor(
                    backgroundColor.addAlpha(it.backgroundOpacity)
                )
            }
        }
        theme.getStyle("events_dashboardWidget_infoView")?.let {
            it.backgroundColor?.let { backgroundColor ->
                holder.dashGradeBox.setBackgroundColor(
                    backgroundColor.addAlpha(it.backgroundOpacity)
                )
            }
        }
    }

    /**
     * Binds a text-only card. It follows the same reset and show steps for location and category
     * color as initLayoutOne, but has no image and never changes the category badge's visibility.
     */
    private fun initLayoutThree(holder: WithoutImageViewHolder, event: EventList) {
        val locationImage = eventWidget.getImage("locationicon")
        if (locationImage != 0) {
            holder.locationImage.setImage(locationImage)
        }
        holder.categoryText.text = event.category?.catName

        holder.titleText.text = event.title
        holder.locationImage.visibility = View.GONE
        holder.locationText.visibility = View.GONE
        if (event.location != null && event.location?.address != null) {
            holder.locationText.text = event.location?.address
            holder.locationText.visibility = View.VISIBLE
            holder.locationImage.visibility = View.VISIBLE
        }

        holder.backgroundFrame.setOnClickListener {
            eventWidgetClick.eventDetailViaWidgetClick(event)
        }

        // Falls back to transparent when there is no color, which clears any color left in a
        // reused holder.
        event.category?.catColor?.let { catColor ->
            holder.categoryImageView.setBackgroundColor(MooResources.getColor(catColor))
        } ?: holder.categoryImageView.setBackgroundColor(Color.TRANSPARENT)
        val startDateWithDate = getFormattedDate(event.startDate, "dd")
        val startDateMonth = getFormattedDate(event.startDate, "MMM")
        holder.dateText.text = startDateWithDate
        holder.monthText.text = startDateMonth
        applyTheme(holder)
    }

    /**
     * Holds the text-only card's views, found once per holder; clicks are attached to
     * backgroundFrame.
     */
    class WithoutImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val backgroundFrame = itemView.findViewById<ConstraintLayout>(R.id.background_frame)
        val categoryImageView = itemView.findViewById<MooShape>(R.id.category_imageview)
        val categoryText = itemView.findViewById<MooText>(R.id.category_textview)
        val dateText = itemView.findViewById<MooText>(R.id.date_textview)
        val monthText = itemView.findViewById<MooText>(R.id.month_textview)
        val titleText = itemView.findViewById<MooText>(R.id.title_textview)
        val locationImage = itemView.findViewById<MooImage>(R.id.location_imageview)
        val locationText = itemView.findViewById<MooText>(R.id.location_textview)
    }

    /**
     * Unlike the image card, the parent background color here is applied without the style's
     * opacity.
     */
    fun applyTheme(holder: WithoutImageViewHolder) {
        val theme = eventWidget.theme
        theme.getStyle("events_dashboardWidget_parentView")?.let {
            it.backgroundColor?.let { backgroundColor ->
                holder.backgroundFrame.setBackgroundColor(backgroundColor)
            }
        }
        theme.getStyle("events_dashboardWidget_monthStrong")?.let {
            holder.monthText.setStyle(it)
        }
        theme.getStyle("events_dashboardWidget_dateStrong")?.let {
            holder.dateText.setStyle(it)
        }
        theme.getStyle("events_dashboardWidget_titleDark")?.let {
            holder.titleText.setStyle(it)
        }
        theme.getStyle("events_dashboardWidget_categoryDark")?.let {
            holder.categoryText.setStyle(it)
        }
        theme.getStyle("events_dashboardWidget_location")?.let {
            holder.locationText.setStyle(it)
        }
    }

    /**
     * Binds the final tile that opens the full event list; its texts and icon come from the
     * widget's resources, not from mItems.
     */
    private fun initLayoutTwo(holder: GoToListViewHolder) {
        holder.goToEventList.setOnClickListener {
            eventWidgetClick.goToEventListViaWidgetClick()
        }
        holder.dashEventLastPageTitle.text = eventWidget.getString("gotoModule")
        holder.dashEventLastPageSubtitle.text = eventWidget.getString("mainList")
        holder.eventLastEventGotomodule.setImage(eventWidget.getImage("gotomodule"))
        applyTheme(holder)
    }

    /**
     * Its constraint view is the one addFontScale resizes by groupBlockType.
     */
    class GoToListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint = itemView.findViewById<ConstraintLayout>(R.id.constraint)
        val goToEventList = itemView.findViewById<CardView>(R.id.go_to_event_list)
        val dashEventLastPageSubtitle = itemView.findViewById<MooText>(R.id.dash_events_lastPage_subtitle)
        val eventLastEventGotomodule = itemView.findViewById<MooImage>(R.id.events_gotomodule_image)
        val dashEventLastPageTitle = itemView.findViewById<MooText>(R.id.dash_events_lastpage_title)
    }

    /**
     * The list box color is applied to the card as given, with no opacity adjustment.
     */
    fun applyTheme(holder: GoToListViewHolder) {
        val theme = eventWidget.theme
        theme.getStyle("lastPageTitle")?.let {
            holder.dashEventLastPageTitle.setStyle(it)
        }
        theme.getStyle("lastPageListBox")?.let {
            it.backgroundColor?.let { backgroundColor ->
                holder.goToEventList.setCardBackgroundColor(
                    backgroundColor
                )
            }
        }
        theme.getStyle("lastPageSubtitle")?.let {
            holder.dashEventLastPageSubtitle.setStyle(it)
        }
    }
}

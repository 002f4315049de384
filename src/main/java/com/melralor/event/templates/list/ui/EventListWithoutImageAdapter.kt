/*
 * Shows a list of EventList items as image-free event rows, with day, month, title, category and
 * location. The host EventListFragment supplies the font scale context, named images, the theme
 * and the click handling. onCreateViewHolder inflates a row and stretches its height once for the
 * system font scale. onBindViewHolder fills the row's data first and then calls applyTheme, so the
 * theme styles land on views that already hold their text.
 */
package com.melralor.event.templates.list.ui

import android.graphics.Color
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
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
import com.melralor.core.utils.getFormattedDate
import com.melralor.event.R
import com.melralor.event.module.data.EventList
import com.melralor.event.templates.OnEventClick

class EventListWithoutImageAdapter(
    val context: Context,
    private var mList: List<EventList>,
    private var eventListFragment: EventListFragment
) : RecyclerView.Adapter<EventListWithoutImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.event_row_without_image, parent, false)
        val holder = ViewHolder(view)

        // Scaling runs only when a holder is created, not on every bind, so recycled rows are not
        // stretched again and again.
        addFontScale(holder)
        return holder
    }

    // Scales the row height by the system font scale.
    private fun addFontScale(holder: Any) {
        // The fragment's context is used here, not the adapter's context field; if the fragment
        // has no context, the scale falls back to 1f and the height stays the same.
        val context = eventListFragment.context
        val res: Resources? = context?.resources
        val config: Configuration? = res?.configuration
        val scale = config?.fontScale ?: 1f

        // Any holder that is not a ViewHolder throws ClassCastException here.
        val layoutParams = (holder as ViewHolder).backgroundFrame.layoutParams
        // Multiplies the height from the layout params and truncates the result, e.g. 150 px with
        // fontScale 1.15 gives 172.5, which becomes 172.
        layoutParams.height = (layoutParams.height * scale).toInt()
    }

    /**
     * Only swaps the backing list; it sends no change notification, so the shown rows stay as they
     * are until the caller notifies the adapter.
     */
    fun loadItems(list: List<EventList>) {
        mList = list
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]

        // A result of 0 counts as no image, and the layout's own icon stays.
        val locationIcon = eventListFragment.getImage("locationicon")
        if (locationIcon != 0) holder.locationImage.setImage(locationIcon)

        holder.categoryText.text = item.category?.catName
        holder.titleText.text = item.title

        // INVISIBLE keeps the category views' space in the layout, unlike the GONE used for
        // location below.
        if (item.category?.catName != null) {
            holder.categoryImageView.visibility = View.VISIBLE
            holder.categoryText.visibility = View.VISIBLE
        } else {
            holder.categoryImageView.visibility = View.INVISIBLE
            holder.categoryText.visibility = View.INVISIBLE
        }

        // The else branch resets the colour to transparent because holders are reused; without it,
        // a row with no category colour would keep the previous item's colour.
        item.category?.catColor?.let {
            holder.categoryImageView.setBackgroundColor(MooResources.getColor(it))
        } ?: holder.categoryImageView.setBackgroundColor(Color.TRANSPARENT)

        // Location shows only when both the location and its address are non-null; otherwise the
        // icon and text collapse with GONE.
        if (item.location != null && item.location!!.address != null) {
            holder.locationText.text = item.location!!.address
            holder.locationImage.visibility = View.VISIBLE
            holder.locationText.visibility = View.VISIBLE
        } else {
            holder.locationText.visibility = View.GONE
            holder.locationImage.visibility = View.GONE
        }

        // The listener captures this item; the fragment must implement OnEventClick, or a tap
        // throws ClassCastException.
        holder.backgroundFrame.setOnClickListener {
            (eventListFragment as OnEventClick).onEventItemClickListener(item)
        }

        // Day and month come from the same startDate, formatted with two separate patterns.
        val date = getFormattedDate(item.startDate, "dd")
        val month = getFormattedDate(item.startDate, "MMM")

        holder.dateText.text = date
        holder.monthText.text = month

        applyTheme(holder)
    }

    /**
     * Each style key is looked up on every bind, and a key missing from the theme leaves that
     * view's current style unchanged.
     */
    fun applyTheme(holder: ViewHolder) {
        val theme = eventListFragment.theme

        val parentView = theme.getStyle("events_list_parentView")
        if (parentView != null) {
            parentView.backgroundColor?.let {
                holder.background.setCardBackgroundColor(it.toInt())
            }

            parentView.backgroundOpacity?.let {
                // The opacity is treated as a whole-number percentage, e.g. 80 becomes alpha 0.8.
                holder.background.alpha = it.toInt() / (100f)
            }
        }



        val dateMonth = theme.getStyle("events_list_monthUppercase")
        if (dateMonth != null) holder.monthText.setStyle(dateMonth)

        val date = theme.getStyle("events_list_dateStrong")
        if (date != null) holder.dateText.setStyle(date)

        val title = theme.getStyle("events_list_titleLabel")
        if (title != null) holder.titleText.setStyle(title)

        val location = theme.getStyle("events_list_location")
        if (location != null) holder.locationText.setStyle(location)

        val category = theme.getStyle("events_list_categoryNameDark")
        if (category != null) holder.categoryText.setStyle(category)
    }

    /**
     * Looks up every child view once per holder, so binding does no findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val monthText: MooText = itemView.findViewById(R.id.month_textview)
        val dateText: MooText = itemView.findViewById(R.id.date_textview)
        val titleText: MooText = itemView.findViewById(R.id.title_textview)
        val locationText: MooText = itemView.findViewById(R.id.location_textview)
        val categoryText: MooText = itemView.findViewById(R.id.category_textview)
        val categoryImageView: MooShape = itemView.findViewById(R.id.category_imageview)
        val locationImage: MooImage = itemView.findViewById(R.id.location_imageview)
        val backgroundFrame: ConstraintLayout = itemView.findViewById(R.id.background_frame)
        val background: CardView = itemView.findViewById(R.id.cardView)
    }

}

/*
 * Binds a list of EventList items to image cards in a RecyclerView, one card per item. Each row is
 * inflated from the style1 layout, and its height is scaled by the font scale. On every bind,
 * theme styles from the fragment are applied, then the date, category, title, location and
 * background image are filled in or hidden. The fragment supplies the theme, the image resource
 * ids and the click target, so it must also implement OnEventClick. loadItems only swaps the
 * backing list, and redrawing is left to the caller.
 */
package com.melralor.event.templates.list.ui

import android.graphics.Color
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.getFormattedDate
import com.melralor.event.R
import com.melralor.event.module.data.EventList
import com.melralor.event.templates.OnEventClick

class EventListWithImageAdapter(val context: Context, private var mlist: List<EventList>, private var eventListFragment: EventListFragment) : RecyclerView.Adapter<EventListWithImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.event_list_with_image_style1, parent, false))
        addFontScale(holder)
        return holder
    }

    // Scales the row height by the system font scale
    private fun addFontScale(holders: Any?) {
        // If the fragment has no context, the scale falls back to 1f, which leaves the height
        // unchanged.
        val scale = eventListFragment.context?.resources?.configuration?.fontScale ?: 1f
        val holder = holders as ViewHolder
        // Scales the height set in the inflated layout params. For example, 101 px with fontScale
        // 1.15 gives 116.15, which toInt truncates to 116.
        holder.constraint.layoutParams.height = (holder.constraint.layoutParams.height * scale).toInt()
    }

    /**
     * Replaces the backing list; rows are redrawn only when the caller notifies the adapter.
     */
    fun loadItems(list: List<EventList>)
    {
        mlist=list
    }
    override fun getItemCount(): Int {
        return mlist.size
    }

    /**
     * Holders are recycled, so the category badge and location views get their visibility set in
     * both branches below.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var list = mlist[position]
        holder.applyTheme()

        val day = getFormattedDate(list.startDate, "dd")
        val month = getFormattedDate(list.startDate, "MMM")
        // The click goes to the fragment, cast as OnEventClick, with the item captured at this
        // bind.
        holder.eventWidget.setOnClickListener {
            (eventListFragment as OnEventClick).onEventItemClickListener(list)
        }
        // A category with catColor paints the strip with the resolved color, and no category
        // clears it to transparent. A category without catColor leaves the strip's color as it
        // was.
        list.category?.let { category ->
            category.catColor?.let {
                holder.eventCategoryView.setBackgroundColor(MooResources.getColor(it))
            }
        } ?: holder.eventCategoryView.setBackgroundColor(Color.TRANSPARENT)
        val locationIcon = eventListFragment.getImage("locationicon")
        // A value of 0 counts as no image, so the icon keeps whatever it was inflated with.
        if (locationIcon != 0) {
            holder.locationImage.setImage(locationIcon)
        }

        // The category badge shows only when the category has a name.
        if (list.category?.catName!=null) {
            holder.categoryBackgroundFrame.visibility = View.VISIBLE
            holder.eventCategory.text = list.category?.catName
        } else {
            holder.categoryBackgroundFrame.visibility = View.GONE
        }
        holder.dateStart.text = day
        holder.monthStart.text = month
        holder.eventTitle.text = list.title
        // The address text and its icon show together only when both the location and its address
        // are present; otherwise both are hidden.
        if (list.location != null)
        {
            if(list.location!!.address!=null)
            {
                holder.location.text= list.location!!.address
                holder.location.visibility = View.VISIBLE
                holder.locationImage.visibility = View.VISIBLE
            }
            else {
                holder.location.visibility = View.GONE
                holder.locationImage.visibility = View.GONE
            }

        }
        else {
                holder.location.visibility = View.GONE
                holder.locationImage.visibility = View.GONE
            }
        // A null or empty URL sets the rectangular placeholder directly. Otherwise the URL is
        // loaded with the same placeholder passed to fromUrl.
        if (list.mainImage?.url.isNullOrEmpty()) {
            holder.bgImage.setImage(eventListFragment.getImage("rectplaceholder"))
        } else {
            (holder.bgImage as ImageView).fromUrl(
                list.mainImage!!.url,
                eventListFragment.getImage("rectplaceholder")
            )
        }

    }

    /**
     * Looks up each child view once per inflated row so later binds reuse the references. Every id
     * must exist in the inflated layout.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout = itemView.findViewById(R.id.constraint)
        val bottomBackgroundFrame: ConstraintLayout = itemView.findViewById(R.id.title_location_overlay_bg)
        val dateBackgroundFrame: LinearLayout = itemView.findViewById(R.id.date_layout_bg)
        val categoryBackgroundFrame: LinearLayout = itemView.findViewById(R.id.category_layout_bg)
        val eventCategory: MooText = itemView.findViewById(R.id.event_category)
        val eventCategoryView: MooShape = itemView.findViewById(R.id.event_category_view)
        val eventWidget: CardView = itemView.findViewById(R.id.event_widget)
        val dateStart: MooText = itemView.findViewById(R.id.date_textview)
        val monthStart: MooText = itemView.findViewById(R.id.month_textview)
        val eventTitle: MooText = itemView.findViewById(R.id.title_textview)
        val locationImage: MooImage = itemView.findViewById(R.id.location_imageview)
        val location: MooText = itemView.findViewById(R.id.location_textview)
        val bgImage: MooImage = itemView.findViewById(R.id.bg_image)
    }

    /**
     * Applies named styles from the fragment's theme to the row's views. A style missing from the
     * theme leaves that view as it already looks.
     */
    fun ViewHolder.applyTheme() {
        val theme = eventListFragment.theme
        theme.getStyle("events_list_parentView")?.let { style ->
            style.backgroundColor?.let { backgroundColor ->
                this.eventWidget.setCardBackgroundColor(backgroundColor)
            }
            // backgroundOpacity is read as a percentage, so 80 gives an alpha of 0.8 on the whole
            // card, children included.
            style.backgroundOpacity?.let { backgroundOpacity ->
                this.eventWidget.alpha = backgroundOpacity / 100f
            }
        }

        theme.getStyle("events_list_month")?.let {
                this.monthStart.setStyle(it)

        }

        theme.getStyle("events_list_date")?.let {
                this.dateStart.setStyle(it)

        }

        theme.getStyle("events_list_categoryName")?.let {
                this.eventCategory.setStyle(it)

        }

        theme.getStyle("events_list_title")?.let {
                this.eventTitle.setStyle(it)

        }

        theme.getStyle("events_list_detailLabel")?.let {
                this.location.setStyle(it)

        }

        // Here the opacity goes to addAlpha together with the color, instead of being set as the
        // view's alpha.
        theme.getStyle("events_list_infoView")?.let { style ->
            style.backgroundColor?.let { backgroundColor ->
                this.bottomBackgroundFrame.setBackgroundColor(
                    backgroundColor.addAlpha(style.backgroundOpacity)
                )
            }
        }

        theme.getStyle("events_list_canvasView")?.let { style ->
            style.backgroundColor?.let { backgroundColor ->
                this.dateBackgroundFrame.setBackgroundColor(
                    backgroundColor.addAlpha(style.backgroundOpacity)
                )
                // The date and category frames take the same canvas color and opacity.
                this.categoryBackgroundFrame.setBackgroundColor(
                    backgroundColor.addAlpha(style.backgroundOpacity)
                )
            }
        }
    }
}

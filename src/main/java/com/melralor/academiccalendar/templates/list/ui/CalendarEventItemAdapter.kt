package com.melralor.academiccalendar.templates.list.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.academiccalendar.R
import com.melralor.academiccalendar.module.data.EventList
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme

/**
 * One row per event of a single day, in list order.
 */
class CalendarEventItemAdapter(var eventList: List<EventList>): RecyclerView.Adapter<CalendarEventItemAdapter.ViewHolder>() {

    // create view holder for individual row in recycler view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.calendar_event_row_view, parent, false))
    }

    // return the size the recycler view list
    override fun getItemCount(): Int {
        return  eventList.size
    }

    // bind the views with values in holder class
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemList = eventList[position]

        holder.category.text = itemList.category?.categoryName
        holder.title.text = itemList.eventTitle

        // Null or empty descriptions hide the subtitle; VISIBLE is set back explicitly because a
        // reused holder may have been hidden.
        if (itemList.eventDescription.isNullOrEmpty()) {
            holder.subtitle.visibility = View.GONE
        } else {
            holder.subtitle.visibility = View.VISIBLE
            holder.subtitle.text = itemList.eventDescription
        }

        // The icon color is set only when a category with a color code exists; otherwise its
        // background is cleared so a reused holder shows no stale color.
        if (null != itemList.category && null != itemList.category?.colorCode) {
            holder.categoryIcon.setBackgroundColor(MooResources.getColor(itemList?.category?.colorCode))
        } else {
            holder.categoryIcon.setBackgroundColor(Color.TRANSPARENT)
        }

        // Only the last event hides its separator, so no line trails the list; the else restores
        // it on reused holders.
        if (position == eventList.size - 1) {
            holder.separator.visibility = View.GONE
        } else {
            holder.separator.visibility = View.VISIBLE
        }

        applyTheme(holder)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val category: MooText = itemView.findViewById(R.id.category_text)
        val categoryIcon: MooShape = itemView.findViewById(R.id.category_icon)
        val title: MooText = itemView.findViewById(R.id.title_text)
        val subtitle: MooText = itemView.findViewById(R.id.subtitle_text)
        val separator: MooShape = itemView.findViewById(R.id.separator)
    }

    /**
     * Each style is looked up by key; a missing key leaves that view's current style in place.
     */
    fun applyTheme(holder: ViewHolder) {
        val theme = MooTheme()

        theme.getStyle("academiccalendar_list_eventCategory")?.let {
            holder.category.setStyle(it)
        }

        theme.getStyle("academiccalendar_list_eventTitle")?.let {
            holder.title.setStyle(it)
        }

        theme.getStyle("academiccalendar_list_eventSubtitle")?.let {
            holder.subtitle.setStyle(it)
        }

        // This method applies theme style to a view in the holder.
        theme.getStyle("academiccalendar_list_lineSeperatorGrey")?.let {
            holder.separator.setStyle(it)
        }
    }
}

/*
 * Shows one row per DateWiseEvent. Each row has a heading with that day's date and a nested
 * vertical list, built by CalendarEventItemAdapter, of the day's eventList. The date string is
 * parsed and re-formatted in UTC using the app's locale. The day theme style is applied again on
 * every bind.
 */
package com.melralor.academiccalendar.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.academiccalendar.R
import com.melralor.academiccalendar.module.data.DateWiseEvent
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.utils.getLocale
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class CalendarDayItemAdapter(private val context: Context, private var dayList: List<DateWiseEvent>):
    RecyclerView.Adapter<CalendarDayItemAdapter.ViewHolder>() {

    // called when view holder is created using layout file
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.calendar_day_event_row_view, parent, false))
    }

    // return the size the recycler view list
    override fun getItemCount(): Int {
        return  dayList.size
    }

    // bind the views with values in holder class
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemList = dayList[position]

        // A new layout manager and nested adapter are created on every bind, so a recycled holder
        // always shows the events of the day at its current position.
        holder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = CalendarEventItemAdapter(itemList.eventList)
        holder.recyclerView.adapter = adapter
        holder.dayText.text = getCustomDate(itemList.date)

        applyTheme(holder)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayText: MooText = itemView.findViewById(R.id.day_text)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    }

    /**
     * Both formatters use UTC, so the heading shows the day as it is in the input rather than in
     * the device's time zone. An input at 23:30:00.000Z stays on its own day instead of moving to
     * the next one. The default output is the weekday name, a comma and a two-digit day of month,
     * so day 5 prints as "05".
     */
    private fun getCustomDate(dateInUTC: String, outputFormat: String = "EEEE',' dd"): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", getLocale(AndroidApplication.applicationContext())) // Input format
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        // A string that does not match the input pattern makes parse throw, and the bind fails
        // with it.
        val date: Date = inputFormat.parse(dateInUTC)
        val outputFormatter = SimpleDateFormat(outputFormat, getLocale(AndroidApplication.applicationContext()))
        outputFormatter.timeZone = TimeZone.getTimeZone("UTC")
        return outputFormatter.format(date)
    }

    fun applyTheme(holder: ViewHolder) {
        val theme = MooTheme()

        // When the theme has no such style, the label keeps whatever styling it already had.
        theme.getStyle("academiccalendar_list_listDay")?.let {
            holder.dayText.setStyle(it)
        }
    }
}

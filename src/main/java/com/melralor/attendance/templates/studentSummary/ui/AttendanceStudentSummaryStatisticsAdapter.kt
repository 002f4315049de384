/*
 * Displays a list of statistic entries as rows, each with a colour indicator, a label and a value
 * text. onCreateViewHolder inflates a row and ViewHolder finds its views once. onBindViewHolder
 * first calls bind to fill in the content, then applies the fragment's "statusLabel" and
 * "percentageTagLabel" styles.
 */
package com.melralor.attendance.templates.studentSummary.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.attendance.R
import com.melralor.attendance.module.data.StatisticsItem
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText

/**
 * The fragment is used only for its theme, and list is read by position on each bind.
 */
class AttendanceStudentSummaryStatisticsAdapter(
    val list: List<StatisticsItem>,
    private val fragment: MooFragment
) : RecyclerView.Adapter<AttendanceStudentSummaryStatisticsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.attendance_student_summary_row_statistics, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
        // Styles are applied after bind on every bind, so recycled rows are styled again. A style
        // missing from the theme leaves the view as it is.
        applyTheme(holder, fragment)
    }

    private fun applyTheme(holder: ViewHolder, fragment: MooFragment) {
        fragment.theme.getStyle("statusLabel")?.let { style ->
            holder.statisticsText.setStyle(style)
        }
        fragment.theme.getStyle("percentageTagLabel")?.let { style ->
            holder.statisticsPercentage.setStyle(style)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val statisticsColor: MooShape = itemView.findViewById(R.id.statistics_color)
        val statisticsText: MooText = itemView.findViewById(R.id.statistics_text)
        /**
         * These views are public so applyTheme can style them.
         */
        val statisticsPercentage: MooText = itemView.findViewById(R.id.statistics_percentage)

        fun bind(statisticsItem: StatisticsItem) {
            // The indicator color is cleared when the item provides none.
            statisticsItem.color?.let { color ->
                statisticsColor.setBackgroundColor(MooResources.getColor(color))
            } ?: statisticsColor.setBackgroundColor(Color.TRANSPARENT)
            statisticsText.text = statisticsItem.keyLabel
            // The value is turned into text through a string template, so a value of 75 shows as
            // "75" and no percent sign is added here.
            val value = "${statisticsItem.value}"
            statisticsPercentage.text = value
        }
    }
}

/*
 * Shows a list of statistics items as rows, each with a colour marker, a label and a value.
 * onCreateViewHolder inflates a row. onBindViewHolder first fills it through ViewHolder.bind, then
 * applies two named styles from the fragment's theme. The adapter only reads the list it was given
 * and has no method to replace it.
 */
package com.melralor.attendance.templates.sessionSummary.ui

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

class AttendanceSessionSummaryStatisticsAdapter(
    val list: List<StatisticsItem>,
    private val fragment: MooFragment
) : RecyclerView.Adapter<AttendanceSessionSummaryStatisticsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val view: View = inflater.inflate(R.layout.session_summary_row_statistics, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
        // Styles are applied after the data on every bind, so a recycled holder is restyled each
        // time it is reused.
        applyTheme(holder,fragment)
    }

    /**
     * Looks up "statusLabel" and "studentCountLabel" in the fragment's theme. A null result leaves
     * that view's current style unchanged.
     */
    private fun applyTheme(holder: ViewHolder,fragment: MooFragment) {
        val statusLabel = fragment.theme.getStyle("statusLabel")
        if (statusLabel != null) {
            holder.statisticsText.setStyle(statusLabel)
        }

        val studentCountLabel = fragment.theme.getStyle("studentCountLabel")
        if (studentCountLabel != null) {
            holder.statisticsPercentage.setStyle(studentCountLabel)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Private because only bind touches the marker.
         */
        private val statisticsColor: MooShape = itemView.findViewById(R.id.statistics_color)
        val statisticsText: MooText = itemView.findViewById(R.id.statistics_text)
        val statisticsPercentage: MooText = itemView.findViewById(R.id.statistics_percentage)

        // Binds one statistics row: colour marker, label and value.
        fun bind(statisticsItem: StatisticsItem) {
            val color = statisticsItem.color
            // A null color clears the marker's background.
            if (color != null) {
                // The item's color is passed to MooResources.getColor, which supplies the colour
                // int for the background.
                statisticsColor.setBackgroundColor(MooResources.getColor(color))
            } else statisticsColor.setBackgroundColor(Color.TRANSPARENT)
            statisticsText.text = statisticsItem.keyLabel
            // value is shown through toString, with no unit or formatting added.
            statisticsPercentage.text = statisticsItem.value.toString()
        }
    }
}

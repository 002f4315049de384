/*
 * Shows each StatisticsItem as a row with a colour swatch, a label and a value, then applies the
 * fragment theme's named styles to the label and value texts. The adapter only reads the list it
 * was given, so the row count is the size of that list.
 */
package com.melralor.supportstaff.templates.sessionSummary.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.StatisticsItem

class AttendanceSessionSummaryStatisticsAdapter(val list: List<StatisticsItem>, private val fragment: MooFragment) : RecyclerView.Adapter<AttendanceSessionSummaryStatisticsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.staff_session_summary_row_statistics, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        // The theme is applied on every bind after the data is set, so a recycled row is restyled
        // each time it is shown.
        applyTheme(holder,fragment)
    }

    private fun  applyTheme(holder: ViewHolder, fragment: MooFragment){
        // If the theme has no style under a key, that text keeps whatever style it already had.
        fragment.theme.getStyle("statusLabel")?.let {
            holder.statisticsText.setStyle(it)
        }
        fragment.theme.getStyle("studentCountLabel")?.let {
            holder.statisticsPercentage.setStyle(it)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The swatch is private because only bind touches it, while the two texts stay public for
         * the adapter's theming.
         */
        private val statisticsColor = itemView.findViewById<MooShape>(R.id.statistics_color)
        val statisticsText = itemView.findViewById<MooText>(R.id.statistics_text)
        val statisticsPercentage = itemView.findViewById<MooText>(R.id.statistics_percentage)


        fun bind(statisticsItem: StatisticsItem) {
            // A null color clears the swatch.
            statisticsColor.setBackgroundColor(statisticsItem.color?.let { MooResources.getColor(it) } ?: Color.TRANSPARENT)
            statisticsText.setText(statisticsItem.keyLabel)
            // The value is shown as its toString() text with no suffix or formatting, so a value
            // of 42 shows as "42".
            statisticsPercentage.text = statisticsItem.value.toString()
        }

    }
}

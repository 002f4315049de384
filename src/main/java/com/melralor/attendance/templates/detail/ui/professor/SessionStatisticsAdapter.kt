/*
 * Shows each StatisticsItem as a row with a colour swatch, a label and a percentage, then restyles
 * the row's two text views from the theme. onBindViewHolder calls bind before applyTheme, so the
 * theme styles are applied again on every rebind, after the text has been set.
 */
package com.melralor.attendance.templates.detail.ui.professor

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.attendance.R
import com.melralor.attendance.module.data.StatisticsItem
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText

/**
 * Rows appear in list order, one per item, and getItemCount reads the list directly.
 */
class SessionStatisticsAdapter(val list: List<StatisticsItem>,private val viewResources: MooViewResources) :
    RecyclerView.Adapter<SessionStatisticsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.attendance_detail_row_statistics, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        applyTheme(holder)
    }

    /**
     * Each style is looked up by name on every bind; if the theme has no style under that name,
     * the text view is left as it is rather than failing.
     */
    private fun applyTheme(holder: ViewHolder){
        viewResources.theme.getStyle("statusLabel")?.let {
            holder.statisticsText.setStyle(it)
        }
        viewResources.theme.getStyle("percentageTagLabel")?.let {
            holder.statisticsPercentage.setStyle(it)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * statisticsColor stays private because only bind touches it, while the two text views are
         * exposed so applyTheme can style them.
         */
        private val statisticsColor: MooShape = itemView.findViewById(R.id.statistics_color)
        val statisticsText: MooText = itemView.findViewById(R.id.statistics_text)
        val statisticsPercentage: MooText = itemView.findViewById(R.id.statistics_percentage)
        fun bind(statisticsItem: StatisticsItem) {
            // The swatch shows the item's colour, or is cleared when the item has no colour.
            statisticsItem.color?.let {
                statisticsColor.setBackgroundColor(MooResources.getColor(it))
            } ?: statisticsColor.setBackgroundColor(Color.TRANSPARENT)
            statisticsText.setText(statisticsItem.keyLabel)
            // The value is shown with a percent sign appended and no rounding here, so a value of
            // 42 displays as 42%.
            val value: String = "${statisticsItem.value}%"
            statisticsPercentage.setText(value)
        }
    }
}

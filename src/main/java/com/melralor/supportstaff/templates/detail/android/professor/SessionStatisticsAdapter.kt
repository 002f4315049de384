/*
 * Renders each StatisticsItem as one legend row with a color swatch, a label and a percentage.
 * RecyclerView calls onBindViewHolder for a position, which fills the row from the list and then
 * applies text styles looked up by key from the MooViewResources theme. Styles are therefore
 * re-applied on every bind, and a key with no style leaves that text's current look in place.
 */
package com.melralor.supportstaff.templates.detail.android.professor

import android.view.LayoutInflater
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.theme.MooViewResources
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.StatisticsItem

/**
 * The list is read exactly as passed in: getItemCount reports its size, and nothing here changes
 * it or notifies the adapter.
 */
class SessionStatisticsAdapter(val list: List<StatisticsItem>, private val viewResources: MooViewResources) : RecyclerView.Adapter<SessionStatisticsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.staff_attendance_detail_row_statistics, parent, false))
    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        applyTheme(holder)
    }

    /**
     * Both lookups use fixed keys, so every row gets the same styles; when getStyle returns null,
     * that text keeps its layout's default style.
     */
    private fun applyTheme(holder: ViewHolder) {
        viewResources.theme.getStyle("attendance_detail_statusLabel")?.let {
            holder.statisticsText.setStyle(it)
        }
        viewResources.theme.getStyle("attendance_detail_percentageTagLabel")?.let {
            holder.statisticsPercentage.setStyle(it)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val statisticsColor: MooShape = itemView.findViewById(R.id.statistics_color)
        val statisticsText: MooText = itemView.findViewById(R.id.statistics_text)
        val statisticsPercentage: MooText = itemView.findViewById(R.id.statistics_percentage)
        fun bind(statisticsItem: StatisticsItem) {
            // A null color clears the swatch. The donut chart uses a red fallback for the same
            // item, so the legend and chart can show different colors.
            statisticsItem.color?.let { statisticsColor.setBackgroundColor(MooResources.getColor(it)) }
                ?: statisticsColor.setBackgroundColor(Color.TRANSPARENT)
            statisticsText.text = statisticsItem.keyLabel
            // The value is shown with a percent sign appended and no further formatting, so a
            // value of 42 shows as 42%.
            statisticsPercentage.text = "${statisticsItem.value}%"
        }
    }

}

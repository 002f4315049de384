/*
 * Fills a RecyclerView with one attendance statistics row per StatisticsItem in list. Each bind
 * sets a colour swatch, the item's label and its value followed by a percent sign, then applies
 * two theme styles from the fragment to the label and value views.
 */
package com.melralor.supportstaff.templates.detail.android.student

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

internal class AttendanceStatisticsAdapter(
    val list: List<StatisticsItem>,
    private val fragment: MooFragment
) :
    RecyclerView.Adapter<AttendanceStatisticsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.staff_attendance_detail_row_statistics, parent, false)
        return ViewHolder(listItem)
    }

    override fun getItemCount() = list.size

    /**
     * Binding data before theming keeps the order used by the session adapter; both run on every
     * bind, recycled rows included.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        applyTheme(holder, fragment)
    }

    /**
     * A style key the theme does not define is skipped, leaving that text view as it was.
     */
    private fun applyTheme(holder: ViewHolder, fragment: MooFragment) {
        //Statics Text
        fragment.theme.getStyle("attendance_detail_statusLabel")?.run { holder.statisticsText.setStyle(this) }
        //Statics Value
        fragment.theme.getStyle("attendance_detail_percentageTagLabel")?.run { holder.statisticsPercentage.setStyle(this) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val statisticsColor: MooShape = itemView.findViewById<MooShape>(R.id.statistics_color)
        val statisticsText: MooText = itemView.findViewById<MooText>(R.id.statistics_text)
        val statisticsPercentage: MooText = itemView.findViewById<MooText>(R.id.statistics_percentage)

        fun bind(statisticsItem: StatisticsItem) {
            // A null colour falls back to transparent rather than being skipped, so a recycled row
            // never keeps the previous item's swatch.
            statisticsColor.setBackgroundColor(statisticsItem.color?.let { MooResources.getColor(it) } ?: Color.TRANSPARENT)
            statisticsText.text = statisticsItem.keyLabel
            // The value's toString output gets a "%" appended, so a value of 85 shows as "85%".
            statisticsPercentage.text = statisticsItem.value.toString() + "%"
        }
    }
}

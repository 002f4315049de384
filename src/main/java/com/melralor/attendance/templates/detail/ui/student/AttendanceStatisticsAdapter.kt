/*
 * Shows attendance statistics as rows, each pairing a colour swatch with a label and a percentage.
 * onCreateViewHolder inflates the row. onBindViewHolder fills it through ViewHolder.bind and then
 * lays the fragment's theme styles over the label and percentage text.
 */
package com.melralor.attendance.templates.detail.ui.student

import android.annotation.SuppressLint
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
 * The list comes first and the fragment second, the reverse of AttendanceSessionAdapter's
 * constructor.
 */
class AttendanceStatisticsAdapter(
    val list: List<StatisticsItem>,
    private val fragment: MooFragment
): RecyclerView.Adapter<AttendanceStatisticsAdapter.ViewHolder>() {
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * Only bind touches the swatch, while the two text views stay public so applyTheme can
         * style them.
         */
        private val statisticsColor: MooShape = itemView.findViewById(R.id.statistics_color)
        val statisticsText: MooText = itemView.findViewById(R.id.statistics_text)
        val statisticsPercentage: MooText = itemView.findViewById(R.id.statistics_percentage)

        /**
         * Sets the colour when one is given, and clears it otherwise. Label and value are always overwritten.
         */
        fun bind(statisticsItem: StatisticsItem) {
            if (statisticsItem.color != null) {
                statisticsColor.setBackgroundColor(MooResources.getColor(statisticsItem.color))
            } else statisticsColor.setBackgroundColor(Color.TRANSPARENT)
            statisticsText.text = statisticsItem.keyLabel
            // The value is printed as is with "%" appended, so 75 shows as "75%". Any rounding or
            // formatting must already be in the item.
            statisticsPercentage.text = "${statisticsItem.value}%"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.attendance_detail_row_statistics, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
        // Styles are reapplied after each bind and override text appearance set in bind.
        applyTheme(holder, fragment)
    }

    /**
     * Only the label and percentage are styled, and the swatch keeps what bind set. If a key is
     * missing from the theme, that text keeps the look left by the layout or by an earlier bind of
     * the recycled holder.
     */
    @SuppressLint("WrongThread")
    private fun applyTheme(holder: ViewHolder, fragment: MooFragment) {
        val statusColorStyle = fragment.theme.getStyle("statusLabel")
        if (statusColorStyle != null) {
            holder.statisticsText.setStyle(statusColorStyle)
        }
        val statusTextStyle = fragment.theme.getStyle("percentageTagLabel")
        if (statusTextStyle != null) {
            holder.statisticsPercentage.setStyle(statusTextStyle)
        }
    }
}

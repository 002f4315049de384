/*
 * Shows statistics as RecyclerView rows, each with a color swatch, a label and a value.
 * onBindViewHolder binds the item at that position and then applies the fragment's theme styles to
 * the two text views. The list is read by position, so changes to it need adapter notifications.
 */
package com.melralor.supportstaff.templates.studentSummary.ui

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

/**
 * The constructor takes the list first and the fragment second, the reverse of the session
 * adapter.
 */
class AttendanceStudentSummaryStatisticsAdapter(val list: MutableList<StatisticsItem>,
                                                private val fragment: MooFragment
) :
    RecyclerView.Adapter<AttendanceStudentSummaryStatisticsAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val statisticsColor: MooShape = itemView.findViewById(R.id.statistics_color)
        val statisticsText: MooText = itemView.findViewById(R.id.statistics_text)
        val statisticsPercentage: MooText = itemView.findViewById(R.id.statistics_percentage)

        fun bind(statisticsItem: StatisticsItem){
            // Without a color, the swatch is cleared.
            statisticsColor.setBackgroundColor(statisticsItem.color?.let { MooResources.getColor(it) } ?: Color.TRANSPARENT)
            statisticsText.setText(statisticsItem.keyLabel)
            // The value goes through a string template, so its toString() form is shown as is,
            // with no number formatting or added symbol.
            statisticsPercentage.setText("${statisticsItem.value}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.staff_attendance_student_summary_row_statistics, parent, false)
        )

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        // Theme styles are re-applied on every bind, and the swatch is never themed.
        applyTheme(holder, fragment)
    }

    /**
     * This fragment parameter shadows the property, and the caller always passes that same
     * property.
     */
    private fun applyTheme(holder: ViewHolder, fragment: MooFragment){
        val statusLabelStyle = fragment.theme.getStyle("statusLabel")
        statusLabelStyle?.let { holder.statisticsText.setStyle(it) }
        fragment.theme.getStyle("percentageTagLabel")?.also { holder.statisticsPercentage.setStyle(it)}
    }
}

/*
 * Shows a list of StatisticsItem as rows, each with a colour swatch, a label and a percentage,
 * styled from the owning widget's theme. A click on any row goes back to the widget, which
 * forwards it to the controller contract.
 */
package com.melralor.attendance.widgets.subjectsWidget.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.attendance.databinding.AttendanceDetailRowStatisticsBinding
import com.melralor.attendance.module.data.StatisticsItem
import com.melralor.attendance.widgets.MooViewHolder
import com.melralor.core.implementations.theme.MooResources

class AttendanceStaticsAdapter(
    val list: List<StatisticsItem>,
    private val attendanceWidget: AttendanceSubjectsWidget
) : RecyclerView.Adapter<MooViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MooViewHolder {
        return MooViewHolder(
            AttendanceDetailRowStatisticsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MooViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder always building holders from
        // AttendanceDetailRowStatisticsBinding.
        val binding = holder.binding as AttendanceDetailRowStatisticsBinding
        val
                item = list[position]
        // Styles are looked up on every bind, and a theme without "statusLabel" or
        // "statusValueLabel" leaves that text view's default look.
        val style = attendanceWidget.theme.getStyle("statusLabel")
        if (null != style) binding.statisticsText.setStyle(style)
        val statusValueStyle = attendanceWidget.theme.getStyle("statusValueLabel")
        if (null != statusValueStyle) binding.statisticsPercentage.setStyle(statusValueStyle)
        // The swatch background is only set when the item carries a colour, which is resolved
        // through MooResources.
        item.color?.let {
            binding.statisticsColor.setBackgroundColor(
                MooResources.getColor(
                    it
                )
            )
        }
        binding.statisticsText.text = item.keyLabel
        // The value is shown as is with a percent sign appended, so a value of 75 shows "75%".
        binding.statisticsPercentage.text = "${item.value}%"
        // Every row triggers the same detail action, and the clicked position is not passed on.
        binding.constraint.setOnClickListener {
            attendanceWidget.attendanceDetailViaSubjectWidgetClick()
        }
    }
}

/*
 * Draws a bar chart as a FrameLayout holding an inflated bar container, with one MooBarView added
 * per MooBarData. Each updateChart call rebuilds all bars from the given list.
 */
package com.melralor.attendance.widgets.subjectsWidget.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.melralor.attendance.databinding.MooBarChartViewBinding

class MooBarChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, then attached in init below.
     */
    private val binding = MooBarChartViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    fun updateChart(
        values: List<MooBarData> = emptyList()
    ) {
        // Clearing first keeps bars from an earlier call from piling up. An empty list leaves the
        // chart blank.
        binding.barContainer.removeAllViews()

        val bars = values.map {
            MooBarView(
                container = binding.barContainer,
                data = it
            )
        }
        bars.forEach { bar ->
            binding.barContainer.addView(bar)
        }
    }
}

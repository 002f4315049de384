/*
 * Draws one horizontal bar for a labelled percentage and adds it to itself. All sizing runs inside
 * a post block on the main container, so it happens after init has finished, including the addView
 * call below. A quarter of the container's width goes to the label segment, which has rounded left
 * corners. The remaining width is scaled by the percent and filled by a segment with rounded right
 * corners. The percent text is drawn inside that bar in the data's text colour when it fits,
 * otherwise in black just past the bar's end.
 */
package com.melralor.attendance.widgets.subjectsWidget.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.melralor.attendance.databinding.MooBarViewBinding
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.toPx

class MooBarView @JvmOverloads constructor(
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    container: LinearLayout,
    data: MooBarData
) : FrameLayout(container.context, attrs, defStyleAttr) {

    private val binding = MooBarViewBinding.inflate(LayoutInflater.from(context))

    init {
        // The block runs later on the UI thread, so the width read below comes from a container
        // that has already been attached through addView.
        binding.mainContainer.post {
            val percentText = "${data.percent}%"
            // This MooText is never added to a layout; it only exists so the rendered width of the
            // percent string can be measured.
            val percent = MooText(context).apply {
                text = percentText
                (layoutParams as? RelativeLayout.LayoutParams)?.setMargins(0, 2.toPx(), 0, 2.toPx())
            }
            percent.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The comparison below uses this width to decide whether the text fits inside the
            // coloured bar.
            val percentWidth = percent.measuredWidth
            val mainWidth = binding.mainContainer.width
            // Integer math, e.g. mainWidth 400 gives labelWidth 100.
            val labelWidth = (mainWidth * 25) / 100//Label will have 25% of the mainWidth
            binding.labelBar.apply {
                background = GradientDrawable().apply {
                    // The radii are x/y pairs in the order top-left, top-right, bottom-right,
                    // bottom-left, so only the left corners are rounded; the percent bar below
                    // rounds only its right corners, and together the two segments form one pill.
                    cornerRadii = floatArrayOf(40f, 40f, 0f, 0f, 0f, 0f, 40f, 40f)
                    setColor(ColorStateList.valueOf(data.color))
                }
            }
            binding.label.apply {
                text = data.label
                setTextColor(data.textColor)
            }
            binding.percent.text = percentText

            val totalWidthForPercents = mainWidth - labelWidth
            // Continuing the example, 400 - 100 = 300 px are available; at 50 percent the bar is
            // 150 px wide, and at 33 percent it is 99 px because integer division truncates.
            val barWidth = (totalWidthForPercents * data.percent) / 100

            MooLog.e(
                TAG,
                "MAIN: $mainWidth --> TOTAL WIDTH: $totalWidthForPercents ---> LABEL: $labelWidth"
            )
            MooLog.e(
                TAG,
                "PERCENT: ${data.percent} ---> WIDTH: $barWidth"
            )
            (binding.percentLayout.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                width = barWidth
                // The bar takes the label segment's measured height, so both segments line up
                // vertically.
                binding.labelBar.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                height = binding.labelBar.measuredHeight
                marginStart = 2.toPx()
            }

            binding.percentLayout.background = GradientDrawable().apply {
                cornerRadii = floatArrayOf(0f, 0f, 40f, 40f, 40f, 40f, 0f, 0f)
                setColor(ColorStateList.valueOf(data.color))
            }

            // For example, a 150 px bar with 40 px of text puts the label inside the bar, narrowed
            // by 4.toPx() so it stays clear of both ends.
            if (barWidth > percentWidth) {
                binding.percent.let {
                    it.setTextColor(data.textColor)
                    (it.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        width = barWidth - 4.toPx()
                        marginStart = 2.toPx()
                    }
                }
            } else {
                // Here the text sits on the plain background outside the bar, so it uses black
                // instead of the data colour.
                binding.percent.setTextColor(Color.BLACK)
                if (barWidth > 0) {
                    (binding.percent.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        // The start margin pushes the text just past the end of the bar.
                        marginStart = barWidth + 4.toPx()
                    }
                }
                // With an empty bar, the text starts right after the label segment.
                if (barWidth == 0) {
                    (binding.percent.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        marginStart = 2.toPx()
                    }
                }
            }
            MooLog.e(TAG, "BARWIDTH($barWidth) > PERCENTWIDTH($percentWidth)")
            MooLog.e(TAG, "------------------------------------")
        }
        addView(binding.root, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // setMargins takes pixels, so this top gap is 8 raw pixels, unlike the toPx() values
            // above.
            setMargins(0, 8, 0, 0)
        })
    }

    private fun View.toVisibleOrGone(operation: Boolean) {
        visibility = if (operation) VISIBLE else GONE
    }

    companion object {
        private const val TAG = "MooBarChart"
    }
}

/*
 * Turns a list of statistics items into the rows of the subjects widget's RecyclerView.
 * getItemCount and getItemViewType both branch on whether mItems is empty and compare its size
 * with widgetCount, while typeBlock picks donut or bar rows. onCreateViewHolder inflates the
 * binding for that type, and onBindViewHolder chooses its branch by the binding's class. Every
 * chart row draws the whole mItems list, not just the item at its position. loadItems swaps in new
 * items, alert, total and session state and redraws all rows, so each later bind reads those
 * values.
 */
package com.melralor.attendance.widgets.subjectsWidget.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.melralor.attendance.R
import com.melralor.attendance.databinding.AttendanceDetailRowChartBinding
import com.melralor.attendance.databinding.AttendanceNoDataBinding
import com.melralor.attendance.databinding.AttendanceWidgetSubjectBarBinding
import com.melralor.attendance.databinding.GoToAttendanceListBinding
import com.melralor.attendance.module.data.AttendanceAlert
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.data.StatisticsItem
import com.melralor.attendance.widgets.AttendanceSubjectWidgetClick
import com.melralor.attendance.widgets.MooViewHolder
import com.melralor.attendance.widgets.setConfig
import com.melralor.attendance.widgets.toVisibleOrGone
import com.melralor.attendance.widgets.toVisibleOrInvisible
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.donutChart.MooChartData
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getDimensionPixelSize
import com.melralor.core.utils.setTextOrHide

/**
 * Feeds the subjects widget. Its rows are a no-data row, donut chart rows, bar chart rows or a
 * go-to-list row. typeBlock is fixed at construction, and the other fields change through
 * loadItems.
 */
class AttendanceSubjectsWidgetAdapter(
    private var mItems: List<StatisticsItem>,
    private val attendanceWidget: AttendanceSubjectsWidget,
    private var attendanceWidgetClick: AttendanceSubjectWidgetClick,
    private var widgetCount: Int?,
    private var typeBlock: String,
    private var alert: AttendanceAlert? = null,
    private var total: Int = 0,
    private var sessionItem: SessionItem? = null,
    private var isCheckInAllowed: Boolean
) : RecyclerView.Adapter<MooViewHolder>() {

    /**
     * Any type other than the four handled ones throws MooException, so getItemViewType must
     * return only these values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MooViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val fontScale = MooResources.getFontScale()
        when (viewType) {
            MooViewTypes.CHART.value -> {
                val binding = AttendanceDetailRowChartBinding.inflate(inflater, parent, false)
                // The layout's donut width is multiplied by the font scale and truncated, so a 200
                // px width at scale 1.3 becomes 260 px and the chart grows with larger text.
                val width: Int = binding.attendanceDetailDonutChart.layoutParams.width
                val param = width * fontScale
                binding.attendanceDetailDonutChart.layoutParams.width = param.toInt()
                return MooViewHolder(binding)
            }

            MooViewTypes.EMPTY.value -> {
                val binding = AttendanceNoDataBinding.inflate(inflater, parent, false)
                // The no-data row's height scales the same way as the donut width, so enlarged
                // text has room.
                val height: Int = binding.constraint1.layoutParams.height
                val param = height * fontScale
                binding.constraint1.layoutParams.height = param.toInt()
                return MooViewHolder(binding)
            }

            MooViewTypes.GOTO.value -> {
                val binding = GoToAttendanceListBinding.inflate(inflater, parent, false)
                // Scales the go-to row's height by the font scale, while the bar row keeps its
                // layout size.
                val height: Int = binding.constraint.layoutParams.height
                val param = height * fontScale
                binding.constraint.layoutParams.height = param.toInt()
                return MooViewHolder(binding)
            }

            MooViewTypes.BAR.value -> {
                val binding = AttendanceWidgetSubjectBarBinding.inflate(inflater, parent, false)
                return MooViewHolder(binding)
            }

            else -> {
                throw MooException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: MooViewHolder, position: Int) {
        // With no items, the only row is the no-data row, filled by the else branch. With items,
        // the branch follows the holder's binding class and the position is never read.
        if (mItems.isNotEmpty()) {
            when (holder.binding) {
                is AttendanceDetailRowChartBinding -> {
                    holder.binding.apply {
                        val theme = attendanceWidget.theme
                        // The background color is applied only when the theme defines a "bg" style
                        // with a color.
                        theme.getStyle("bg")?.backgroundColor?.let {
                            constraint.setBackgroundColor(it)
                        }
                        // With an alert, its own style is looked up, and "alert_info" is used when
                        // it has none or the theme lacks it. Without an alert, the text keeps its
                        // current style.
                        alert?.let { currentAlert ->
                            currentAlert.style?.let { theme.getStyle(it) }
                                ?: theme.getStyle("alert_info")
                        }?.let {
                            alertText.setStyle(it)
                        }
                        val dataPoint: ArrayList<MooChartData> = ArrayList()
                        // A fresh inner adapter over all items is built and attached on every
                        // bind.
                        val adapter = AttendanceStaticsAdapter(mItems, attendanceWidget)
                        attendanceDetailRecyclerView.setConfig(adapter)
                        adapter.notifyDataSetChanged()
                        // Adds one slice per item, sized by the item's value and colored red when
                        // the item has no color.
                        mItems.forEach {
                            dataPoint.add(
                                MooChartData(
                                    MooResources.getColor(it.color ?: "#FF0000"),
                                    it.value.toFloat()
                                )
                            )
                        }
                        // A pending session shows the reminder when check-in is allowed. Otherwise
                        // the text shows only for a non-empty alert message.
                        alertText.toVisibleOrGone(
                            if (!isCheckInAllowed || sessionItem == null) {
                                alert?.message?.isNotEmpty() ?: false
                            } else true
                        )
                        // Matches the visibility rule above: the check-in reminder when check-in
                        // is allowed and a session is pending, otherwise the alert message, or an
                        // empty string when there is none.
                        alertText.text = if (isCheckInAllowed && sessionItem != null)
                            attendanceWidget.getString("rememberToCheckIn")
                        else alert?.message ?: ""

                        // Invisible rather than gone, so the chart's space is kept when there is
                        // no data.
                        attendanceDetailDonutChart.toVisibleOrInvisible(dataPoint.isNotEmpty())

                        if (dataPoint.isNotEmpty()) {
                            // More than one child means an overview from an earlier bind is still
                            // attached, so clearing and re-adding the base keeps a rebound holder
                            // from stacking overviews.
                            if (attendanceDetailDonutChart.childCount > 1) {
                                attendanceDetailDonutChart.removeAllViews()
                                attendanceDetailDonutChart.addDonutBase()
                            }
                            attendanceDetailDonutChart.setDonutData(dataPoint)
                            attendanceDetailDonutChart.setDonutRadius(0.9f)
                            // The radius is read after it is set to 0.9, so the margins below
                            // follow it.
                            val donutRadiusPx = attendanceDetailDonutChart.getDonutRadius()
                            val totalChartView =
                                View.inflate(
                                    root.context, R.layout.attendance_donut_chart_over_view,
                                    null
                                )

                            val params =
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT
                                )

                            // The same value, derived from the donut radius, insets the overview
                            // equally on all four sides.
                            params.setMargins(
                                root.context.getDimensionPixelSize(donutRadiusPx),
                                root.context.getDimensionPixelSize(donutRadiusPx),
                                root.context.getDimensionPixelSize(donutRadiusPx),
                                root.context.getDimensionPixelSize(donutRadiusPx)
                            )

                            totalChartView.layoutParams = params
                            // The labels are filled only when addOverView returns the added view.
                            attendanceDetailDonutChart.addOverView(
                                totalChartView
                            )?.let { overView ->
                                val donutChartText: MooText =
                                    overView.findViewById(R.id.donut_total_percentage)
                                val donutChartString: MooText =
                                    overView.findViewById(R.id.donut_total_attendance)

                                // The total shows as a bare number, so 42 becomes "42".
                                donutChartText.text = "$total"
                                donutChartString.text =
                                    attendanceWidget.getString("totalTitle")

                                theme.getStyle("totalValueLabel")?.let {
                                    donutChartText.setStyle(it)
                                }
                                theme.getStyle("totalStringLabel")?.let {
                                    donutChartString.setStyle(it)
                                }
                            }
                        }
                        // Both the card and the go-to row call the same attendance detail
                        // callback.
                        cardView.setOnClickListener {
                            attendanceWidgetClick.attendanceDetailViaSubjectWidgetClick()
                        }
                    }
                }

                is GoToAttendanceListBinding -> {

                    holder.binding.apply {
                        gotoModuleImage.setImage(
                            attendanceWidget.getImage("gotomodule")
                        )
                        // The texts and the image come from the widget's lookups by key.
                        title.text = attendanceWidget.getString("gotoModule")
                        subtitle.text = attendanceWidget.getString("mainList")
                        constraint.setOnClickListener {
                            attendanceWidgetClick.attendanceDetailViaSubjectWidgetClick()
                        }
                    }
                }

                is AttendanceWidgetSubjectBarBinding -> {

                    holder.binding.apply {
                        val theme = attendanceWidget.theme
                        (alert?.style?.let {
                            theme.getStyle(it)

                        } ?: theme.getStyle("alert_info"))?.let {
                            alertText.setStyle(it)
                        }

                        // Each item becomes one bar with its key label, its value as the percent,
                        // and red when it has no color. The text color stays the default white.
                        barChart.updateChart(mItems.map {
                            MooBarData(
                                it.keyLabel,
                                it.value,
                                MooResources.getColor(
                                    it.color ?: "#FF0000"
                                )
                            )
                        })
                        // The reminder wins when check-in is allowed and a session is pending.
                        // Otherwise the alert message is passed as is, and it can be null because
                        // there is no empty-string fallback here.
                        alertText.setTextOrHide(
                            when {
                                isCheckInAllowed && sessionItem != null -> {
                                    attendanceWidget.getString("rememberToCheckIn")
                                }

                                else -> {
                                    alert?.message
                                }
                            }
                        )
                    }

                }
            }

        } else {
            // Any other binding is left untouched while the list is empty.
            if (holder.binding is AttendanceNoDataBinding)
                holder.binding.apply {
                    val theme = attendanceWidget.theme
                    theme.getStyle("bg")?.backgroundColor?.let {
                        constraint1.setBackgroundColor(it)
                    }
                    theme.getStyle("emptyTitle")?.let {
                        title1.setStyle(it)
                    }
                    theme.getStyle("emptySubtitle")?.let {
                        subtitle1.setStyle(it)
                    }
                    backgroundImage1.setImage(
                        attendanceWidget.getImage("noattendancebannerimage")
                    )
                    title1.text = attendanceWidget.getString("noAttendanceTitle")
                    subtitle1.text = attendanceWidget.getString("noAttendanceMsg")
                }
        }
    }

    /**
     * Example: three items with typeBlock "pie" give chart rows at positions 0 to 2, plus a go-to
     * row at position 3 when getItemCount counts one. Any typeBlock other than "pie" gives bar
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (mItems.isNotEmpty()) {
            return if (position < mItems.size) {
                if (typeBlock == "pie")
                    MooViewTypes.CHART.value
                else MooViewTypes.BAR.value
            } else {
                MooViewTypes.GOTO.value
            }
        }
        return MooViewTypes.EMPTY.value
    }

    /**
     * Examples: an empty list gives one row. Five items with widgetCount 3 give three chart rows.
     * Two items with widgetCount 4 give three rows, the last a go-to row. With widgetCount null or
     * equal to the size, there is one row per item. widgetCount 0 with items gives no rows.
     */
    override fun getItemCount(): Int {
        return when {
            mItems.isEmpty() -> {
                1
            }

            // The elvis operator binds tighter than the comparison, so this reads size >
            // (widgetCount ?: 0), and the branch returns widgetCount.
            widgetCount != null && mItems.size > widgetCount ?: 0 -> {
                widgetCount ?: mItems.size
            }

            mItems.isNotEmpty() -> {
                // The extra row appears only when widgetCount exceeds the size, and
                // getItemViewType makes it the go-to row.
                if ((mItems.size < (widgetCount ?: 0)))
                    mItems.size.plus(1)
                else mItems.size
            }

            else -> {
                0
            }
        }
    }

    /**
     * Replaces every field except typeBlock and the click handler.
     */
    fun loadItems(
        list: List<StatisticsItem>, widgetCount: Int?,
        alert: AttendanceAlert?, total: Int, sessionItem: SessionItem?, isCheckInAllowed: Boolean
    ) {
        this.total = total
        this.widgetCount = widgetCount
        this.alert = alert
        this.mItems = list
        this.sessionItem = sessionItem
        this.isCheckInAllowed = isCheckInAllowed
        // Notifies only after all fields are set, because the row count and row types can change
        // together and every bind reads the new fields.
        this.notifyDataSetChanged()
    }
}

/*
 * Renders a student's attendance summary from one mixed list, where each element's runtime class
 * picks its row kind. A StatisticsDetail becomes a card with a donut chart, a statistics list and
 * the optional alert. An AttendanceItem becomes a row with a nested session list, which a grouper
 * header can expand or collapse. Any other element becomes an empty-state row. getItemViewType
 * classifies each element, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the element and fills the holder, with the fragment's theme styles and the shared alert
 * data applied across rows.
 */
package com.melralor.attendance.templates.studentSummary.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.attendance.R
import com.melralor.attendance.module.data.AttendanceAlert
import com.melralor.attendance.module.data.AttendanceItem
import com.melralor.attendance.module.data.StatisticsDetail
import com.melralor.attendance.templates.StudentSummaryToUiContract
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.donutChart.MooChartData
import com.melralor.core.ui.components.donutChart.MooDonutChart
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getDimensionPixelSize

/**
 * list is read by position in getItemCount, getItemViewType and onBindViewHolder, so the class of
 * each element alone decides which layout and holder its row gets.
 */
class AttendanceStudentSummaryDetailAdapter(
    val context: Context,
    var alerts: AttendanceAlert? = null,
    val fragment: MooFragment,
    var list: List<Any>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These three view-type codes must stay distinct, because getItemViewType returns them and
     * both onCreateViewHolder and onBindViewHolder branch on them.
     */
    private val chartType: Int = 0
    private val attendanceType: Int = 1
    private val emptyView: Int = 2

    /**
     * Both fields are only swapped here and nothing is redrawn, so the caller has to notify the
     * adapter afterwards for the rows to reflect the new list and alert.
     */
    fun setAttendanceList(attendanceList: List<Any>, attendanceAlerts: AttendanceAlert?) {
        this.list = attendanceList
        this.alerts = attendanceAlerts
    }
    @Suppress("INFERRED_TYPE_VARIABLE_INTO_EMPTY_INTERSECTION_ERROR")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder?
        vh = if (viewType == chartType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.attendance_student_summary_row_chart, parent, false)
            ViewHolderChart(view).also {
                // The font-scale width change runs once per created holder, not per bind, so a
                // recycled chart row is not scaled again each time it is reused.
                addFontScale(it)
            }
        } else if (viewType == attendanceType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.attendance_student_summary_row_attendance, parent, false)
            ViewHolderAttendance(view)
        }
        else if(viewType==emptyView){
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.attendance_detail_nodata, parent, false)
            ViewHolderAttendanceDetail(view)
        }
        else {
            null
        }
        return vh!!
    }

    /**
     * Multiplies the donut's layout width by the system font scale, e.g. a width of 200 px at
     * scale 1.3 becomes 260. The scale falls back to 1 when the fragment has no context.
     */
    private fun addFontScale(it: Any?) {
        val config = fragment.context?.resources?.configuration
        val fontScale = config?.fontScale ?: 1f
        val holder = it as ViewHolderChart
        val width: Int = holder.donutChart.layoutParams.width
        holder.donutChart.layoutParams.width = (width * fontScale).toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            chartType -> {
                // The cast relies on getItemViewType having already classified this element as a
                // StatisticsDetail.
                val statisticsDetail: StatisticsDetail = list[position] as StatisticsDetail
                val chartHolder = holder as ViewHolderChart
                chartHolder.bind(context, statisticsDetail, alerts,fragment)

                // Applied after bind so the alert style from the alert data takes effect on the
                // bound text.
                alerts?.style?.let {
                    val style = fragment.theme.getStyle(it)
                    if (style != null) {
                        chartHolder.alert.setStyle(style)
                    }
                }
            }

            attendanceType -> {
                val attendance: AttendanceItem = list[position] as AttendanceItem
                val attendanceHolder = holder as ViewHolderAttendance
                // A fresh layout manager and session adapter are attached on every bind, so a
                // recycled holder shows this item's sessions and not those of the row it last
                // showed.
                attendanceHolder.recyclerViewSessions.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                attendanceHolder.recyclerViewSessions.adapter =
                    AttendanceStudentSummarySessionAdapter(fragment, attendance.sessions)

                // A row without a grouper always shows its sessions. Its click listener is cleared
                // so a recycled holder does not keep an earlier item's toggle, and it always gets
                // the selected theme.
                if (attendance.grouper == null) {
                    attendanceHolder.bind()
                    holder.itemView.setOnClickListener(null)
                    applyThemeSelectedAttendance(attendanceHolder)
                } else {
                    attendanceHolder.bindCollapse(attendance)
                    holder.itemView.setOnClickListener {
                        // The flag lives on the data item, so the expanded state survives
                        // scrolling and rebinding. A true collapse value means the sessions are
                        // visible.
                        attendance.collapse =
                            !attendance.collapse

                        attendanceHolder.recyclerViewSessions.visibility =
                            if (attendance.collapse) View.VISIBLE else View.GONE

                        if (attendance.collapse) {
                            applyThemeSelectedAttendance(attendanceHolder)
                        } else {
                            applyThemeUnSelectedAttendance(attendanceHolder)
                        }
                    }
                    // This sets the theme for the current state at bind time, and the click
                    // handler above changes it on later toggles.
                    if (attendance.collapse) {
                        applyThemeSelectedAttendance(attendanceHolder)
                    } else {
                        applyThemeUnSelectedAttendance(attendanceHolder)
                    }
                }
            }
            emptyView->{
                val  emptyHolder = holder as ViewHolderAttendanceDetail
                emptyHolder.emptyRecycler.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The empty row still gets a layout manager and an empty session adapter, so its
                // nested list is laid out with no rows.
                emptyHolder.emptyRecycler.adapter =
                    AttendanceStudentSummarySessionAdapter(fragment, listOf())
                emptyHolder.bindEmpty(fragment=fragment)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // AttendanceItem is tested first, then StatisticsDetail. Every other element, whatever its
        // type, falls through to the empty row.
        return when {
            list[position] is AttendanceItem -> attendanceType
            list[position] is StatisticsDetail -> chartType
            else -> emptyView
        }
    }
    /**
     * donutChart and alert are public because the adapter resizes the chart on creation and
     * restyles the alert after binding.
     */
    class ViewHolderChart(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val donutChart: MooDonutChart = itemView.findViewById(R.id.attendance_detail_donut_chart)
        private val openUrl: MooImage = itemView.findViewById(R.id.open_url)
        private val cardView: CardView = itemView.findViewById(R.id.cardView)
        val alert: MooText = itemView.findViewById(R.id.alert_text)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.attendance_detail_recycler_view)

        fun bind(context: Context, statisticsDetail: StatisticsDetail, alerts: AttendanceAlert?, fragment: MooFragment) {
            val chartData = ArrayList<MooChartData>()
            // With no alert or a blank infoUrl the info button is hidden. Otherwise its click
            // casts the fragment to StudentSummaryToUiContract, so the fragment must implement it
            // or the click throws.
            val url = alerts?.infoUrl ?: ""

            if (url.isNotBlank()) {
                openUrl.visibility = View.VISIBLE
                openUrl.setImage(fragment.getImage("moreinfourl"))
                openUrl.setOnClickListener {
                    (fragment as StudentSummaryToUiContract).openExternalBrowser(url)
                }
            } else {
                openUrl.visibility = View.GONE
            }
            val adapter = AttendanceStudentSummaryStatisticsAdapter(statisticsDetail.list,fragment)

            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter

            // With no alert data the alert text is set to an empty string.
            alert.setText(alerts?.message ?: "")


            statisticsDetail.list.forEach {
                // A statistic with no colour is drawn in a fixed red, and each statistic adds one
                // slice weighted by its value.
                val color = it.color ?: "#FF0000"
                chartData.add(
                    MooChartData(
                        MooResources.getColor(color),
                        it.value.toFloat()
                    )
                )
            }

            if (chartData.isNotEmpty()) {
                donutChart.visibility = View.VISIBLE
                // Each bind adds an overview to the chart. On a reused holder the chart therefore
                // holds more than one child, so it is cleared and its base re-added before the new
                // overview goes in.
                if (donutChart.childCount > 1) {
                    donutChart.removeAllViews() // Remove all child views
                    donutChart.addDonutBase() // Add custom base dynamically
                }
                donutChart.setDonutData(chartData)
                donutChart.setDonutRadius(0.9F)
                // The overview fills the chart, with the same margin on all four sides taken from
                // the donut radius through getDimensionPixelSize.
                val paddingMargin = donutChart.getDonutRadius()
                val overView = View.inflate(context, R.layout.attendance_student_summary_donut_chart_over_view, null)
                val layoutParamOverView = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                layoutParamOverView.setMargins(
                    context.getDimensionPixelSize(paddingMargin),
                    context.getDimensionPixelSize(paddingMargin),
                    context.getDimensionPixelSize(paddingMargin),
                    context.getDimensionPixelSize(paddingMargin)
                )
                overView.layoutParams = layoutParamOverView
                // The views found below come from the view that addOverView returns, which holds
                // the total and its title.
                val addedOverView = donutChart.addOverView(overView)
                val donutTotalAttendance = addedOverView.findViewById<MooText>(R.id.donut_total_percentage)
                val overViewTitle = addedOverView.findViewById<MooText>(R.id.donut_total_attendance)
                donutTotalAttendance.setText(statisticsDetail.total.toString())
                overViewTitle.setText(fragment.getString("totalTitle"))
                val style = fragment.theme.getStyle("totalValueLabel")
                if (style != null) {
                    donutTotalAttendance.setStyle(style)
                }
                val totalStringStyle = fragment.theme.getStyle("totalStringLabel")
                if (totalStringStyle != null) {
                    overViewTitle.setStyle(totalStringStyle)
                }
                val donutParentStyle = fragment.theme.getStyle("donutParentView")
                // The card background changes only when the theme defines a donutParentView style
                // with a background colour. Otherwise the card keeps its current colour.
                donutParentStyle?.backgroundColor?.let { cardView.setCardBackgroundColor(it.toInt()) }

            } else {
                // INVISIBLE, unlike GONE, keeps the chart's space in the card when there are no
                // statistics to draw.
                donutChart.visibility = View.INVISIBLE
            }
            // The card is hidden only when there are no statistics and no alert object. An alert
            // alone keeps it visible even without chart data.
            if (statisticsDetail.list.isNullOrEmpty()&&alerts==null) {
                cardView.isVisible = false
            } else{
                cardView.isVisible = true
            }
        }
    }

    class ViewHolderAttendanceDetail(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val emptyRecycler: RecyclerView = itemView.findViewById(R.id.emptyRecycler)
        val emptyListState: ListStateLayout = itemView.findViewById(R.id.empty_list_state)
        /**
         * The empty row's layout is always put into the EMPTY state, with the fragment's emptyList
         * text and the empty image shown.
         */
        fun bindEmpty(fragment:MooFragment) {
            emptyListState.setState(ListState.EMPTY)
            emptyListState.setEmptyMessage(fragment.getString("emptyList"))
            emptyListState.showEmptyImage(true) // Show or hide the empty image

        }
    }
    /**
     * This theme is used for expanded grouped rows and for every ungrouped row. Both theme helpers
     * apply the same groupTitle style and differ only in the background style they read.
     */
    private fun applyThemeSelectedAttendance(holder: ViewHolderAttendance) {
        val style = fragment.theme.getStyle("groupBackgroundSelected")
        style?.backgroundColor?.let {
            holder.grouperView.setBackgroundColor(it.toInt())
        }
        val styleHeading = fragment.theme.getStyle("groupTitle")
        if(styleHeading != null) {
            holder.attendanceTitle.setStyle(styleHeading)
        }
    }

    private fun applyThemeUnSelectedAttendance(holder: ViewHolderAttendance) {
        val groupBackgroundStyle = fragment.theme.getStyle("groupBackgroundNonselected")
        groupBackgroundStyle?.backgroundColor?.let {
            holder.grouperView.setBackgroundColor(it.toInt())
        }
        val styleHeadingUnSelected = fragment.theme.getStyle("groupTitle")

        if(styleHeadingUnSelected != null) {
            holder.attendanceTitle.setStyle(styleHeadingUnSelected)
        }
    }

    class ViewHolderAttendance(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val attendanceColor: MooShape = itemView.findViewById(R.id.attendance_color)
        private val optionalValue: MooText = itemView.findViewById(R.id.optional_value)
        val recyclerViewSessions: RecyclerView = itemView.findViewById(R.id.recycler_view_sessions)
        val grouperView: ConstraintLayout = itemView.findViewById(R.id.grouper_container)
        val attendanceTitle: MooText = itemView.findViewById(R.id.attendance_title)


        /**
         * This must only be called for an item with a grouper, since the title line asserts
         * grouper is non-null. onBindViewHolder keeps to that by calling bind for ungrouped items
         * instead.
         */
        fun bindCollapse(attendance: AttendanceItem) {
            grouperView.visibility = View.VISIBLE
            recyclerViewSessions.visibility = View.GONE
            recyclerViewSessions.visibility =
                if (attendance.collapse) View.VISIBLE else View.GONE
            attendanceTitle.setText(attendance.grouper!!.title)
            // Without a grouper colour the swatch is made INVISIBLE rather than GONE, so its space
            // in the row is kept.
            if(attendance.grouper?.color != null) {
                attendanceColor.visibility = View.VISIBLE
                attendance.grouper?.color?.let {
                    attendanceColor.setBackgroundColor(MooResources.getColor(it))
                }
            } else {
                attendanceColor.visibility = View.INVISIBLE
            }

            // A missing optional label clears the text, so a recycled holder does not show the
            // previous row's label.
            optionalValue.setText(attendance.grouper?.optionalLabel ?: "")
        }
        /**
         * An ungrouped row hides the header and always shows its sessions, since there is no
         * toggle.
         */
        fun bind() {
            grouperView.visibility = View.GONE
            recyclerViewSessions.visibility = View.VISIBLE
        }
    }
}

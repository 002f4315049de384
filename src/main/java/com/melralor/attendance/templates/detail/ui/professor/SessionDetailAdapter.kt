/*
 * Drives a professor's attendance detail list from a mixed list of items. Each StatisticsDetail
 * becomes a donut-chart card, each AttendanceItem becomes a row holding a nested
 * SessionDataAdapter, and any other element becomes an empty-state row. getItemViewType picks the
 * view type from each element's runtime class, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder casts the element back and hands it to the holder. The alerts and
 * allowPastAttendance fields are read on every bind. Styling comes from named MooViewResources
 * styles, looked up at bind time.
 */
package com.melralor.attendance.templates.detail.ui.professor

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.attendance.R
import com.melralor.attendance.module.data.AttendanceAlert
import com.melralor.attendance.module.data.AttendanceItem
import com.melralor.attendance.module.data.StatisticsDetail
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.donutChart.MooChartData
import com.melralor.core.ui.components.donutChart.MooDonutChart
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getDimensionPixelSize

/**
 * The list is typed Any because one list carries three row kinds. Both fragments are passed down
 * to nested SessionDataAdapters, and sessionFragment also opens the info URL.
 */
class SessionDetailAdapter(
    val context: Context,
    var alerts: AttendanceAlert? = null,
    val sessionFragment: SessionFragment,
    val attendanceDetailProfessorFragment: AttendanceDetailProfessorFragment,
    private val viewResources: MooViewResources,
    var list: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These three values must stay distinct, since onCreateViewHolder and onBindViewHolder match
     * on them. Any other number makes onCreateViewHolder throw.
     */
    private val chartType = 0
    private val attendanceType = 1
    private val emptyView = 2

    /**
     * Starts as true until setAttendanceList replaces it. Each nested SessionDataAdapter receives
     * the value current when its row was bound.
     */
    var allowPastAttendance: Boolean? = true

    /**
     * Only swaps the three fields and does not notify the adapter, so rows already on screen keep
     * their old data until they are rebound.
     */
    fun setAttendanceList(
        attendanceList: List<Any>,
        attendanceAlerts: AttendanceAlert?,
        allowPastAttendance: Boolean?
    ) {
        list = attendanceList
        alerts = attendanceAlerts
        this.allowPastAttendance = allowPastAttendance
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder?
        when (viewType) {
            chartType -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.attendance_detail_row_chart, parent, false)

                holder = ViewHolderChart(view)
                // Runs only when a chart holder is created, not when one is recycled, so each
                // holder's donut width is scaled once; for example, 200 px at font scale 1.3
                // becomes 260 px.
                addFontScale(holder)
            }

            attendanceType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.attendance_detail_row_attendance, parent, false)
                holder = ViewHolderAttendance(view)
            }

            emptyView -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.attendance_detail_nodata, parent, false)
                holder = ViewHolderAttendanceDetail(view)
            }

            else -> {
                holder = null
            }
        }

        // holder is null only for a view type outside the three constants, and the !! then throws
        // a NullPointerException.
        return holder!!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // A list of [StatisticsDetail, AttendanceItem, any other object] yields types 0, 1 and 2
        // in that order.
        return when (list[position]) {
            is AttendanceItem -> attendanceType
            is StatisticsDetail -> chartType
            else -> emptyView
        }
    }

    /**
     * The casts below rely on getItemViewType having given this position its type, so the
     * element's class and the holder's class always match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            chartType -> {
                (list[position] as StatisticsDetail).also { statisticsDetail ->
                    with(holder as ViewHolderChart) {
                        bind(context, statisticsDetail, alerts)
                    }

                    // The alert carries its own style key, which is resolved in the theme and
                    // applied after bind has set the alert's text and visibility.
                    alerts?.style?.let {
                        viewResources.theme.getStyle(it)?.let { alertText ->
                            holder.alert.setStyle(alertText)
                        }
                    }
                    return
                }
            }

            attendanceType -> {
                (list[position] as AttendanceItem).also { attendance ->
                    with(holder as ViewHolderAttendance) {
                        // A new layout manager and SessionDataAdapter are made on every bind, so
                        // the nested list is rebuilt from attendance.sessions each time. Turning
                        // off nested scrolling leaves scrolling to the outer list.
                        recyclerViewSessions.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        val adapter = SessionDataAdapter(
                            attendance.sessions,
                            viewResources,
                            sessionFragment,
                            attendanceDetailProfessorFragment,
                            allowPastAttendance
                        )
                        recyclerViewSessions.adapter = adapter
                        recyclerViewSessions.isNestedScrollingEnabled = false

                        // Rows without a grouper show their sessions directly with no header.
                        // Grouped rows take the theme of their collapse flag and toggle when tapped.
                        if (attendance.grouper == null) {
                            bind()
                            // A recycled holder may still carry the toggle listener of an earlier
                            // grouped row; clearing it stops taps from flipping that other item.
                            holder.itemView.setOnClickListener(null)
                            applyThemeSelectedAttendance(this)
                        } else {
                            bindCollapse(attendance)
                            // The listener captures this row's AttendanceItem and writes the flag
                            // into the model, so the expanded state outlives recycling and
                            // bindCollapse reads it back.
                            holder.itemView.setOnClickListener {
                                val collapse = attendance.collapse
                                attendance.collapse = !collapse

                                with(holder) {
                                    recyclerViewSessions.visibility =
                                        if (attendance.collapse) View.VISIBLE else View.GONE
                                    // collapse holds the value before the toggle; true means the
                                    // sessions were showing and are now hidden, so the unselected
                                    // theme applies.
                                    if (collapse) {
                                        applyThemeUnSelectedAttendance(this)
                                    } else {
                                        applyThemeSelectedAttendance(this)
                                    }
                                }
                            }
                            // Applied after bindCollapse, so the theme follows the collapse flag.
                            if (attendance.collapse) applyThemeSelectedAttendance(this)
                            else applyThemeUnSelectedAttendance(this)
                        }
                    }

                    return
                }
            }

            emptyView -> {
                with(holder as ViewHolderAttendanceDetail) {
                    emptyRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // The empty row gets an adapter with no sessions, so its nested list stays
                    // blank while bindEmpty shows the empty message.
                    val adapter = SessionDataAdapter(
                        emptyList(),
                        viewResources,
                        sessionFragment,
                        attendanceDetailProfessorFragment,
                        allowPastAttendance
                    )
                    emptyRecycler.adapter = adapter
                    bindEmpty(attendanceDetailProfessorFragment)
                }
                return
            }
        }
    }

    // Widens the donut chart in proportion to the system font scale.
    private fun addFontScale(holders: Any) {
        // Falls back to 1 when the fragment has no context, which leaves the width as inflated.
        val fontScale: Float = sessionFragment.context?.resources?.configuration?.fontScale ?: 1f
        (holders as ViewHolderChart).also {
            it.donutChart.layoutParams.width =
                (it.donutChart.layoutParams.width * fontScale).toInt()
        }
    }

    /**
     * Differs from applyThemeUnSelectedAttendance only in the background style key; the title and
     * value styles are the same in both.
     */
    private fun applyThemeSelectedAttendance(holder: ViewHolderAttendance) {
        with(viewResources) {
            getStyle("groupBackgroundSelected")?.also { valueColor ->
                valueColor.backgroundColor?.let {
                    holder.grouperView.setBackgroundColor(it)
                }
            }

            getStyle("groupTitle")?.let {
                holder.attendanceTitle.setStyle(it)
            }

            getStyle("value")?.let {
                holder.optionalValue.setStyle(it)
            }
        }
    }

    private fun applyThemeUnSelectedAttendance(holder: ViewHolderAttendance) {
        with(viewResources) {
            getStyle("groupBackgroundNonselected")?.also { valueColor ->
                valueColor.backgroundColor?.let {
                    holder.grouperView.setBackgroundColor(it)
                }
            }

            getStyle("groupTitle")?.let {
                holder.attendanceTitle.setStyle(it)
            }

            getStyle("value")?.let {
                holder.optionalValue.setStyle(it)
            }
        }
    }

    /**
     * Inner, so bind can reach the adapter's viewResources and sessionFragment.
     */
    inner class ViewHolderChart(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val donutChart: MooDonutChart = itemView.findViewById(R.id.attendance_detail_donut_chart)
        private val openUrl: MooImage = itemView.findViewById(R.id.open_url)

        private val cardView: CardView = itemView.findViewById(R.id.cardView)

        val alert: MooText = itemView.findViewById(R.id.alert_text)
        private val recyclerView: RecyclerView =
            itemView.findViewById(R.id.attendance_detail_recycler_view)

        @SuppressLint("InflateParams")
        fun bind(context: Context, statisticsDetail: StatisticsDetail, alerts: AttendanceAlert?) {
            val data = mutableListOf<MooChartData>()

            // A null alert or a blank URL hides the info icon; otherwise tapping it hands the URL
            // to sessionFragment.openExternalBrowser.
            val infoUrl = alerts?.infoUrl ?: ""
            if (infoUrl.isNotBlank()) {
                openUrl.visibility = View.VISIBLE
                openUrl.setImage(viewResources.getImage("moreinfourl"))
                openUrl.setOnClickListener {
                    sessionFragment.openExternalBrowser(infoUrl)
                }
            } else {
                openUrl.visibility = View.GONE
            }

            SessionStatisticsAdapter(
                statisticsDetail.list,
                viewResources
            ).also {
                with(recyclerView) {
                    layoutManager = LinearLayoutManager(
                        context,
                        RecyclerView.VERTICAL,
                        false
                    )
                    adapter = it
                    isNestedScrollingEnabled = false
                }
            }

            // A null message hides the alert text, so a recycled holder does not keep an earlier
            // message.
            alerts?.message?.let {
                alert.visibility = View.VISIBLE
                alert.text = it
            } ?: run {
                alert.visibility = View.GONE
            }

            statisticsDetail.list.forEach {
                // Entries with no color are drawn in red. Each value is passed as a slice
                // percentage as given, with no scaling here.
                val strColor = it.color ?: "#FF0000"
                val colorInt = MooResources.getColor(strColor)
                data.add(MooChartData(backgroundColor = colorInt, percentage = it.value.toFloat()))
            }

            if (data.isNotEmpty()) {
                donutChart.visibility = View.VISIBLE
                // A holder bound before has more than one child. It is reset to just the base so
                // the overview added below does not stack up across rebinds.
                if (donutChart.childCount > 1) {
                    donutChart.removeAllViews()
                    donutChart.addDonutBase()
                }
                donutChart.setDonutData(data)
                donutChart.setDonutRadius(0.90f)
                // The value from getDonutRadius is used as a dimension resource for the overview's
                // margin on all four sides.
                val color = donutChart.getDonutRadius()
                val donutParentView = View.inflate(
                    context,
                    R.layout.attendance_donut_chart_over_view,
                    null
                )
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                )
                val margin = context.getDimensionPixelSize(color)
                lp.setMargins(margin, margin, margin, margin)
                donutParentView.layoutParams = lp
                donutChart.addOverView(donutParentView).also { view ->
                    val donutTotalPercentage =
                        view.findViewById<MooText>(R.id.donut_total_percentage)
                    val donutTotalAttendance =
                        view.findViewById<MooText>(R.id.donut_total_attendance)

                    // The total is shown through toString, with no formatting.
                    donutTotalPercentage.text = statisticsDetail.total.toString()
                    donutTotalAttendance.text = viewResources.getString("totalTitle")

                    with(viewResources) {
                        getStyle("totalValueLabel")?.run {
                            donutTotalPercentage.setStyle(this)
                        }

                        getStyle("totalStringLabel")?.run {
                            donutTotalAttendance.setStyle(this)
                        }

                        getStyle("donutParentView")?.run {
                            backgroundColor?.let {
                                cardView.setCardBackgroundColor(it)
                            }
                        }
                    }
                }
            } else {
                // INVISIBLE, not GONE, so the chart keeps its space in the layout.
                donutChart.visibility = View.INVISIBLE
            }

            // The card is hidden only when there are no statistics and no alert object. An alert
            // with no message still keeps the card visible.
            if (statisticsDetail.list.isNullOrEmpty() && alerts == null) {
                cardView.visibility = View.GONE
            } else {
                cardView.visibility = View.VISIBLE
            }
        }
    }

    inner class ViewHolderAttendance(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val attendanceTitle: MooText = itemView.findViewById(R.id.attendance_title)
        private val attendanceColor: MooShape = itemView.findViewById(R.id.attendance_color)
        val optionalValue: MooText = itemView.findViewById(R.id.optional_value)
        val recyclerViewSessions: RecyclerView = itemView.findViewById(R.id.recycler_view_sessions)
        val grouperView: ConstraintLayout = itemView.findViewById(R.id.grouper_container)

        /**
         * Requires attendance.grouper to be non-null, since it is dereferenced with !!;
         * onBindViewHolder calls this only in the grouped branch.
         */
        fun bindCollapse(
            attendance: AttendanceItem
        ) {
            grouperView.visibility = View.VISIBLE
            recyclerViewSessions.visibility = View.GONE

            recyclerViewSessions.visibility =
                if (attendance.collapse) View.VISIBLE else View.GONE

            attendanceTitle.text = attendance.grouper!!.title
            // When the grouper has no color, the color marker keeps its space but is not shown.
            attendanceColor.visibility = if (attendance.grouper!!.color == null) View.INVISIBLE else View.VISIBLE
            attendance.grouper!!.color?.also {
                attendanceColor.setBackgroundColor(MooResources.getColor(it))
            }
            // A missing label is written as an empty string so a recycled holder does not show
            // another group's text.
            attendance.grouper!!.optionalLabel?.let {
                optionalValue.text = it
            } ?: run {
                optionalValue.text = ""
            }
        }

        /**
         * Used for ungrouped rows: it hides the group header and always shows the sessions.
         */
        fun bind() {
            grouperView.visibility = View.GONE
            recyclerViewSessions.visibility = View.VISIBLE
        }
    }

    /**
     * Not inner; it takes the fragment as a parameter to read the empty-list string.
     */
    class ViewHolderAttendanceDetail(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val emptyListState: ListStateLayout = itemView.findViewById(R.id.empty_list_state)
        val emptyRecycler: RecyclerView = itemView.findViewById(R.id.emptyRecycler)

        fun bindEmpty(fragment: MooFragment) {
            emptyListState.setState(ListState.EMPTY)
            emptyListState.setEmptyMessage(fragment.getString("emptyList"))
            emptyListState.showEmptyImage(false)
        }
    }
}

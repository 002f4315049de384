/*
 * Renders a mixed list as three kinds of RecyclerView rows: a donut-chart summary card for a
 * StatisticsDetail, an attendance row with a nested session list for an AttendanceItem, and an
 * empty-state row for any other element. getItemViewType picks the row kind from the element's
 * runtime type. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * element back and hands it to the matching holder. setAttendanceList replaces the list, alerts
 * and session item together, and the chart row reads the last two at bind time. Grouped attendance
 * rows expand or collapse on tap through the collapse flag stored on the item itself, so the state
 * survives recycling.
 */
package com.melralor.supportstaff.templates.detail.android.student

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.donutChart.MooChartData
import com.melralor.core.ui.components.donutChart.MooDonutChart
import com.melralor.core.utils.getDimensionPixelSize
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.AttendanceAlert
import com.melralor.supportstaff.module.data.AttendanceItem
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.module.data.StatisticsDetail
import com.melralor.supportstaff.templates.AttendanceDetailToUiContract

class AttendanceDetailAdapter(
    val context: Context,
    var alerts: AttendanceAlert? = null,
    val fragment: MooFragment,
    var list: List<Any>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes 0, 1 and 2 (with attendanceType and emptyView below) must stay distinct,
     * because the when branches in onCreateViewHolder and onBindViewHolder take the first match.
     */
    private var chartType: Int = 0
    private val attendanceType = 1
    /**
     * Read only by the chart row: when it is non-null, the alert text shows the check-in reminder
     * instead of the alert message.
     */
    private var sessionItem: SessionItem? = null
    private val emptyView = 2

    /**
     * Swaps the data and both extras in one step but does not call any notify method itself, so
     * already bound rows keep their old content until the adapter is refreshed.
     */
    fun setAttendanceList(
        attendanceList: List<Any>,
        attendanceAlerts: AttendanceAlert?,
        sessionItem: SessionItem?
    ) {
        list = attendanceList
        alerts = attendanceAlerts
        this@AttendanceDetailAdapter.sessionItem = sessionItem
    }

    /**
     * getItemViewType only returns the three codes, so the null branch and the !! below are
     * reached only if an unknown code is passed in.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder? = when (viewType) {
            chartType -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.staff_attendance_detail_row_chart, parent, false)
                val holder = ViewHolderChart(view)
                // Widening happens once per created holder, not per bind, so a recycled chart
                // holder is not scaled again.
                addFontScale(holder)
                holder
            }
            attendanceType -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.staff_attendance_detail_row_attendance, parent, false)
                ViewHolderAttendance(view)
            }
            emptyView -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.staff_attendance_detail_nodata, parent, false)

                ViewHolderAttendanceDetail(view)
            }
            else -> null
        }
        return holder!!
    }

    // Widens the donut chart in proportion to the system font scale
    private fun addFontScale(holders: Any) {
        val fontScale = fragment.context?.resources?.configuration?.fontScale ?: 1.00f
        val viewHolder = holders as ViewHolderChart
        val wight = viewHolder.donutChart.layoutParams.width
        viewHolder.donutChart.layoutParams.width = (wight * (fontScale)).toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the type the holder was created with, which matches getItemViewType for
        // this position.
        val type: Int = holder.itemViewType
        when (type) {
            chartType -> {
                val statisticsDetail: StatisticsDetail = list[position] as StatisticsDetail
                (holder as ViewHolderChart).bind(context, statisticsDetail, alerts, fragment, sessionItem)
                // Applies the alert's named theme style to the alert text only when the alert has
                // a style key and the theme resolves it.
                if (alerts != null) {
                    alerts?.style?.let { style ->
                        fragment.theme.getStyle(style)?.let { viewHolder ->
                            holder.alert.setStyle(viewHolder)
                        }
                    }
                }
            }
            attendanceType -> {
                val attendance: AttendanceItem = list[position] as AttendanceItem
                // A new layout manager and session adapter are set on every bind, so a recycled
                // holder never shows the sessions of the row it was bound to before.
                val sessionAdapter: AttendanceSessionAdapter
                (holder as ViewHolderAttendance).recyclerViewSessions.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                sessionAdapter = AttendanceSessionAdapter(fragment, attendance.sessions)
                holder.recyclerViewSessions.adapter = sessionAdapter

                // With no grouper, the header is hidden and only the sessions show. The click
                // listener is cleared so a recycled holder does not keep a previous row's toggle.
                if (attendance.grouper == null) {
                    holder.bind()
                    holder.itemView.setOnClickListener(null)
                    applyThemeSelectedAttendance(holder)
                } else {
                    holder.bindCollapse(attendance)
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // A collapse value of true means expanded, with sessions VISIBLE.
                            // Tapping with collapse false sets it to true, shows the sessions and
                            // applies the selected theme. Tapping with collapse true sets it to
                            // false, hides the sessions and applies the unselected theme.
                            val collapsed: Boolean = attendance.collapse
                            attendance.collapse = !collapsed
                            holder.recyclerViewSessions.visibility = if (attendance.collapse) View.VISIBLE else View.GONE
                            if (collapsed) {
                                applyThemeUnSelectedAttendance(holder)
                            } else {
                                applyThemeSelectedAttendance(holder)
                            }
                        }
                    })
                    // Sets the header background from the stored flag, so a row rebound after
                    // scrolling keeps the colour that matches its expanded state.
                    if (attendance.collapse) applyThemeSelectedAttendance(holder)
                    else applyThemeUnSelectedAttendance(holder)
                }
            }
            emptyView -> {
                val sessionAdapter: AttendanceSessionAdapter
                (holder as ViewHolderAttendanceDetail).emptyRecycler.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The empty row still gets a session adapter, one with no items, alongside the
                // empty-state message.
                sessionAdapter = AttendanceSessionAdapter(fragment, emptyList())
                holder.emptyRecycler.adapter = sessionAdapter
                holder.bindEmpty(fragment)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * AttendanceItem is checked before StatisticsDetail. Any other element, including a null one
     * (since `is` is false for null), becomes the empty-state row.
     */
    override fun getItemViewType(position: Int): Int {
        if (list[position] is AttendanceItem) {
            return attendanceType
        } else if (list[position] is StatisticsDetail) {
            return chartType
        } else {
            return emptyView
        }
    }

    /**
     * The selected and unselected variants differ only in the background style key, and both apply
     * the same title style. The background changes only when the resolved style carries a
     * backgroundColor.
     */
    private fun applyThemeSelectedAttendance(holder: ViewHolderAttendance) {
        fragment.theme.getStyle("attendance_detail_groupBackgroundSelected")?.let {
            it.backgroundColor?.let {intColor->
                holder.grouperView.setBackgroundColor(intColor.toInt())
            }
        }

        fragment.theme.getStyle("attendance_detail_groupTitle")?.let {
            holder.attendanceTitle.setStyle(it)
        }
    }

    private fun applyThemeUnSelectedAttendance(holder: ViewHolderAttendance) {
        fragment.theme.getStyle("attendance_detail_groupBackgroundNonselected")?.let {
            it.backgroundColor?.let {intColor->
                holder.grouperView.setBackgroundColor(intColor.toInt())
            }
        }

        fragment.theme.getStyle("attendance_detail_groupTitle")?.let {
            holder.attendanceTitle.setStyle(it)
        }
    }

    /**
     * Holds the summary card. donutChart is public so the adapter can widen it at creation, and
     * alert is public so the adapter can restyle it after bind.
     */
    class ViewHolderChart internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val donutChart = itemView.findViewById<MooDonutChart>(R.id.attendance_detail_donut_chart)
        private val openUrl: MooImage = itemView.findViewById(R.id.open_url)
        private val cardView: CardView = itemView.findViewById(R.id.cardView)
        val alert = itemView.findViewById<MooText>(R.id.alert_text)
        private val recyclerView =
            itemView.findViewById<RecyclerView>(R.id.attendance_detail_recycler_view)

        fun bind(
            context: Context,
            statisticsDetail: StatisticsDetail,
            alerts: AttendanceAlert?,
            fragment: MooFragment,
            sessionItem: SessionItem?
        ) {

            val dataChartList = mutableListOf<MooChartData>()

            // A missing or blank infoUrl hides the info icon. Otherwise a tap opens the URL
            // through the fragment, which must implement AttendanceDetailToUiContract for the cast
            // to succeed.
            val alertUrl = alerts?.infoUrl ?: ""

            if (alertUrl.isNotBlank()) {
                openUrl.visibility = View.VISIBLE
                openUrl.setImage(fragment.getImage("moreinfourl"))
                openUrl.setOnClickListener{
                    (fragment as AttendanceDetailToUiContract).openExternalBrowser(url = alertUrl)
                }
            } else {
                openUrl.visibility = View.GONE
            }
            val adapter = AttendanceStatisticsAdapter(
                statisticsDetail.list, fragment
            )
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter

            // The text shown is chosen in priority order: the check-in reminder when a session
            // item exists, otherwise the alert message if there is one, otherwise the text is
            // hidden.
            if (sessionItem != null) {
                alert.visibility = View.VISIBLE
                alert.setText(fragment.getString("rememberToCheckIn"))
            } else if (alerts?.message == null) {
                alert.visibility = View.GONE
            } else {
                alert.visibility = View.VISIBLE
                alert.text = alerts.message
            }

            if (alerts != null) {
                alerts?.style?.let { style ->
                    fragment.theme.getStyle(style)?.let { viewHolder ->
                        alert.setStyle(viewHolder)
                    }
                }
            }

            for (detail in statisticsDetail.list) {
                // Each statistics entry becomes one chart slice weighted by its value. Entries
                // without a colour fall back to a fixed red hex string.
                val color = detail.color ?: "#FF0000"
                val dataChart = MooChartData(MooResources.getColor(color), detail.value.toFloat())
                dataChartList.add(dataChart)
            }
            if (dataChartList.isNotEmpty()) {
                donutChart.visibility = View.VISIBLE
                // Resets the chart when it already holds more than one child, such as an overview
                // added on an earlier bind, so repeated binds on a recycled holder start again
                // from a single base.
                if(donutChart.childCount>1) {
                    donutChart.removeAllViews()
                    donutChart.addDonutBase()
                }
                donutChart.setDonutData(dataChartList)
                donutChart.setDonutRadius(0.9f)
                val donutRadius = donutChart.getDonutRadius()
                val customView = View.inflate(context, R.layout.staff_attendance_donut_chart_over_view, null)
                customView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                // The chart's radius value is converted to pixels and used as an equal margin on
                // all four sides of the overlay view.
                val margin = context.getDimensionPixelSize(donutRadius)
                val params = customView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(margin, margin, margin, margin)
                customView.layoutParams = params

                val frameLayout = donutChart.addOverView(customView)
                val totalPctg = frameLayout.findViewById<MooText>(R.id.donut_total_percentage)
                val totalAttendance = frameLayout.findViewById<MooText>(R.id.donut_total_attendance)

                // Shows the total through toString, with no formatting or percent sign added here.
                totalPctg.text = statisticsDetail.total.toString()
                totalAttendance.text = fragment.getString("totalTitle")

                fragment.theme.getStyle("attendance_detail_totalValueLabel")?.let {
                    totalPctg.setStyle(it)
                }
                fragment.theme.getStyle("attendance_detail_totalStringLabel")?.let {
                    totalAttendance.setStyle(it)
                }
                fragment.theme.getStyle("attendance_detail_donutParentView")?.let {
                    it.backgroundColor?.let {colorInt->
                        cardView.setCardBackgroundColor(colorInt.toInt())
                    }
                }
            } else {
                // INVISIBLE keeps the chart's space in the card's layout, unlike GONE.
                donutChart.visibility = View.INVISIBLE
            }
            // The whole card is hidden only when there are no statistics entries and no alerts. An
            // alert object alone keeps it visible even without chart data.
            if (statisticsDetail.list.isNullOrEmpty() && alerts == null) {
                cardView.visibility = View.GONE
            } else {
                cardView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holds one attendance row. The title, session list and header container are public so the
     * adapter can theme them and toggle them from its click listener.
     */
    class ViewHolderAttendance internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val attendanceTitle = itemView.findViewById<MooText>(R.id.attendance_title)
        private val attendanceColor = itemView.findViewById<MooShape>(R.id.attendance_color)
        private val optionalValue = itemView.findViewById<MooText>(R.id.optional_value)
        val recyclerViewSessions = itemView.findViewById<RecyclerView>(R.id.recycler_view_sessions)
        val grouperView = itemView.findViewById<ConstraintLayout>(R.id.grouper_container)


        /**
         * Requires a non-null grouper, which the adapter guarantees by calling this only in its
         * grouper branch. The session list visibility follows the item's collapse flag. A missing
         * grouper colour makes the colour marker INVISIBLE, keeping its space, and a null
         * optionalLabel shows as empty text.
         */
        fun bindCollapse(attendance: AttendanceItem) {
            grouperView.setVisibility(View.VISIBLE)
            recyclerViewSessions.setVisibility(View.GONE)
            if (attendance.collapse) {
                recyclerViewSessions.setVisibility(View.VISIBLE)
            } else {
                recyclerViewSessions.setVisibility(View.GONE)
            }

            attendanceTitle.setText(attendance.grouper!!.title)

            attendanceColor.visibility = if (attendance.grouper.color == null) View.INVISIBLE else View.VISIBLE
            attendance.grouper.color?.let { color ->
                attendanceColor.setBackgroundColor(MooResources.getColor(color))
            }
            optionalValue.setText(attendance.grouper.optionalLabel ?: "")
        }

        /**
         * Used for rows without a grouper: the header is removed from the layout and the sessions
         * are always shown.
         */
        fun bind() {
            grouperView.setVisibility(View.GONE)
            recyclerViewSessions.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Holds the no-data row, made of a list-state view and an inner RecyclerView.
     */
    class ViewHolderAttendanceDetail internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val emptyListState = itemView.findViewById<ListStateLayout>(R.id.empty_list_state)
        val emptyRecycler = itemView.findViewById<RecyclerView>(R.id.emptyRecycler)

        /**
         * Puts the state view into EMPTY, shows the localized "emptyList" message and hides the
         * empty-state image.
         */
        fun bindEmpty(fragment: MooFragment) {
            emptyListState.setState(ListState.EMPTY)
            emptyListState.setEmptyMessage(fragment.getString(key = "emptyList"))
            emptyListState.showEmptyImage(show = false)
        }
    }
}

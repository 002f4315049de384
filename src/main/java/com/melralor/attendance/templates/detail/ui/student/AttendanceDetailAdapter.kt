/*
 * Renders a mixed list whose rows are chosen by the runtime type of each element. A
 * StatisticsDetail becomes a donut-chart card with an alert line and a nested statistics list. An
 * AttendanceItem becomes a row with a nested session list, which folds open and shut when the item
 * has a grouper. Any other element becomes an empty-state row. getItemViewType maps each element
 * to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts both
 * the element and the holder back before binding. setAttendanceList swaps the state the binders
 * read but issues no change notification, so a redraw depends on the caller.
 */
package com.melralor.attendance.templates.detail.ui.student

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
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.data.StatisticsDetail
import com.melralor.attendance.templates.AttendanceDetailToUiContract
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
import com.melralor.core.utils.setTextOrHide

/**
 * The fragment is used to look up strings, images and styles, and it is handed to the nested
 * adapters; list and alerts can be replaced later through setAttendanceList.
 */
class AttendanceDetailAdapter(val context: Context,
                              var alerts: AttendanceAlert? = null,
                              val fragment: MooFragment, var list: List<Any>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returned for any element that is neither an AttendanceItem nor a StatisticsDetail.
     */
    private val emptyView = 2
    private val chartType = 0 // For chart info.
    private val attendanceType = 1 // For attendance sessions list.
    /**
     * Read only by ViewHolderChart, together with isCheckInAllowed, to pick the alert text.
     */
    private var sessionItem: SessionItem? = null
    private var isCheckInAllowed: Boolean = false


    /**
     * Replaces all four inputs at once; nothing is redrawn until the RecyclerView is told the data
     * changed.
     */
    fun setAttendanceList(attendanceList: List<Any>, attendanceAlerts:AttendanceAlert? , sessionItem: SessionItem?, isCheckInAllowed: Boolean) {
        list = attendanceList
        alerts = attendanceAlerts
        this.sessionItem = sessionItem
        this.isCheckInAllowed = isCheckInAllowed
    }

    /**
     * Inner so that bind can read the adapter's sessionItem and isCheckInAllowed.
     */
    inner class ViewHolderChart(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val donutChart: MooDonutChart = itemView.findViewById(R.id.attendance_detail_donut_chart)
        private val openUrl: MooImage = itemView.findViewById(R.id.open_url)
        private val cardView: CardView = itemView.findViewById(R.id.cardView)
        val alert: MooText = itemView.findViewById(R.id.alert_text)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.attendance_detail_recycler_view)

        fun bind(context: Context, statisticsDetail: StatisticsDetail, alerts: AttendanceAlert?, fragment: MooFragment) {
            val list = ArrayList<MooChartData>()

            // A missing or blank infoUrl hides the link icon.
            val url = alerts?.infoUrl ?: ""
            if (url.isNotBlank()) {
                openUrl.visibility = View.VISIBLE
                openUrl.setImage(fragment.getImage("moreinfourl"))
                // The click casts the fragment to AttendanceDetailToUiContract, so the fragment
                // must implement it or the click throws ClassCastException.
                openUrl.setOnClickListener {
                    (fragment as AttendanceDetailToUiContract).openExternalBrowser(url)
                }
            } else {
                openUrl.visibility = View.GONE
            }

            val adapter = AttendanceStatisticsAdapter(statisticsDetail.list, fragment)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter

            // The check-in reminder wins only when both conditions hold; with the flag true but
            // sessionItem null, the alert message is shown instead.
            val haveAlert = if(isCheckInAllowed && sessionItem != null){
                fragment.viewResources.getString("rememberToCheckIn")
            } else {
                alerts?.message
            }

            alert.setTextOrHide(haveAlert)
            // The elvis covers the whole chain: a null alerts, a null style name, or a name
            // getStyle cannot resolve all fall back to "alert_info".
            val alertStyle = alerts?.style?.let {
                fragment.viewResources.getStyle(it)
            } ?: fragment.viewResources.getStyle("alert_info")
            if (alertStyle != null) {
                alert.setStyle(alertStyle)
            }

            // Groups without a color are drawn red; each value becomes one chart slice.
            statisticsDetail.list.forEach { itGroup ->
                val color = itGroup.color ?: "#FF0000"
                list.add(MooChartData(MooResources.getColor(color), itGroup.value.toFloat()))
            }

            if (list.isNotEmpty()) {
                donutChart.visibility = View.VISIBLE
                // A recycled holder can still hold an overlay from an earlier bind, so a chart
                // with more than one child is cleared and its base re-added before the next
                // overlay is attached.
                if (donutChart.childCount > 1) {
                    donutChart.removeAllViews()
                    donutChart.addDonutBase()
                }
                donutChart.setDonutData(list)
                donutChart.setDonutRadius(0.9f) //this is magic number

                val radius = donutChart.getDonutRadius()

                val donutChartView: View = View.inflate(context, R.layout.attendance_donut_chart_over_view, null)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

                // The radius read back from the chart is turned into one pixel margin, applied
                // equally on all four sides of the overlay.
                val marginSize = context.getDimensionPixelSize(radius)
                params.setMargins(marginSize, marginSize, marginSize, marginSize)
                donutChartView.layoutParams = params

                val donutChartWrapper = donutChart.addOverView(donutChartView)

                val title: MooText = donutChartWrapper.findViewById(R.id.donut_total_percentage)
                val totalStr: MooText = donutChartWrapper.findViewById(R.id.donut_total_attendance)

                // The total is shown exactly as its toString gives it, with no formatting.
                title.setText(statisticsDetail.total.toString())
                totalStr.setText(fragment.getString("totalTitle"))

                fragment.theme.getStyle("totalValueLabel")?.let { style ->
                    title.setStyle(style)
                }

                fragment.theme.getStyle("totalStringLabel")?.let { style ->
                    totalStr.setStyle(style)
                }
                // The card background changes only when the "donutParentView" style exists and
                // defines a background color.
                fragment.theme.getStyle("donutParentView")?.let { style ->
                    style.backgroundColor?.let {
                        cardView.setCardBackgroundColor(it)
                    }
                }

            } else
                donutChart.visibility = View.INVISIBLE

            // The card hides only when both are absent; an empty list that comes with an alert
            // leaves the card visible while the donut is invisible.
            if (statisticsDetail.list.isNullOrEmpty() && alerts == null) {
                cardView.visibility = View.GONE
            } else {
                cardView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Serves both grouped rows, which fold open and shut, and plain rows, which always show their
     * sessions.
     */
    class ViewHolderAttendance(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val attendanceTitle: MooText = itemView.findViewById(R.id.attendance_title)
        private val attendanceColor: MooShape = itemView.findViewById(R.id.attendance_color)
        private val optionalValue: MooText = itemView.findViewById(R.id.optional_value)
        val recyclerViewSessions: RecyclerView = itemView.findViewById(R.id.recycler_view_sessions)
        val grouperView: ConstraintLayout = itemView.findViewById(R.id.grouper_container)

        /**
         * Callers must pass an item with a non-null grouper, because grouper is force-unwrapped
         * below; onBindViewHolder only calls this in that case.
         */
        fun bindCollapse(attendance: AttendanceItem) {
            grouperView.visibility = View.VISIBLE
            recyclerViewSessions.visibility = View.GONE

            val collapseState = attendance.collapse
            // A collapse value of true shows the sessions and false hides them.
            recyclerViewSessions.visibility = if (collapseState) View.VISIBLE else View.GONE

            attendance.grouper!!.let { grouper ->
                attendanceTitle.text = grouper.title

                // INVISIBLE rather than GONE keeps the swatch's space when the grouper has no
                // color.
                attendanceColor.visibility = if (grouper.color == null) View.INVISIBLE else View.VISIBLE
                grouper.color?.let {
                    attendanceColor.setBackgroundColor(MooResources.getColor(it))
                }

                optionalValue.text = grouper.optionalLabel ?: ""
            }
        }

        /**
         * Ungrouped rows hide the header and always show their sessions.
         */
        fun bind() {
            grouperView.visibility = View.GONE
            recyclerViewSessions.visibility = View.VISIBLE
        }
    }

    class ViewHolderAttendanceDetail(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val emptyListState: ListStateLayout = itemView.findViewById(R.id.empty_list_state)
        val emptyRecycler: RecyclerView = itemView.findViewById(R.id.emptyRecycler)
        fun bindEmpty(fragment: MooFragment) {
            emptyListState.setState(ListState.EMPTY)
            emptyListState.setEmptyMessage(fragment.getString("emptyList"))
            emptyListState.showEmptyImage(false)
        }
    }

    /**
     * The force-unwrap at the end throws for an unknown type, but getItemViewType only ever
     * returns these three values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if(viewType == chartType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.attendance_detail_row_chart, parent, false)
            holder = ViewHolderChart(view)
            // The font scale is applied once, when the holder is created, not on every bind.
            addFontScale(holder)
        }
        else if(viewType == attendanceType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.attendance_detail_row_attendance, parent, false)
            holder = ViewHolderAttendance(view)
        }else if(viewType == emptyView){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.attendance_detail_nodata, parent, false)
            holder = ViewHolderAttendanceDetail(view)
        }
        return holder!!
    }

    /**
     * Multiplies the chart's layout width by the system font scale, using 1 when the fragment has
     * no context; for example, a width of 300 px at scale 1.3 becomes 390.
     */
    private fun addFontScale(holder: Any) {
        val fontScale: Float = fragment.context?.resources?.configuration?.fontScale ?: 1f
        val header = holder as ViewHolderChart

        // Scale the donut chart width with the font scale
        val width = header.donutChart.layoutParams.width
        header.donutChart.layoutParams.width = (width * fontScale).toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType) {
            chartType -> {
                val statisticsDetail = list[position] as StatisticsDetail
                val viewHolder = holder as ViewHolderChart
                viewHolder.bind(context, statisticsDetail, alerts, fragment)

                // After bind, the alert's named style is looked up again through fragment.theme
                // and, when it is found, applied over whatever bind set.
                alerts?.let {
                    it.style?.let { styleName ->
                        fragment.theme.getStyle(styleName)?.let { style ->
                            viewHolder.alert.setStyle(style)
                        }
                    }
                }
            }
            attendanceType -> {
                val attendance = (list[position] as AttendanceItem)
                val viewHolder = holder as ViewHolderAttendance
                // A fresh layout manager and session adapter are attached on every bind, so a
                // recycled holder never shows another item's sessions.
                viewHolder.recyclerViewSessions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val attenAdapter = AttendanceSessionAdapter(fragment, attendance.sessions)
                viewHolder.recyclerViewSessions.adapter = attenAdapter
                if (attendance.grouper == null) {
                    viewHolder.bind()
                    // Clearing the listener stops a recycled holder from keeping a toggle meant
                    // for a grouped row.
                    holder.itemView.setOnClickListener(null)
                    applyThemeSelectedAttendance(viewHolder)
                } else {
                    viewHolder.bindCollapse(attendance)
                    // The toggle flips the item's own collapse flag, so the state survives
                    // recycling; for example, a flag of false becomes true, the sessions appear,
                    // and the selected theme is applied because the old state was false.
                    holder.itemView.setOnClickListener {
                        val collapseState = attendance.collapse
                        attendance.collapse = !collapseState
                        viewHolder.recyclerViewSessions.visibility = if (attendance.collapse) View.VISIBLE else View.GONE
                        if (collapseState) applyThemeUnSelectedAttendance(holder)
                        else applyThemeSelectedAttendance(holder)
                    }
                    // The theme on first bind follows the stored collapse state.
                    if (attendance.collapse) applyThemeSelectedAttendance(viewHolder)
                    else applyThemeUnSelectedAttendance(viewHolder)
                }
            }
            emptyView -> {
                val viewHolder = holder as ViewHolderAttendanceDetail
                viewHolder.emptyRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // An empty session adapter gives emptyRecycler an adapter before the empty message
                // is shown.
                val attenAdapter = AttendanceSessionAdapter(fragment, emptyList())
                viewHolder.emptyRecycler.adapter = attenAdapter
                viewHolder.bindEmpty(fragment)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // AttendanceItem is tested first, then StatisticsDetail; anything else, including null,
        // falls through to the empty row.
        return if(list[position] is AttendanceItem) attendanceType
        else if(list[position] is StatisticsDetail) chartType
        else emptyView
    }

    /**
     * The selected and unselected themes differ only in the background style they use; both apply
     * "groupTitle" to the title.
     */
    private fun applyThemeSelectedAttendance(holder: ViewHolderAttendance) {
        fragment.theme.getStyle("groupBackgroundSelected")?.let { style ->
            style.backgroundColor?.let { holder.grouperView.setBackgroundColor(it) }
        }
        fragment.theme.getStyle("groupTitle")?.let { style ->
            holder.attendanceTitle.setStyle(style)
        }
    }

    private fun applyThemeUnSelectedAttendance(holder: ViewHolderAttendance) {
        fragment.theme.getStyle("groupBackgroundNonselected")?.let { style ->
            style.backgroundColor?.let { holder.grouperView.setBackgroundColor(it) }
        }
        fragment.theme.getStyle("groupTitle")?.let { style ->
            holder.attendanceTitle.setStyle(style)
        }
    }
}

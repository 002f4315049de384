/*
 * Shows a mixed list in a RecyclerView: each StatisticsDetail entry becomes a chart card with a
 * donut chart, an optional alert text and a nested statistics list, and each AttendanceItem entry
 * becomes a row with a nested list of sessions, shown under a header that can be toggled when the
 * item has a grouper. getItemViewType maps each element's class to one of two view-type codes,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the element and
 * holder back to fill them. Theme styles are looked up by name through viewResources during
 * binding. setAttendanceList swaps the list and the alerts together but does not itself notify the
 * RecyclerView of the change.
 */
package com.melralor.supportstaff.templates.detail.android.professor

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
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.donutChart.MooChartData
import com.melralor.core.ui.components.donutChart.MooDonutChart
import com.melralor.core.utils.getDimensionPixelSize
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.AttendanceAlert
import com.melralor.supportstaff.module.data.AttendanceItem
import com.melralor.supportstaff.module.data.StatisticsDetail
import com.melralor.supportstaff.templates.SessionDetailTemplate

/**
 * This adapter serves both the Chart and the Session List of Date
 *
 * @property alerts the alerts for the chart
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
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder: 0 for chart rows, 1 for attendance rows.
     */
    private var chartType = 0
    private val attendanceType = 1

    /**
     * Replaces the statistics detail and attendance list together with the chart alerts.
     *
     * @param attendanceList [List] the new statistics detail and Attendance list
     * @param attendanceAlerts [AttendanceAlert] the alerts for the chart
     */
    fun setAttendanceList(attendanceList: List<Any>, attendanceAlerts: AttendanceAlert?) {
        // Both fields are replaced in one call so the next chart bind reads alerts that belong to
        // the new list.
        list = attendanceList
        alerts = attendanceAlerts
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // If an element is neither an AttendanceItem nor a StatisticsDetail, getItemViewType
        // returns -1, which matches neither branch, so viewHolder stays null and the !! below
        // throws a NullPointerException.
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == chartType) {
            val chartRowView: View = LayoutInflater.from(parent.context).inflate(R.layout.staff_attendance_detail_row_chart, parent, false)
            viewHolder = ViewHolderChart(chartRowView)
            // The font scale is applied only when a holder is created, not on each bind, so a
            // recycled chart holder is not widened a second time.
            addFontScale(viewHolder)
        } else if (viewType == attendanceType) {
            val attendanceRowView: View = LayoutInflater.from(parent.context).inflate(R.layout.staff_attendance_detail_row_attendance, parent, false)
            viewHolder = ViewHolderAttendance(attendanceRowView)
        }
        return viewHolder!!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // AttendanceItem is checked before StatisticsDetail; each element maps to exactly one
            // code, or -1.
            list[position] is AttendanceItem -> {
                attendanceType
            }
            list[position] is StatisticsDetail -> {
                chartType
            }
            else -> {
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            chartType -> {
                val statisticsDetail = list[position] as StatisticsDetail
                val holderChart = holder as ViewHolderChart
                holderChart.bind(context, statisticsDetail, alerts)
                // The alert style is applied after bind, so it overrides whatever bind set on the
                // alert view; nothing is restyled when alerts, its style name or the theme lookup
                // is null.
                alerts?.style?.let {
                    viewResources.theme.getStyle(
                        it
                    )?.let { alertStyle ->
                        holderChart.alert.setStyle(alertStyle)
                    }
                }
            }
            attendanceType -> {
                val attendanceItem = list[position] as AttendanceItem
                val holderAttendance = holder as ViewHolderAttendance
                // A new layout manager and a new SessionDataAdapter are set on every bind, so a
                // recycled holder always shows the sessions of the item now at this position.
                holderAttendance.recyclerViewSessions.layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                val adapter =
                    SessionDataAdapter(
                        attendanceItem.sessions,
                        viewResources,
                        sessionFragment,
                        attendanceDetailProfessorFragment
                    )
                holderAttendance.recyclerViewSessions.adapter = adapter
                // The inner list does not scroll on its own; it scrolls with the outer list.
                holderAttendance.recyclerViewSessions.isNestedScrollingEnabled = false
                // Without a grouper the header is hidden and the sessions are always shown; the
                // click listener is cleared because a recycled holder may still carry the toggle
                // listener from a grouped item.
                if (attendanceItem.grouper == null) {
                    holderAttendance.bind()
                    holder.itemView.setOnClickListener(null)
                    applyThemeSelectedAttendance(holderAttendance)
                } else {
                    holderAttendance.bindCollapse(attendanceItem)
                    // Tapping a group toggles its session list and its selected look
                    holder.itemView.setOnClickListener {
                        // The flag lives on the item rather than on the holder, so the expanded
                        // state survives recycling; bindCollapse reads it back. True means the
                        // sessions are visible.
                        attendanceItem.collapse = !attendanceItem.collapse
                        val vholder = holder
                        vholder.recyclerViewSessions.visibility =
                            if (attendanceItem.collapse) View.VISIBLE else View.GONE

                        if (attendanceItem.collapse)
                            applyThemeSelectedAttendance(holderAttendance)
                        else
                            applyThemeUnSelectedAttendance(holderAttendance)

                    }
                    // Applies the look that matches the stored flag, so a rebound row keeps its
                    // selected or unselected style.
                    if (attendanceItem.collapse) applyThemeSelectedAttendance(holderAttendance)
                    else applyThemeUnSelectedAttendance(holderAttendance)
                }
            }
        }
    }

    // Widens the donut chart by the system font scale
    private fun addFontScale(holders: Any?) {
        // Uses the fragment's context, so a fragment without a context falls back to a scale of 1.
        // For example, a width of 200 px with fontScale 1.3 becomes (200 * 1.3).toInt() = 260 px.
        val context = sessionFragment.context
        val configuration = context?.resources?.configuration
        val fontScale = configuration?.fontScale ?: 1f
        holders as ViewHolderChart
        val width = holders.donutChart.layoutParams.width
        holders.donutChart.layoutParams.width = (width * fontScale).toInt()
    }

    /**
     * Differs from applyThemeUnSelectedAttendance only in the background style name; the title and
     * value styles are the same in both.
     */
    private fun applyThemeSelectedAttendance(holderAttendance: ViewHolderAttendance) {
        viewResources.theme.getStyle("attendance_detail_groupBackgroundSelected")
            ?.backgroundColor?.let {
                (holderAttendance).grouperView.setBackgroundColor(
                    it
                )
            }
        viewResources.theme.getStyle("attendance_detail_groupTitle")?.let {
            holderAttendance.attendanceTitle.setStyle(it)
        }
        viewResources.theme.getStyle("attendance_detail_value")
            ?.let {
                holderAttendance.optionalValue.setStyle(it)
            }
    }

    private fun applyThemeUnSelectedAttendance(holderAttendance: ViewHolderAttendance) {
        viewResources.theme.getStyle("attendance_detail_groupBackgroundNonselected")
            ?.backgroundColor?.let {
                holderAttendance.grouperView.setBackgroundColor(
                    it
                )
            }
        viewResources.theme.getStyle("attendance_detail_groupTitle")?.let {
            holderAttendance.attendanceTitle.setStyle(it)
        }
        viewResources.theme.getStyle("attendance_detail_value")
            ?.let {
                holderAttendance.optionalValue.setStyle(it)
            }
    }

    /**
     * An inner class, so its instances keep a reference to the adapter.
     */
    inner class ViewHolderAttendance(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val attendanceTitle: MooText = itemView.findViewById(R.id.attendance_title)
        private val attendanceColor: MooShape = itemView.findViewById(R.id.attendance_color)
        val optionalValue: MooText = itemView.findViewById(R.id.optional_value)
        val recyclerViewSessions: RecyclerView = itemView.findViewById(R.id.recycler_view_sessions)
        val grouperView: ConstraintLayout = itemView.findViewById(R.id.grouper_container)

        /**
         * Layout for an ungrouped item: no header, and the sessions are always visible.
         */
        fun bind() {
            grouperView.visibility = View.GONE
            recyclerViewSessions.visibility = View.VISIBLE
        }

        fun bindCollapse(attendance: AttendanceItem) {
            grouperView.visibility = View.VISIBLE
            // This GONE is overwritten at once by the branch below, which sets visibility from the
            // collapse flag.
            recyclerViewSessions.visibility = View.GONE
            if (attendance.collapse) {
                recyclerViewSessions.visibility = View.VISIBLE
            } else {
                recyclerViewSessions.visibility = View.GONE
            }
            // The !! holds because onBindViewHolder calls this only when grouper is not null.
            attendanceTitle.text = attendance.grouper!!.title
            // INVISIBLE rather than GONE keeps the color marker's space in the layout when the
            // group has no color.
            attendanceColor.visibility = if (attendance.grouper?.color == null) View.INVISIBLE else View.VISIBLE
            attendance.grouper?.color?.let {
                attendanceColor.setBackgroundColor(MooResources.getColor(it))
            }
            // A missing label clears the text, so a recycled row does not show a previous group's
            // value.
            optionalValue.text = attendance.grouper?.optionalLabel ?: ""
        }
    }

    /**
     * An inner class, so bind can reach the adapter's viewResources and sessionFragment.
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
            val data: ArrayList<MooChartData> = ArrayList()
            // A missing or blank infoUrl hides the info icon; otherwise tapping the icon passes
            // the URL to the fragment.
            val url = alerts?.infoUrl ?: ""
            if (url.isNotBlank()) {
                openUrl.visibility = View.VISIBLE
                openUrl.setImage(viewResources.getImage("moreinfourl"))
                openUrl.setOnClickListener {
                    sessionFragment.openUrl(url)
                }
            } else {
                openUrl.visibility = View.GONE
            }

            // The nested statistics list and the donut slices below are built from the same
            // statisticsDetail.list, one slice per entry in the same order.
            val adapter = SessionStatisticsAdapter(
                statisticsDetail.list,
                viewResources
            )
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false
            // Items without a color are drawn in red
            statisticsDetail.list.forEach {
                // Each entry's color string is converted by MooResources.getColor, and its value
                // is passed as a Float slice size.
                data.add(MooChartData(MooResources.getColor(it.color ?: "#FF0000"), it.value.toFloat()))
            }
            donutChart.setDonutData(data)
            // alerts.message can be read without ?. here because the null check is part of this
            // condition, which smart casts alerts.
            if (alerts?.message != null) {
                alert.visibility = View.VISIBLE
                alert.text = alerts.message
            } else {
                alert.visibility = View.GONE
            }

            // The radius is set before it is read back, so the margins below are derived from the
            // 0.9 value.
            donutChart.setDonutRadius(0.9f)
            val donutRadius = donutChart.getDonutRadius()

            val overView = View.inflate(
                context,
                R.layout.staff_attendance_donut_chart_over_view,
                null
            )

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // All four sides get the same margin, which keeps the centre overlay inside the ring.
            val topBottomMargin = context.getDimensionPixelSize(donutRadius)
            layoutParams.setMargins(topBottomMargin, topBottomMargin, topBottomMargin, topBottomMargin)
            overView.layoutParams = layoutParams

            // The view returned by addOverView is the one searched for the total fields. A new
            // overlay is inflated on every bind.
            val addedOverView = donutChart.addOverView(overView)

            val totalPercentage: MooText = addedOverView.findViewById(R.id.donut_total_percentage) as MooText
            val totalAttendance: MooText = addedOverView.findViewById(R.id.donut_total_attendance) as MooText

            // The total is shown exactly as its toString gives it, with nothing appended.
            totalPercentage.text = statisticsDetail.total.toString()
            totalAttendance.text = viewResources.getString("totalTitle")

            viewResources.theme.getStyle("attendance_detail_totalValueLabel")?.let {
                totalPercentage.setStyle(it)
            }

            viewResources.theme.getStyle("attendance_detail_totalStringLabel")?.let {
                totalAttendance.setStyle(it)
            }
            // Only the style's backgroundColor is used; the card keeps its current color when the
            // style or the color is missing.
            viewResources.theme.getStyle("attendance_detail_donutParentView")?.let { viewBackroundStyle ->
                viewBackroundStyle.backgroundColor?.let {
                    cardView.setCardBackgroundColor(it)
                }
            }
        }
    }
}

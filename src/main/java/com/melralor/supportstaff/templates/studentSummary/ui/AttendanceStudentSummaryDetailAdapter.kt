/*
 * Shows two kinds of rows from one untyped list: a StatisticsDetail becomes a donut-chart card
 * with a nested statistics list, and an AttendanceItem becomes a row with a nested session list,
 * optionally under a collapsible group header. getItemViewType maps each element's class to a view
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the element
 * back to its class. The alert given to the adapter is shared by every chart row. An item's
 * expanded state is kept on AttendanceItem.collapse, not in the holder, so it survives view
 * recycling. Styles are looked up by name in the fragment's theme, and a missing style leaves the
 * layout's default look.
 */
package com.melralor.supportstaff.templates.studentSummary.ui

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
import com.melralor.core.ui.components.donutChart.MooChartData
import com.melralor.core.ui.components.donutChart.MooDonutChart
import com.melralor.core.utils.getDimensionPixelSize
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.AttendanceAlert
import com.melralor.supportstaff.module.data.AttendanceItem
import com.melralor.supportstaff.module.data.StatisticsDetail
import com.melralor.supportstaff.templates.AttendanceStudentSummaryDetailToUiContract

class AttendanceStudentSummaryDetailAdapter(
    val context: Context,
    var alerts: AttendanceAlert? = null,
    val fragment: MooFragment,
    var list: List<Any>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids. Any element that is neither class gets -1 from getItemViewType, which matches
     * neither id, so onCreateViewHolder throws at its final !!.
     */
    private var chartType = 0
    private val attendanceType = 1

    class ViewHolderChart(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val donutChart : MooDonutChart = itemView.findViewById(R.id.attendance_detail_donut_chart)
        private val openUrl : MooImage = itemView.findViewById(R.id.open_url)
        private val cardView : CardView = itemView.findViewById(R.id.cardView)
        val alert: MooText = itemView.findViewById(R.id.alert_text)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.attendance_detail_recycler_view)
        /**
         * Hides the info icon when there is no URL, fills the nested statistics list and the donut
         * from the same entries, then lays a total overlay over the chart and applies the optional
         * styles.
         */
        fun bind(
            context: Context,
            statisticsDetail: StatisticsDetail,
            alerts: AttendanceAlert?,
            fragment: MooFragment
        ) {
            val list = arrayListOf<MooChartData>()
            // A null alert or a blank URL hides the icon, and the click listener is attached only
            // when the icon is shown.
            val infoUrl = alerts?.infoUrl ?: ""
            if (infoUrl.isNotBlank()) {
                openUrl.visibility= View.VISIBLE
                openUrl.setImage(fragment.getImage("moreinfourl"))
                openUrl.setOnClickListener {
                    (fragment as AttendanceStudentSummaryDetailToUiContract).onMoreInfoClick(infoUrl)
                }
            } else {
                openUrl.visibility= View.GONE
            }
            val attendanceSummaryAdapter =
                AttendanceStudentSummaryStatisticsAdapter(
                    statisticsDetail.list.toMutableList(),
                    fragment
                )
            recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = attendanceSummaryAdapter
            // Each statistic becomes one slice in list order, and an entry with no color falls
            // back to "#FF0000".
            statisticsDetail.list.forEach {
                list.add(
                    MooChartData(
                        MooResources.getColor(
                            it.color ?: "#FF0000"
                        ), it.value.toFloat()
                    )
                )
            }
            donutChart.setDonutData(list)
            alert.text = alerts?.message ?: ""
            donutChart.setDonutRadius(.9f)
            // Set Total attendance
            val donutRadius = donutChart.getDonutRadius()
            val layout: View = View.inflate(context, R.layout.staff_attendance_student_summary_donut_chart_over_view, null)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            // The radius just set is read back, converted to pixels and used as an equal margin on
            // all four sides of the overlay layout.
            val donutRadiusPixel = context.getDimensionPixelSize(donutRadius)
            layoutParams.setMargins(donutRadiusPixel, donutRadiusPixel, donutRadiusPixel, donutRadiusPixel)
            layout.layoutParams = layoutParams

            // addOverView returns the view that holds the total fields, so they are looked up
            // there and not in itemView.
            val donutLayoutView =  donutChart.addOverView(layout)

            val donutTotalValue: MooText = donutLayoutView.findViewById(R.id.donut_total_percentage)
            val donutTotalString: MooText = donutLayoutView.findViewById(R.id.donut_total_attendance)
            donutTotalValue.text = statisticsDetail.total.toString()
            donutTotalString.text = fragment.getString("totalTitle")

            fragment.theme.getStyle("totalValueLabel")?.apply {
                donutTotalValue.setStyle(this)
            }
            fragment.theme.getStyle("totalStringLabel")?.apply {
                donutTotalString.setStyle(this)
            }
            fragment.theme.getStyle("donutParentView")?.apply {
                this.backgroundColor?.let {
                    cardView.setCardBackgroundColor(it)
                }
            }

        }
    }

    class ViewHolderAttendance(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val attendanceTitle: MooText = itemView.findViewById(R.id.attendance_title)
        private val attendanceColor: MooShape = itemView.findViewById(R.id.attendance_color)
        private val optionalValue: MooText = itemView.findViewById(R.id.optional_value)
        val recyclerViewSessions: RecyclerView = itemView.findViewById(R.id.recycler_view_sessions)
        val grouperView: ConstraintLayout = itemView.findViewById(R.id.grouper_container)

        /**
         * Shows the header, and shows the sessions only while collapse is true, so true means
         * expanded.
         */
        fun bindCollapse(attendance: AttendanceItem) {
            grouperView.visibility = View.VISIBLE
            recyclerViewSessions.visibility = View.GONE
            val collapse = attendance.collapse
            recyclerViewSessions.visibility = if(collapse){
                View.VISIBLE
            }else{
                View.GONE
            }
            // The !! throws if there is no grouper, so this is called only for items that have
            // one.
            attendanceTitle.text = attendance.grouper!!.title
            attendance.grouper?.apply {
                // INVISIBLE, unlike GONE, keeps the swatch's space in the layout when the group
                // has no color.
                attendanceColor.visibility = if (this.color == null) View.INVISIBLE else View.VISIBLE
                this.color?.let {
                    attendanceColor.setBackgroundColor(MooResources.getColor(it))
                }
                optionalValue.text = this.optionalLabel ?: ""
            }

        }

        /**
         * Shows an ungrouped item's sessions with no header.
         */
        fun bind() {
            grouperView.visibility = View.GONE
            recyclerViewSessions.visibility = View.VISIBLE
        }

    }

    /**
     * Replaces the data without notifying the RecyclerView, so the caller must trigger a refresh.
     */
    fun setAttendanceList(attendanceList: List<Any>, attendanceAlerts: AttendanceAlert?) {
        list = attendanceList
        this.alerts = attendanceAlerts

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == chartType) {
            val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.staff_attendance_student_summary_row_chart,
                parent, false
            )
            viewHolder = ViewHolderChart(view)
            addFontScale(viewHolder)
        } else if (viewType == attendanceType) {
            val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.staff_attendance_student_summary_row_attendance,
                parent, false
            )
            viewHolder = ViewHolderAttendance(view)
        }
        return viewHolder!!
    }
    /**
     * Widens the donut by the system font scale, or by 1 when the fragment has no context. For
     * example, a width of 300 px at scale 1.3 becomes 390. It runs only at holder creation, so
     * rebinding never scales the width twice.
     */
    private fun addFontScale(holders: Any) {
        val fontScale = fragment.context?.resources?.configuration?.fontScale ?: 1f
        with (holders as ViewHolderChart) {
            var width = donutChart.layoutParams.width

            width = (width *(fontScale)).toInt()

            donutChart.layoutParams.width = width
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            chartType -> {
                val statisticsDetail :StatisticsDetail = list[position] as StatisticsDetail
                (holder as ViewHolderChart).bind(context, statisticsDetail, alerts,fragment)
                // The alert style is applied after bind runs, so a named alert style overrides the
                // layout's default look of the alert text.
                alerts?.style?.let {
                    fragment.theme.getStyle(it)?.apply {
                        holder.alert.setStyle(this)
                    }
                }
            }
            attendanceType -> {
                // Each bind builds a new layout manager and session adapter over a copy of the
                // item's sessions, so a recycled holder never shows the previous item's sessions.
                val attendance: AttendanceItem = list[position] as AttendanceItem
                (holder as ViewHolderAttendance).recyclerViewSessions.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val sessionListAdapter =
                    fragment.let {
                        AttendanceStudentSummarySessionAdapter(
                            it,
                            attendance.sessions.toMutableList()
                        )
                    }
                holder.recyclerViewSessions.adapter = sessionListAdapter

                // Items without a grouper show their sessions directly with no header. Grouped
                // items get a header whose theme follows their collapse flag.
                if (attendance.grouper == null) {
                    holder.bind()
                    // The listener is cleared because a recycled holder may still carry a grouped
                    // item's toggle.
                    holder.itemView.setOnClickListener(null)
                    applyThemeSelectedAttendance(holder)
                } else {
                    holder.bindCollapse(attendance)
                    holder.itemView.setOnClickListener {
                        // The click flips the stored flag and picks the theme from the old value.
                        // For example, false becomes true, the sessions appear and the selected
                        // theme is applied.
                        val collapse = attendance.collapse
                        attendance.collapse = !collapse
                        holder.recyclerViewSessions.visibility =
                            if (attendance.collapse) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        if (collapse) {
                            applyThemeUnSelectedAttendance(holder)
                        } else {
                            applyThemeSelectedAttendance(holder)
                        }
                    }
                    // The theme is set from the current state on every bind, so a recycled header
                    // doesn't keep the previous row's colors.
                    if (attendance.collapse) applyThemeSelectedAttendance(holder)
                    else applyThemeUnSelectedAttendance(holder)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // The class of each element decides its row kind, and any other class gives -1.
        return if (list[position] is AttendanceItem) {
            attendanceType
        } else if (list[position] is StatisticsDetail) {
            chartType
        } else {
            -1
        }
    }

    /**
     * Both theme helpers apply the same title style and differ only in which background style they
     * use.
     */
    private fun applyThemeSelectedAttendance(holder: ViewHolderAttendance) {
        fragment.theme.getStyle("groupBackgroundSelected")?.apply {
            this.backgroundColor?.let {
                holder.grouperView.setBackgroundColor(it)
            }
        }
        fragment.theme.getStyle("groupTitle")?.apply {
            holder.attendanceTitle.setStyle(this)
        }
    }

    private fun applyThemeUnSelectedAttendance(holder: ViewHolderAttendance) {
        fragment.theme.getStyle("groupBackgroundNonselected")?.apply {
            this.backgroundColor?.let {
                holder.grouperView.setBackgroundColor(it)
            }
        }
        fragment.theme.getStyle("groupTitle")?.apply {
            holder.attendanceTitle.setStyle(this)
        }
    }
}

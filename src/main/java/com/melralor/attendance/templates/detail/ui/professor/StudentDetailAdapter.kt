/*
 * Drives a professor's attendance detail list that mixes two kinds of entries. StatisticsDetail
 * entries become a donut chart card and AttendanceByStudentData entries become a nested student
 * list. getItemViewType picks the row type from the entry's runtime class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the entry back and fills that holder.
 * The chart card builds its own SessionStatisticsAdapter legend and reads alerts for an info link
 * and a message. The student row hands its students to a new StudentListAdapter, together with the
 * two fragments.
 */
package com.melralor.attendance.templates.detail.ui.professor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.attendance.R
import com.melralor.attendance.module.data.AttendanceAlert
import com.melralor.attendance.module.data.AttendanceByStudentData
import com.melralor.attendance.module.data.StatisticsDetail
import com.melralor.attendance.templates.AttendanceSessionToUiContract
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.donutChart.MooChartData
import com.melralor.core.ui.components.donutChart.MooDonutChart
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getDimensionPixelSize

/**
 * alerts and list are var and are read on each bind, so a replaced value only appears on rows that
 * are bound afterwards.
 */
class StudentDetailAdapter(
    val context: Context,
    var alerts: AttendanceAlert? = null,
    val attendanceDetailProfessorFragment: AttendanceDetailProfessorFragment,
    val studentFragment: StudentFragment,
    private val viewResources: MooViewResources,
    var list: List<Any>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the view-type codes: chart rows are 0, attendance rows are 1, and getItemViewType
     * returns -1 for any other entry.
     */
    private var chartType: Int = 0
    private val attendanceType: Int = 1

    /**
     * A type of -1 matches neither branch, so holder stays null and holder!! throws a
     * NullPointerException; list must therefore hold only StatisticsDetail and
     * AttendanceByStudentData entries.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == chartType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.attendance_detail_row_chart, parent, false)
            holder = ViewHolderChart(view)
            // Font scaling runs once when a chart holder is created, not on bind, so a recycled
            // holder is not widened a second time.
            addFontScale(holder)
        } else if (viewType == attendanceType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.attendance_student_list_detail_row, parent, false)
            holder = ViewHolderAttendance(view)
        }
        return holder!!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * For example, a list of [StatisticsDetail, AttendanceByStudentData] yields type 0 for the
     * first entry and type 1 for the second.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is AttendanceByStudentData)
            attendanceType
        else if (list[position] is StatisticsDetail)
            chartType
        else -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            chartType -> {
                val data = list[position] as StatisticsDetail
                val chartHolder = holder as ViewHolderChart
                chartHolder.bind(context,data,alerts)
                // The alert style is applied only when alerts names a style and the theme defines
                // it; otherwise the alert text keeps its current style.
                alerts?.style?.let { style->
                    viewResources.theme.getStyle(style)?.let {
                        chartHolder.alert.setStyle(it)
                    }
                }
            }
            attendanceType -> {
                val data = list[position] as AttendanceByStudentData
                val attendanceHolder = holder as ViewHolderAttendance
                // A new layout manager and a new StudentListAdapter are created on every bind, so
                // a recycled row never keeps the previous entry's students.
                attendanceHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val adapter = StudentListAdapter(attendanceDetailProfessorFragment, studentFragment,viewResources)
                attendanceHolder.recyclerView.adapter = adapter
                adapter.loadItems(data.studentList)
            }
        }
    }

    inner class ViewHolderAttendance(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    }

    inner class ViewHolderChart(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val donutChart: MooDonutChart = itemView.findViewById(R.id.attendance_detail_donut_chart)
        private val openUrl: MooImage = itemView.findViewById(R.id.open_url)
        private val cardView: CardView = itemView.findViewById(R.id.cardView)
        val alert: MooText = itemView.findViewById(R.id.alert_text)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.attendance_detail_recycler_view)
        fun bind(context: Context, statisticsDetail: StatisticsDetail, alerts: AttendanceAlert?) {
            val chartDataList = mutableListOf<MooChartData>()
            // A null alert and a null infoUrl both give an empty URL; that URL, like a blank one,
            // hides the link icon.
            val url: String = alerts?.let { it.infoUrl } ?: ""
            if (url.isNotBlank()){
                openUrl.visibility = View.VISIBLE
                openUrl.setImage(viewResources.getImage("moreinfourl"))
                // The click casts templateController to AttendanceSessionToUiContract, and the
                // cast throws if the controller does not implement that contract.
                openUrl.setOnClickListener {
                    (attendanceDetailProfessorFragment.templateController as AttendanceSessionToUiContract)
                        .openExternalBrowser(url)
                }
            } else {
                openUrl.visibility = View.GONE
            }
            val adapter = SessionStatisticsAdapter(statisticsDetail.list, viewResources)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
            recyclerView.adapter = adapter

            // The alert text is set only when both alerts and its message are non-null.
            alerts?.let { alerts ->
                alerts.message?.let {
                    alert.setText(it)
                }
            }
            statisticsDetail.list.forEach {
                // An item without a colour is drawn in #FF0000 on the donut, while its legend
                // swatch in SessionStatisticsAdapter is transparent.
                val color = it.color ?: "#FF0000"
                chartDataList.add(MooChartData(MooResources.getColor(color), it.value.toFloat()))
            }
            if (chartDataList.isNotEmpty()) {
                donutChart.visibility = View.VISIBLE
                // Removing all children and re-adding the base leaves only the base before the new
                // data and a fresh overlay are added, so overlays from earlier binds do not pile
                // up.
                if (donutChart.childCount > 1) {
                    donutChart.removeAllViews()
                    donutChart.addDonutBase()
                }
                donutChart.setDonutData(chartDataList)
                donutChart.setDonutRadius(0.9f)
                // The radius is read back after setDonutRadius, and getDimensionPixelSize turns it
                // into the margin that insets the overlay equally on all four sides.
                val childRadius: Int = donutChart.getDonutRadius()
                val chartView =
                    View.inflate(context, R.layout.attendance_donut_chart_over_view, null)
                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                val margin: Int = context.getDimensionPixelSize(childRadius)
                params.setMargins(margin, margin, margin, margin)
                chartView.layoutParams = params
                val view = donutChart.addOverView(chartView)
                val attendancePercentage = view.findViewById<MooText>(R.id.donut_total_percentage)
                val attendanceLabel = view.findViewById<MooText>(R.id.donut_total_attendance)
                // total is shown as it is, without the percent sign that the legend values get.
                attendancePercentage.setText(statisticsDetail.total.toString())
                attendanceLabel.setText(viewResources.getString("totalTitle"))
                viewResources.getStyle("totalValueLabel")?.let { style ->
                    attendancePercentage.setStyle(style)
                }
                viewResources.getStyle("totalStringLabel")?.let { style ->
                    attendanceLabel.setStyle(style)
                }
                // Only the backgroundColor of the donutParentView style is used, and it colours
                // the card.
                viewResources.getStyle("donutParentView")?.let { style ->
                    style.backgroundColor?.let { cardView.setCardBackgroundColor(it) }
                }
            } else {
                // INVISIBLE keeps the chart's space in the layout, whereas GONE would collapse it.
                donutChart.visibility = View.INVISIBLE
            }
            // The card is hidden only when there are no statistics and no alerts object; an alerts
            // object with no message or URL still keeps the card visible.
            if (statisticsDetail.list.isNullOrEmpty() && alerts == null)
                cardView.visibility = View.GONE
            else
                cardView.visibility = View.VISIBLE
        }
    }

    // Widens the donut chart in proportion to the system font scale
    private fun addFontScale(holders: Any?) {
        // If the fragment has no context, the scale falls back to 1 and the width stays unchanged.
        val fontScale = studentFragment.context?.resources?.configuration?.fontScale ?: 1f
        // The cast throws for anything other than a ViewHolderChart; onCreateViewHolder calls this
        // only for chart holders.
        val holder: ViewHolderChart = holders as ViewHolderChart
        var width: Int = holder.donutChart.layoutParams.width
        // toInt truncates, so a width of 150 at a font scale of 1.15 becomes 172 rather than
        // 172.5.
        width = (width * fontScale).toInt()
        holder.donutChart.layoutParams.width = width
    }
}

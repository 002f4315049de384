/*
 * Shows the professor's attendance detail as one RecyclerView that holds two kinds of row. A
 * StatisticsDetail item becomes a chart row with a donut chart, a legend list and an optional info
 * link, and an AttendanceByStudentData item becomes a row hosting a nested student list.
 * getItemViewType picks the row kind from the item's runtime type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the row from the current list and alerts. The alerts
 * object supplies the chart row's link URL, its message text and the message style key.
 */
package com.melralor.supportstaff.templates.detail.android.professor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.donutChart.MooChartData
import com.melralor.core.ui.components.donutChart.MooDonutChart
import com.melralor.core.utils.getDimensionPixelSize
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.AttendanceAlert
import com.melralor.supportstaff.module.data.AttendanceByStudentData
import com.melralor.supportstaff.module.data.StatisticsDetail

/**
 * The list is typed Any, and only AttendanceByStudentData and StatisticsDetail items map to a view
 * type.
 */
class StudentDetailAdapter(
    val context: Context,
    var alerts: AttendanceAlert? = null,
    val attendanceDetailProfessorFragment: AttendanceDetailProfessorFragment,
    val studentFragment: StudentFragment,
    private val viewResources: MooViewResources, var list: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // ViewType constants
    private var chartType = 0
    private val attendanceType = 1

    /**
     * Both the list and the alerts are replaced without any notify call, so the rows show the new
     * data only once the adapter is notified elsewhere.
     */
    fun setAttendanceList(
        attendanceList: List<Any>,
        attendanceAlerts: AttendanceAlert?
    ) {
        this.list = attendanceList
        this.alerts = attendanceAlerts
    }

    /**
     * Only view types 0 and 1 produce a holder; for any other value, such as -1 from
     * getItemViewType, holder stays null and the !! at the return throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when (viewType) {
            chartType -> {
                holder = ViewHolderChart(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.staff_attendance_detail_row_chart, parent, false)
                ).apply {
                    // Scaling happens once, when the holder is created, so the width is scaled
                    // once per holder and not again on each bind or reuse.
                    addFontScale(this)
                }
            }
            attendanceType -> {
                holder = ViewHolderAttendance(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.staff_attendance_student_list_detail_row, parent, false)
                )
            }
        }
        return holder!!
    }

    override fun getItemCount(): Int = list.size

    /**
     * An item that matches neither class gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            list[position] is AttendanceByStudentData -> attendanceType
            list[position] is StatisticsDetail -> chartType
            else -> -1
        }
    }

    /**
     * holder.itemViewType is the type that getItemViewType gave for this holder's item, so each
     * cast below matches the item at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            chartType -> {
                (holder as ViewHolderChart).apply {
                    bind(context, (list[position] as StatisticsDetail), alerts)
                    // The alert style key comes from the alerts data and is resolved through the
                    // theme; if the alerts, the key or the style is null, the alert text keeps its
                    // existing style.
                    alerts?.style?.let {
                        viewResources.theme.getStyle(it)?.let {
                            alert.setStyle(it)
                        }
                    }
                }
            }
            attendanceType -> {
                (holder as ViewHolderAttendance).apply {
                    // A new layout manager and a new StudentListAdapter are created on every bind,
                    // so the nested list is rebuilt from that item's studentList each time the row
                    // is bound.
                    recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    recyclerView.adapter = StudentListAdapter(
                        attendanceDetailProfessorFragment, studentFragment,
                        viewResources,
                        (list[position] as AttendanceByStudentData).studentList
                    )
                    applyTheme()
                }
            }

        }
    }

    // Scales the donut chart width with the user's font scale
    private fun addFontScale(holders: Any) {
        // If the fragment has no context, the scale falls back to 1f and the width is unchanged;
        // otherwise a width of 200 px at fontScale 1.3 becomes 260 px.
        val fontScale = studentFragment.context?.resources?.configuration?.fontScale ?: 1f
        // Only onCreateViewHolder calls this, and it always passes a ViewHolderChart.
        val holder = holders as ViewHolderChart
        val width = holder.donutChart.layoutParams.width
        holder.donutChart.layoutParams.width = (width * fontScale).toInt()
    }

    private fun applyTheme() {
    }

    inner class ViewHolderAttendance(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val appBarLayout: AppBarLayout = itemView.findViewById(R.id.appBarLayout)
        val searchStudentList: SearchView = itemView.findViewById(R.id.search_student_list)
        val detail_state: ListStateLayout = itemView.findViewById(R.id.detail_state)
    }

    inner class ViewHolderChart(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val donutChart: MooDonutChart = itemView.findViewById(R.id.attendance_detail_donut_chart)
        private val openUrl: MooImage = itemView.findViewById(R.id.open_url)
        private val cardView: CardView = itemView.findViewById(R.id.cardView)
        val alert: MooText = itemView.findViewById(R.id.alert_text)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.attendance_detail_recycler_view)
        fun bind(context: Context, statisticsDetail: StatisticsDetail, alerts: AttendanceAlert?) {
            val list: MutableList<MooChartData> = ArrayList()
            // When alerts or its infoUrl is null, the URL is empty, and an empty or blank URL
            // hides the link icon.
            val url = alerts?.infoUrl ?: ""

            if (url.isNotBlank()) {
                openUrl.visibility = View.VISIBLE
                openUrl.setImage(viewResources.getImage("moreinfourl"))
                openUrl.setOnClickListener {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    // The intent is started from the application context, which is why
                    // FLAG_ACTIVITY_NEW_TASK is added; when no activity resolves the URL, the
                    // click does nothing.
                    if (AndroidApplication.applicationContext().packageManager.resolveActivity(browserIntent, 0) != null) AndroidApplication.applicationContext().startActivity(browserIntent)
                }
            } else {
                openUrl.visibility = View.GONE
            }

            // The legend and the donut are both built from statisticsDetail.list in the same
            // order, so legend row i describes slice i.
            val adapter = SessionStatisticsAdapter(statisticsDetail.list, viewResources)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
            for (item in statisticsDetail.list) {
                val color = item.color ?: "#FF0000"
                // Each item's value, converted to Float, becomes the size of its slice.
                list.add(
                    MooChartData(
                        MooResources.getColor(color),
                        item.value.toFloat()
                    )
                )
            }
            donutChart.setDonutData(list)
            alerts?.message?.let { alert.text = it }

            // The radius is set and then read back, and the value read is converted by
            // getDimensionPixelSize into equal margins on all four sides of the center overlay.
            donutChart.setDonutRadius(0.9F)
            val donutRadius = donutChart.getDonutRadius()
            // A new overlay is inflated and added on every bind, and the total labels are then
            // found inside the layout that addOverView returns.
            val overView = View.inflate(context, R.layout.staff_attendance_donut_chart_over_view, null)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            val margin: Int = context.getDimensionPixelSize(donutRadius)
            layoutParams.setMargins(margin, margin, margin, margin)
            overView.layoutParams = layoutParams
            val layout = donutChart.addOverView(overView)
            val totalPercentage = layout.findViewById<MooText>(R.id.donut_total_percentage)
            val totalAttendance = layout.findViewById<MooText>(R.id.donut_total_attendance)
            // The total is shown through toString with no percent sign, unlike the legend rows.
            totalPercentage.text = statisticsDetail.total.toString()

            totalAttendance.text = viewResources.getString("totalTitle")
            viewResources.theme.getStyle("attendance_detail_totalValueLabel")?.let {
                totalPercentage.setStyle(it)
            }
            viewResources.theme.getStyle("attendance_detail_totalStringLabel")?.let {
                totalAttendance.setStyle(it)
            }
            // Only this style's backgroundColor is used; when it is set, it is converted with
            // toInt and applied as the card background.
            viewResources.theme.getStyle("attendance_detail_donutParentView")?.let {
                it.backgroundColor?.let {
                    cardView.setCardBackgroundColor(it.toInt())
                }
            }

        }
    }
}

/*
 * Dashboard widget that shows attendance entries in a horizontal, paged list. getWidgetView
 * inflates the template and runs onCreateView, which sets up the list, the pager indicator, the
 * theme and the fetching state, then asks the controller contract for data. The repository answers
 * through the WidgetRepositoryCommunication callbacks here. Those callbacks either fill the
 * adapter or switch the template and host to retry or error states. Clicks from the adapter are
 * passed back to the contract.
 */
package com.melralor.attendance.widgets.dashboardWidget.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.attendance.R
import com.melralor.attendance.module.data.AttendanceData
import com.melralor.attendance.module.data.AttendanceList
import com.melralor.attendance.module.interfaces.WidgetRepositoryCommunication
import com.melralor.attendance.widgets.AttendanceWidgetClick
import com.melralor.attendance.widgets.AttendanceWidgetUiToControllerContract
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate

class AttendanceWidget(
    var contract: AttendanceWidgetUiToControllerContract,
    widgetController: MooWidgetController,
) : MooWidget(widgetController), WidgetRepositoryCommunication, AttendanceWidgetClick, HostToWidget {

    private val layoutRes: Int
        get() = R.layout.attendance_detail_widget_view

    /**
     * Read from the custom configuration key widgetPageCount, and only a String value is used: for
     * example "3" gives 3. A missing or non-String value gives null, and a non-numeric string
     * throws NumberFormatException during construction.
     */
    private val widgetCount: Int? = (widgetController.configuration.custom?.`get`("widgetPageCount") as? String)?.toInt()

    private lateinit var recyclerView: RecyclerView
    private val widgetTemplate: WidgetTemplate by lazy {
        WidgetTemplate(viewResources)
    }
    private lateinit var widgetView: View
    var attendanceList: List<AttendanceData> = mutableListOf()
    lateinit var adapter: AttendanceWidgetAdapter
    private lateinit var paginationLayout: PaginationLayout

    override fun getWidgetView(context: Context): View {
        // onCreateView runs only when inflate returns true; the template view is returned either
        // way and must not be null.
        if (widgetTemplate.inflate(context, layoutRes)) {
            widgetTemplate.view?.let { widgetView = it }
            onCreateView(context)
        }
        return widgetTemplate.view!!
    }

    private fun onCreateView(context: Context) {
        widgetTemplate.setTitleToWidget(moduleName)

        recyclerView = widgetView.findViewById(R.id.recycler_view)

        //list type
        recyclerView.layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        // Gets the list as it stands, which is empty before the first data arrives; later data
        // reaches the adapter through loadItems.
        adapter = AttendanceWidgetAdapter(attendanceList, this, this, widgetCount)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        setImageToWidgetState()

        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)
        PageController(recyclerView, paginationLayout)

        widgetTemplate.setState(State.FETCHING)
        widgetTemplate.stateLayout.setViewResources(viewResources)
        // applyTheme must come after the pagination lookup because it reads the lateinit
        // paginationLayout; getData comes last so that callbacks find the adapter ready.
        applyTheme()
        getData()
    }

    override fun refresh() {
        getData(true)
    }

    override fun passDataToAttendanceWidget(data: AttendanceList) {
        attendanceList = data.list.toMutableList()
        // The adapter also gets whether the list is empty. Calling this before onCreateView fails
        // because adapter is lateinit, and with no host attached only the adapter is updated.
        adapter.loadItems(attendanceList, widgetCount, attendanceList.isEmpty())
        adapter.notifyDataSetChanged()
        host?.setState(this, State.DONE)
    }

    private fun setImageToWidgetState() {

        this.widgetTemplate.stateLayout.setFetchingImage(this.getImage("gif_placeholder"))
        this.widgetTemplate.stateLayout.setRetryImage(this.getImage("gif_placeholder"))
        this.widgetTemplate.stateLayout.setEmptyImage(this.getImage("gif_placeholder"))
    }

    override fun passWidgetRetry() {
        // The widget's own template and the host are both switched to the same state.
        widgetTemplate.setState(State.RETRY)
        host?.setState(this, State.RETRY)
    }

    override fun passWidgetFailure(error: Exception?) {
        widgetTemplate.setState(State.ERROR, exception = error)
        host?.setState(this, State.ERROR, exception = error)
    }

    override fun goToAttendanceListViaWidgetClick() {
        contract.goToAttendanceListViaWidgetClick()
    }

    override fun attendanceDetailViaWidgetClick(subjectContext: SubjectContext) {
        contract.attendanceDetailViaWidgetClick(subjectContext)
    }
    private fun getData(forceUpdate: Boolean = false) {
        contract.syncDashboardAttendanceWidget(this, forceUpdate)
    }

    fun applyTheme() {
        // Without a slider_circle style, the indicator keeps its default look.
        val style:MooStyle? = theme.getStyle("slider_circle")
        style?.let {
            paginationLayout.setStyle(style)
        }
    }
}

/*
 * Android view for the dashboard event widget. It inflates a template, shows events in a
 * horizontal RecyclerView with a page indicator, and requests data through the contract.
 * getWidgetView inflates the template and calls onCreateView, which sets the fetching state and
 * calls getData. The repository then answers through passDataToWidget, passWidgetFailure or
 * passWidgetRetry, which update the adapter, the template and the host state. Adapter clicks
 * arrive through EventWidgetClick and go on to the contract. onCreateView must run before
 * passDataToWidget or applyTheme, because they use lateinit fields that it sets.
 */
package com.melralor.event.widgets.dashboardWidget.ui

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.StatesHandler
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.event.R
import com.melralor.event.module.data.Data
import com.melralor.event.module.data.EventList
import com.melralor.event.module.interfaces.WidgetRepositoryCommunication
import com.melralor.event.widgets.EventWidgetClick
import com.melralor.event.widgets.EventWidgetUiToControllerContract

class EventWidget(
    private var contract: EventWidgetUiToControllerContract,
    val controller: MooWidgetController
) : MooWidget(controller), WidgetRepositoryCommunication, EventWidgetClick, HostToWidget {

    private val layoutId: Int = R.layout.event_detail_widget_view_style
    private val widgetTemplate: WidgetTemplate by lazy { WidgetTemplate(viewResources) }
    internal lateinit var context: Context
    private lateinit var recyclerView: RecyclerView
    private lateinit var paginationLayout: PaginationLayout
    internal lateinit var adapter: EventWidgetAdapter
    private var eventList: List<EventList> = ArrayList()
    /**
     * This is read from the configuration on first use and then kept; see getCountWidget for how
     * the value is parsed.
     */
    private val widgetCount: Int by lazy { getCountWidget() }
    private val groupBlockType: String by lazy { groupBlockType() }
    private lateinit var widgetView: View

    override fun getWidgetView(context: Context): View {
        // Setup runs only when inflate reports true. On false, the current template view is
        // returned without rebinding, and the !! throws if there is no view.
        if (widgetTemplate.inflate(context, layoutId)) {
            widgetTemplate.view?.let { widgetView = it }
            this.onCreateView(context)
        }
        return widgetTemplate.view!!
    }

    private fun onCreateView(context: Context) {
        this.context = context
        widgetTemplate.setTitleToWidget(getString("eventsHeader"))
        recyclerView = widgetView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = EventWidgetAdapter(eventList, this, this, widgetCount)
        recyclerView.adapter = adapter
        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)
        // This is built for its effect on the list and indicator; the instance is not stored.
        PageController(recyclerView, paginationLayout)
        setImageToWidgetState()

        (widgetTemplate as? StatesHandler)?.let { it.setState(State.FETCHING) }
        applyTheme()
        getData()
    }

    private fun getCountWidget(): Int {
        // The configured value is turned into a string and parsed, so 3 and "3" both give 3. A
        // missing custom map or key becomes "null", which throws NumberFormatException.
        return controller.configuration.custom?.get("widgetPageCount").toString().toInt()
    }

    private fun groupBlockType(): String {
        // This is an unchecked cast: a missing key or a non-string value throws instead of giving
        // a default.
        return controller.configuration.custom?.get("groupBlockType") as String
    }

    private fun setImageToWidgetState() {
        // All three states use the same placeholder image.
        widgetTemplate.stateLayout.setFetchingImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setRetryImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setEmptyImage(getImage("gif_placeholder"))
    }

    override fun refresh() {
        getData(true)
    }

    override fun passDataToWidget(data: Data) {
        // The list is replaced, then the adapter gets the page count and an empty flag, then the
        // group block type. After that the whole list is redrawn and DONE is reported to the host.
        eventList = data.eventList
        adapter.loadItems(eventList, widgetCount, eventList.isEmpty())
        adapter.groupBlockType = groupBlockType
        adapter.notifyDataSetChanged()
        host?.setState(this, State.DONE)
    }

    override fun passWidgetFailure(error: Exception) {
        (widgetTemplate as? StatesHandler)?.let { statesHandler ->
            statesHandler.setState(State.ERROR, exception = error)
        }
        host?.setState(this, State.ERROR, error)
    }

    override fun passWidgetRetry() {
        (widgetTemplate as? StatesHandler)?.let { statesHandler ->
            statesHandler.setState(State.RETRY)
        }
        host?.setState(this, State.RETRY)
    }


    override fun eventDetailViaWidgetClick(item: EventList) {
        contract.eventDetailViaWidgetClick(item)
    }

    override fun goToEventListViaWidgetClick() {
        contract.goToEventListViaWidgetClick()
    }

    fun applyTheme() {
        val theme: MooTheme = theme
        // The indicator is styled only when the theme defines slider_circle; otherwise its own
        // defaults stay.
        val pagination: MooStyle? = theme.getStyle("slider_circle")
        if (pagination != null)
            paginationLayout.setStyle(pagination)
    }

    /**
     * The default is false, and refresh passes true to force a reload. The widget itself is the
     * callback that receives the result.
     */
    private fun getData(forceUpdate: Boolean = false) {
        contract.syncDashboardEventWidget(this, forceUpdate)
    }
}

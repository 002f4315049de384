package com.melralor.event.widgets.subjectsWidget.ui

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.event.R
import com.melralor.event.module.EventOperations
import com.melralor.event.module.data.Data
import com.melralor.event.module.data.EventList
import com.melralor.event.module.interfaces.WidgetRepositoryCommunication
import com.melralor.event.templates.subjectsCreateEvent.ui.EventSubjectCreatedFragment
import com.melralor.event.widgets.EventWidgetClick
import com.melralor.event.widgets.EventWidgetUiToControllerContract

class EventSubjectsWidget(
    private var contract: EventWidgetUiToControllerContract,
    widgetController: MooWidgetController
) : MooWidget(widgetController), WidgetRepositoryCommunication, EventWidgetClick, HostToWidget {

    /**
     * Set in onCreateView, so it is only valid once getWidgetView has inflated the layout.
     */
    lateinit var context: Context // Host and Widget Context

    private lateinit var eventsAdapter: EventSubjectsWidgetAdapter // Adapter of Widget
    private lateinit var recyclerView: RecyclerView // Widget Recycler View
    private lateinit var widgetView: View // Widget View to hold Recycler View
    private val widgetLayout = R.layout.detail_event_widget_view // Widget's Layout XML

    private val widgetTemplate: WidgetTemplate by lazy {
        WidgetTemplate(viewResources)
    }

    private var eventList: List<EventList> = ArrayList() //EventList

    /**
     * Null when "widgetPageCount" is absent. A non-String value fails the cast, and non-numeric
     * text throws NumberFormatException at construction.
     */
    private val widgetCount = (widgetController.configuration.custom?.get("widgetPageCount") as String?)?.toInt()

    /**
     * Lazy because widgetView only exists after inflation. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private val paginationLayout: PaginationLayout by lazy {
        widgetView.findViewById(R.id.viewpager_pager_indicator)
    }

    /**
     * The host context must hold a SubjectContext under "subject", or construction throws.
     */
    private val token = (widgetController.context?.get("subject") as SubjectContext).token

    private val subjectContext = widgetController.context?.get("subject") as SubjectContext

    private fun onCreateView(context: Context) {
        this.context = context

        widgetTemplate.setTitleToWidget(getString("headerTitle"))

        recyclerView = widgetView.findViewById(R.id.recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        eventsAdapter = EventSubjectsWidgetAdapter(eventList, this, this, widgetCount)

        recyclerView.adapter = eventsAdapter

        recyclerView.isNestedScrollingEnabled = false

        setImageToWidgetState()

        PageController(recyclerView, paginationLayout)

        // Shows the fetching state before the request, so a later response or failure can replace
        // it.
        widgetTemplate.setState(State.FETCHING)

        // When a created event has set the refresh flag, this load is skipped because onResume
        // runs a forced refresh. This avoids fetching twice.
        if (!EventSubjectCreatedFragment.refreshSubjectEventWidget) {
            getData()
        }
        applyTheme()
    }

    override fun onResume() {
        if (EventSubjectCreatedFragment.refreshSubjectEventWidget) {
            // Clears the flag before refreshing, so later resumes do not reload again.
            EventSubjectCreatedFragment.refreshSubjectEventWidget = false

            refresh()
        }
    }

    /*
    * @see: - Widget
    *
    * Inflating Widget Layout
    * first get a View from inflate using Layout XML
    * We are converting Widget XML to pure View using Inflater
    * */
    override fun getWidgetView(context: Context): View {
        // calling template to inflate the widget layout
        if (widgetTemplate.inflate(context, widgetLayout)) {
            // now we have the widgetTemplate view that we will keep in a variable
            // so to use it again and again
            widgetTemplate.view?.let {

                // now getting the view from widget template
                widgetView = it
            }
            // The view is only set up when inflation succeeds. Otherwise the getView() below may
            // be null and throw.
            onCreateView(context)
        }

        return widgetTemplate.view!!

    }

    private fun setImageToWidgetState() {
        widgetTemplate.stateLayout.setFetchingImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setRetryImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setEmptyImage(getImage("gif_placeholder"))
    }

    /*
    * @see: - Repository Communication
    *
    * Passing data to Widget Layout
    * passDataToWidget has all necessary component that needs to build Widget
    * we arrive here once we get response from Widget Repository
    * */
    override fun passDataToWidget(data: Data) {
        eventList = data.eventList
        // Users allowed to create events get the extra true flag passed to the adapter.
        if(widgetController.moduleController.isUserAllowed(EventOperations.create)){
            eventsAdapter.loadItems(eventList, widgetCount, eventList.isEmpty(), true)
        } else {
            eventsAdapter.loadItems(eventList, widgetCount, eventList.isEmpty())
        }
        // The whole list was replaced, so the adapter rebinds everything.
        eventsAdapter.notifyDataSetChanged()

        host?.setState(this, State.DONE)
    }

    /*
    *
    * Retry View
    * if we retry to fetch data from Widget Repository we will arrive here
    *
    * */
    override fun passWidgetRetry() {
        widgetTemplate.setState(State.RETRY)

        host?.setState(this, State.RETRY)
    }

    /*
    *
    * Failure handling
    * if there is any error we will end up arriving here
    *
    * */
    override fun passWidgetFailure(error: Exception) {
        widgetTemplate.setState(State.ERROR, exception = error)

        host?.setState(this, State.ERROR, error)

    }

    override fun refresh() {
        // A manual refresh always forces an update instead of accepting cached data.
        getData(true)
    }

    override fun eventSubjectDetailViaWidgetClick(item: EventList) {
        contract.eventSubjectDetailViaWidgetClick(item)
    }

    override fun goToEventSubjectListViaWidgetClick() {
        contract.goToEventSubjectListViaWidgetClick()
    }

    /*
   * Fetching Repository data
   * throwing contract request to controller
   *
   * */
    private fun getData(forceUpdate: Boolean = false) {
        contract.syncSubjectDashboardEventWidget(
            this,
            forceUpdate,
            token
        )
    }

    fun applyTheme() {
        theme.getStyle("slider_circle")?.let {
            paginationLayout.setStyle(it)
        }
    }

    override fun createdEvent() {
        (widgetController as EventWidgetUiToControllerContract).createdEvent(subjectContext)
    }

}

/*
 * Shows announcements as a horizontal, paged carousel inside a WidgetTemplate and reports its
 * loading state to the host. The host calls getWidgetView. A successful inflate runs onCreateView,
 * which builds the list, shows the fetching state and asks the controller for data. Results come
 * back through the pass* callbacks, which update the adapter or the error and retry states. Taps
 * go to the contract, and detail taps also send an analytics event. passDataToWidget uses the
 * lateinit adapter, so it throws UninitializedPropertyAccessException if it arrives before
 * getWidgetView has inflated the view.
 */
package com.melralor.announcement.widgets.dashboardWidget.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.announcement.R
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.data.AnnouncementListData
import com.melralor.announcement.module.interfaces.WidgetRepositoryCommunication
import com.melralor.announcement.widgets.AnnouncementWidgetClick
import com.melralor.announcement.widgets.AnnouncementWidgetUiToControllerContract
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate

class AnnouncementWidget(
    private val contract: AnnouncementWidgetUiToControllerContract,
    widgetController: MooWidgetController
) :
    MooWidget(widgetController), WidgetRepositoryCommunication,
    AnnouncementWidgetClick, HostToWidget {

    private val layoutId: Int = R.layout.announcement_detail_widget_view
    private lateinit var widgetView: View
    /**
     * Lazy, so viewResources is read only when the template is first used.
     */
    private val widgetTemplate by lazy { WidgetTemplate(viewResources) }
    private var announcementsList: List<AnnouncementList> = arrayListOf()
    /**
     * Null when custom config or the key is missing. A value of "3" gives 3. A non-numeric string
     * throws NumberFormatException.
     */
    private val widgetCount: Int? = (widgetController.configuration.custom?.get("widgetPageCount") as String?)?.toInt()
    /**
     * May be null. passDataToWidget then gives the adapter "string" instead.
     */
    private val groupBlockType:String? = widgetController.configuration.custom?.get("groupBlockType") as String?
    private lateinit var recyclerView: RecyclerView
    lateinit var adapter: AnnouncementWidgetAdapter
    private lateinit var paginationLayout: PaginationLayout
    lateinit var context: Context

    private fun onCreateView(context: Context) {
        this.context = context
        widgetTemplate.setTitleToWidget(getString("announcementsHeader"))
        recyclerView = widgetView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
            false)
        // The adapter starts with the empty list and is refilled by passDataToWidget.
        adapter =
            AnnouncementWidgetAdapter(
                announcementsList,
                this,
                this,
                widgetCount
            )
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        setImageToWidgetState()
        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)
        // The instance is not stored, so whatever it does to link the list and the indicator is
        // done in its constructor.
        PageController(recyclerView, paginationLayout)
        // The fetching state is set before the request, so it shows until a pass* callback
        // replaces it.
        widgetTemplate.setState(State.FETCHING)
        getData()
        applyTheme()
    }

    override fun refresh() {
        // Unlike the first load, a refresh asks the repository to force an update.
        getData(true)
    }

    private fun setImageToWidgetState(){
        widgetTemplate.stateLayout.setFetchingImage(getImage("gif_placeholder"));
        widgetTemplate.stateLayout.setRetryImage(getImage("gif_placeholder"));
        widgetTemplate.stateLayout.setEmptyImage(getImage("gif_placeholder"));
    }

    /**
     * Called by host to get the view of the widget
     * */
    override fun getWidgetView(context: Context): View {
        // Setup runs only when inflate returns true, so a false result skips onCreateView and
        // reuses the existing template view.
        if (widgetTemplate.inflate(context, layoutId)) {
            widgetTemplate.view?.let {
                widgetView = it
            }
            onCreateView(context)
        }
        // Throws NullPointerException if the template has no view.
        return widgetTemplate.view!!
    }

    override fun passDataToWidget(data: AnnouncementListData) {
        // A null list becomes empty, and loadItems is told it is empty.
        announcementsList = data.announcementList ?: ArrayList()
        adapter.loadItems(announcementsList, widgetCount, announcementsList.isEmpty())
        // Set before notifyDataSetChanged so the rebound items see it.
        adapter.groupBlockType = groupBlockType ?: "string"
        adapter.notifyDataSetChanged()
        // If no host is attached, the state is not reported.
        host?.setState(this, State.DONE)
    }

    override fun passWidgetRetry() {
        widgetTemplate.setState(State.RETRY)
        host?.setState(this, State.RETRY)
    }

    override fun passWidgetFailure(error: Exception) {
        widgetTemplate.setState(State.ERROR, null, false, error)
        host?.setState(this, State.ERROR, error as Exception?)
    }

    override fun announcementDetailViaWidgetClick(data: AnnouncementList) {
        sendAnalyticsEvent(data)
        contract.announcementDetailViaWidgetClick(data)
    }

    override fun goToAnnouncementListViaWidgetClick() {
        contract.goToAnnouncementListViaWidgetClick()
    }

    private fun getData(forceUpdate: Boolean = false) {
        // Passing this as the communication object sends the results back to passDataToWidget,
        // passWidgetRetry or passWidgetFailure.
        contract.syncDashboardAnnouncementWidget(this, forceUpdate)
    }

    private fun applyTheme() {
        // If the theme has no "slider_circle" style, the indicator keeps its layout styling.
        val pageStyle = theme.getStyle("slider_circle")
        pageStyle?.let {
            paginationLayout.setStyle(it)
        }
    }

    private fun sendAnalyticsEvent(item: AnnouncementList) {
        // templateId fills both COMPONENT_ID and TEMPLATE_ID, and linkedMapOf keeps the parameters
        // in the order written.
        val params = linkedMapOf<String, Any>(
            MooAnalyticsParams.ITEM_ID to item.id,
            MooAnalyticsParams.COMPONENT_ID to templateId,
            MooAnalyticsParams.MODULE_ID to moduleId,
            MooAnalyticsParams.MODULE_NAME to moduleName,
            MooAnalyticsParams.TEMPLATE_ID to templateId,
            MooAnalyticsParams.TYPE to MooAnalyticsTypeValue.SELECT
        )
        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_INTERACTION, params)
    }
}

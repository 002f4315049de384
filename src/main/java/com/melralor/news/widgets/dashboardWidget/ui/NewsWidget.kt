/*
 * Shows news items as a horizontal, paged dashboard widget. The host calls getWidgetView; the
 * first successful inflate wires the recycler view, adapter, page indicator, state images and
 * theme, sets the fetching state and asks the contract to sync. The contract answers through
 * passDataToWidget, passWidgetRetry or passWidgetFailure, which update the shown state and report
 * it to the host. Item clicks send an analytics event before the contract handles them, and
 * refresh repeats the sync with forceUpdate set to true.
 */
package com.melralor.news.widgets.dashboardWidget.ui

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.melralor.core.ui.components.StatesHandler
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.news.R
import com.melralor.news.module.data.NewsData
import com.melralor.news.module.data.NewsList
import com.melralor.news.module.interfaces.WidgetRepositoryCommunication
import com.melralor.news.widgets.NewsWidgetClick
import com.melralor.news.widgets.NewsWidgetUiToControllerContract

internal class NewsWidget(
    private val contract: NewsWidgetUiToControllerContract, widgetController: MooWidgetController
) :
    MooWidget(widgetController) , WidgetRepositoryCommunication,
    NewsWidgetClick, HostToWidget {
    private lateinit var adapter: NewsWidgetAdapter
    private lateinit var paginationLayout: PaginationLayout
    private val layoutRes = R.layout.news_detail_widget_view
    private val widgetTemplate: WidgetTemplate by lazy { WidgetTemplate(viewResources) }
    private lateinit var widgetView: View

    private lateinit var recyclerView: RecyclerView
    /**
     * Starts empty so the adapter built in onCreateView has a list before any data arrives; each
     * passDataToWidget replaces it whole.
     */
    private var newsList: List<NewsList> = arrayListOf()
    private var context: Context? = null
    /**
     * The config value is a string parsed with toInt, so a non-numeric value throws while the
     * widget is constructed; a missing key gives null, which is handed to the adapter as is.
     */
    private val widgetCount = (widgetController.configuration.custom?.get("widgetPageCount") as String?)?.toInt()
    private val groupBlockType = widgetController.configuration.custom?.get("groupBlockType") as String?

    private fun onCreateView(context: Context) {
        this.context = context

        widgetTemplate.setTitleToWidget(moduleName)

        recyclerView = widgetView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = NewsWidgetAdapter(newsList,this,this,widgetCount)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false

        setImageToWidgetState()
        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)
        PageController(recyclerView, paginationLayout)


        (widgetTemplate as StatesHandler).setState(State.FETCHING)
        getData()
        // Must run after paginationLayout is assigned, because reading an unassigned lateinit
        // property throws UninitializedPropertyAccessException.
        applyTheme()
    }

    override fun refresh() {
        getData(true)
    }

    private fun setImageToWidgetState() {
        widgetTemplate.stateLayout.setFetchingImage(
            getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setRetryImage(
            getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setEmptyImage(
            getImage("gif_placeholder"))
    }


    override fun getWidgetView(context: Context): View {
        // onCreateView runs only when inflate returns true; otherwise the existing view is
        // returned without being wired again.
        if(widgetTemplate.inflate(context , layoutRes)){
            widgetTemplate.view?.let { widgetView = it }
            onCreateView(context)
        }
        // Throws NullPointerException if the template holds no view.
        return widgetTemplate.view!!
    }

    /**
     * Needs getWidgetView to have run first, since adapter is lateinit and is only assigned in
     * onCreateView.
     */
    override fun passDataToWidget(data: NewsData) {
        newsList = data.list
        adapter.loadItems(newsList, widgetCount, newsList.isEmpty())
        // Set before notifyDataSetChanged so the rebinding sees it; if the config has no value,
        // "string" is used.
        adapter.groupBlockType = groupBlockType ?: "string"
        adapter.notifyDataSetChanged()

        host?.setState(this, State.DONE)
    }

    /**
     * The retry state is set both on the template and on the host.
     */
    override fun passWidgetRetry() {
        (widgetTemplate as StatesHandler).setState(State.RETRY)
        host?.setState(this, State.RETRY)
    }

    override fun passWidgetFailure(error: Exception) {
        (widgetTemplate as StatesHandler).setState(
            State.ERROR,
            exception = error
        )
        host?.setState(this, State.ERROR, error)
    }

    override fun newsDetailViaWidgetClick(data: NewsList) {
        // The analytics event is sent before the contract handles the click.
        sendAnalyticsEvent(data)
        contract.newsDetailViaWidgetClick(data)
    }

    override fun goToNewsListViaWidgetClick() {
        contract.goToNewsListViaWidgetClick()
    }


    /**
     * forceUpdate is false for the first load and true when called from refresh.
     */
    private fun getData(forceUpdate: Boolean = false) {
        contract.syncDashboardNewsWidget(this, forceUpdate)
    }

    private fun applyTheme() {
       val sliderCircle = theme.getStyle("slider_circle")
        // If the theme has no such style, the indicator keeps its current look.
        sliderCircle?.let { paginationLayout.setStyle(sliderCircle) }
    }


    private fun sendAnalyticsEvent(item: NewsList) {
        val params = mutableMapOf<String, Any>()
        params[MooAnalyticsParams.ITEM_ID] = item.id
        // templateId is sent twice, as both COMPONENT_ID and TEMPLATE_ID.
        params[MooAnalyticsParams.COMPONENT_ID] = templateId
        params[MooAnalyticsParams.MODULE_ID] = moduleId
        params[MooAnalyticsParams.MODULE_NAME] = moduleName
        params[MooAnalyticsParams.TEMPLATE_ID] = templateId
        params[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.SELECT
        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_INTERACTION,params)
    }

}

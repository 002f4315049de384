/*
 * Shows a module's configured items as a clickable grid inside a widget template and reports
 * loading state to the host. getWidgetView inflates the layout, and inside a MooActivity it binds
 * the list and starts loading. Data whose source is "local" is shown at once, and anything else is
 * requested through the contract, which answers through passApiWidgetDataToWidget,
 * passWidgetFailure or passWidgetRetry. Each answer sets the host state, and a successful one
 * replaces the stored widgetData and rebuilds the adapter. Item taps come back through
 * onListWidgetItemClick and are routed to the contract by URL mode.
 */
package com.melralor.launcherv2.templates.list.android

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.launcherv2.R
import com.melralor.launcherv2.module.WidgetRepositoryCommunication
import com.melralor.launcherv2.module.WidgetUiToControllerContract
import com.melralor.launcherv2.module.data.Configuration
import com.melralor.launcherv2.module.data.Error
import com.melralor.launcherv2.module.data.WidgetData
import com.melralor.launcherv2.templates.ListWidgetItemClick

class LauncherListWidget(
    private var contract: WidgetUiToControllerContract,
    widgetController: MooWidgetController,
    private var widgetData: WidgetData?,
    private var widgetId: String?
) : MooWidget(widgetController), HostToWidget, WidgetRepositoryCommunication,
    ListWidgetItemClick {

    private val layout = R.layout.launcher_list_listwidget

    private val widgetTemplate: WidgetTemplate by lazy {
        WidgetTemplate()
    }

    private var mContext: Context? = null

    private lateinit var widgetView: View

    private lateinit var recyclerViewWidgetList: RecyclerView

    private var adapter: LauncherListWidgetAdapter? = null

    override fun getWidgetView(context: Context): View {

        // Setup runs only when inflate returns true; otherwise the template's current view is
        // returned without setup.
        if (widgetTemplate.inflate(context, layout)) {
            widgetTemplate.view?.let {
                widgetView = it
            }

            onCreateView(context)
        }

        // Throws NullPointerException if the template holds no view.
        return widgetTemplate.view!!
    }

    private fun onCreateView(context: Context) {

        // Other context types skip all setup and leave recyclerViewWidgetList unset, while
        // setDataToList reads it, so data is only bound after this branch has run.
        if (context is MooActivity) {

            mContext = context

            recyclerViewWidgetList = widgetView.findViewById(R.id.widget_item_list)

            // FETCHING is set first, and passConfigDataToWidget then moves it to DONE for local
            // data or back to FETCHING while a request runs.
            host?.setState(this, State.FETCHING)
            passConfigDataToWidget(widgetData, widgetId)

            widgetData?.let {
                it.name?.let { it1 ->
                    widgetTemplate.setTitleToWidget(getString(it1))
                }
            }

            // The title shows only when widgetData and its name are both non-null.
            widgetData?.let {
                if (it.name != null) {
                    widgetTemplate.showTitle(true)
                } else {
                    widgetTemplate.showTitle(false)
                }
            } ?: widgetTemplate.showTitle(false)
        }
    }

    override fun refresh() {
        // Null widgetData does nothing. Local data is only marked DONE, and remote data is fetched
        // again with forceUpdate set to true.
        widgetData?.let {
            if (it.source == "local") {
                host?.setState(this, State.DONE)
            } else {
                host?.setState(this, State.FETCHING)
                contract.getWidgetDataFromAPI(this, widgetData, widgetId, true)
            }
        }
    }

    private fun passConfigDataToWidget(data: WidgetData?, widgetId: String?) {
        host?.setState(this, State.DONE)
        if (data?.source == "local")
            setDataToList(data, false)
        else {
            host?.setState(this, State.FETCHING)
            // The first load passes forceUpdate as false and sends the widgetData field.
            contract.getWidgetDataFromAPI(this, widgetData, widgetId, false)
        }
    }

    private fun setDataToList(data: WidgetData?, isRemote: Boolean) {
        // Null data gives a null adapter, which empties the list.
        adapter = data?.let {
            LauncherListWidgetAdapter(data.configuration, this, this, isRemote)
        }

        recyclerViewWidgetList.adapter = adapter
        val parameters = data?.configuration?.size ?: 0

        // The span count equals the item count, so all items share one row: 3 items give 3
        // columns. A count of 0, or a null configuration, still gives 1 column, because
        // GridLayoutManager rejects a span count below 1.
        val layoutManager = GridLayoutManager(mContext, parameters.coerceAtLeast(1))
        layoutManager.orientation = RecyclerView.VERTICAL

        recyclerViewWidgetList.layoutManager = layoutManager
    }

    override fun passApiWidgetDataToWidget(data: WidgetData) {
        host?.setState(this, State.DONE)
        widgetData = data
        setDataToList(data, true)
    }

    /**
     * The error details are not read; only the ERROR state is set.
     */
    override fun passWidgetFailure(error: Error) {
        host?.setState(this, State.ERROR)
    }

    override fun passWidgetRetry() {
        host?.setState(this, State.RETRY)
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onListWidgetItemClick(configData: Configuration) {
        // Unknown modes and null URLs do nothing. INTERNAL_BROWSER also needs a widgetId, which is
        // passed as the page title.
        val url: String?
        when (configData.urlMode) {
            "INTERNAL_BROWSER" -> {
                url = configData.url
                if (url != null) {
                    widgetId?.let {
                        contract.openWeb(url, it)
                    }
                }
            }
            "NAVIGATION" -> {
                url = configData.url
                if (url != null) {
                    contract.openDeepLink(url)
                }
            }
            "EXTERNAL_BROWSER" -> {
                url = configData.url
                url?.let { contract.openExternalBrowser(it) }
            }
        }
    }
}

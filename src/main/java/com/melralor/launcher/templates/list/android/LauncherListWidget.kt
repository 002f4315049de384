/*
 * Android view for the list widget. It inflates a layout, reads the subject token and then fills a
 * grid of configuration items. Local data is shown at once. Other sources are requested through
 * the contract, and the answer comes back via passApiWidgetDataToWidget, passWidgetFailure or
 * passWidgetRetry, which set the host state. The host sees FETCHING while a request is pending and
 * DONE once items are shown.
 */
package com.melralor.launcher.templates.list.android

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.launcher.R
import com.melralor.launcher.module.WidgetRepositoryCommunication
import com.melralor.launcher.module.WidgetUiToControllerContract
import com.melralor.launcher.module.data.Configuration
import com.melralor.launcher.module.data.WidgetData
import com.melralor.launcher.templates.ListWidgetItemClick

class LauncherListWidget(private var contract: WidgetUiToControllerContract, widgetController: MooWidgetController, private var widgetData: WidgetData?, private var widgetId: String?) : MooWidget(widgetController), HostToWidget, WidgetRepositoryCommunication,
    ListWidgetItemClick {

    private var adapter: LauncherListWidgetAdapter? = null
    private var mContext: Context? = null
    private lateinit var widgetView: View
    private val layoutId = R.layout.launcher_list_listwidget
    private val widgetTemplate: WidgetTemplate by lazy { WidgetTemplate(viewResources) }
    private lateinit var recyclerViewWidgetList: RecyclerView

    override fun getWidgetView(context: Context): View {
        // Setup only runs when inflate returns true. Otherwise the template's current view is
        // returned without setting up the list again.
        if (widgetTemplate.inflate(context, layoutId)) {
            widgetTemplate.view?.let { widgetView = it }
            onCreateView(context)
        }
        // Throws if the template holds no view.
        return widgetTemplate.view!!
    }

    private fun onCreateView(context: Context) {
        // Any other context type skips setup entirely, leaving the token, context and list view
        // unset.
        if (context is MooActivity) {
            if (widgetController.context?.get("subject") != null) {
                // The token is read before passConfigDataToWidget because the fetch sends it with
                // the request.
                token = (widgetController.context?.get("subject") as SubjectContext).token
            }
            mContext = context
            // This must be assigned before passConfigDataToWidget, because its local path calls
            // setDataToList, which writes into this view.
            recyclerViewWidgetList = widgetView.findViewById(R.id.widget_item_list)
            host?.setState(this, State.FETCHING)
            passConfigDataToWidget(widgetData, widgetId)
            widgetData?.name?.let { widgetTemplate.setTitleToWidget(getString(it)) }
            // The title row is shown only when the data carries a name, which is then used as a
            // string key.
            if (widgetData?.name != null) widgetTemplate.showTitle(true) else widgetTemplate.showTitle(false)
        }
    }

    /**
     * Null data does nothing. Local data only reports DONE. Other sources are fetched again with
     * forceUpdate set to true.
     */
    override fun refresh() {
       if (widgetData != null) {
           if(widgetData?.source != "local"){
               host?.setState(this, State.FETCHING)
               contract.getWidgetDataFromAPI(this, widgetData, widgetId, true, token)
           }else{
               host?.setState(this, State.DONE)
           }
       }
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    /**
     * Stays empty unless a subject context is present when the view is created.
     */
    private var token:String =""

    private fun passConfigDataToWidget(data: WidgetData?, widgetId: String?) {
        // Local data ends in DONE. Any other source, including null data whose source reads as
        // null, moves straight on to FETCHING.
        host?.setState(this, State.DONE)
        if (data?.source != "local") {
            host?.setState(this, State.FETCHING)
            // Unlike refresh, this first load sends forceUpdate as false.
            contract.getWidgetDataFromAPI(this, widgetData, widgetId, false, token)
        } else {
            setDataToList(data, isRemoteData = false)
        }
    }

    private fun setDataToList(data: WidgetData?, isRemoteData: Boolean) {
        // A new adapter is built on every call. Null data yields a null adapter, which clears the
        // list.
        adapter = data?.let { LauncherListWidgetAdapter(it.configuration, this, this, isRemoteData) }
        recyclerViewWidgetList.adapter = adapter
        // One column per item; a grid needs at least one span
        val gm = GridLayoutManager(mContext, (data?.configuration?.count() ?: 0).coerceAtLeast(1))
        // With three items the span count is 3, so they share one row. Null data or an empty list
        // gives a span count of 1.
        gm.orientation = GridLayoutManager.VERTICAL
        recyclerViewWidgetList.layoutManager = gm
    }

    /********** Passing remote data from Controller to Widget to display **********/

    override fun passApiWidgetDataToWidget(data: WidgetData) {
        host?.setState(this, State.DONE)
        // Stored so that a later refresh checks this data's source and sends it with the request.
        widgetData = data
        setDataToList(data, isRemoteData = true)
    }

    override fun passWidgetFailure(error: Exception) {
        host?.setState(this, State.ERROR, error)
    }

    override fun passWidgetRetry() {
        host?.setState(this, State.RETRY)
    }

    override fun onListWidgetItemClick(configData: Configuration) {
        // A null or unrecognised urlMode leaves the click without effect.
        when(configData.urlMode){
            "INTERNAL_BROWSER" ->{
                // widgetId serves as the string key for the page title. If widgetId is null,
                // nothing opens.
                configData?.url?.let { widgetId?.let{ id->contract.openWeb(it, getString(id)) } }
            }
            "NAVIGATION" -> {
                configData?.url?.let { contract.openDeepLink(it) }
            }
            "EXTERNAL_BROWSER" -> {
                configData?.url?.let { contract.openExternalBrowser(it) }
            }
        }

    }
}

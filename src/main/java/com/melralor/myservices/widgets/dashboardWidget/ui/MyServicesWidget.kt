/*
 * Shows a dashboard card listing up to four services, taken from every service group and ordered
 * by position. The host calls getWidgetView. When widgetTemplate.inflate returns true,
 * onCreateView wires the RecyclerView, adapter and page indicator, shows the fetching state and
 * asks the contract to sync. The contract answers through passDataToWidget, passWidgetRetry or
 * passWidgetFailure, which update the template and report the same state to the host. Taps return
 * through myServiceDetailViaWidgetClick, which logs an analytics event and then routes on the
 * item's urlMode.
 */
package com.melralor.myservices.widgets.dashboardWidget.ui

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.helpers.DownloadHelper
import com.melralor.core.helpers.PermissionConstants
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.Router
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.myservices.R
import com.melralor.myservices.module.data.MyServiceListData
import com.melralor.myservices.module.data.ServiceList
import com.melralor.myservices.module.data.SubList
import com.melralor.myservices.module.interfaces.WidgetRepositoryCommunication
import com.melralor.myservices.widgets.MyServiceWidgetClick
import com.melralor.myservices.widgets.MyServiceWidgetUiToControllerContract

class MyServicesWidget(
    private var contract: MyServiceWidgetUiToControllerContract,
    widgetController: MooWidgetController,
) : MooWidget(widgetController), WidgetRepositoryCommunication, MyServiceWidgetClick,
    HostToWidget {

    /**
     * Holds the tapped item's serviceTitle, which is sent as the "FileName" extra of a download
     * intent.
     */
    private var fileName: String? = ""
    private var downloadUrl = ""
    private val layoutId = R.layout.myservices_dashboard_widget
    private val widgetTemplate by lazy {
        WidgetTemplate(viewResources)
    }
    private lateinit var widgetView: View
    private lateinit var adapter: MyServicesParentAdapter
    lateinit var context: Context
    /**
     * Starts empty and is the list the adapter is built with; later data reaches the adapter
     * through loadItem, not through this reference.
     */
    private var mainList = ArrayList<SubList>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var paginationLayout: PaginationLayout
    /**
     * Read once at construction and null when the configuration has no custom map or no such key.
     */
    val groupBlockType =
        widgetController.configuration.custom?.get("groupBlockType") as String?
    private var isDownloadClick = false

    override fun onPause() {
        // The explicit super<HostToWidget> picks that supertype's implementation among the
        // inherited ones.
        super<HostToWidget>.onPause()
    }

    override fun onResume() {
        super<HostToWidget>.onResume()
    }

    /**
     * Needs widgetView to be set first and sets context, which the click handler later uses to
     * start activities.
     */
    private fun onCreateView(context: Context) {
        this.context = context
        widgetTemplate.setTitleToWidget(moduleName)
        // Initialize RecyclerView and set up adapter
        recyclerView = widgetView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MyServicesParentAdapter(
            myServicesWidget = this, mItems = mainList,
            myServiceWidgetClick = this
        )
        recyclerView.adapter = adapter
        // Lets the enclosing scroll container handle scrolling instead of this list.
        recyclerView.isNestedScrollingEnabled = false
        setImageToWidgetState()
        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)
        PageController(recyclerView,paginationLayout)
        // FETCHING is set before the sync request, so the placeholder stays until the contract
        // calls back.
        widgetTemplate.setState(State.FETCHING)
        getData()
    }

    override fun refresh() {
        // Forces the contract to sync again rather than reuse what it already has.
        getData(true)
    }

    private fun setImageToWidgetState() {
        widgetTemplate.stateLayout.setFetchingImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setRetryImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setEmptyImage(getImage("gif_placeholder"))
    }


    override fun getWidgetView(context: Context): View {

        if (widgetTemplate.inflate(context, layoutId)) {
            widgetTemplate.view?.let { widgetView = it }
            onCreateView(context)
        }
        // When inflate returns false, the view from an earlier inflation is returned, and the
        // non-null assertion throws if there is none.
        return widgetTemplate.view!!
    }

    override fun passDataToWidget(data: MyServiceListData) {

        mainList = arrayListOf()
        mainList = getAllChildInOneList(data.serviceList)
        // The second argument tells the adapter whether the trimmed list came out empty.
        adapter.loadItem(mainList, mainList.isEmpty())
        adapter.notifyDataSetChanged()
        host?.setState(this, State.DONE)
    }

    /**
     * Merges the children of all groups, skipping groups whose list is null, and sorts them by
     * position converted with toInt. Only the first four are kept. For example, groups with 2 and
     * 3 children give 5 items, and the four lowest positions are returned. Fewer than four items
     * are all returned, and null or empty input gives an empty list.
     */
    private fun getAllChildInOneList(from: List<ServiceList>?): ArrayList<SubList> {

        val listToReturn = ArrayList<SubList>()
        val list = ArrayList<SubList>()
        from?.forEachIndexed { _, serviceList ->
            serviceList.list?.let { list.addAll(it) }
        }

        if (list.isNotEmpty()) {
            // sortedBy is stable, so children with equal positions keep their group order.
            val sortedList = list.sortedBy { it.position.toInt() }
            val numberOfChildInList = sortedList.size
            if (numberOfChildInList > 0) {
                if (numberOfChildInList < 4) {
                    sortedList.forEach {
                        listToReturn.add(it)
                    }
                } else {
                    sortedList.forEachIndexed { _, _ ->
                        sortedList.forEach sub@{ child ->
                            if (listToReturn.size == 4)
                                return@sub
                            listToReturn.add(child)
                        }
                        if (listToReturn.size == 4)
                            return@forEachIndexed
                    }
                }
            }
        }
        return listToReturn
    }

    override fun passWidgetRetry() {
        widgetTemplate.setState(State.RETRY)
        // The local template and the host are both moved to the same state, so they stay in step.
        host?.setState(this, State.RETRY)
    }

    override fun passWidgetFailure(error: Exception) {
        widgetTemplate.setState(State.ERROR, exception = error)
        host?.setState(this, State.ERROR, error)
    }

    private fun getData(forceUpdate: Boolean = false) {
        contract.syncDashboardMyServiceWidget(this, forceUpdate)
    }

    override fun myServiceDetailViaWidgetClick(data: SubList) {
        fileName = data.serviceTitle
        sendAnalyticsEvent(data)
        // The analytics event is already sent at this point, even for "NONE". Any urlMode not
        // listed here does nothing.
        when (data.urlMode) {
            "BACKGROUND" -> {
                // A BACKGROUND item with a null serviceUrl falls through and does nothing.
                data.serviceUrl?.let {
                    downloadUrl = it
                    val permissionList = arrayListOf<String>()
                    permissionList.add(
                        PermissionConstants().PERMISSIONS[25]
                    )
                    // The download is started through DownloadHelper with the URL, the file name
                    // and the permission list as extras.
                    val intent = Intent(context, DownloadHelper::class.java)
                    intent.putExtra("URL", it)
                    intent.putExtra("FileName", fileName)
                    intent.putStringArrayListExtra("PermissionList", permissionList)
                    context.startActivity(intent)
                    return
                }
            }
            "NAVIGATION" -> Router.triggerDeeplink(data.serviceUrl)
            "INTERNAL_BROWSER" -> contract.myServiceDetailViaWidgetClick(data)
            "EXTERNAL_BROWSER" -> data.serviceUrl?.let {
                contract.openExternalBrowser(
                    it
                )
            }
            "NONE" -> return
        }

    }

    override fun goToMyServiceListViaWidgetClick() {
        contract.goToMyServiceListViaWidgetClick()
    }

    private fun sendAnalyticsEvent(item: SubList) {
        val map = HashMap<String, Any>()
        //Url
        item.serviceUrl?.let {
            // The URL and item id keys are only present when those values are non-null, while
            // every other key is always sent.
            map[MooAnalyticsParams.URL] = it
        }

        //Item Name
        map[MooAnalyticsParams.ITEM_NAME] = item.serviceName

        //Item Id
        item.id?.let {
            map[MooAnalyticsParams.ITEM_ID] = it
        }

        //Component Id
        map[MooAnalyticsParams.COMPONENT_ID] = templateId

        //Module Id
        map[MooAnalyticsParams.MODULE_ID] = moduleId

        //Module Name
        map[MooAnalyticsParams.MODULE_NAME] = moduleName

        //Template Id
        map[MooAnalyticsParams.TEMPLATE_ID] = templateId

        //Type
        map[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.SELECT

        MooAnalytics.sendEvent(event = MooAnalyticEvent.VIEW_INTERACTION, params = map)

    }
}

/*
 * Shows the services of one block as a grouped list, with search, a filter panel, pull-to-refresh
 * and actions for tapping an item, including background file downloads. onCreateView reads the
 * arguments, binds the views and gets the activity-scoped MyServicesViewModel. onViewCreated then
 * builds the adapter, observes the view model's list, last-update, error, refresh and retry
 * streams, and requests the list. The full list is kept in mainList and the last filter result in
 * filterMainList, and isFilterApply decides which of the two a search runs on. Downloads go
 * through a storage-permission check, and a receiver registered between onStart and onStop shows a
 * toast when a download completes.
 */
package com.melralor.myservices.templates.list.ui

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnKeyListener
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.download.DownloadFile
import com.melralor.core.ui.components.download.DownloadManagerCommunication
import com.melralor.core.ui.components.download.DownloadManagerReceiver
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterDate
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.utils.getLocale
import com.melralor.core.utils.showAsToast
import com.melralor.myservices.R
import com.melralor.myservices.module.data.MyServiceListData
import com.melralor.myservices.module.data.ServiceList
import com.melralor.myservices.module.data.SubList
import com.melralor.myservices.module.ui.MyServicesViewModel
import com.melralor.myservices.templates.ListUiToTemplateContract
import com.melralor.myservices.templates.OnMyServiceClick
import com.melralor.myservices.templates.list.BlockType
import com.melralor.myservices.templates.list.MyServicesListTemplateController

import java.sql.Timestamp

class MyServicesListFragment : MooFragment(), OnMyServiceClick, OnKeyListener, SearchTextChangeListener,
    DownloadManagerCommunication {

    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var myServicesViewModel: MyServicesViewModel
    private lateinit var myservicesListState: ListStateLayout
    private lateinit var searchMyServices: SearchView
    private lateinit var filterButton: MooImage
    private lateinit var filterMyServicesLayout: FilterLayout
    private lateinit var myServicesRecyclerView: RecyclerView
    private lateinit var appBarLayout: AppBarLayout
    /**
     * Created at most once in onCreateView, so the same instance is reused when the view is
     * recreated while the fragment object lives on.
     */
    private var filterLogic: FilterLogic? = null
    /**
     * Built by initFilter from the latest list's filter data; getFilterMutableData resets it to
     * produce a default filter when the view model holds no saved one.
     */
    private var filterMutableData: FilterMutableData? = null
    private lateinit var adapterParent: MyServiceParentAdapter
    private lateinit var mContext: Context
    /**
     * Set from the tapped item before any download starts, because a download can also begin later
     * from onRequestPermissionsResult, which reads these two fields.
     */
    private var fileName: String = ""
    private var downloadUrl: String = ""
    /**
     * Set only by toggleFilterIcon, from the view model's saved "list" filter, and cleared on
     * pull-to-refresh; onSearchText uses it to search filterMainList instead of mainList.
     */
    private var isFilterApply: Boolean = false
    private var isDownloadClick = false;
    private var groupBlockType = BlockType.string;
    /**
     * The latest full list from the view model; a list emission with a null serviceList keeps the
     * previous value.
     */
    private var mainList: List<ServiceList> = ArrayList()
    /**
     * Rows last passed to setFilteredData. While it is non-empty, new list emissions do not reload
     * the adapter, so refresh and view creation empty it first.
     */
    private var filterMainList: List<ServiceList> = ArrayList()
    private lateinit var downloadManagerReceiver: DownloadManagerReceiver
    private var serviceType: String = ""

    companion object {
        const val BLOCK_TYPE_ARGUMENT_KEY = "BLOCK_TYPE"
        const val TAG = "MyServicesListFragment"
    }

    /**
     * Kept so onResume can show the timestamp again without waiting for a new emission.
     */
    private var lastUpdateList: Timestamp? = null
    override fun onEnterPressed() {
        super.onEnterPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.myservices_fragment_list, container, false)
        // When arguments exist they must hold a BlockType under BLOCK_TYPE_ARGUMENT_KEY, because
        // the cast to a non-null BlockType throws if the value is missing; serviceType is read
        // only when its key is present.
        if (arguments != null) {
            if (arguments?.containsKey("serviceType") as Boolean) serviceType = arguments!!.get("serviceType") as String
            groupBlockType = arguments?.getSerializable(BLOCK_TYPE_ARGUMENT_KEY) as BlockType;
        }

        if (filterLogic == null) {
            filterLogic = FilterLogic(this)
        }

        (templateController as MyServicesListTemplateController).configuration.custom
        // Requires the fragment to be attached; the stored context is later used by the adapter,
        // the permission check and DownloadFile.
        mContext = context!!

        screenName = "myService"
        // Scoped to the activity, so the list, its last update and the saved filters are shared
        // with that activity's other fragments and outlive this view.
        myServicesViewModel = ViewModelProviders.of(activity!!).get(MyServicesViewModel::class.java)
        initView(rootView)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the swipe layout is handed to the list state after the
        // initial FETCHING state has already been set.
        myservicesListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view must hold focus to receive the back key in onKey, which closes an open
        // filter panel.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)

        myservicesListState.setViewResources(viewResources)
        // A refresh drops all filter and search state: the cleared filterMainList lets the next
        // emission reload the adapter, the saved "list" filter is removed and the search text is
        // emptied, and true is passed to the request, unlike false on first load.
        swipeRefresh.setOnRefreshListener {
            filterMainList = ArrayList()
            myservicesListState.setState(ListState.REFRESHING)
            myServicesViewModel.getMyServiceList(true)
            myServicesViewModel.clearFilterData("list")
            isFilterApply = false
            searchMyServices.setSearchText("", false)
        }
        adapterParent = MyServiceParentAdapter(mContext, this, viewResources, groupBlockType)
        myServicesRecyclerView.adapter = adapterParent
        // The new adapter starts empty, so rows kept from a previous view must not block loading.
        filterMainList = ArrayList()

        // Runs on every list emission. Once setFilteredData has stored a non-empty result, later
        // emissions only update mainList and the filter icon. If the last filter matched nothing,
        // filterMainList stays empty and the next emission reloads everything.
        myServicesViewModel.myServicesVMList.observe(viewLifecycleOwner, Observer<MyServiceListData> {
            filterButton.setImage(getImage("filtericon"))
            it?.serviceList?.let { serviceList ->
                mainList = serviceList
            }
            if(filterMainList.isEmpty()) {
                if (mainList.isEmpty()) {
                    // An empty list hides the app bar, so no search box or filter button is
                    // offered for it.
                    appBarLayout.visibility = View.GONE
                    myservicesListState.setEmptyMessage(getString("emptyList"))
                    myservicesListState.showEmptyImage(true)
                    myservicesListState.setState(ListState.EMPTY)
                } else {
                    appBarLayout.visibility = View.VISIBLE
                    adapterParent.loadItem(mainList)
                    adapterParent.notifyDataSetChanged()
                    this.initFilter(it.filterData)
                    // A filter saved in the view model is applied again to the new list. Otherwise
                    // the whole list goes through setFilteredData, which also fills filterMainList.
                    if (getSaveFilterData("list").isFilterApplied) {
                        this.setFilteredData(filterLogic!!.getFilteredData(mainList))
                        toggleFilterIcon()
                    } else {
                        this.setFilteredData(mainList)
                    }
                }
            }
        })
        myServicesViewModel.listLastUpdate().observe(viewLifecycleOwner) {
            lastUpdateList = it
            setLastUpdate(it)
        }
        myservicesListState.setFetchingMessage(getString("fetchList"))
        myservicesListState.setEmptyMessage(getString("emptyList"))
        myservicesListState.setErrorMessage(getString("errorList"))
        myservicesListState.setRetryMessage(getString("retryList"))
        // An error also hides the app bar, so search and filter are not shown over the error
        // state.
        myServicesViewModel.observeListError().observe(viewLifecycleOwner) {
            appBarLayout.visibility = View.GONE
            myservicesListState.setState(ListState.ERROR, exception = it)
        }
        myServicesViewModel.observeListRefreshing().observe(viewLifecycleOwner) {
            myservicesListState.setState(ListState.REFRESHING)
        }
        myServicesViewModel.observeListRetry().observe(viewLifecycleOwner) {
            myservicesListState.setState(ListState.RETRY)
        }
        // Sets the fetching state before the first request so the message set above is shown until
        // data or an error arrives.
        myservicesListState.setState(ListState.FETCHING)
        myServicesViewModel.getMyServiceList(false)
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the fragment is started, so completion toasts appear only while it
        // is visible; each onStart creates a new receiver, which the matching onStop unregisters.
        registerDownloadManagerReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterDownloadManagerReceiver()
    }

    private fun initView(root: View) {
        appBarLayout = root.findViewById(R.id.appBarLayout)
        swipeRefresh = root.findViewById(R.id.swipe_refresh_layout)
        myservicesListState = root.findViewById(R.id.myservices_list_state)
        searchMyServices = root.findViewById(R.id.search_myservices)
        filterButton = root.findViewById(R.id.filter_button)
        filterMyServicesLayout = root.findViewById(R.id.filter_myservices_layout)
        myServicesRecyclerView = root.findViewById(R.id.myservices_list_recyclerview)
        myServicesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        searchMyServices.setUpSearchView(this)
        appBarLayout.setExpanded(false)

        // The childCount value only tells whether any row is attached. Pull-to-refresh is enabled
        // only when the first attached child's top edge is at or below the list's top, so a partly
        // scrolled-off row blocks the refresh gesture. Scrolling up expands the app bar.
        myServicesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val topVisibleItemPosition = recyclerView.childCount
                val topRowVerticalPosition = if (topVisibleItemPosition == 0) 0 else recyclerView.getChildAt(
                    0
                ).top
                swipeRefresh.isEnabled = topRowVerticalPosition >= 0
                if (dy < 0) {
                    appBarLayout.setExpanded(true)
                }
            }
        })
        filterButton.setImage(getImage("filtericon"))
        // The panel always gets the full mainList, not the current search result; the keyboard is
        // hidden first and focus goes back to the root view so the back key can close the panel.
        filterButton.setOnClickListener {
            hideSoftKeyboard()
            filterLogic?.showFilter(filterMyServicesLayout, myServicesViewModel, this.mainList)
            requestFocusAgain()
        }
        applyTheme()
    }

    /**
     * The item's title becomes the download file name, and analytics are sent before the action
     * runs. Unknown url modes do nothing. A null URL is logged only in NAVIGATION mode and
     * silently ignored in the browser and BACKGROUND modes.
     */
    override fun onMyServiceItemClickListener(data: SubList) {
        fileName = data.serviceTitle
        sendAnalyticsEvent(data)
        when (data.urlMode) {
            "NAVIGATION" -> {
                data.serviceUrl?.let {
                    (templateController as ListUiToTemplateContract).openUri(it)
                } ?: run {
                    MooLog.d(TAG, "URI should be non-null")
                }
            }
            "EXTERNAL_BROWSER" -> {
                data.serviceUrl?.let {
                    (templateController as ListUiToTemplateContract).openExternalBrowser(it)
                }
            }
            "INTERNAL_BROWSER" -> {
                (templateController as ListUiToTemplateContract).selectedMyService(data)
            }
            "BACKGROUND" -> {
                data.serviceUrl?.let {
                    downloadUrl = it
                    isDownloadClick = true
                    acceptPermissionWithDownload()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setLastUpdate(lastUpdateList)
    }

    /**
     * Each style and color is optional; a missing one leaves that part of the search box unstyled.
     */
    private fun applyTheme() {
        theme.getStyle("myservices_list_searchTitle")?.let { style ->
            style.fontColor?.let {
                searchMyServices.setHintTextColor(it)
            }
        }
        theme.getStyle("search_placeholder_txt")?.let { style ->
            style.fontColor?.let {
                searchMyServices.setTextColor(it)
            }
        }
        theme.getStyle("myservices_list_searchBoxBg")?.let { style ->
            style.backgroundColor?.let {
                searchMyServices.setCardBackgroundColor(it)
            }
        }
    }

    /**
     * Returns true when the download started at once and false when permission was requested. On
     * Android Q and later no permission check is made; on older versions a missing
     * WRITE_EXTERNAL_STORAGE grant defers the download to onRequestPermissionsResult.
     */
    private fun acceptPermissionWithDownload(): Boolean {
        var flag = 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadFile()
        } else if (ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            downloadFile()
            isDownloadClick = false
        } else {
            flag = 0
            // Request code 2002 must match the check in onRequestPermissionsResult.
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                2002
            )
        }
        return (if (flag == 1) true else false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is read, because a single permission is requested; a denial or an
        // empty result starts nothing, and a grant downloads using the URL and name saved at the
        // click.
        if (requestCode == 2002 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile()
                isDownloadClick = false
            }
        }
    }

    /**
     * Uses the downloadUrl and fileName fields, so they must be set before this call; a toast
     * confirms the start, and completion is reported through downloadComplete.
     */
    private fun downloadFile() {
        val downloadFile = DownloadFile(mContext)
        downloadFile.downloadFile(downloadUrl, fileName, description = "MyService")
        Toast.makeText(mContext, getString("downloadStarted"), Toast.LENGTH_LONG).show()
    }

    /**
     * Prefers the filter saved in the view model under the key; without one it falls back to a
     * reset copy of the current filter, or to an empty filter if initFilter has not run yet.
     */
    fun getSaveFilterData(key: String): FilterMutableData {
        val mutableData: FilterMutableData? = myServicesViewModel.getFilterData(key)
        return if (mutableData != null) {
            mutableData
        } else {
            getFilterMutableData()
        }
    }

    private fun getFilterMutableData(): FilterMutableData {
        return filterMutableData?.let {
            loadInitialStateData(it)
        } ?: run { FilterMutableData(filterList = java.util.ArrayList()) }
    }

    /**
     * Wraps the single FilterData of the list into a FilterMutableData; a null value gives an
     * empty filter list.
     */
    private fun initFilter(filterData: FilterData?) {
        val filterDataList: MutableList<FilterData> = ArrayList()
        if (filterData != null) {
            filterDataList.add(filterData)
        }
        filterMutableData = FilterMutableData(filterList = filterDataList)
    }

    /**
     * Resets the selection to its default: among non-category items only ANYTIME stays selected,
     * and every category is cleared. For example, a date item with id ANYTIME becomes selected, a
     * LAST_WEEK date item and all categories become unselected. The items are changed in place and
     * reused in new FilterData objects, so the reset also applies to the items inside
     * filterMutableData.
     */
    private fun loadInitialStateData(filterMutableData: FilterMutableData): FilterMutableData {
        val filterDataList: MutableList<FilterData> = ArrayList()
        if (filterMutableData.filterList.isNotEmpty()) {
            filterMutableData.filterList.forEach { filterData ->
                val list: MutableList<FilterItem> = ArrayList()
                filterData.filters.forEach {
                    if (!it.isCategory) {
                        it.isSelected = it.id == FilterDate.DateFilter.ANYTIME.name
                    } else {
                        it.isSelected = false
                    }
                    list.add(it)
                }
                filterDataList.add(FilterData(filterData.title, list))
            }
        }
        return FilterMutableData(filterList = filterDataList)
    }

    /**
     * A group whose name contains the text is kept whole; otherwise it is rebuilt with only its
     * matching items and dropped if none match. For example, "pay" keeps a "Payments" group whole
     * but reduces "Bills" with items "Pay bill" and "History" to just "Pay bill". A group with a
     * null name throws. An empty result also switches the list state to the search no-record
     * message.
     */
    private fun searchList(mainList: List<ServiceList>, newText: String): List<ServiceList> {
        val list = mutableListOf<ServiceList>()
        mainList.forEach {
            if (!it.name!!.lowercase(AndroidApplication.applicationContext().getLocale()).contains(
                    newText.lowercase(
                        AndroidApplication.applicationContext().getLocale()
                    )
                )
            ) {
                val subList = getSearchSubList(
                    newText.lowercase(AndroidApplication.applicationContext().getLocale()), it.list
                )
                if (subList.isNotEmpty()) {
                    val serviceList = ServiceList(
                        it.name,
                        it.categoryId,
                        subList.toMutableList()
                    )
                    list.add(serviceList)
                }
            } else {
                list.add(it)
            }
        }
        if (list.isEmpty()) {
            myservicesListState.setEmptyMessage(getString("noRecordFound"))
            applyThemeForNoRecord(false)
            myservicesListState.showEmptyImage(false)
            myservicesListState.setState(ListState.EMPTY)
        }
        return list
    }

    /**
     * Expects newText already lowercased; an item matches when its description or title contains
     * it, and a null list gives an empty result.
     */
    private fun getSearchSubList(newText: String, subList: List<SubList>?): List<SubList> {
        val list = mutableListOf<SubList>()
        subList?.let {
            it.forEach { types ->
                val title = types.serviceTitle
                val description = types.description
                if (description?.lowercase(AndroidApplication.applicationContext().getLocale())
                        ?.contains(newText) == true || title.lowercase(AndroidApplication.applicationContext().getLocale())
                        .contains(
                            newText
                        )
                ) {
                    list.add(types)
                }
            }
        }
        return list
    }

    /**
     * The filter and search no-record messages use different theme styles; if a style is missing,
     * the current style is kept.
     */
    private fun applyThemeForNoRecord(isFilterNoRecord: Boolean) {
        if (isFilterNoRecord) {
            theme.getStyle("myservices_list_filterNoRecords")?.let { style ->
                myservicesListState.getEmptyMooText().setStyle(style)
            }
        } else {
            theme.getStyle("myservices_list_searchNoRecords")?.let { style ->
                myservicesListState.getEmptyMooText().setStyle(style)
            }
        }
    }

    /**
     * Reads the view model's saved "list" filter, not the local filterMutableData, to decide both
     * the icon and isFilterApply.
     */
    private fun toggleFilterIcon() {
        val mutableData: FilterMutableData? = myServicesViewModel.getFilterData("list")
        isFilterApply = if (mutableData != null && mutableData.isFilterApplied) {
            filterButton.setImage(getImage("filtercoloricon"))
            true
        } else {
            filterButton.setImage(getImage("filtericon"))
            false
        }
    }

    /**
     * Stores and shows a filter result. The search box is emptied first so the rows shown match
     * the filter alone; an empty result shows the filter no-record message instead of the list.
     * The panel is then closed and the icon and isFilterApply follow the saved filter.
     */
    fun setFilteredData(filteredData: List<ServiceList>) {
        searchMyServices.setSearchText("", false)
        filterMainList = filteredData
        if (filterMainList.isEmpty()) {
            manageFilterEmptyResultMessage()
        } else {
            myservicesListState.setState(ListState.NONE)
        }
        adapterParent.loadItem(filterMainList.toMutableList())
        adapterParent.notifyDataSetChanged()

        filterMyServicesLayout.visibility = View.GONE
        toggleFilterIcon()
    }

    private fun hideSoftKeyboard() {
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Get the view that currently has focus and get its window token
        val windowToken = activity?.currentFocus?.windowToken
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun requestFocusAgain() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    /**
     * Consumes the back key only when the filter panel is open, closing it; otherwise the event is
     * left to the default handling.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        var isEventConsumed = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (filterMyServicesLayout.visibility == View.VISIBLE) {
                filterMyServicesLayout.visibility = View.GONE
                isEventConsumed = true
            }
        }
        return isEventConsumed
    }

    override fun onSearchText(searchText: String) {
        // Searching starts after more than two characters; shorter input restores the full list
        if (searchText.length > 2) {
            // Both branches search the chosen source from scratch, so each new text is matched
            // against the full list or filter result, not against the previous search result.
            if (isFilterApply) {
                adapterParent.loadItem(searchList(filterMainList, searchText.lowercase(AndroidApplication.applicationContext().getLocale())).toMutableList())
                adapterParent.notifyDataSetChanged()
            } else {
                adapterParent.loadItem(searchList(mainList, searchText.lowercase(AndroidApplication.applicationContext().getLocale())).toMutableList())
                adapterParent.notifyDataSetChanged()
            }
        } else {
            // Short input restores the source without searching; only the unfiltered path resets
            // the empty-text style that a search no-record result may have changed.
            if (isFilterApply) {
                myServicesRecyclerView.adapter = adapterParent
                adapterParent.loadItem(filterMainList.toMutableList())
                adapterParent.notifyDataSetChanged()
            } else {
                myServicesRecyclerView.adapter = adapterParent
                adapterParent.loadItem(mainList)
                adapterParent.notifyDataSetChanged()
                myservicesListState.setDefaultEmptyMooTextStyle()
            }
        }
    }

    /**
     * Shows the empty state with the filter no-record text and style, without the empty-list
     * image.
     */
    private fun manageFilterEmptyResultMessage() {
        myservicesListState.setEmptyMessage(getString("filternNoRecordFound"))
        applyThemeForNoRecord(true)
        myservicesListState.showEmptyImage(false)
        myservicesListState.setState(ListState.EMPTY)
    }

    private fun registerDownloadManagerReceiver() {
        downloadManagerReceiver = DownloadManagerReceiver(this)
        activity?.registerReceiver(
            downloadManagerReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    private fun unregisterDownloadManagerReceiver() {
        activity?.unregisterReceiver(downloadManagerReceiver)
    }

    /**
     * Shows a toast for each completion broadcast the receiver passes on, without reading the
     * intent.
     */
    override fun downloadComplete(intent: Intent?) {
        getString("downloadSuccessful").showAsToast(Toast.LENGTH_LONG)
    }

    /**
     * URL and item id are added only when non-null; the item name here comes from serviceName,
     * while the download file name uses serviceTitle.
     */
    private fun sendAnalyticsEvent(item: SubList) {
        val analyticsList: MutableMap<String, Any> = LinkedHashMap()
        item.serviceUrl?.let { analyticsList[MooAnalyticsParams.URL] = it }
        analyticsList[MooAnalyticsParams.ITEM_NAME] = item.serviceName
        item.id?.let { analyticsList[MooAnalyticsParams.ITEM_ID] = it }
        analyticsList[MooAnalyticsParams.COMPONENT_ID] = templateId
        analyticsList[MooAnalyticsParams.MODULE_ID] = moduleId
        analyticsList[MooAnalyticsParams.MODULE_NAME] = moduleName
        analyticsList[MooAnalyticsParams.TEMPLATE_ID] = templateId
        analyticsList[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.SELECT
        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_INTERACTION, analyticsList)
    }
}

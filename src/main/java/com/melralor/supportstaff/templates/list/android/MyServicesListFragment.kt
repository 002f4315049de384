/*
 * Shows a grouped list of services loaded through an activity-scoped view model, with text search,
 * a filter panel, pull-to-refresh and a tap action chosen by each item's URL mode. onCreateView
 * reads the arguments and template configuration and binds the views. onViewCreated then wires the
 * observers and starts the first fetch, so every view field is set before any observer can fire.
 * mainList holds the last fetched list and filterMainList the last filter result; search runs over
 * whichever one isFilterApply selects, and the adapter is reloaded after each change. A
 * download-completion receiver lives between onStart and onStop, and on older platform versions a
 * storage permission round trip can sit between a tap and the download.
 */
package com.melralor.supportstaff.templates.list.android

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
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
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.MyServicesViewModel
import com.melralor.supportstaff.module.data.ServiceList
import com.melralor.supportstaff.module.data.SubList
import com.melralor.supportstaff.templates.ListUiToTemplateContract
import com.melralor.supportstaff.templates.MyServicesListToUiContract
import com.melralor.supportstaff.templates.OnMyServiceClick
import com.melralor.supportstaff.templates.list.MyServicesListTemplateController

import java.sql.Timestamp

/**
 * The fragment is its own item-click, key, search-text and download-completion listener, so the
 * adapter, root view, search box and receiver all call back into this instance.
 */
class MyServicesListFragment : MooFragment(),
    OnMyServiceClick,
    View.OnKeyListener,
    SearchTextChangeListener,
    DownloadManagerCommunication {

    private lateinit var mContext: Context
    private lateinit var myServicesViewModel: MyServicesViewModel
    private lateinit var adapterParent: MyServiceParentAdapter

    private lateinit var appBarLayout: AppBarLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout //swipeRefreshLayout
    private lateinit var myservicesListState: ListStateLayout
    private lateinit var searchMyServices: SearchView
    private lateinit var filterButton: MooImage
    private lateinit var filterMyServicesLayout: FilterLayout
    private lateinit var myServicesRecyclerView: RecyclerView
    /**
     * Set only by toggleFilterIcon from the view model's saved filter state and reset by
     * pull-to-refresh; it picks filterMainList over mainList as the base for search.
     */
    private var isFilterApply = false
    /**
     * Kept so onResume can show the last update time again when the fragment returns to the
     * foreground.
     */
    private var lastUpdateList: Timestamp? = null
    private var downloadManagerReceiver: DownloadManagerReceiver? = null
    /**
     * fileName and downloadUrl are captured on a BACKGROUND tap and read later by downloadFile,
     * which may run only after the permission callback.
     */
    private var fileName = ""
    private var downloadUrl = ""
    private var isDownloadClick = false
    /**
     * Taken from the template's custom configuration and passed to the adapter on every loadItem
     * call.
     */
    private var groupBlockType: String? = null

    private var mainList = listOf<ServiceList>()
    /**
     * An empty list here means no filter result is held; the list observer redraws only in that
     * case, so a new emission does not replace a non-empty filter result.
     */
    private var filterMainList = listOf<ServiceList>()

    //filterLogic
    private lateinit var filterMutableData: FilterMutableData
    /**
     * Created once per fragment instance, so it survives view recreation.
     */
    private var filterLogic: FilterLogic? = null

    /**
     * Both start empty and stay empty when the arguments lack the keys; they are sent with every
     * getMyServiceList call.
     */
    private lateinit var sourceId : String
    private lateinit var supportToken: String

    init {
        sourceId=""
        supportToken=""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.staff_fragment_staff_myservices__list, container, false)

        arguments?.let {
            if (it.containsKey("sourceId")) {
                sourceId = it.getString("sourceId")!!
            }
            if (it.containsKey("supportToken")){
                supportToken = it.getString("supportToken")!!
            }
        }
        if (filterLogic == null) {
            filterLogic = FilterLogic(this)
        }
        // The template controller must be a MyServicesListTemplateController here. When the custom
        // map is null, groupBlockType keeps its previous value, which is null on first creation.
        val controller = templateController as MyServicesListTemplateController
        controller.run {
            val custom = configuration.custom
            custom?.run {
                groupBlockType = custom["groupBlockType"] as String?
            }
        }

        mContext = requireContext()
        screenName = "myService"
        // Scoped to the activity, so the list, the filter state and the error streams are shared
        // with anything else using the same activity's view model.
        myServicesViewModel = ViewModelProviders.of(requireActivity())[MyServicesViewModel::class.java]
        // initView must run before the view is returned, because onViewCreated uses the fields it
        // assigns.
        initView(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hands the swipe layout to the state layout; both fields are already set by initView at
        // this point.
        myservicesListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root view takes focus so that hardware back presses reach onKey, which closes an
        // open filter panel.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)

        // On refresh, the held filter result, the saved filter state and the search text are
        // cleared. The fetch uses true as its second argument, unlike the false of the first load.
        // Because filterMainList is emptied first, the list observer redraws from the new
        // mainList.
        swipeRefresh.setOnRefreshListener {
            filterMainList = emptyList()
            myservicesListState.setState(ListState.REFRESHING)
            myServicesViewModel.getMyServiceList("myServiceslist", true,supportToken,sourceId)
            myServicesViewModel.clearFilterData("myServiceslist")
            isFilterApply = false
            searchMyServices.setSearchText("", false)
        }

        adapterParent = MyServiceParentAdapter(mContext, this, theme, this, groupBlockType)
        myServicesRecyclerView.adapter = adapterParent
        // mainList is replaced only when the payload carries a serviceList. The redraw is skipped
        // while a filter result is held: after a filter keeps 3 of 10 services, a new emission
        // leaves those 3 on screen. A non-empty list also rebuilds the filter options from the
        // payload, which resets their selections.
        myServicesViewModel.myServicesVMList.observe(this, Observer { itr ->
            filterButton.setImage(getImage("filtericon"))
            itr?.serviceList?.let {
                mainList = it
            }

            if (filterMainList.isEmpty()) {
                if (mainList.isEmpty()) {
                    // With nothing to show, the app bar holding search and filter is hidden, and
                    // the empty state shows its default message and image.
                    appBarLayout.visibility = View.GONE
                    myservicesListState.setEmptyMessage(getString("emptyList"))
                    myservicesListState.showEmptyImage(true)
                    myservicesListState.setState(ListState.EMPTY)
                } else {
                    appBarLayout.visibility = View.VISIBLE
                    adapterParent.loadItem(mainList,groupBlockType)
                    adapterParent.notifyDataSetChanged()
                    initFilter(itr.filterData)
                }
            }
        })
        // The timestamp is stored as well as shown, so onResume can restore it.
        myServicesViewModel.listLastUpdate().observe(this, Observer {
            lastUpdateList = it
            setLastUpdate(it)
        })

        myservicesListState.setFetchingMessage(getString("fetchList"))
        myservicesListState.setEmptyMessage(getString("emptyList"))
        myservicesListState.setErrorMessage(getString("errorList"))
        myservicesListState.setRetryMessage(getString("retryList"))
        // An error hides the app bar and passes the error value into the ERROR state.
        myServicesViewModel.observeListError().observe(this, Observer {
            appBarLayout.visibility = View.GONE
            myservicesListState.setState(ListState.ERROR, null, it)
        })
        myServicesViewModel.observeListRefreshing().observe(this, Observer {
            myservicesListState.setState(ListState.REFRESHING)
        })
        myServicesViewModel.observeListRetry().observe(this, Observer {
            myservicesListState.setState(ListState.RETRY)
        })

        // To show the loading screen
        myservicesListState.setState(ListState.FETCHING)
        // This is the first load, with false as the second argument; its result arrives through
        // the myServicesVMList observer above.
        myServicesViewModel.getMyServiceList("myServiceslist", false,supportToken,sourceId)

    }

    override fun onStart() {
        super.onStart()

        // Registering here and unregistering in onStop limits completion toasts to the time the
        // fragment is started. Each start builds a new receiver instance.
        registerDownloadManagerReceiver()

    }

    override fun onStop() {
        super.onStop()

        unregisterDownloadManagerReceiver()
    }

    private fun initView(v: View) {
        //appBar
        appBarLayout = v.findViewById(R.id.appBarLayout)
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout)
        myservicesListState = v.findViewById(R.id.myservices_list_state)
        myservicesListState.setViewResources(viewResources)

        //filter
        searchMyServices = v.findViewById(R.id.search_myservices)
        filterButton = v.findViewById(R.id.filter_button)
        filterMyServicesLayout = v.findViewById(R.id.filter_myservices_layout)

        myServicesRecyclerView = v.findViewById(R.id.myservices_list_recyclerview)
        myServicesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        searchMyServices.setUpSearchView(this)

        // Expand appBarLayout on list scroll up
        appBarLayout.setExpanded(false)
        myServicesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Swipe refresh is enabled only when the first visible row's top is not scrolled
                // above the list edge. A top of -40 disables it, so a pull in mid-list scrolls
                // instead of refreshing. An empty list counts as 0 and keeps it enabled.
                val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                swipeRefresh.isEnabled = topRowVerticalPosition >= 0
                // A negative dy means the user is scrolling toward the top, which re-opens the app
                // bar that starts collapsed.
                if (dy < 0) appBarLayout.setExpanded(true)
            }
        })

        filterButton.setImage(getImage("filtericon"))
        // The keyboard is hidden and the filter panel always gets the unfiltered mainList. Focus
        // then returns to the root view so the back key keeps closing the panel.
        filterButton.setOnClickListener {
            hideSoftKeyboard()
            filterLogic?.showFilter(filterMyServicesLayout, myServicesViewModel, mainList)
            requestFocusAgain()
        }
        applyTheme()
    }

    /**
     * The title is stored as the download file name before the mode is checked. Every tap sends
     * one analytics event, even when the mode matches no branch and nothing else happens.
     */
    override fun onMyServiceItemClickListener(data: SubList) {
        fileName = data.serviceTitle
        // Firing event
        mutableMapOf<String, String>().also {
            it[MooAnalyticsParams.URL] = data.serviceUrl
            it[MooAnalyticsParams.ITEM_NAME] = data.serviceName
            it[MooAnalyticsParams.MODULE_ID] = moduleName
            it[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.TAP
            MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, it)
        }
        // Handle the url according to its mode
        when (data.urlMode) {
            "BACKGROUND" -> {
                // The URL is kept in a field because the download may only start after the
                // permission result arrives.
                downloadUrl = data.serviceUrl
                isDownloadClick = true
                acceptPermissionWithDownload()
            }
            "INTERNAL_BROWSER" -> {
                // The two browser modes cast templateController to different contracts, so the
                // controller has to implement both.
                val controller = templateController as ListUiToTemplateContract
                controller.selectedMyService(data)
            }
            "EXTERNAL_BROWSER" -> {
                val controller = templateController as MyServicesListToUiContract
                controller.openExternalBrowser(data.serviceUrl)
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored timestamp is shown again. The header is "schools" only when sourceId is
        // exactly "schools"; any other value, including empty, shows "campus".
        setLastUpdate(lastUpdateList)
        if(sourceId == "schools"){
                setTitleHeaderMenu(getString("schools"))
        }else{
                setTitleHeaderMenu(getString("campus"))
        }
    }

    private fun applyTheme() {
        theme.getStyle("myservices_list_searchTitle")?.fontColor?.let { searchMyServices.setHintTextColor(it) }
        theme.getStyle("search_placeholder_txt")?.fontColor?.let { searchMyServices.setTextColor(it) }
        theme.getStyle("myservices_list_searchBoxBg")?.backgroundColor?.let { searchMyServices.setCardBackgroundColor(it) }
    }

    /**
     * Below Android Q a write-storage grant is checked. If it is granted, the download starts now
     * and true is returned. If not, permission is requested with code 2002, false is returned, and
     * the download resumes in onRequestPermissionsResult. On Q and later the download starts
     * without a check.
     */
    private fun acceptPermissionWithDownload(): Boolean {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadFile()
                isDownloadClick = false
                return true
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    2002
                )
                return false
            }
        } else {
            downloadFile()
            return true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only the first result is read because only one permission is requested. A denial
            // starts nothing and shows no message.
            2002 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile()
                isDownloadClick = false
            }
        }
    }

    private fun downloadFile() {
        // The start toast shows as soon as the download is handed off; completion is reported
        // separately through downloadComplete.
        val fileDownload = DownloadFile(mContext)
        fileDownload.downloadFile(downloadUrl, fileName, "MyService")
        Toast.makeText(mContext, getString("downloadStarted"), Toast.LENGTH_LONG).show()
    }

    /**
     * Returns the filter state the view model saved for the key, or else a freshly reset copy of
     * the options built by initFilter.
     */
    fun getSaveFilterData(key: String): FilterMutableData {
        val data = myServicesViewModel.getFilterData(key)
        return data ?: getFilterMutableData()
    }

    private fun getFilterMutableData(): FilterMutableData {
        // This reads filterMutableData, which initFilter assigns only after the first non-empty
        // list; the lateinit field cannot be read before that.
        return loadInitialStateData(filterMutableData)
    }

    private fun initFilter(feature: FilterData?) {
        val dateData = FilterDate.getFilterDateData(this)
        // The payload's filter comes first and the date filter second: with a feature the list is
        // [feature, date], and without one it is [date].
        val filterData = if (feature != null) mutableListOf(feature, dateData) else mutableListOf(dateData)
        filterMutableData = FilterMutableData(false, filterData)
        filterMutableData = loadInitialStateData(filterMutableData)
    }

    /**
     * Resets the selections: a non-category item is selected only if its id equals ANYTIME's name,
     * and every category item is cleared. For date items ANYTIME and a weekly option, only ANYTIME
     * ends up selected. The FilterItem objects are changed in place and reused, so the input
     * shares their new state. A null or empty list yields an empty FilterMutableData.
     */
    private fun loadInitialStateData(filterMutableData: FilterMutableData): FilterMutableData {
        val tempFilterMutableData = mutableListOf<FilterData>()
        filterMutableData.filterList?.let {
            if (filterMutableData.filterList != null && filterMutableData.filterList!!.isNotEmpty()) {
                for (filterData in it) {
                    val tempFilter = mutableListOf<FilterItem>()
                    for (filterItem in filterData.filters) {
                        if (!filterItem.isCategory) {
                            filterItem.isSelected = filterItem.id == FilterDate.DateFilter.ANYTIME.name
                        } else {
                            filterItem.isSelected = false
                        }
                        tempFilter.add(filterItem)
                    }
                    tempFilterMutableData.add(FilterData(filterData.title, tempFilter))
                }
            }
        }
        return FilterMutableData(false, tempFilterMutableData)
    }

    private fun searchList(data: List<ServiceList>, searchKey: String): List<ServiceList> {
        val filteredList = mutableListOf<ServiceList>()
        for (list in data) {
            // The match ignores case under the app locale and looks for a substring of the group
            // name: "lib" matches "Library Services". Only group names are compared.
            val itemName = list.name!!.toLowerCase(AndroidApplication.applicationContext().getLocale())
            val query = searchKey.toLowerCase(AndroidApplication.applicationContext().getLocale())
            if (itemName.contains(query)) {
                filteredList.add(list)
            }
        }
        // When nothing matches, the EMPTY state switches to the search message and style with no
        // image. The caller still loads the empty list into the adapter.
        if (filteredList.isEmpty()) {
            myservicesListState.setEmptyMessage(getString("noRecordFound"))
            applyThemeForNoRecord(false)
            myservicesListState.showEmptyImage(false)
            myservicesListState.setState(ListState.EMPTY)
        }

        return filteredList
    }

    private fun getSearchSubList(searchKey: String, list: List<SubList>?): List<SubList> {
        val filteredList = mutableListOf<SubList>()
        list?.let {
            for (serviceData in it) {
                val itemDescription = serviceData.description.toLowerCase(AndroidApplication.applicationContext().getLocale())
                val itemTitle = serviceData.serviceTitle.toLowerCase(AndroidApplication.applicationContext().getLocale())

                if (itemDescription.contains(searchKey) || itemTitle.contains(searchKey)) {
                    filteredList.add(serviceData)

                }
            }
        }
        return filteredList
    }

    private fun applyThemeForNoRecord(isFilterNoRecord: Boolean) {
        // A missing theme style leaves the empty text's current style in place.
        if (isFilterNoRecord) {
            theme.getStyle("filterNoRecords")?.let { myservicesListState.getEmptyMooText().setStyle(it) }
        } else {
            theme.getStyle("searchNoRecords")?.let { myservicesListState.getEmptyMooText().setStyle(it) }
        }
    }

    private fun toggleFilterIcon() {
        // The icon and isFilterApply follow the saved state under "myServiceslist", the same key
        // that refresh clears.
        val filterData = myServicesViewModel.getFilterData("myServiceslist")
        if (filterData != null && filterData.isFilterApplied) {
            filterButton.setImage(getImage("filtercoloricon"))
            isFilterApply = true
        } else {
            filterButton.setImage(getImage("filtericon"))
            isFilterApply = false
        }
    }

    fun setFilteredData(filteredData: List<ServiceList>) {
        // The search text is cleared first so the new result is not narrowed by an old query. An
        // empty result leaves filterMainList empty, so the next list emission redraws the full
        // mainList.
        searchMyServices.setSearchText("", false)
        this.filterMainList = filteredData
        if (filteredData.isEmpty()) {
            manageFilterEmptyResultMessage()
        } else {
            myservicesListState.setState(ListState.NONE)
        }
        // The adapter always gets the filter result, even when it is empty, so the list clears
        // behind the empty-state message.
        adapterParent.loadItem(this.filterMainList.toMutableList(),groupBlockType)
        adapterParent.notifyDataSetChanged()

        filterMyServicesLayout.visibility = View.GONE
        toggleFilterIcon()
    }

    private fun hideSoftKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the activity's currently focused view; with no focused view the
        // token is null.
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    private fun requestFocusAgain() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only to close an open filter panel; returning false lets the activity
        // handle it otherwise.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (filterMyServicesLayout.visibility == View.VISIBLE) {
                filterMyServicesLayout.visibility = View.GONE
                return true
            }
        }
        return false
    }

    override fun onSearchText(searchText: String) {
        // Queries of three or more characters filter the base list; shorter ones restore it whole.
        // "li" shows everything and "lib" filters. The base is filterMainList when a filter is
        // applied, otherwise mainList.
        if (searchText.length > 2) {
            if (isFilterApply) {
                adapterParent.loadItem(searchList(filterMainList, searchText.toLowerCase(AndroidApplication.applicationContext().getLocale())).toMutableList(),groupBlockType)
                adapterParent.notifyDataSetChanged()
            } else {
                adapterParent.loadItem(searchList(mainList, searchText.toLowerCase(AndroidApplication.applicationContext().getLocale())).toMutableList(),groupBlockType)
                adapterParent.notifyDataSetChanged()
            }
        } else {
            if (isFilterApply) {
                myServicesRecyclerView.adapter = adapterParent
                adapterParent.loadItem(filterMainList.toMutableList(),groupBlockType)
                adapterParent.notifyDataSetChanged()
            } else {
                myServicesRecyclerView.adapter = adapterParent
                adapterParent.loadItem(mainList,groupBlockType)
                adapterParent.notifyDataSetChanged()
                // The default empty-text style comes back only in this unfiltered, short-query
                // branch, undoing the search style set by searchList.
                myservicesListState.setDefaultEmptyMooTextStyle()
            }
        }
    }

    override fun onEnterPressed() {
        super.onEnterPressed()
    }

    private fun manageFilterEmptyResultMessage() {
        myservicesListState.setEmptyMessage(getString("filternNoRecordFound"))
        applyThemeForNoRecord(true)
        myservicesListState.showEmptyImage(false)
        myservicesListState.setState(ListState.EMPTY)
    }

    private fun registerDownloadManagerReceiver() {
        downloadManagerReceiver = DownloadManagerReceiver(this)
        // The receiver is registered on the activity for DownloadManager's completion broadcast
        // and calls downloadComplete on this fragment.
        activity?.registerReceiver(
            downloadManagerReceiver, IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    private fun unregisterDownloadManagerReceiver() {
        // Removes the instance created by the latest onStart.
        activity?.unregisterReceiver(downloadManagerReceiver)
    }

    override fun downloadComplete(intent: Intent?) {
        // Each completion callback from the receiver shows one success toast.
        Toast.makeText(context, getString("downloadSuccessful"), Toast.LENGTH_LONG).show()
    }
}

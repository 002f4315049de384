/*
 * Shows documents grouped by category, lets the user search and filter them, and opens or
 * downloads a tapped document. onCreateView gets a DocumentsViewModel scoped to the host activity,
 * and onViewCreated subscribes to its list, timestamp, error, refresh and retry streams before
 * asking it for the "list" data. Each list emission stores the full grouping in mainList and
 * clears any filter and search state. Search then narrows either mainList or, when a filter is
 * applied, filterMainList. The results of the filter panel arrive through setFilteredData.
 * Download-complete broadcasts are received only between onStart and onStop.
 */
package com.melralor.documents.templates.list.ui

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
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.download.DownloadFile
import com.melralor.core.ui.components.download.DownloadManagerCommunication
import com.melralor.core.ui.components.download.DownloadManagerReceiver
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.utils.getLocale
import com.melralor.documents.R
import com.melralor.documents.module.data.DocumentList
import com.melralor.documents.module.data.ParentDocumentList
import com.melralor.documents.module.ui.DocumentsViewModel
import com.melralor.documents.templates.ListUiToTemplateContract
import com.melralor.documents.templates.OnDocumentsClick
import com.melralor.documents.templates.list.ui.filter.FilterDate
import com.melralor.documents.templates.list.ui.filter.FilterLogic
import java.sql.Timestamp

/**
 * The fragment implements the click, key, search and download callbacks itself, so it passes
 * itself to the adapter, search view, root view and receiver.
 */
class DocumentsListFragment : MooFragment(), OnDocumentsClick, View.OnKeyListener,
    SearchTextChangeListener, DownloadManagerCommunication {

    private lateinit var mContext: Context
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var filterButton: MooImage
    private lateinit var adapterParent: DocumentsParentAdapter
    private lateinit var documentsListState: ListStateLayout
    private lateinit var searchDocument: SearchView
    private lateinit var filterDocumentLayout: FilterLayout
    private lateinit var documentsRecyclerView: RecyclerView
    private lateinit var documentsViewModel: DocumentsViewModel
    private lateinit var constraint: ConstraintLayout
    private lateinit var filterMutableData: FilterMutableData
    /**
     * Nullable so that the check at creation can reuse an existing instance when the view is
     * rebuilt.
     */
    private var filterLogic: FilterLogic? = null
    /**
     * Cached so that onResume can show the timestamp again without waiting for a new emission.
     */
    private var lastUpdateList: Timestamp? = null
    /**
     * fileName and downloadUrl are set by a tap and read later by downloadFile, possibly only
     * after the permission dialog has returned.
     */
    private var fileName = ""
    private var downloadUrl = ""
    private var isDownloadClick = false
    /**
     * Matched against requestCode in onRequestPermissionsResult to recognise the storage request.
     */
    private val PERMISSION_REQUEST_CODE = 2002
    private var downloadManagerReceiver: DownloadManagerReceiver? = null

    /**
     * These flags decide which base list search works on and are reset on every refresh and every
     * new emission.
     */
    private var isSearchApply = false
    private var isFilterApply = false

    /**
     * mainList is the last full grouping from the ViewModel, filterMainList is the last filter
     * result, and filterList holds the filter groups built by initFilter.
     */
    private var mainList = emptyList<ParentDocumentList>()
    private var filterMainList = emptyList<ParentDocumentList>()
    private var filterList = emptyList<FilterData>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_document_list, container, false)

        filterLogic = filterLogic ?: FilterLogic(this)

        // context!! throws if the fragment is not attached, so this must run during view creation.
        mContext = context!!
        // ViewModelProviders.of(activity) returns the same ViewModel to every fragment of this
        // activity, so list and filter state outlive this view.
        documentsViewModel =
            this.activity!!.run {
                ViewModelProviders.of(this)
            }.get(DocumentsViewModel::class.java)


        initView(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after initView has bound both views, linking the swipe layout to the list-state
        // layout.
        documentsListState.swipeRefreshLayout = swipeRefresh
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view must hold focus for onKey to receive the back key that closes the filter
        // panel.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)

        documentsListState.setViewResources(viewResources)

        // Pull-to-refresh passes true, while the first load passes false. It also clears the saved
        // "list" filter and empties the search box, so the refreshed list appears unfiltered.
        swipeRefresh.setOnRefreshListener {
            documentsListState.setState(ListState.REFRESHING)
            documentsViewModel.getDocumentsList("list", true)
            documentsViewModel.clearFilterData("list")
            isSearchApply = false
            isFilterApply = false
            searchDocument.setSearchText("", false)
            closeKeyboard()

        }
        adapterParent =
            DocumentsParentAdapter(mContext, this, theme, this)
        documentsRecyclerView.adapter = adapterParent
        constraint.visibility = View.GONE
        // A null emission leaves the previous mainList in place, but the icon, filter result and
        // flags are reset either way.
        documentsViewModel.documentsVMList.observe(viewLifecycleOwner, Observer {
            filterButton.setImage(MooResources.getImage("filtericon"))
            filterMainList = emptyList()
            isFilterApply = false

            if (it != null)
                it.list?.let { v -> mainList = v }

            isSearchApply = false

            // With nothing to show, the content container is hidden and the list-state layout
            // shows the default empty message with its image.
            if (mainList.isEmpty()) {
                constraint.visibility = View.GONE
                documentsListState.setEmptyMessage(getString("emptyList"))
                documentsListState.showEmptyImage(true)
                documentsListState.setState(ListState.EMPTY)
            } else {
                constraint.visibility = View.VISIBLE
                adapterParent.loadItem(mainList)
                adapterParent.notifyDataSetChanged()
                // Filter groups are rebuilt from each non-empty emission, so the filter's initial
                // state always matches the latest data.
                initFilter(it.filterData)
            }
        })

        documentsViewModel.listLastUpdate().observe(viewLifecycleOwner, Observer {
            lastUpdateList = it
            setLastUpdate(it)
        })


        documentsListState.setFetchingMessage(getString("fetchList"))
        documentsListState.setEmptyMessage(getString("emptyList"))
        documentsListState.setErrorMessage(getString("errorList"))
        documentsListState.setRetryMessage(getString("retryList"))

        // The error, refresh and retry streams each only move the list-state layout into the
        // matching state.
        documentsViewModel.observeListError().observe(viewLifecycleOwner, Observer {
            documentsListState.setState(ListState.ERROR, exception = it)
        })

        documentsViewModel.observeListRefreshing().observe(viewLifecycleOwner, Observer {
            documentsListState.setState(ListState.REFRESHING)
        })

        documentsViewModel.observeListRetry().observe(viewLifecycleOwner, Observer {
            documentsListState.setState(ListState.RETRY)
        })
        // The fetching state is shown before the request so it is visible until the first emission
        // or error.
        documentsListState.setState(ListState.FETCHING)
        documentsViewModel.getDocumentsList("list", false)
    }

    /**
     * Registering in onStart and unregistering in onStop keeps the two calls paired around the
     * visible lifetime.
     */
    override fun onStart() {
        super.onStart()
        registerDownloadManagerReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterDownloadManagerReceiver()
    }

    /**
     * Uses the search view's window token, whereas hideSoftKeyboard uses whichever view currently
     * has focus.
     */
    private fun closeKeyboard() {
        val imm =
            activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchDocument.windowToken, 0)
    }

    private fun initView(v: View) {
        constraint = v.findViewById(R.id.constraint)
        filterButton = v.findViewById(R.id.filter_button)
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout)
        documentsListState = v.findViewById(R.id.document_list_state)
        searchDocument = v.findViewById(R.id.search_document)
        filterDocumentLayout = v.findViewById(R.id.filter_document_layout)
        documentsRecyclerView = v.findViewById(R.id.document_list_recyclerview)

        documentsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        searchDocument.setUpSearchView(this)


        // Swipe-refresh is allowed only while the first attached child's top is at or below zero.
        // For example, a top of -40 after scrolling disables it, so an upward drag scrolls the
        // list instead of refreshing.
        documentsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItem =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                swipeRefresh.isEnabled = firstVisibleItem >= 0
            }
        })

        filterButton.setImage(getImage("filtericon"))

        // The filter panel always receives the unfiltered mainList. Focus returns to the root view
        // afterwards so the back key can close the panel.
        filterButton.setOnClickListener(View.OnClickListener {
            hideSoftKeyboard()
            filterLogic?.showFilter(filterDocumentLayout, documentsViewModel, mainList)
            requestFocusAgain()
        })
        applyTheme()
    }

    /**
     * Called with the filter result. An empty result first switches to the filter-specific empty
     * message, then the adapter is loaded, the panel hidden and the icon updated.
     */
    fun setFilteredData(filteredData: List<ParentDocumentList>) {
        filterMainList = filteredData

        if (filteredData.isEmpty()) {
            manageFilterEmptyResultMessage()
        }
        adapterParent.loadItem(filterMainList)
        adapterParent.notifyDataSetChanged()
        filterDocumentLayout.visibility = View.GONE
        toggleFilterIcon()
    }

    /**
     * The icon and isFilterApply follow the ViewModel's saved "list" filter. Missing data counts
     * as not applied.
     */
    private fun toggleFilterIcon() {
        val isApplyFilter =
            if (documentsViewModel.getFilterData("list")?.isFilterApplied == true) {
                filterButton.setImage(getImage("filtercoloricon"))
                true
            } else {
                filterButton.setImage(getImage("filtericon"))
                false
            }
        isFilterApply = isApplyFilter
    }

    /**
     * Every tap sends one analytics event with URL, title and TAP type before dispatching on
     * urlMode. A mode other than the three handled ones does nothing further.
     */
    override fun onDocumentsItemClickListener(data: DocumentList) {
        fileName = data.title
        closeKeyboard()
        /** Analytics Event tracking **/
        val params = hashMapOf<String, String>(
            MooAnalyticsParams.URL to data.url,
            MooAnalyticsParams.ITEM_NAME to data.title,
            MooAnalyticsParams.TYPE to MooAnalyticsTypeValue.TAP
        )
        MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, params)
        /** Analytics end **/
        when (data.urlMode) {
            "EXTERNAL_BROWSER" -> {
                (templateController as ListUiToTemplateContract).openExternalBrowser(data.url)
            }
            "INTERNAL_BROWSER" -> {
                (templateController as ListUiToTemplateContract).selectedDocuments(data)
            }
            "BACKGROUND" -> {
                /** Analytics Event tracking **/
                val analyticParams =
                    mutableMapOf<String, String>(
                        MooAnalyticsParams.URI to data.url,
                        MooAnalyticsParams.TYPE to MooAnalyticsTypeValue.TAP
                    )
                MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, analyticParams)
                // Stored in a field because, if permission must be requested, the download
                // continues in onRequestPermissionsResult.
                downloadUrl = data.url
                isDownloadClick = true
                acceptPermissionWithDownload()

            }
        }
    }

    /**
     * lastUpdateList is null until the timestamp stream first emits, so setLastUpdate may receive
     * null here.
     */
    override fun onResume() {
        super.onResume()
        setLastUpdate(lastUpdateList)
        setTitleHeaderMenu(moduleName)
    }

    /**
     * Each colour is applied only when both the style and its value exist. Otherwise the search
     * view keeps its default look.
     */
    private fun applyTheme() {
        val mooStyle = theme.getStyle("searchTitle")
        mooStyle?.colorId?.toInt()?.let { searchDocument.setTextColor(it) }
        val titleBgStyle = theme.getStyle("searchBoxBg")
        titleBgStyle?.backgroundColor?.toInt()?.let { searchDocument.setCardBackgroundColor(it) }
    }


    /**
     * Returns true when the download starts at once. It returns false when WRITE_EXTERNAL_STORAGE
     * is first requested below Android Q, in which case the result arrives in
     * onRequestPermissionsResult.
     */
    private fun acceptPermissionWithDownload(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                downloadFile()
                isDownloadClick = false
                return true
            } else {
                // Ask for the permission
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_CODE
                )
            }
        } else {// No storage permission is requested from Android Q on
            downloadFile()
            return true
        }
        return false
    }


    /**
     * Only the first grant result is checked. A denial starts nothing and shows no message.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFile()
                    isDownloadClick = false
                }
            }
        }
    }

    /**
     * Uses the URL and title from the most recent tap, with "Document" as the third argument, and
     * shows a toast as soon as the request is handed off.
     */
    private fun downloadFile() {
        val downloadFile = DownloadFile(mContext)
        val docName = "Document"
        downloadFile.downloadFile(downloadUrl, fileName, docName)
        Toast.makeText(mContext, getString("downloadStarted"), Toast.LENGTH_LONG).show()
    }

    /**
     * A search needs at least three characters. For example, "inv" filters the list, while "in"
     * restores the base list. The base is filterMainList when a filter is applied, otherwise
     * mainList.
     */
    override fun onSearchText(searchText: String) {

        if (searchText.length > 2) {
            if (isFilterApply) {
                adapterParent.loadItem(searchGrouping(filterMainList, searchText))
            } else {
                adapterParent.loadItem(searchGrouping(mainList, searchText))
            }
            adapterParent.notifyDataSetChanged()
        } else {
            // Re-setting the adapter and resetting the empty-text style undo the no-record state a
            // previous search may have left.
            documentsRecyclerView.adapter = adapterParent
            if (isFilterApply) {
                adapterParent.loadItem(filterMainList)
                if (filterMainList.isEmpty()) {
                    manageFilterEmptyResultMessage()
                }
            } else {
                adapterParent.loadItem(mainList)
            }
            adapterParent.notifyDataSetChanged()
            documentsListState.setDefaultEmptyMooTextStyle()
        }
    }

    override fun onEnterPressed() {
        super.onEnterPressed()
    }

    /**
     * A category whose name contains the key is kept whole. Otherwise, a new ParentDocumentList is
     * kept holding only its matching documents. For example, with key "tax", "Tax Forms" stays
     * complete, while "Misc" holding "Tax receipt" and "Photo" keeps just "Tax receipt".
     * Categories with no match are dropped.
     */
    private fun searchGrouping(
        data: List<ParentDocumentList>,
        searchKey: String
    ): MutableList<ParentDocumentList> {
        // This local list shadows the mainList field, which is left untouched.
        val mainList = mutableListOf<ParentDocumentList>()
        data.forEach {
            when {
                it.categoryName.toLowerCase(AndroidApplication.applicationContext().getLocale())
                    .contains(searchKey.toLowerCase(AndroidApplication.applicationContext().getLocale())) -> {
                    mainList.add(it)
                }
                else -> {
                    val filteredDocumentList = getFilterDocumentList(
                        searchKey.toLowerCase(AndroidApplication.applicationContext().getLocale()),
                        it.documentList
                    )
                    if (filteredDocumentList.isNotEmpty()) {
                        mainList.add(
                            ParentDocumentList(
                                it.categoryId,
                                it.categoryName,
                                filteredDocumentList
                            )
                        )
                    }
                }
            }
        }

        // An empty result also switches the list-state layout to the search no-record message,
        // without an image.
        if (mainList.isEmpty()) {
            documentsListState.setEmptyMessage(getString("noRecordFound"))
            applyThemeForNoRecord(false)
            documentsListState.showEmptyImage(false)
            documentsListState.setState(ListState.EMPTY)
        }
        return mainList
    }

    /**
     * The caller has already lowercased searchKey. A document matches when its title or its
     * optional description contains it, using the app locale, and a null description simply does
     * not match.
     */
    private fun getFilterDocumentList(
        searchKey: String,
        list: List<DocumentList>
    ): MutableList<DocumentList> {
        val documentList = mutableListOf<DocumentList>()

        list.forEach {
            val description = it.description
            val title = it.title

            val isAdded = when {
                description?.toLowerCase(AndroidApplication.applicationContext().getLocale())?.contains(searchKey) == true -> true
                title.toLowerCase(AndroidApplication.applicationContext().getLocale()).contains(searchKey) -> true
                else -> false
            }

            if (isAdded) {
                documentList.add(it)
            }
        }
        return documentList
    }

    /**
     * Picks the filter or the search no-record style. A missing style leaves the empty text
     * unchanged.
     */
    private fun applyThemeForNoRecord(isFilterNoRecord: Boolean) {
        if (isFilterNoRecord) {
            val noRecordStyle = theme.getStyle("filterNoRecords")
            noRecordStyle?.let { documentsListState.getEmptyMooText().setStyle(it) }
        } else {
            val noRecordStyle = theme.getStyle("searchNoRecords")
            noRecordStyle?.let { documentsListState.getEmptyMooText().setStyle(it) }
        }
    }

    /**
     * Prefers the filter state saved in the ViewModel under key. Otherwise it returns a reset
     * copy, which needs initFilter to have run first so filterMutableData is set.
     */
    fun getSaveFilterData(key: String): FilterMutableData {
        return documentsViewModel.getFilterData(key) ?: getFilterMutableData()
    }

    private fun getFilterMutableData() = loadInitialStateData(filterMutableData)

    /**
     * The optional filter group from the data comes first, followed by the date group from
     * FilterDate.
     */
    private fun initFilter(filterData: FilterData?) {
        val filterDateData = FilterDate.getFilterDateData(this)
        filterList = if (filterData != null) mutableListOf(filterData, filterDateData)
        else mutableListOf(filterDateData)
        filterMutableData = loadInitialStateData(FilterMutableData(filterList = filterList))
    }

    /**
     * Resets selections so category items are unselected and, among the others, only the item with
     * id "ANYTIME" is selected. The same FilterItem objects are modified and wrapped in new
     * FilterData, and a null or empty list yields an empty result.
     */
    private fun loadInitialStateData(filterMutableData: FilterMutableData): FilterMutableData {
        val rubricMutableData = mutableListOf<FilterData>()
        filterMutableData.filterList?.let {
            if (it.isNotEmpty()) {
                filterMutableData.filterList?.forEach { data ->
                    val filterItems = mutableListOf<FilterItem>()
                    data.filters.forEach { item ->
                        when (item.isCategory) {
                            true -> item.isSelected = false
                            else -> {
                                item.isSelected = item.id == "ANYTIME"
                            }
                        }
                        filterItems.add(item)
                    }
                    rubricMutableData.add(FilterData(data.title, filterItems))
                }
            }
        }
        return FilterMutableData(filterList = rubricMutableData)
    }

    /**
     * Hides the keyboard for whatever view holds focus, since the filter button may be tapped
     * while the search box is active.
     */
    private fun hideSoftKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    private fun requestFocusAgain() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    /**
     * The back key is consumed only when the filter panel is visible, in which case the event
     * closes the panel. Otherwise returning false lets normal back handling proceed.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        var flag = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (filterDocumentLayout.visibility == View.VISIBLE) {
                filterDocumentLayout.visibility = View.GONE
                flag = true
            }
        }
        return flag
    }

    /**
     * A new receiver is created on each start, listening for
     * DownloadManager.ACTION_DOWNLOAD_COMPLETE.
     */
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
     * Shows the success toast for any completion broadcast, without reading the intent.
     */
    override fun downloadComplete(intent: Intent?) {
        Toast.makeText(
            context,
            getString("downloadSuccessful"),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Used when a filter result is empty: filter-specific message and style, no image, and the
     * empty state.
     */
    private fun manageFilterEmptyResultMessage() {
        documentsListState.setEmptyMessage(getString("filternNoRecordFound"))
        applyThemeForNoRecord(true)
        documentsListState.showEmptyImage(false)
        documentsListState.setState(ListState.EMPTY)
    }
}

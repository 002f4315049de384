/*
 * Shows a searchable, filterable list of announcements backed by a shared AnnouncementViewModel.
 * Once the view is inflated, onViewCreated registers observers on the view model's list,
 * last-update, error, refreshing and retry streams, then requests the list under the key "list".
 * Each list emission rebuilds the filter options and puts either the full list or the saved-filter
 * result into the adapter. Two lists are kept: mainList holds everything received and
 * filterMainList holds the latest filter result, and isFilterApply chooses which one typed
 * searches run against. A pull-to-refresh reloads the list, clears the saved filter and empties
 * the search box.
 */
package com.melralor.announcement.templates.list.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.melralor.announcement.R
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.ui.AnnouncementViewModel
import com.melralor.announcement.templates.ListUiToTemplateContract
import com.melralor.announcement.templates.OnAnnouncementClick
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterDate
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.utils.getLocale
import java.sql.Timestamp

class AnnouncementListFragment : MooFragment(), OnAnnouncementClick,View.OnKeyListener, SearchTextChangeListener {
  /**
   * Every announcement from the latest view model emission; search and filtering read from it but
   * never reassign it.
   */
  private var mainList: List<AnnouncementList> = mutableListOf()
  /**
   * Result of the last setFilteredData call; searches use it instead of mainList while
   * isFilterApply is true.
   */
  private var filterMainList: List<AnnouncementList> = mutableListOf()
  private lateinit var mContext: Context
  private lateinit var recyclerView: RecyclerView
  private lateinit var appBarLayout: AppBarLayout
  private lateinit var swipeRefresh: SwipeRefreshLayout
  private lateinit var searchAnnouncement: SearchView
  private lateinit var filterButton: MooImage
  private lateinit var filterAnnouncementLayout: FilterLayout
  /**
   * Set only by initFilter, so getFilterMutableData must not run before a non-empty list has
   * arrived.
   */
  private lateinit var filterMutableData: FilterMutableData
  private lateinit var adapter: AnnouncementListAdapter
  private lateinit var viewModel: AnnouncementViewModel
  private lateinit var listState: ListStateLayout
  /**
   * Mirrors whether the view model holds an applied filter under "list"; set by toggleFilterIcon
   * and cleared on refresh.
   */
  private var isFilterApply = false
  /**
   * Cached so onResume can redraw the last-update text without waiting for a new emission.
   */
  private var lastUpdateList:Timestamp?=null
  private lateinit var groupBlockType: String
  private var filterLogic: FilterLogic? = null

  init {
    // Default value until onCreateView reads the argument, so the lateinit field is set from
    // construction.
    groupBlockType = "String"
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view: View = inflater.inflate(R.layout.fragment_announcement_list, container, false)
    // Created once per fragment instance and reused if the view is recreated.
    if (filterLogic == null)filterLogic = FilterLogic(this)
    // A present key with a null value yields "string" and a missing key yields "String"; the
    // result is passed to the adapter on every reload.
    groupBlockType = if (arguments != null && requireArguments().containsKey("groupBlockType")) {
      arguments
          ?.getString("groupBlockType") ?: "string"
    } else {
      "String"
    }
    mContext = requireContext()
    screenName = "announcements"
    // Activity-scoped, so list data, saved filters and error streams outlive this fragment's view
    // and are the same instance other fragments of this activity get.
    viewModel = ViewModelProvider(requireActivity()).get(AnnouncementViewModel::class.java)
    initView(view)
    return view
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs after onViewCreated, so the list state receives the swipe layout only after the first
    // FETCHING state has been set.
    listState.swipeRefreshLayout = swipeRefresh
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Makes the root view focusable and focused so onKey receives the back key, which closes an
    // open filter panel.
    view.isFocusableInTouchMode = true
    view.requestFocus()
    view.setOnKeyListener(this)
    // Refresh order: hide keyboard, show REFRESHING, force a reload, drop the saved "list" filter,
    // then clear the search text.
    swipeRefresh.setOnRefreshListener {
      hideSoftKeyboard()
      listState.setState(ListState.REFRESHING)
      viewModel.getAnnouncementList("list", true)
      viewModel.clearFilterData("list")
      isFilterApply = false
      searchAnnouncement.setSearchText("", false)

    }

    // Starts with the current mainList, which is empty on a first view; later data arrives through
    // loadItems.
    adapter = AnnouncementListAdapter(mContext, mainList, this)
    recyclerView.adapter = adapter
    // A null wrapper or null list counts as empty and shows the empty state with the app bar
    // hidden. Otherwise filters are rebuilt and a saved applied filter is reapplied to the new
    // data, so filtering survives reloads until a pull-to-refresh clears it.
    viewModel.getAnnouncementVMList().observe(viewLifecycleOwner) { announcementVmList ->
      filterButton.setImage(getImage("filtericon"))
      mainList = announcementVmList?.announcementList ?: emptyList()
      if (mainList.isNotEmpty()) {
        appBarLayout.visibility = View.VISIBLE
        initFilter(announcementVmList?.filterData)
        if(getSaveFilterData("list").isFilterApplied){
          // filterLogic is assigned in onCreateView before this observer exists, so the non-null
          // assertion holds.
          setFilteredData(filterLogic!!.getFilteredData(mainList))
        }else setFilteredData(mainList)
      } else {
        appBarLayout.visibility = View.GONE
        listState.setEmptyMessage(getString("emptyList"))
        listState.showEmptyImage(true)
        listState.setState(ListState.EMPTY)
      }
    }

    viewModel.listLastUpdate().observe(viewLifecycleOwner){ result ->
      this.lastUpdateList = result
      setLastUpdate(result)
    }

    listState.setFetchingMessage(getString("fetchList"))
    listState.setEmptyMessage(getString("emptyList"))
    listState.setErrorMessage(getString("errorList"))
    listState.setRetryMessage(getString("retryList"))
    // Hiding the app bar removes search and filter controls while the error state is shown.
    viewModel.observeListError().observe(viewLifecycleOwner
    ) { errorMessage ->
      appBarLayout.visibility = View.GONE
      listState.setState(ListState.ERROR, exception = errorMessage)
    }
    viewModel.observeListRefreshing().observe(viewLifecycleOwner) { listState.setState(ListState.REFRESHING) }
    viewModel.observeListRetry().observe(viewLifecycleOwner) { listState.setState(ListState.RETRY) }
    listState.setState(ListState.FETCHING)
    // Initial load passes false, unlike pull-to-refresh, which passes true.
    viewModel.getAnnouncementList("list", false)
  }


  private fun initView(v: View) {
    appBarLayout = v.findViewById(R.id.appBarLayout)
    listState = v.findViewById(R.id.announcement_list_state)
    listState.setViewResources(viewResources)
    swipeRefresh = v.findViewById(R.id.swipe_refresh_layout)
    searchAnnouncement = v.findViewById(R.id.search_announcement)
    filterButton = v.findViewById(R.id.filter_button)
    filterAnnouncementLayout = v.findViewById(R.id.filter_announcement_layout)
    recyclerView = v.findViewById(R.id.announcement_list_recyclerview)
    recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    searchAnnouncement.setUpSearchView(this)
    // Starts collapsed; onScrolled expands it on any upward scroll.
    appBarLayout.setExpanded(false)
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Pull-to-refresh is only allowed while the list is scrolled to the top
        val topRowPosition =
          if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
        // Example: a first row whose top is at -40 px disables refresh, while a top of 0 enables
        // it; an empty list counts as 0 and keeps refresh available.
        swipeRefresh.isEnabled = topRowPosition >= 0

        // Only negative dy (scrolling up) expands; nothing here collapses the bar again.
        if (dy < 0) appBarLayout.setExpanded(true)
      }
    })
    filterButton.setImage(getImage("filtericon"))
    // Focus is requested again after the panel opens so the back key still reaches onKey.
    filterButton.setOnClickListener {
      hideSoftKeyboard()
      filterLogic?.showFilter(filterAnnouncementLayout,viewModel,mainList)
      requestFocusAgain()
    }

    applyTheme()
  }

  override fun onAnnouncementItemClickListener(data: AnnouncementList) {
    // templateController must implement ListUiToTemplateContract, otherwise the cast throws
    // ClassCastException after the analytics event is sent.
    sendAnalyticsEvent(data)
    (templateController as ListUiToTemplateContract).selectedAnnouncement(data)
  }

  override fun onResume() {
    super.onResume()
    setLastUpdate(lastUpdateList)
    setTitleHeaderMenu(getString("announcementsHeader"))
  }


  /**
   * Returns the saved filter for key, or a freshly reset copy of filterMutableData when none is
   * saved.
   */
  fun getSaveFilterData(key:String):FilterMutableData{
    if(viewModel.getFilterData(key) == null)
     return getFilterMutableData() else  return viewModel.getFilterData(key)!!
  }

  /**
   * Returns a new reset FilterMutableData rather than filterMutableData itself.
   */
  private fun getFilterMutableData() = with(filterMutableData){
    loadInitialStateData(this)
  }

  /**
   * Options are the view-model category filter when one is supplied, followed by the date filter.
   */
  private fun initFilter(filterData: FilterData?) {
    val filterDateData = FilterDate.getFilterDateData(this)
    var filterList:MutableList<FilterData> = mutableListOf()

    if (filterData != null) {
      filterList =  mutableListOf(filterData,filterDateData)
    } else {
      filterList = mutableListOf(filterDateData)
    }
    filterMutableData = loadInitialStateData(FilterMutableData(filterList = filterList))
  }

  /**
   * Non-category items are selected only when their id equals ANYTIME's name, and every category
   * item is deselected; for date items ANYTIME and TODAY, only ANYTIME ends up selected. Items are
   * changed in place and reused in new FilterData wrappers, so the input's items change as well.
   */
  private fun loadInitialStateData(data:FilterMutableData):FilterMutableData{
    val filterDataList = ArrayList<FilterData>()
    if(data.filterList.isNotEmpty()) {
      for (filterData in data.filterList) {
        val filterDataItemList = ArrayList<FilterItem>()
        for (filterDataItem in filterData.filters) {
          if (!filterDataItem.isCategory)
            filterDataItem.isSelected = filterDataItem.id == FilterDate.DateFilter.ANYTIME.name
          else filterDataItem.isSelected = false
          filterDataItemList.add(filterDataItem)
        }
        filterDataList.add(FilterData(filterData.title, filterDataItemList))
      }
    }
    return FilterMutableData(filterList = filterDataList)
  }

  /**
   * Handle Styles
   */
  private fun applyTheme() {
    val theme = theme

    // Each style applies only if the theme defines it and it carries the needed colour; otherwise
    // the view keeps its layout value.
    theme.getStyle("searchBoxBg")?.let { style ->
      style.backgroundColor?.let { searchAnnouncement.setCardBackgroundColor(it) }
    }

    theme.getStyle("searchTitle")?.let { style ->
      style.fontColor?.let { searchAnnouncement.setTextColor(it) }
    }

    theme.getStyle("background")?.let { style ->
      style.backgroundColor?.let { appBarLayout.setBackgroundColor(it) }
    }
  }

  /**
   * Hides the keyboard for whichever view in the activity currently holds focus.
   */
  private fun hideSoftKeyboard() {
    val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
  }

  /**
   * Keeps an item if the key occurs in its category name, address, description or title, each
   * lowercased with the app locale; when stops at the first match, so each item is added at most
   * once. A null category or location skips that field. The caller must lowercase the key. An
   * empty result switches the list to EMPTY with the search no-record text.
   */
  private fun searchList(list: List<AnnouncementList>, searchKey:String): List<AnnouncementList> {
    val filteredList = ArrayList<AnnouncementList>()
    list.forEach {
      when {
        it.category?.catName?.lowercase(AndroidApplication.applicationContext().getLocale())?.contains(searchKey) == true -> filteredList.add(it)
        it.location?.address?.lowercase(AndroidApplication.applicationContext().getLocale())?.contains(searchKey) == true -> filteredList.add(it)
        it.description.lowercase(AndroidApplication.applicationContext().getLocale()).contains(searchKey) -> filteredList.add(it)
        it.title.lowercase(AndroidApplication.applicationContext().getLocale()).contains(searchKey) -> filteredList.add(it)
      }
    }
    if(filteredList.isEmpty()){
      listState.setEmptyMessage(getString("noRecordFound"))
      applyThemeForNoRecord(false)
      listState.showEmptyImage(false)
      listState.setState(ListState.EMPTY)
    }
   return filteredList
  }

  /**
   * true picks the filterNoRecords style and false picks searchNoRecords; a missing style leaves
   * the text style unchanged.
   */
  private fun applyThemeForNoRecord(isFilterNoRecord:Boolean){
    if(isFilterNoRecord) {
      theme.getStyle("filterNoRecords")?.let {
        listState.getEmptyMooText().setStyle(it)
      }
    }else{
      theme.getStyle("searchNoRecords")?.let {
        listState.getEmptyMooText().setStyle(it)
      }
    }
  }

  /**
   * Syncs isFilterApply and the icon with the saved "list" filter, so it has to run after the
   * filter is saved.
   */
  private fun toggleFilterIcon(){
    val savedFilter = viewModel.getFilterData("list")
    if(savedFilter != null && savedFilter.isFilterApplied == true){
      filterButton.setImage(getImage("filtercoloricon"))
      isFilterApply = true
    }else {
      filterButton.setImage(getImage("filtericon"))
      isFilterApply = false
    }
  }

  /**
   * Common entry for newly visible data from the observer and the filter logic: stores it, shows
   * the filter no-record state when empty, reloads the adapter, closes the panel and updates the
   * icon.
   */
  fun setFilteredData(filteredData: List<AnnouncementList>) {
    filterMainList = filteredData
    if (filterMainList.isEmpty()) manageFilterEmptyResultMessage()
    adapter.loadItems(filterMainList.toMutableList())
    adapter.notifyDataSetChanged()
    adapter.groupBlockType = groupBlockType
    filterAnnouncementLayout.visibility = View.GONE
      toggleFilterIcon()
  }

  private fun requestFocusAgain(){
    view?.isFocusableInTouchMode = true
    view?.requestFocus()
  }

  /**
   * Consumes back only to close a visible filter panel; otherwise returns false so normal back
   * handling continues. The action is not checked, so both key down and key up arrive here.
   */
  override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
    if (keyCode === KeyEvent.KEYCODE_BACK) {
      if (filterAnnouncementLayout.visibility == View.VISIBLE) {
        filterAnnouncementLayout.visibility = View.GONE
        return true
      }
    }
    return false
  }


  override fun onSearchText(searchText: String) {
    val length = searchText.length
    // Searches start at three characters: "ab" restores the unsearched list, while "abc" filters
    // it. The source is filterMainList when a filter is applied, otherwise mainList.
    if (length > 2) {
      if(isFilterApply) {
        adapter.loadItems(searchList(filterMainList, searchText.lowercase(AndroidApplication.applicationContext().getLocale())))
      }else adapter.loadItems(searchList(mainList, searchText.lowercase(AndroidApplication.applicationContext().getLocale())))
      adapter.notifyDataSetChanged()
    } else {
      // Below the threshold, an empty filtered list shows the filter no-record message again, and
      // the default empty text style is restored.
      if(isFilterApply)
      { adapter.loadItems(filterMainList.toMutableList())
        manageFilterEmptyResultMessage()
      }else adapter.loadItems(mainList)
      adapter.notifyDataSetChanged()
      adapter.groupBlockType = groupBlockType
      listState.setDefaultEmptyMooTextStyle()
    }
  }

  /**
   * Shared by setFilteredData and short searches: filter no-record text, filter style, no image,
   * EMPTY state.
   */
  private fun manageFilterEmptyResultMessage(){
    listState.setEmptyMessage(getString("filternNoRecordFound"))
    applyThemeForNoRecord(true)
    listState.showEmptyImage(false)
    listState.setState(ListState.EMPTY)
  }

  /**
   * Sends a VIEW_INTERACTION event; templateId fills both COMPONENT_ID and TEMPLATE_ID.
   */
  private fun sendAnalyticsEvent(item: AnnouncementList) {
    val params = mutableMapOf<String, Any>().apply {
      put(MooAnalyticsParams.ITEM_ID, item.id)
      put(MooAnalyticsParams.COMPONENT_ID, templateId)
      put(MooAnalyticsParams.MODULE_ID, moduleId)
      put(MooAnalyticsParams.MODULE_NAME, moduleName)
      put(MooAnalyticsParams.TEMPLATE_ID, templateId)
      put(MooAnalyticsParams.TYPE, MooAnalyticsTypeValue.SELECT)
    }
    MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_INTERACTION, params)
  }
  
}

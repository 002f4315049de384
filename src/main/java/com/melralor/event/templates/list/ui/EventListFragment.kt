/*
 * Shows an event list from the activity-scoped EventViewModel in a RecyclerView, with
 * pull-to-refresh, local filtering and text search. LiveData observers registered in onViewCreated
 * feed server data into mainList. The filter path narrows that into filterMainList, and search
 * then narrows whichever of the two is active before handing it to one of two adapters. The choice
 * of adapter is fixed by listType when the view is created. State moves between FETCHING,
 * REFRESHING, EMPTY, ERROR and RETRY through eventListState, and isFilterApply links the filter
 * path to the search path.
 */
package com.melralor.event.templates.list.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterDate
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.utils.getLocale
import com.melralor.event.R
import com.melralor.event.module.data.Data
import com.melralor.event.module.data.EventFilterListAPI
import com.melralor.event.module.data.EventList
import com.melralor.event.module.ui.EventViewModel
import com.melralor.event.templates.ListUiToTemplateContract
import com.melralor.event.templates.OnEventClick
import com.melralor.event.templates.detail.ui.EventDetailListFragment
import java.sql.Timestamp
import java.util.ArrayList

class EventListFragment : MooFragment(), OnEventClick, View.OnKeyListener , SearchTextChangeListener {

    internal lateinit var eventViewModel: EventViewModel
    private var lastUpdateEvent: Timestamp? = null
    private lateinit var eventListState: ListStateLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Latest full list from the event-list observer; filtering and searching read from it but
     * never change it.
     */
    private var mainList: List<EventList> = ArrayList()
    /**
     * Output of the last setFilteredData call; onSearchText searches this instead of mainList
     * while isFilterApply is true.
     */
    private var filterMainList: List<EventList> = ArrayList()
    private lateinit var adapterWithImage: EventListWithImageAdapter
    private lateinit var adapterWithOutImage: EventListWithoutImageAdapter
    /**
     * Only the exact value "string" selects the adapter without images; any other value, including
     * this default, selects the image adapter.
     */
    private var listType: String = "String"
    private lateinit var filterButton: MooImage
    private lateinit var eventRecyclerView: RecyclerView
    private lateinit var searchEvent: SearchView
    private var filterLogic: FilterLogic? = null
    private lateinit var filterEventLayout: FilterLayout
    private lateinit var filterCategoryImage: MooImage
    private lateinit var appBarLayout: AppBarLayout
    /**
     * Mirrors the isFilterApplied flag of the saved "list" filter, as set by toggleFilterIcon, and
     * tells onSearchText which list to search.
     */
    private var isFilterApply = false
    private lateinit var topView: View

    // Filter Data
    private lateinit var filterMutableData: FilterMutableData
    private var tempFilter: EventFilterListAPI.FilterVO? = null
    private var categoryAdapter: FilterAdapter? = null
    private var filterCategoryList: MutableList<EventFilterListAPI.FilterCategory> = arrayListOf()

    //region life cycle methods
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The FilterLogic is created only once, so it survives view recreation while the fragment
        // instance lives.
        val view = inflater.inflate(R.layout.fragment_event_list, container, false)
        if (filterLogic == null) {
            filterLogic = FilterLogic(this)
        }
        this.arguments?.let {
            if (it.containsKey("listType")) {
                // A "listType" key holding null falls back to "string", which selects the adapter
                // without images.
                listType = it.getString("listType") ?: "string"
            }
        }
        // The ViewModel is scoped to the activity, so its list, error and filter data are shared
        // with other fragments of the same activity.
        eventViewModel = ViewModelProviders.of(this.activity!!).get(EventViewModel::class.java)
        initView(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hands the swipe layout found in initView to the state layout; this runs after
        // onViewCreated has already set the FETCHING state.
        eventListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view needs focus to receive key events, so that onKey can catch BACK while the
        // filter panel is open.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)
        swipeRefresh.setOnRefreshListener {
            // A pull clears the saved "list" filter, the filter flag and the search text, so the
            // reloaded list is shown unfiltered.
            eventListState.setState(ListState.REFRESHING)
            eventViewModel.getEventList("list", null, true, "")
            eventViewModel.clearFilterData("list")
            isFilterApply = false
            searchEvent.setSearchText("", false)
        }
        // The adapter starts with the still-empty mainList; both adapters are refilled later
        // through loadItems.
        if (listType == "string") {
            adapterWithOutImage = EventListWithoutImageAdapter(requireContext(), mainList, this)
            eventRecyclerView.adapter = adapterWithOutImage
        } else {
            adapterWithImage = EventListWithImageAdapter(requireContext(), mainList, this)
            eventRecyclerView.adapter = adapterWithImage
        }
        eventViewModel.observeEventList().observe(viewLifecycleOwner, Observer<Data> {
            filterButton.setImage(getImage("filtericon"))
            mainList = it?.eventList ?: ArrayList()
            when (mainList.isNotEmpty()) {
                true -> {
                    appBarLayout.visibility = View.VISIBLE
                    // initFilter has to run before getSaveFilterData, because that method's
                    // fallback reads filterMutableData, which initFilter sets.
                    initFilter(it?.filterData)
                    if (getSaveFilterData("list").isFilterApplied) {
                        // A filter saved in the ViewModel is reapplied to each new list, so it
                        // survives a reload that did not come from a pull.
                        setFilteredData(filterLogic!!.getFilteredData(mainList))
                        toggleFilterIcon()
                    } else {
                        setFilteredData(mainList)
                    }
                }
                false -> {
                    appBarLayout.visibility = View.GONE
                    eventListState.setEmptyMessage(this.getString("emptyList"))
                    eventListState.showEmptyImage(true)
                    eventListState.setState(ListState.EMPTY)
                }
            }
        })

        eventViewModel.observeLastUpdateEventList()
            .observe(viewLifecycleOwner, Observer<Timestamp> {
                // Cached so that onResume can show the timestamp again without waiting for a new
                // emission.
                lastUpdateEvent = it
                setLastUpdate(it)
            })

        eventViewModel.observeListError().observe(viewLifecycleOwner, Observer<Exception> {
            appBarLayout.visibility = View.GONE
            eventListState.setState(ListState.ERROR, exception = it)
        })

        eventViewModel.observeEventListRefreshing()
            .observe(viewLifecycleOwner, Observer<Boolean> {
                eventListState.setState(ListState.REFRESHING)
            })

        eventViewModel.observeEventListRetry().observe(viewLifecycleOwner, Observer<Boolean> {
            eventListState.setState(ListState.RETRY)
        })

        eventListState.setFetchingMessage(getString("fetchList"))
        eventListState.setEmptyMessage(getString("emptyList"))
        eventListState.setErrorMessage(getString("errorList"))
        eventListState.setRetryMessage(getString("retryList"))
        // Sets the fetching state before the first load; the third argument is false here, while
        // the refresh paths pass true.
        eventListState.setState(ListState.FETCHING)
        eventViewModel.getEventList("list", null, false, "")
        appBarLayout.setExpanded(false)
        eventRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is allowed only when the list has no children or its first
                // visible row sits at the top (top >= 0); otherwise a pull would fight the list
                // scroll.
                swipeRefresh.isEnabled =
                    recyclerView.childCount == 0 || recyclerView.getChildAt(0).top >= 0

                when {
                    // A negative dy means the content moved back toward the top, so the collapsed
                    // app bar is expanded again.
                    dy < 0 -> appBarLayout.setExpanded(true)
                }
            }
        })

        // Filter
        eventViewModel.observeEventFilterList()
            .observe(viewLifecycleOwner, androidx.lifecycle.Observer<EventFilterListAPI.DataF> {
                // Category rows from the filter list endpoint rebuild filterCategoryList, with
                // every category unselected.
                filterCategoryList.clear()
                it?.let {
                    getCategoryList(it.categories)
                }
            })
    }

    override fun onEventItemClickListener(data: EventList) {
        // The keyboard is closed using the search box's window token before the tapped event goes
        // to the template controller.
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchEvent.windowToken, 0)
        (templateController!! as ListUiToTemplateContract).selectedEvent(data)
    }

    override fun onResume() {
        super.onResume()
        // A static flag on the detail fragment asks for a reload when this list is shown again,
        // and it is cleared right away so the reload runs once.
        if (EventDetailListFragment.refreshEventList) {
            eventViewModel.getEventList("list", null, true, "")
            EventDetailListFragment.refreshEventList = false
        }
        setLastUpdate(lastUpdateEvent)
        setTitleHeaderMenu(this.getString("eventsHeader"))
    }
    //endregion

    private fun initView(v: View) {
        appBarLayout = v.findViewById(R.id.appBarLayout)
        eventListState = v.findViewById(R.id.event_list_state)
        eventListState.setViewResources(viewResources)
        searchEvent = v.findViewById(R.id.search_event)
        topView = v.findViewById(R.id.top_view)
        filterButton = v.findViewById(R.id.filter_button)
        filterEventLayout = v.findViewById(R.id.filter_event_layout)
        searchEvent.setUpSearchView(this)
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout)
        eventRecyclerView = v.findViewById(R.id.event_list_recyclerview)
        // The list scrolls vertically and is not reversed.
        eventRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        filterButton.setImage(getImage("filtericon"))
        filterButton.setOnClickListener {
            hideSoftKeyboard()
            // The filter panel gets mainList, the full unfiltered list, no matter what search or
            // filter is showing.
            filterLogic?.showFilter(filterEventLayout, eventViewModel, mainList)
            // Focus goes back to the root view so that a BACK press reaches onKey and closes the
            // panel.
            requestFocusAgain()
        }
        applyTheme()
    }

    fun applyTheme() {
        theme.let {
            // The search box background, hint colour and text colour each come from their own
            // theme style; a missing style or attribute leaves that property unchanged.
            val style = it.getStyle("events_list_searchBoxBg")
            style?.backgroundColor?.let { bgColor ->
                searchEvent.setCardBackgroundColor(bgColor)
            }

            val tagStyle = theme.getStyle("events_list_searchTitle")
            tagStyle?.fontColor?.let { color ->
                searchEvent.setHintTextColor(color)
            }

            val textStyle = theme.getStyle("announcements_list_searchTitle")
            textStyle?.fontColor?.let { color ->
                searchEvent.setTextColor(color)
            }
        }
    }

    //region Filter
    fun getSaveFilterData(key: String): FilterMutableData {
        // A filter saved in the ViewModel under this key wins; otherwise a fresh default built
        // from filterMutableData is returned.
        val data = eventViewModel.getFilterData(key)
        return data ?: getFilterMutableData()
    }

    private fun getFilterMutableData(): FilterMutableData {
        return loadInitialStateData(filterMutableData)
    }

    private fun initFilter(filterData: FilterData?) {
        filterMutableData = loadInitialStateData(
            FilterMutableData(
                filterList = arrayListOf<FilterData>().apply {
                    // The date group is always present, and a group from the server is put in
                    // front of it at index 0, so the order is [server group, date group].
                    add(FilterDate.getFilterDateData(this@EventListFragment))
                    filterData?.let {
                        add(0, filterData)
                    }
                }
            )
        )
    }

    /**
     * Resets the selections: non-category items are selected only when their id equals ANYTIME's
     * name, and category items are all cleared. The existing FilterItem objects are changed in
     * place, and groups with no items are dropped from the new result.
     */
    private fun loadInitialStateData(filterMutableData: FilterMutableData): FilterMutableData {
        val list = arrayListOf<FilterData>()
        if (!filterMutableData.filterList.isNullOrEmpty()) {
            filterMutableData.filterList.forEach { filterData ->
                val filters = arrayListOf<FilterItem>()
                filterData.filters.forEach { filterItem ->
                    if (!filterItem.isCategory) {
                        filterItem.isSelected = filterItem.id == FilterDate.DateFilter.ANYTIME.name
                    } else {
                        filterItem.isSelected = false
                    }
                    filters.add(filterItem)
                }

                if (!filterData.filters.isNullOrEmpty()) {
                    list.add(FilterData(filterData.title, filters))
                }
            }
        }
        return FilterMutableData(filterList = list)
    }

    override fun onFilterCategoryClickListener(categoryPosition: Int) {
        // Only the tapped index is toggled. The entry is replaced by a new FilterCategory whose id
        // is the index as a string and whose colour is "". For example, tapping an unselected
        // entry at position 1 gives ("1", "", name, true).
        for (i in 0 until filterCategoryList.size) {
            if (i == categoryPosition) {
                if (filterCategoryList[i].isSelected) {
                    filterCategoryList[i] = EventFilterListAPI.FilterCategory(i.toString(),
                        "",
                        filterCategoryList[i].categoryName, false)

                } else {
                    filterCategoryList[i] = EventFilterListAPI.FilterCategory(i.toString(),
                        "",
                        filterCategoryList[i].categoryName, true)
                }
            }
        }
        categoryImage()
        if (tempFilter != null) {
            // This is the same list object, so the rebuilt FilterVO keeps the title and dates and
            // shares the live category selection.
            val newSelectedCategoryList = filterCategoryList
            val title = tempFilter?.title!!
            val date = EventFilterListAPI.ChooseDateVO(tempFilter?.date!!.starDate,
                tempFilter?.date!!.endDate)
            tempFilter = EventFilterListAPI.FilterVO(title, date, newSelectedCategoryList)
        }
        // Both the icon and the adapter are refreshed so that the selection change shows at once.
        categoryAdapter?.notifyDataSetChanged()

    }

    private fun getCategoryList(list: List<EventFilterListAPI.CategoryF>): MutableList<EventFilterListAPI.FilterCategory> {
        filterCategoryList.clear()
        for (i in list.indices) {
            filterCategoryList.add(EventFilterListAPI.FilterCategory(list[i].catId,
                list[i].catColor,
                list[i].catName,
                false))
        }
        return filterCategoryList

    }

    private fun categoryImage() {
        // Category Icon
        var isCategoryOnSelected = false
        // The loop stops at the first selected category, since one is enough to pick the
        // "selected" icon.
        for (i in filterCategoryList.indices) {
            if (filterCategoryList[i].isSelected) {
                isCategoryOnSelected = true
                break
            }
        }
        if (isCategoryOnSelected) {
            val image = getImage("category_menu_selected")
            // The icon is set only when getImage returns a non-zero id; otherwise the current
            // image stays.
            if (image != 0) {
                filterCategoryImage.setImage(image)
            }
        } else {
            val image = getImage("category_menu_unselected")
            if (image != 0) {
                filterCategoryImage.setImage(image)
            }
        }
    }

    fun setFilteredData(filteredData: List<EventList>) {
        filterMainList = filteredData
        // An empty result sets the EMPTY state with the filter message, but the adapter is still
        // loaded, so the list shows no rows.
        if (filteredData.isEmpty()) manageFilterEmptyResultMessage()
        if (listType == "string") {
            adapterWithOutImage.loadItems(filterMainList)
            adapterWithOutImage.notifyDataSetChanged()
        } else {
            adapterWithImage.loadItems(filterMainList)
            adapterWithImage.notifyDataSetChanged()
        }
        // Applying a result always closes the filter panel and brings the filter icon in line with
        // the saved filter.
        filterEventLayout.visibility = View.GONE
        toggleFilterIcon()
    }

    private fun toggleFilterIcon() {
        val data = eventViewModel.getFilterData("list")
        // No saved filter counts the same as one that is not applied: plain icon and isFilterApply
        // false.
        if (data != null && data.isFilterApplied) {
            filterButton.setImage(getImage("filtercoloricon"))
            isFilterApply = true
        } else {
            filterButton.setImage(getImage("filtericon"))
            isFilterApply = false
        }
    }

    private fun hideSoftKeyboard() {
        // Uses whatever view has focus in the activity, so it works no matter which field opened
        // the keyboard.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    private fun requestFocusAgain() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // BACK is consumed only while the filter panel is visible, and it closes the
                // panel; otherwise returning false lets the back press go on as usual.
                when (filterEventLayout?.visibility == View.VISIBLE) {
                    true -> {
                        filterEventLayout?.visibility = View.GONE
                        true
                    }
                    false -> {
                        false
                    }
                }
            }
            else -> false
        }
    }
    //endregion

    //region Filter Search
    override fun onSearchText(searchText: String) {
        if (listType == "string") {
            // Searching starts at three characters. For example, "ab" shows the whole active list,
            // while "abc" filters it. The key is lowercased with the application locale to match
            // searchList.
            if (searchText.length > 2) {
                if (isFilterApply) {
                    adapterWithOutImage.loadItems(searchList(filterMainList, searchText.toLowerCase(AndroidApplication.applicationContext().getLocale())))
                } else {
                    adapterWithOutImage.loadItems(searchList(mainList, searchText.toLowerCase(AndroidApplication.applicationContext().getLocale())))
                }
                adapterWithOutImage.notifyDataSetChanged()
            } else {
                if (isFilterApply) {
                    adapterWithOutImage.loadItems(filterMainList)
                    // Clearing the search while a filter gives no rows puts the filter-empty
                    // message back, since an earlier search may have replaced it.
                    if (filterMainList.isEmpty()) manageFilterEmptyResultMessage()
                } else {
                    adapterWithOutImage.loadItems(mainList)
                }
                adapterWithOutImage.notifyDataSetChanged()
            }
        } else {
            if (searchText.length > 2) {
                if (isFilterApply) {
                    adapterWithImage.loadItems(searchList(filterMainList, searchText.toLowerCase(AndroidApplication.applicationContext().getLocale())))
                } else {
                    adapterWithImage.loadItems(searchList(mainList, searchText.toLowerCase(AndroidApplication.applicationContext().getLocale())))
                }
                adapterWithImage.notifyDataSetChanged()
            } else {
                if (isFilterApply) {
                    adapterWithImage.loadItems(filterMainList)
                    if (filterMainList.isEmpty()) manageFilterEmptyResultMessage()
                } else {
                    adapterWithImage.loadItems(mainList)
                }
                adapterWithImage.notifyDataSetChanged()
            }
        }
    }

    private fun searchList(eventList: List<EventList>, searchKey: String): List<EventList> {
        // An event matches if the key appears in its category name, location address, description
        // or title, each lowercased with the application locale; null fields simply do not match.
        val filterList = java.util.ArrayList(eventList.filter {
            (it.category != null && it.category?.catName != null) && it.category?.catName!!.toLowerCase(AndroidApplication.applicationContext().getLocale()).contains(searchKey) ||
                    (it.location != null && it.location?.address != null) && it.location?.address!!.toLowerCase(AndroidApplication.applicationContext().getLocale()).contains(searchKey) ||
                    it.description?.toLowerCase(AndroidApplication.applicationContext().getLocale())?.contains(searchKey) == true ||
                    it.title.toLowerCase(AndroidApplication.applicationContext().getLocale()).contains(searchKey)
        })
        // An empty search result shows the no-record message with the search style and no image.
        // The caller still loads the empty list into the adapter.
        if (filterList.isEmpty()) {
            eventListState.setEmptyMessage(this.getString("noRecordFound"))
            applyThemeForNoRecord(false)
            eventListState.showEmptyImage(false)
            eventListState.setState(ListState.EMPTY)
        }
        return filterList
    }

    private fun manageFilterEmptyResultMessage(){
        eventListState.setEmptyMessage(this.getString("filternNoRecordFound"))
        // true selects the filter no-record style; searchList passes false to get the search style
        // instead.
        applyThemeForNoRecord(true)
        eventListState.showEmptyImage(false)
        eventListState.setState(ListState.EMPTY)
    }

    private fun applyThemeForNoRecord(isFilterNoRecord: Boolean) {
        when (isFilterNoRecord) {
            true -> {
                theme.getStyle("filterNoRecords")?.let {
                    // The style is applied only when the theme defines it; otherwise the empty
                    // text keeps its last style.
                    eventListState.getEmptyMooText().setStyle(it)
                }
            }
            else -> {
                theme.getStyle("searchNoRecords")?.let {
                    eventListState.getEmptyMooText().setStyle(it)
                }
            }
        }
    }
    //endregion
}

/*
 * Shows a searchable, filterable news list backed by a NewsViewModel that belongs to the host
 * activity. onCreateView binds the views and gets the view model, and onViewCreated registers the
 * observers and requests the list. Each list emission rebuilds the default filter, then sends the
 * data through any saved filter state and any active search text before it reaches
 * NewsListAdapter. mainList holds the full list and filterMainList the filtered subset, and
 * isFilterApply decides which of the two search narrows. While the filter panel is open, the back
 * key closes it.
 */
package com.melralor.news.templates.list.ui

import android.app.Activity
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
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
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
import com.melralor.news.R
import com.melralor.news.module.data.NewsList
import com.melralor.news.module.ui.NewsViewModel
import com.melralor.news.templates.ListUiToTemplateContract
import com.melralor.news.templates.OnNewsClick
import java.sql.Timestamp

class NewsListFragment : MooFragment(), OnNewsClick, View.OnKeyListener, SearchTextChangeListener {
    private lateinit var mContext: Context
    /**
     * Set only by toggleFilterIcon from the view model's saved "list" filter, and cleared on swipe
     * refresh; onSearchText reads it to choose between filterMainList and mainList.
     */
    private var isFilterApply = false

    private lateinit var searchNews: SearchView
    private lateinit var filterButton: MooImage
    private lateinit var filterNewsLayout: FilterLayout
    private var filterLogic: FilterLogic? = null
    private lateinit var newsRecyclerView: RecyclerView
    private lateinit var adapter: NewsListAdapter
    /**
     * Reassigned, not mutated, on every list emission, and starts empty until the first one
     * arrives.
     */
    private var mainList: MutableList<NewsList> = mutableListOf()
    /**
     * Last list given to setFilteredData; searches run on it while a filter is applied.
     */
    private var filterMainList: MutableList<NewsList> = mutableListOf()
    private var filterMutableData: FilterMutableData? = null
    private lateinit var newsListState: ListStateLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var appBarLayout: AppBarLayout
    internal lateinit var newsViewModel: NewsViewModel
    /**
     * Cached by the second last-update observer so onResume can show the timestamp again.
     */
    private var lastUpdateList: Timestamp? = null
    /**
     * Overwritten from the fragment arguments when present, and copied into the adapter after each
     * reload or search reset.
     */
    private var groupBlockType: String = "String"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_news_list, container, false)
        // Created once per fragment instance, so the same FilterLogic survives when the view is
        // recreated.
        if (filterLogic == null) {
            filterLogic = FilterLogic(this)
        }
        // Only read when the key exists; a key present with a null value falls back to "string".
        if (arguments?.containsKey("groupBlockType") == true) {
            groupBlockType = arguments?.getString("groupBlockType") ?: "string"
        }
        mContext = requireContext()
        screenName = "news"
        // Scoped to the activity, so filter data saved in the view model outlives this view; the
        // !! throws if no activity is attached.
        newsViewModel =
            activity?.let { ViewModelProviders.of(it).get(NewsViewModel::class.java) }!!
        initView(view)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives the SwipeRefreshLayout to the state layout; this runs after onViewCreated has
        // already used newsListState.
        newsListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        newsListState.setViewResources(viewResources)
        //For event handling
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)
        // Refresh forces a reload (true, against false for the first fetch), drops the saved
        // "list" filter and clears the search text.
        swipeRefresh.setOnRefreshListener {
            newsListState.setState(ListState.REFRESHING)
            newsViewModel.getNewsList("list", true)
            newsViewModel.clearFilterData("list")
            isFilterApply = false
            searchNews.setSearchText("",false)
        }
        // The adapter must exist before the observers below, because setFilteredData and
        // onSearchText use it.
        adapter = NewsListAdapter(mainList, this)
        newsRecyclerView.adapter = adapter
        //This list is for implementation of search functionality.
        newsViewModel.newsVMList.observe(viewLifecycleOwner, Observer {
            // Resets to the plain icon; toggleFilterIcon recolours it later if a saved filter is
            // active.
            filterButton.setImage(getImage("filtericon"))
            mainList = it?.list ?: mutableListOf()
            // With no news, the app bar holding search and filter is hidden and the empty state
            // shows its image.
            if (mainList.isEmpty()) {
                appBarLayout.visibility = View.GONE
                newsListState.setEmptyMessage(getString("emptyList"))
                newsListState.showEmptyImage(true)
                newsListState.setState(ListState.EMPTY)
            } else {
                appBarLayout.visibility = View.VISIBLE
                // Rebuilds the default date filter on every emission, so the getSaveFilterData
                // fallback always reflects a fresh reset state.
                initFilter()
                //Contains applied filter list.
                if (getSaveFilterData("list").isFilterApplied) {
                    setFilteredData(filterLogic!!.getFilteredData(mainList).toMutableList())
                    toggleFilterIcon()
                    if(searchNews.searchString!!.isNotEmpty()){
                        searchNews.setSearchText(searchNews.searchString!!,true)
                        adapter.groupBlockType = groupBlockType
                    }
                } else {
                    if(searchNews.searchString!!.isNotEmpty()){
                        searchNews.setSearchText(searchNews.searchString!!,true)
                        adapter.groupBlockType = groupBlockType
                    }else{
                        setFilteredData(mainList)
                    }
                }
            }
        })
        newsViewModel.listLastUpdate().observe(viewLifecycleOwner, Observer {
            setLastUpdate(it)
        })
        newsListState.apply {
            setFetchingMessage(getString("fetchList"))
            setEmptyMessage(getString("emptyList"))
            setErrorMessage(getString("errorList"))
            setRetryMessage(getString("retryList"))
        }
        // Errors hide the search and filter bar along with showing the error state.
        newsViewModel.observeListError().observe(viewLifecycleOwner, Observer {
            appBarLayout.visibility = View.GONE
            newsListState.setState(ListState.ERROR, exception = it)
        })
        newsViewModel.observeListRefreshing().observe(viewLifecycleOwner, Observer {
            newsListState.setState(ListState.REFRESHING)
        })
        newsViewModel.observeListRetry().observe(viewLifecycleOwner, Observer {
            newsListState.setState(ListState.RETRY)
        })
        newsViewModel.listLastUpdate().observe(viewLifecycleOwner, Observer {
            lastUpdateList = it
            setLastUpdate(it)
        })
        // The fetch starts only after every observer above is registered.
        newsListState.setState(ListState.FETCHING)
        newsViewModel.getNewsList("list", false)
    }

    private fun initView(v: View) {
        newsListState = v.findViewById(R.id.news_list_state)
        appBarLayout = v.findViewById(R.id.appBarLayout)
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout)
        searchNews = v.findViewById(R.id.search_news)
        filterButton = v.findViewById(R.id.filter_button)
        filterNewsLayout = v.findViewById(R.id.filter_news_layout)
        newsRecyclerView = v.findViewById(R.id.news_list_recyclerview)
        newsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        searchNews.setUpSearchView(this)
        appBarLayout.setExpanded(false)
        newsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Uses the top of the first attached child: a top of -40 after a partial scroll
                // disables refresh, so the pull gesture only works at the very top.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                swipeRefresh.isEnabled = topRowVerticalPosition >= 0
                // Any upward scroll (negative dy) brings the collapsed search bar back.
                if (dy < 0) {
                    appBarLayout.setExpanded(true)
                }
            }
        })
        filterButton.setImage(getImage("filtericon"))
        filterButton.setOnClickListener {
            // Assumes the context is the host Activity; the cast throws otherwise.
            hideSoftKeyboard(mContext as Activity)
            // The filter panel always receives the full unfiltered list, not the current filtered
            // subset.
            filterLogic?.showFilter(filterNewsLayout, newsViewModel, this.mainList)
            // Returns focus to the root view so the back key can close the panel that was just
            // shown.
            requestFocusAgain()
        }
        applyTheme()
    }

    /**
     * The caller must lowercase searchKey; each item is compared in lowercase by title, then
     * category name, then description, and the else-if chain adds a match at most once. A key of
     * "rain" matches the title "Rain Warning".
     */
    private fun searchList(
        newsList: MutableList<NewsList>,
        searchKey: String
    ): MutableList<NewsList> {
        val searchResult: MutableList<NewsList> = mutableListOf()
        for (item in newsList) {
            if (item.title.lowercase(AndroidApplication.applicationContext().getLocale()).contains(searchKey)) {
                searchResult.add(item)
            } else if (item.category?.catName?.lowercase(AndroidApplication.applicationContext().getLocale())
                    ?.contains(searchKey) == true
            ) {
                searchResult.add(item)
            } else if (item.description.lowercase(AndroidApplication.applicationContext().getLocale()).contains(searchKey)) {
                searchResult.add(item)
            }
        }
        // An empty result switches the state layout to the search no-record message, with search
        // styling and no image.
        if (searchResult.isEmpty()) {
            newsListState.setEmptyMessage(getString("noRecordFound"))
            applyThemeForNoRecord(false)
            newsListState.showEmptyImage(false)
            newsListState.setState(ListState.EMPTY)
        }
        return searchResult
    }

    /**
     * Picks the filter or search no-record style; if the theme lacks that style, the current text
     * style stays.
     */
    private fun applyThemeForNoRecord(isFilterNoRecord : Boolean) {
        if(isFilterNoRecord){
            val noRecordStyle = theme.getStyle("filterNoRecords")
            noRecordStyle?.let {
                newsListState.getEmptyMooText().setStyle(it)
            }
        }else{
            val noRecordStyle = theme.getStyle("searchNoRecords")
            noRecordStyle?.let {
                newsListState.getEmptyMooText().setStyle(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the cached timestamp again on return; it is null until the observer has delivered
        // one.
        setLastUpdate(lastUpdateList)
    }

    /**
     * Hides the keyboard, logs the selection and then passes the item to templateController, whose
     * cast throws if it does not implement ListUiToTemplateContract.
     */
    override fun onNewsItemClickListener(data: NewsList) {
        hideSoftKeyboard(mContext as Activity)
        sendAnalyticsEvent(data)
        (this.templateController as ListUiToTemplateContract).selectedNews(data)
    }

    /**
     * Prefers the filter stored in the view model, then a reset copy of the local default, then an
     * empty filter.
     */
    fun getSaveFilterData(key: String): FilterMutableData {
        return newsViewModel.getFilterData(key) ?: getFilterMutableData()
    }

    private fun getFilterMutableData(): FilterMutableData {
        return filterMutableData?.let { loadInitialStateData(it) } ?: FilterMutableData(
            filterList = mutableListOf()
        )
    }

    /**
     * The default filter holds only the date group, with its selection reset.
     */
    private fun initFilter() {
        filterMutableData =
            loadInitialStateData(
                FilterMutableData(
                    filterList = mutableListOf(
                        FilterDate.getFilterDateData(this)
                    )
                )
            )
    }

    /**
     * Changes isSelected on the given items in place and reuses them: non-category items are
     * selected only when their id equals ANYTIME, and category items are all cleared. A null or
     * empty filterList gives an empty result.
     */
    private fun loadInitialStateData(filterMutableData: FilterMutableData): FilterMutableData {
        val filterList = mutableListOf<FilterData>()
        if (!filterMutableData.filterList.isNullOrEmpty())
            for (data in filterMutableData.filterList) {
                val filterItemList = mutableListOf<FilterItem>()
                for (items in data.filters) {
                    if (!items.isCategory) {
                        items.isSelected = items.id == FilterDate.DateFilter.ANYTIME.name
                    } else
                        items.isSelected = false
                    filterItemList.add(items)
                }
                filterList.add(FilterData(data.title, filterItemList))
            }
        return FilterMutableData(filterList = filterList)
    }

    /**
     * Applies the search text and card colours only when the theme defines them.
     */
    private fun applyTheme() {
        val searchTitleStyle = theme.getStyle("searchTitle")
        searchTitleStyle?.let { data ->
            data.colorId?.let { searchNews.setTextColor(it) }
        }
        val searchBoxBgStyle = theme.getStyle("searchBoxBg")
        searchBoxBgStyle?.let { data ->
            data.backgroundColor?.let { searchNews.setCardBackgroundColor(it) }
        }
    }

    private fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }

    private fun toggleFilterIcon(){
        // Reads the view model directly, so the local default filter never counts as applied.
        isFilterApply = if(newsViewModel.getFilterData("list")?.isFilterApplied == true){
            filterButton.setImage(getImage("filtercoloricon"))
            true
        }else{
            filterButton.setImage(getImage("filtericon"))
            false
        }
    }

    /**
     * Stores the result, shows the filter no-record state if it is empty, and gives the adapter a
     * copy so adapter changes cannot alter filterMainList. It then hides the panel, updates the
     * icon and reapplies any search.
     */
    fun setFilteredData(filteredData: MutableList<NewsList>) {
        filterMainList = filteredData
        if (filteredData.isEmpty()) {
            manageFilterEmptyResultMessage()
        }
        adapter.loadItems(filterMainList.toMutableList())
        adapter.notifyDataSetChanged()
        adapter.groupBlockType = groupBlockType
        filterNewsLayout.visibility = View.GONE
        toggleFilterIcon()
        if(searchNews.searchString!!.isNotEmpty()){
            searchNews.setSearchText(searchNews.searchString!!,true)
            adapter.groupBlockType = groupBlockType
        }
    }

    private fun requestFocusAgain(){
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()
    }
    /**
     * The event action is not checked, so the first back event hides a visible panel and returns
     * true; later events find it GONE and return false, letting the host handle them.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        var isBackPress = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (filterNewsLayout.visibility == View.VISIBLE) {
                filterNewsLayout.visibility = View.GONE
                isBackPress = true
            }
        }
        return isBackPress
    }

    override fun onEnterPressed() {
        super.onEnterPressed()
    }

    override fun onSearchText(searchText: String) {
        // Search starts at three characters: "ab" restores the unsearched list, and "abc" filters
        // it.
        if (searchText.length > 2) {
            if (isFilterApply) {
                adapter.loadItems(searchList(filterMainList, searchText.lowercase(AndroidApplication.applicationContext().getLocale())))
            } else {
                adapter.loadItems(searchList(mainList, searchText.lowercase(AndroidApplication.applicationContext().getLocale())))
            }
            adapter.notifyDataSetChanged()
        } else {
            // Below the threshold, the filtered copy or the full mainList is restored and the
            // no-record text style set by a search is reset.
            if (isFilterApply) {
                adapter.loadItems(filterMainList.toMutableList())
                manageFilterEmptyResultMessage()
                newsListState.setDefaultEmptyMooTextStyle()
            } else {
                adapter.loadItems(mainList)
            }
            adapter.notifyDataSetChanged()
            adapter.groupBlockType = groupBlockType
            newsListState.setDefaultEmptyMooTextStyle()
        }

    }

    /**
     * Filter-specific empty message and style, shown without the empty image.
     */
    private fun manageFilterEmptyResultMessage() {
        newsListState.setEmptyMessage(getString("filternNoRecordFound"))
        applyThemeForNoRecord(true)
        newsListState.showEmptyImage(false)
        newsListState.setState(ListState.EMPTY)
    }
    private fun sendAnalyticsEvent(item: NewsList) {
        // A linked map keeps the parameters in insertion order; templateId is sent as both the
        // component and the template id.
        val analyticHashMap = linkedMapOf<String, Any>()
        analyticHashMap[MooAnalyticsParams.ITEM_ID] = item.id
        analyticHashMap[MooAnalyticsParams.COMPONENT_ID] = this.templateId
        analyticHashMap[MooAnalyticsParams.MODULE_ID] = this.moduleId
        analyticHashMap[MooAnalyticsParams.MODULE_NAME] = this.moduleName
        analyticHashMap[MooAnalyticsParams.TEMPLATE_ID] = this.templateId
        analyticHashMap[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.SELECT

        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_INTERACTION, analyticHashMap)
    }
}

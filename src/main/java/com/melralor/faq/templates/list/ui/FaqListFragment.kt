/*
 * Shows a pull-to-refresh, searchable and filterable list of FAQ sections that it gets from a
 * FaqViewModel shared with the host activity. onCreateView builds the FilterLogic and binds the
 * views, and onViewCreated then wires the observers and starts the first fetch. Each list emission
 * is stored in mainList, and any saved "list" filter is applied again through FilterLogic before
 * the adapter is loaded. Typed search of more than two characters runs over filterMainList when a
 * filter is applied, and over mainList when none is. The companion clickedKey is state shared by
 * every instance and is passed to the adapter on every load.
 */
package com.melralor.faq.templates.list.ui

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
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.utils.getLocale
import com.melralor.faq.R
import com.melralor.faq.module.data.Buttons
import com.melralor.faq.module.data.FaqList
import com.melralor.faq.module.data.FeedBackObject
import com.melralor.faq.module.data.Item
import com.melralor.faq.module.ui.FaqViewModel
import com.melralor.faq.templates.ListUiToTemplateContract
import com.melralor.faq.templates.OnFaqClick
import java.sql.Timestamp
import java.util.SortedMap
import kotlin.comparisons.compareBy

/**
 * The fragment is its own listener for FAQ item taps, for hardware keys on its root view and for
 * text changes in the search box.
 */
class FaqListFragment : MooFragment(), OnFaqClick, View.OnKeyListener, SearchTextChangeListener {
    /**
     * Built once per fragment instance in onCreateView and given this fragment, so it can call
     * back into setFilteredData and getSaveFilterData.
     */
    private var filterLogic: FilterLogic? = null
    /**
     * True only while the view model's saved "list" filter is applied; toggleFilterIcon sets it,
     * refresh clears it, and onSearchText uses it to choose which list to search.
     */
    private var isFilterApply = false
    private lateinit var faqViewModel: FaqViewModel
    private lateinit var adapterParent: FaqParentAdapter
    private lateinit var faqRecyclerView: RecyclerView
    private lateinit var headerTitle: MooText
    private lateinit var filterButton: MooImage
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var mContext: Context
    private lateinit var faqListState: ListStateLayout
    private lateinit var searchFaq: SearchView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var filterFaqLayout: FilterLayout
    /**
     * Kept so that onResume can show the last update time again after the fragment returns.
     */
    private var lastUpdateList: Timestamp? = null
    /**
     * Holds copies of the sections keyed by title in natural string order, and is rebuilt on each
     * non-null emission.
     */
    private var map: SortedMap<String, List<Item>> = sortedMapOf()
    private var mainList: List<FaqList> = ArrayList()
    private var filterMainList: List<FaqList> = ArrayList()
    /**
     * Fallback filter state built by initFilter; getSaveFilterData reads it when the view model
     * has nothing saved, so initFilter must run first.
     */
    private lateinit var filterMutableData: FilterMutableData

    /**
     * Qualified super call that runs the SearchTextChangeListener default for the enter key.
     */
    override fun onEnterPressed() {
        super<SearchTextChangeListener>.onEnterPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_faq_list, container, false)

        // The null check keeps one FilterLogic across repeated view creation for the same fragment
        // instance.
        if (filterLogic == null) {
            filterLogic = FilterLogic(this)
        }
        // A "clickedKey" argument overwrites the shared companion value before any list is loaded.
        arguments?.let {
            if (it.containsKey("clickedKey"))
                clickedKey = it.getString("clickedKey")
        }
        // Throws if the fragment is not attached; the stored context is later handed to the
        // adapter.
        mContext = context!!
        screenName = "Faq"

        // Scoped to the activity, so other fragments of the same activity get the same
        // FaqViewModel and its saved filter data.
        faqViewModel = ViewModelProviders.of(activity!!).get(FaqViewModel::class.java)

        // Must run here, because onViewCreated and the observers use the lateinit views bound by
        // initView.
        initView(view)

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("clickedKey", clickedKey)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets the list state layout drive the swipe spinner as it changes state.
        faqListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view needs focus in touch mode to get BACK through onKey.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)

        // A refresh forces a reload (true flag), clears the saved "list" filter and empties the
        // search box without firing a search (false flag).
        swipeRefresh.setOnRefreshListener {
            clickedKey = "refreshed"
            faqListState.setState(ListState.REFRESHING)
            faqViewModel.getFaqList("list", true)
            faqViewModel.clearFilterData("list")
            isFilterApply = false
            searchFaq.setSearchText("", false)
        }

        adapterParent = FaqParentAdapter(mContext, this, theme, this)
        faqRecyclerView.adapter = adapterParent
        // Kept hidden until an emission with at least one section arrives.
        appBarLayout.visibility = View.GONE

        faqViewModel.faqVMList.observe(viewLifecycleOwner, Observer { it ->

            filterButton.setImage(MooResources.getImage("filtericon"))

            // Reset on each emission so that stale filter results never outlive new data.
            filterMainList = ArrayList()

            // mapFaq builds copies of the items, while mainList keeps the emitted objects, so the
            // tagging loop below changes the emitted items themselves.
            it?.list?.let {
                map = mapFaq(it)
            }
            it?.list?.let {
                mainList = it
            }

            // Tag every item with the title of its section
            for (fList in mainList) {
                for (faq in fList.items) {
                    faq.key = fList.title
                }
            }
            // An empty list hides the header, app bar and search box and shows the empty message
            // together with its image.
            if (mainList.isNullOrEmpty()) {
                headerTitle.visibility = View.GONE
                appBarLayout.visibility = View.GONE
                searchFaq.visibility = View.GONE

                faqListState.setEmptyMessage(getString("emptyList"))
                faqListState.showEmptyImage(true)
                faqListState.setState(ListState.EMPTY)
                headerTitle.visibility = View.GONE

            } else {
                headerTitle.visibility = View.VISIBLE
                appBarLayout.visibility = View.VISIBLE
                searchFaq.visibility = View.VISIBLE
                headerTitle.visibility = View.VISIBLE

                // Builds the fallback filter state from this emission before getSaveFilterData can
                // read it on the next line.
                initFilter(it!!.filterData)

                // A filter that was saved earlier is applied again to the fresh mainList, so the
                // filtered view survives reloads.
                if (this.getSaveFilterData("list").isFilterApplied) {
                    setFilteredData(filterLogic!!.getFilteredData(mainList))
                    toggleFilterIcon()
                } else {
                    setFilteredData(mainList)
                }
            }
        })

        // The last update time is cached as well as shown, so onResume can repeat it.
        faqViewModel.listLastUpdate().observe(viewLifecycleOwner, Observer { it ->
            lastUpdateList = it
            setLastUpdate(lastUpdateList)
        })

        faqViewModel.observeListError().observe(viewLifecycleOwner, Observer { it ->
            faqListState.setState(ListState.ERROR, exception = it)
        })

        faqViewModel.observeListRefreshing().observe(viewLifecycleOwner, Observer {
            faqListState.setState(ListState.REFRESHING)
        })

        faqViewModel.observeListRetry().observe(viewLifecycleOwner, Observer {
            faqListState.setState(ListState.RETRY)
        })

        // Messages are set before FETCHING so the first state already shows text; the false flag
        // asks for a fetch that is not forced.
        setMessageToListState()
        faqListState.setState(ListState.FETCHING)
        faqViewModel.getFaqList("list", false)
    }

    private fun setMessageToListState() {
        faqListState.setFetchingMessage(getString("fetchList"))
        faqListState.setEmptyMessage(getString("emptyList"))
        faqListState.setErrorMessage(getString("errorList"))

        faqListState.setRetryMessage(getString("retryList"))
    }

    private fun initView(v: View?) {
        headerTitle = v!!.findViewById(R.id.header_title)
        appBarLayout = v.findViewById(R.id.appBarLayout)
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout)
        faqListState = v.findViewById(R.id.document_list_state)
        searchFaq = v.findViewById(R.id.search_faq)
        filterButton = v.findViewById(R.id.filter_button)
        filterFaqLayout = v.findViewById(R.id.filter_faq_layout)
        faqRecyclerView = v.findViewById(R.id.document_list_recyclerview)
        // A vertical list that is not reversed.
        faqRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        faqListState.setViewResources(viewResources)
        searchFaq.setUpSearchView(this)

        appBarLayout.setExpanded(false)

        faqRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh works only when the first attached row is not scrolled above the
                // top. For example, a top of -12 disables it and a top of 0 enables it. Scrolling
                // up (negative dy) expands the app bar.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                swipeRefresh.isEnabled = topRowVerticalPosition >= 0
                if (dy < 0) {
                    appBarLayout.setExpanded(true)
                }
            }
        })

        headerTitle.text = getString("frequentlyAskedQuestion")
        filterButton.setImage(getImage("filtericon"))
        // The keyboard is hidden before the filter panel opens on mainList, and focus goes back to
        // the root view so that BACK can close the panel.
        filterButton.setOnClickListener {
            hideSoftKeyboard()
            filterLogic?.showFilter(filterFaqLayout, faqViewModel, mainList)
            requestFocusAgain()
        }
        applyTheme()
    }

    /**
     * Sends a tap analytics event, stores the item's section title as the shared clickedKey and
     * passes the item on. templateController must implement ListUiToTemplateContract, or the cast
     * throws.
     */
    override fun onFaqItemClickListener(data: Item) {

        val tempMap = mutableMapOf(
            MooAnalyticsParams.ITEM_ID to data.id,
            MooAnalyticsParams.ITEM_NAME to data.title,
            MooAnalyticsParams.TYPE to MooAnalyticsTypeValue.TAP
        )
        MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_INTERACTION, tempMap)

        clickedKey = data.key
        (templateController as ListUiToTemplateContract).selectedFaq(data)
    }


    /**
     * Runs on every return to the foreground, so the title and last update time are set again each
     * time.
     */
    override fun onResume() {
        super.onResume()
        setLastUpdate(lastUpdateList)
        setTitleHeaderMenu(getString("faq"))
    }


    /**
     * Wraps the single optional filterData in a list; a null value gives an empty filter list.
     */
    private fun initFilter(filterData: FilterData?) {
        val filterDataList = mutableListOf<FilterData>()
        filterData?.let {
            filterDataList.add(it)
        }
        filterMutableData = FilterMutableData(
            filterList = filterDataList
        )
    }

    /**
     * Each style is optional, and the search text and card colours are set only when the style
     * carries a value that converts to Int.
     */
    private fun applyTheme() {
        theme.getStyle("faq_list_headerLabel")?.let { headerTitle.setStyle(it) }
        theme.getStyle("faq_list_searchTitle")?.let {
            it.colorId?.toInt()?.let { it1 -> searchFaq.setTextColor(it1) }
        }
        theme.getStyle("faq_list_searchBoxBg")?.let {
            it.backgroundColor?.toInt()?.let { it1 -> searchFaq.setCardBackgroundColor(it1) }
        }
    }

    /**
     * Copies the sections into a map keyed by title. If two sections share a title, the later one
     * replaces the earlier, and a null input gives an empty map. Keys are sorted in natural String
     * order.
     */
    private fun mapFaq(from: List<FaqList>?): SortedMap<String, List<Item>> {
        val map = HashMap<String, List<Item>>()
        if (from != null) {
            var i = 0
            while (i < from.size) {
                map[from[i].title] = mapFaqItems(from[i].items, from[i].title)
                i++
            }
        }
        return map.toSortedMap(compareBy { it })
    }

    /**
     * Deep-copies each item, with key set to the given section title and feedback copied through
     * mapFeedBack.
     */
    private fun mapFaqItems(from: List<Item>, title: String): List<Item> {
        val list: MutableList<Item> = ArrayList()
        var i = 0
        while (i < from.size) {
            list.add(
                Item(
                    key = title,
                    id = from[i].id,
                    title = from[i].title,
                    description = from[i].description,
                    detail = from[i].detail,
                    type = from[i].type,
                    feedBackObj = mapFeedBack(from[i].feedBackObj)
                )
            )
            i++
        }
        return list
    }

    /**
     * Copies the feedback and both buttons; null input gives null.
     */
    private fun mapFeedBack(from: FeedBackObject?): FeedBackObject? {
        return if (from != null) {
            FeedBackObject(
                from.title,
                Buttons(from.buttonOne.id, from.buttonOne.text),
                Buttons(from.buttonTwo.id, from.buttonTwo.text)
            )
        } else null
    }

    /**
     * A section whose lowercased title contains the key is kept whole. Otherwise a new FaqList
     * with the same id and title holds only its matching items, and a section with no matches is
     * dropped. For example, with the key "pay", a section titled "Payments" is kept whole, while
     * "Account" keeps only its item "Payment methods". An empty result also puts the list state
     * into EMPTY with the search no-record message and no image.
     */
    private fun searchList(data: List<FaqList>, searchKey: String): List<FaqList> {
        val searchList = mutableListOf<FaqList>()
        for (faqList in data) {
            if (faqList.title.toLowerCase((AndroidApplication.applicationContext() as Context).getLocale())
                    .contains(
                        searchKey.toLowerCase((AndroidApplication.applicationContext() as Context).getLocale()),
                        false
                    )
            ) {
                searchList.add(faqList)
            } else {
                val searchFaqList =
                    getSearchFaqItemList(
                        searchKey.toLowerCase((AndroidApplication.applicationContext() as Context).getLocale()),
                        faqList.items
                    )
                if (searchFaqList.isNotEmpty()) {
                    searchList.add(FaqList(faqList.id, faqList.title, searchFaqList))
                }
            }
        }

        if (searchList.isEmpty()) {
            faqListState.setEmptyMessage(getString("noRecordFound"))
            applyThemeForNoRecord()
            faqListState.showEmptyImage(false)
            faqListState.setState(ListState.EMPTY)
        }

        return searchList
    }

    /**
     * Keeps an item when its lowercased description or title contains searchKey, and the caller
     * must already have lowercased the key. An item with a null description is matched on its
     * title alone.
     */
    private fun getSearchFaqItemList(searchKey: String, list: List<Item>): List<Item> {
        val searchItems = mutableListOf<Item>()
        for (item in list) {
            if (item.description != null) {
                if (item.description!!.toLowerCase((AndroidApplication.applicationContext() as Context).getLocale())
                        .contains(searchKey, false)
                ) {
                    searchItems.add(item)
                } else {
                    if (item.title.toLowerCase((AndroidApplication.applicationContext() as Context).getLocale())
                            .contains(searchKey, false)
                    ) {
                        searchItems.add(item)
                    }
                }
            } else {
                if (item.title.toLowerCase((AndroidApplication.applicationContext() as Context).getLocale())
                        .contains(searchKey, false)
                ) {
                    searchItems.add(item)
                }
            }
        }
        return searchItems
    }

    /**
     * The empty text gets a filter style or a search style, depending on whether a filter or a
     * search produced the empty result.
     */
    private fun applyThemeForNoRecord(isFilterNoRecord: Boolean = false) {
        if (isFilterNoRecord) {

            theme.getStyle("faq_list_filterNoRecords")
                ?.let {
                    faqListState.getEmptyMooText().setStyle(it)
                }

        } else {
            theme.getStyle("faq_list_searchNoRecords")
                ?.let {
                    faqListState.getEmptyMooText().setStyle(it)
                }
        }
    }

    /**
     * Saved filter data for the key from the view model, or the local fallback when none is saved.
     */
    fun getSaveFilterData(key: String): FilterMutableData {
        return faqViewModel.getFilterData(key) ?: filterMutableData
    }

    /**
     * Clears the search box without searching, stores the result and loads it with the non-search
     * flag. It then hides the filter panel and updates the filter icon from the view model's saved
     * state.
     */
    fun setFilteredData(filteredData: List<FaqList>) {
        searchFaq.setSearchText("", false)
        filterMainList = filteredData
        if (filterMainList.isEmpty()) {
            manageFilterEmptyResultMessage()
        }
        adapterParent.loadItem(filterMainList, false, clickedKey)
        adapterParent.notifyDataSetChanged()
        filterFaqLayout.visibility = View.GONE
        toggleFilterIcon()
    }

    /**
     * The coloured icon and isFilterApply follow only the view model's saved "list" data, not the
     * list passed to setFilteredData.
     */
    private fun toggleFilterIcon() {
        val faqList = faqViewModel.getFilterData("list")
        if (faqList != null && faqList.isFilterApplied) {
            filterButton.setImage(getImage("filtercoloricon"))
            isFilterApply = true
        } else {
            filterButton.setImage(getImage("filtericon"))
            isFilterApply = false
        }
    }


    private fun hideSoftKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken, 0
            )
    }

    private fun requestFocusAgain() {
        this@FaqListFragment.view?.isFocusableInTouchMode = true
        this@FaqListFragment.view?.requestFocus()
    }


    /**
     * BACK first closes an open filter panel and consumes the event. When the panel is already
     * closed, BACK clears the shared clickedKey and returns false, so normal back handling goes
     * on.
     */
    override fun onKey(view: View, keyCode: Int, action: KeyEvent): Boolean {
        var isHandle = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (filterFaqLayout.visibility == View.VISIBLE) {
                filterFaqLayout.visibility = View.GONE
                isHandle = true
            } else {
                clickedKey = null
            }
        }
        return isHandle
    }

    /**
     * Only text longer than two characters searches, so "pa" shows the full list while "pay"
     * filters it. The search result is loaded with the true flag and the full lists with the false
     * flag.
     */
    override fun onSearchText(searchText: String) {
        val textLength: Int = searchText.length
        if (textLength > 2) {
            if (isFilterApply) {
                adapterParent.loadItem(
                    searchList(
                        filterMainList,
                        searchText.toLowerCase(
                            (
                                AndroidApplication.applicationContext() as Context
                            ).getLocale()
                        )
                    ), true, clickedKey
                )
            } else {
                adapterParent.loadItem(
                    searchList(
                        mainList,
                        searchText.toLowerCase(
                            (
                                AndroidApplication.applicationContext() as Context
                            ).getLocale()
                        )
                    ), true, clickedKey
                )
            }
            adapterParent.notifyDataSetChanged()
        } else {
            // Shorter text restores the filtered or full list and resets the empty text style set
            // by an earlier empty search.
            faqRecyclerView.adapter = adapterParent
            if (isFilterApply) {
                adapterParent.loadItem(filterMainList, false, clickedKey)
                if (filterMainList.isEmpty()) {
                    manageFilterEmptyResultMessage()
                }
            } else {
                adapterParent.loadItem(mainList, false, clickedKey)
            }
            adapterParent.notifyDataSetChanged()
            faqListState.setDefaultEmptyMooTextStyle()
        }
    }

    /**
     * Shows the filter no-record message with the filter style and without the empty image.
     */
    private fun manageFilterEmptyResultMessage() {
        faqListState.setEmptyMessage(getString("filternNoRecordFound"))
        applyThemeForNoRecord(true)
        faqListState.showEmptyImage(false)
        faqListState.setState(ListState.EMPTY)
    }

    /**
     * The shared clickedKey is cleared when this fragment is destroyed, so a later instance starts
     * with no key unless its arguments give one.
     */
    override fun onDestroy() {
        super.onDestroy()
        clickedKey = null
    }

    /**
     * clickedKey lives in the companion, so all instances share one value for as long as the
     * process runs. Item taps, refresh, BACK, arguments and onDestroy each write it.
     */
    companion object {
        var clickedKey: String? = null
    }
}

/*
 * Shows one subject's announcements as a list, with search, filtering, pull-to-refresh and
 * switching to another subject. Arguments are read in onCreateView, and the activity-scoped view
 * model is fetched there; initView binds every view before onViewCreated wires observers and
 * requests the list. Each list the view model emits replaces mainList and the adapter contents,
 * and rebuilds the filter options. Search narrows filterMainList when a filter is applied,
 * otherwise mainList. setFilteredData receives filter results, and choosing another subject resets
 * all of this state and fetches again with the new subject's token.
 */
package com.melralor.announcement.templates.subjectList.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.melralor.announcement.R
import com.melralor.announcement.module.AnnouncementOperations
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.ui.AnnouncementViewModel
import com.melralor.announcement.templates.ListUiToTemplateContract
import com.melralor.announcement.templates.OnAnnouncementClick
import com.melralor.announcement.templates.createAnnouncement.ui.CreateAnnouncementFragment
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterDate
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getLocale
import java.sql.Timestamp

/**
 * The fragment is itself the callback for item clicks, back-key handling, search text, the
 * more-detail button and the subject picker, so it passes this to each of those components.
 */
class AnnouncementSubjectListFragment : MooFragment(),
    OnAnnouncementClick,
    View.OnKeyListener,
    SearchTextChangeListener, MoreDetailCommunication, SubjectPickerCommunication {

    private lateinit var createAnnouncement: MooImage
    private lateinit var state: ListStateLayout
    private lateinit var announcementRecyclerView: RecyclerView
    private lateinit var mContext: Context
    private lateinit var announcementTitle: MooText
    private lateinit var announcementViewModel: AnnouncementViewModel
    private lateinit var adapter: AnnouncementSubjectListAdapter
    /**
     * The unfiltered list from the last view model emission. It is replaced, not edited, on each
     * emission, and emptied on a subject change. Search uses it while no filter is applied, and
     * FilterLogic receives it when the filter panel opens.
     */
    private var mainList: MutableList<AnnouncementList> = ArrayList()
    private lateinit var searchAnnouncement: SearchView
    private lateinit var appBarLayout: AppBarLayout
    /**
     * Decides which list search narrows. toggleFilterIcon sets it from the view model's "list"
     * filter data, and a refresh or a subject change clears it.
     */
    private var isFilterApply = false
    /**
     * The last result passed to setFilteredData. A subject change replaces it with an empty list.
     */
    private var filterMainList: MutableList<AnnouncementList> = ArrayList()
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var filterButton: MooImage
    private lateinit var filterAnnouncementLayout: FilterLayout
    /**
     * Nullable so that onCreateView builds it only once per fragment instance and keeps it when
     * the view is recreated.
     */
    private var filterLogic: FilterLogic? = null
    /**
     * Only initFilter assigns this, which happens after a non-empty list arrives.
     * getSaveFilterData falls back to it, so that fallback needs initFilter to have run first.
     */
    private lateinit var filterMutableData: FilterMutableData
    private lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var subjectPickerLayout: SubjectPickerLayout
    /**
     * Kept so onResume can show the last update time again without waiting for the observer.
     */
    private var lastUpdateAnnouncement: Timestamp? = null
    /**
     * Taken from the arguments. When true, the first fetch in onViewCreated uses the forced flag,
     * and then this is cleared.
     */
    private var isAnnouncementCreated: Boolean = false
    private var getSubjectEvent: MooEvent? = null
    /**
     * Its token goes into every list request. sendDialogSubjectData replaces it when the user
     * picks another subject.
     */
    lateinit var subjectContext: SubjectContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(
            R.layout.fragment_announcement_subject_list, container, false
        )

        // Only built when null, so the same FilterLogic survives a view recreation.
        if (filterLogic == null) filterLogic = FilterLogic(this)

        // Each key is optional and missing keys keep the defaults. subjectContext, however, is
        // lateinit and is read in onViewCreated, so the arguments must carry it.
        arguments?.let {
            if (it.containsKey("subjectContext")) {
                subjectContext =
                    it.get("subjectContext") as SubjectContext
            }
            if (it.containsKey("getSubject")) {
                getSubjectEvent =
                    it.getSerializable("getSubject") as MooEvent
            }

            if (it.containsKey("isAnnouncementCreated")) {
                isAnnouncementCreated =
                    it.get("isAnnouncementCreated") as Boolean
            }
        }
        mContext = context!!
        screenName = "announcements"
        // Scoped to the activity, so the list, the filter data stored under "list" and the update
        // time outlive this fragment's view.
        announcementViewModel = ViewModelProvider(requireActivity()).get(
            AnnouncementViewModel::class.java
        )
        // The lateinit view fields must be bound here, before onViewCreated uses them.
        initView(root)
        return root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lifecycle calls this after onViewCreated, so the state layout gets the swipe layout
        // only after the initial FETCHING state set there.
        state.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        state.setViewResources(viewResources)
        val announcementCreateOp = AnnouncementOperations.create
        // The create button is shown only when the module controller allows the create operation.
        if (templateController.moduleController.isUserAllowed(announcementCreateOp)) {
            createAnnouncement.visibility = View.VISIBLE
        } else {
            createAnnouncement.visibility = View.GONE
        }
        // Pull-to-refresh uses the same forced flag as the post-create fetch. It also drops the
        // saved filter, resets isFilterApply and clears the search text, so the fresh list appears
        // without a filter or search.
        swipeRefresh.setOnRefreshListener {
            state.setState(ListState.REFRESHING)
            announcementViewModel.getAnnouncementList(
                "subjectsList",
                true,
                subjectContext.token
            )

            announcementViewModel.clearFilterData("list")
            isFilterApply = false
            searchAnnouncement.setSearchText("", false)
            hideSoftKeyboard()
        }
        // The root view must hold focus for onKey to receive the back key that closes the filter
        // panel.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)
        // Built with whatever mainList holds now. The observer loads the real items later through
        // loadItems.
        adapter = AnnouncementSubjectListAdapter(mContext, mainList, this)
        announcementRecyclerView.adapter = adapter

        // A null emission or a null list counts as empty. An empty list hides the app bar and
        // shows the empty state. Otherwise the items are loaded and the filter options are rebuilt
        // from the server filter data.
        announcementViewModel.subjectAnnouncementVMList.observe(viewLifecycleOwner, Observer {
            filterButton.setImage(getImage("filtericon"))
            // toMutableList makes a new list, so later search and filter work never edits the view
            // model's list.
            mainList = it?.announcementList?.toMutableList() ?: ArrayList()
            if (mainList.isEmpty()) {
                appBarLayout.visibility = View.GONE
                state.setEmptyMessage(getString("emptyList"))
                state.showEmptyImage(true)
                state.setState(ListState.EMPTY)
            } else {
                appBarLayout.visibility = View.VISIBLE
                adapter.loadItems(it?.announcementList ?: ArrayList())
                adapter.notifyDataSetChanged()
                initFilter(it?.filterData)
            }
        })

        // The value is cached as well as shown, so onResume can show it again.
        announcementViewModel.listLastUpdate().observe(viewLifecycleOwner) {
            lastUpdateAnnouncement = it
            setLastUpdate(it)
        }

        // Gives the more layout the current subject, the event, the template and module ids, and
        // this as the callback that later reaches onMoreDetailClick.
        moreDataLayout.setChangeSubject(
            subjectContext,
            this, getSubjectEvent,
            templateId,
            templateController.moduleController.moduleId,
            this
        )

        state.setFetchingMessage(getString("fetchList"))
        state.setEmptyMessage(getString("emptyList"))
        state.setErrorMessage(getString("errorList"))
        state.setRetryMessage(getString("retryList"))

        // An error hides the app bar and hands the exception to the state layout to display.
        announcementViewModel.observeListError().observe(viewLifecycleOwner) {
            appBarLayout.visibility = View.GONE
            state.setState(ListState.ERROR, exception = it)
        }

        announcementViewModel.observeListRefreshing().observe(viewLifecycleOwner) {
            state.setState(ListState.REFRESHING)
        }

        announcementViewModel.observeListRetry().observe(viewLifecycleOwner) {
            state.setState(ListState.RETRY)
        }

        // FETCHING is shown before the request so the placeholder appears while the first result
        // is pending.
        state.setState(ListState.FETCHING)
        createAnnouncement.setImage(getImage("floatingicon"))
        // The template controller must implement ListUiToTemplateContract; otherwise the cast
        // throws when the button is clicked.
        createAnnouncement.setOnClickListener {
            (templateController as ListUiToTemplateContract).openCreateAnnouncement(subjectContext)
        }
        // The flag is cleared after one use, so a later view recreation of the same instance makes
        // a normal fetch.
        if (isAnnouncementCreated) {
            isAnnouncementCreated = false
            announcementViewModel.getAnnouncementList(
                "subjectsList", true, subjectContext.token
            )
        } else {
            announcementViewModel.getAnnouncementList(
                "subjectsList", false, subjectContext.token
            )
        }
    }

    private fun initView(root: View) {
        state = root.findViewById(R.id.announcement_list_state)
        subjectPickerLayout = root.findViewById(R.id.subject_picker_layout)
        createAnnouncement = root.findViewById(R.id.create_announcement)
        searchAnnouncement = root.findViewById(R.id.search_announcement)
        filterButton = root.findViewById(R.id.filter_button)
        filterAnnouncementLayout = root.findViewById(R.id.filter_announcement_layout)
        appBarLayout = root.findViewById(R.id.appBarLayout)
        moreDataLayout = root.findViewById(R.id.more)
        swipeRefresh = root.findViewById(R.id.swipe_refresh_layout)
        announcementTitle = root.findViewById(R.id.announcement_title)
        announcementRecyclerView = root.findViewById(R.id.announcement_list_recyclerview)
        // The list is vertical and not reversed, so child 0 is the topmost laid-out row, which
        // onScrolled relies on.
        announcementRecyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )

        searchAnnouncement.setUpSearchView(this)

        // The app bar starts collapsed. onScrolled expands it once the user scrolls up.
        appBarLayout.setExpanded(false)
        announcementRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Uses the pixel top of the first laid-out child, not an item index. For example, a
            // child top of -40 after scrolling down 40px disables pull-to-refresh, while a top of
            // 0 or an empty list enables it, so refresh only starts from the top edge.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                var firstCompletelyVisibleItemPosition = 0
                if (recyclerView.childCount != 0)
                    firstCompletelyVisibleItemPosition =
                        recyclerView.getChildAt(0).top
                swipeRefresh.isEnabled = firstCompletelyVisibleItemPosition >= 0
                // A negative dy means the content moved back toward the start, so the app bar is
                // revealed.
                if (dy < 0) {
                    appBarLayout.setExpanded(true)
                }
            }
        })

        filterButton.setImage(getImage("filtericon"))
        // The panel is given the unfiltered mainList. Focus returns to the root so the back key
        // can close the panel.
        filterButton.setOnClickListener {
            hideSoftKeyboard()
            filterLogic?.showFilter(filterAnnouncementLayout, announcementViewModel, mainList)
            requestFocusAgain()
        }
    }

    /**
     * The click is handed to the template controller, which has the same cast requirement as the
     * create button.
     */
    override fun onAnnouncementItemClickListener(data: AnnouncementList) {
        (templateController as ListUiToTemplateContract).selectedAnnouncement(data)
    }

    private fun hideSoftKeyboard() {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    /**
     * The caller must pass searchKey already lowercased. Each item is matched against the category
     * name, address, description and title in that order, and the first match adds it and moves
     * on, so no item appears twice. Example: key "exam" matches the title "Final Exam" because the
     * title is lowercased to "final exam". Null category or location fields never match.
     */
    private fun searchList(
        announcementList: MutableList<AnnouncementList>, searchKey: String
    ): MutableList<AnnouncementList> {
        val filteredResultData: MutableList<AnnouncementList> = ArrayList()
        for (data in announcementList) {
            if (data.category?.catName?.lowercase(AndroidApplication.applicationContext().getLocale())
                    ?.contains(searchKey) == true
            ) {
                filteredResultData.add(data); continue
            }

            if (data.location?.address?.lowercase(AndroidApplication.applicationContext().getLocale())
                    ?.contains(searchKey) == true
            ) {
                filteredResultData.add(data); continue
            }

            if (data.description.lowercase(AndroidApplication.applicationContext().getLocale())
                    .contains(searchKey)
            ) {
                filteredResultData.add(data); continue
            }

            if (data.title.lowercase(AndroidApplication.applicationContext().getLocale())
                    .contains(searchKey)
            ) {
                filteredResultData.add(data); continue
            }

        }
        // Only an empty result changes the state layout; a non-empty result leaves the current
        // state untouched.
        if (filteredResultData.isEmpty()) {
            state.setEmptyMessage(getString("noRecordFound"))
            applyThemeForNoRecord(false)
            state.showEmptyImage(false)
            state.setState(ListState.EMPTY)
        }
        return filteredResultData
    }

    private fun requestFocusAgain() {
        // take the focus to root layout.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    /**
     * The back key is consumed only while the filter panel is visible, and it closes the panel.
     * Otherwise false lets back navigation proceed.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        var isKeyHandled = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (filterAnnouncementLayout.visibility == View.VISIBLE) {

                filterAnnouncementLayout.visibility = View.GONE
                isKeyHandled = true
            }
        }
        return isKeyHandled
    }

    /**
     * Filtering starts at three characters. For example, "ex" shows the whole base list, while
     * "exa" filters it. The text is lowercased with the app locale to match how searchList
     * lowercases fields.
     */
    override fun onSearchText(searchText: String) {
        if (searchText.length > 2) {
            if (isFilterApply) {
                adapter.loadItems(searchList(
                    filterMainList,
                    searchText.lowercase(AndroidApplication.applicationContext().getLocale())
                ))
            } else {
                adapter.loadItems(searchList(
                    mainList,
                    searchText.lowercase(AndroidApplication.applicationContext().getLocale())
                ))
            }
            adapter.notifyDataSetChanged()
        } else {
            // Short text restores the base list. Resetting the empty text style then undoes the
            // no-record style that searchList may have applied.
            if (isFilterApply) {
                adapter.loadItems(filterMainList.toMutableList())
                manageFilterEmptyResultMessage()
            } else {
                adapter.loadItems(mainList)
            }
            adapter.notifyDataSetChanged()
            // force to set default view
            state.setDefaultEmptyMooTextStyle()
        }
    }

    // set theme for empty Record.
    private fun applyThemeForNoRecord(isFilterNoRecord: Boolean) {
        if (isFilterNoRecord) {
            theme.getStyle("filterNoRecords")?.let {
                state.getEmptyMooText().setStyle(it)
            }
        } else {
            theme.getStyle("searchNoRecords")?.let {
                state.getEmptyMooText().setStyle(it)
            }
        }
    }

    /**
     * A missing filter entry counts as not applied. The flag and the coloured icon always change
     * together.
     */
    private fun toggleFilterIcon() {
        isFilterApply = if (announcementViewModel.getFilterData("list")?.isFilterApplied == true) {
            filterButton.setImage(getImage("filtercoloricon"))
            true
        } else {
            filterButton.setImage(getImage("filtericon"))
            false
        }
    }

    // this function apply after filter data apply.
    fun setFilteredData(filteredData: MutableList<AnnouncementList>) {
        filterMainList = filteredData
        if (filteredData.isEmpty()) {
            manageFilterEmptyResultMessage()
        }
        adapter.loadItems(filterMainList.toMutableList())
        adapter.notifyDataSetChanged()
        filterAnnouncementLayout.visibility = View.GONE
        toggleFilterIcon()
    }

    /**
     * Returns the saved selection for key if the view model has one, otherwise a freshly reset
     * copy of the options built by initFilter.
     */
    fun getSaveFilterData(key: String): FilterMutableData {
        return announcementViewModel.getFilterData(key) ?: getFilterMutableData()
    }

    private fun getFilterMutableData(): FilterMutableData {
        return loadInitialStateData(filterMutableData)
    }

    /**
     * The server section comes first when present, and the date section is always last.
     */
    private fun initFilter(filterData: FilterData?) {
        val dateFilterSection = FilterDate.getFilterDateData(this)
        val filterDataItem = if (filterData != null) {
            mutableListOf(filterData, dateFilterSection)
        } else {
            mutableListOf(dateFilterSection)
        }
        filterMutableData = loadInitialStateData(
            FilterMutableData(filterList = filterDataItem)
        )
    }

    /**
     * The FilterMutableData and FilterData wrappers are new, but the FilterItem objects are reused
     * and edited in place, so the reset also shows in the passed-in data. Example: with the
     * ANYTIME item, another date item and a category item, only ANYTIME ends up selected. A null
     * or empty filterList yields an empty list.
     */
    private fun loadInitialStateData(filterMutableData: FilterMutableData): FilterMutableData {
        val filterDataList: MutableList<FilterData> = ArrayList()
        if (filterMutableData.filterList != null &&
            filterMutableData.filterList!!.isNotEmpty()
        ) {
            for (filterData in filterMutableData.filterList!!) {
                val filterItemList: MutableList<FilterItem> = ArrayList()
                for (filterItem in filterData.filters) {
                    // only the ANYTIME date option starts selected; categories start unselected.
                    if (!filterItem.isCategory) {
                        filterItem.isSelected = filterItem.id == FilterDate.DateFilter.ANYTIME.name
                    } else {
                        filterItem.isSelected = false
                    }
                    filterItemList.add(filterItem)
                }
                val newFilterData = FilterData(
                    filterData.title, filterItemList
                )
                filterDataList.add(newFilterData)
            }
        }
        return FilterMutableData(filterList = filterDataList)
    }

    /**
     * Unlike searchList, this uses the filter message and style, and hides the empty image.
     */
    private fun manageFilterEmptyResultMessage() {
        state.setEmptyMessage(getString("filternNoRecordFound"))
        applyThemeForNoRecord(true)
        state.showEmptyImage(false)
        state.setState(ListState.EMPTY)
    }

    /**
     * The static flag on CreateAnnouncementFragment marks that an announcement was created
     * elsewhere; a forced fetch runs and the flag is reset. The update time and the filter icon
     * are redrawn because the shared view model may have changed while this fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        setTitleHeaderMenu(getString("announcements"))
        if (CreateAnnouncementFragment.refreshSubjectAnnouncementList) {
            announcementViewModel.getAnnouncementList(
                "subjectsList", true, subjectContext.token
            )
            CreateAnnouncementFragment.refreshSubjectAnnouncementList = false
        }
        setLastUpdate(lastUpdateAnnouncement)
        toggleFilterIcon()
    }

    override fun onMoreDetailClick() {
        moreInfoPopUp()
    }

    /**
     * Each call builds a new focusable popup anchored under the more_info view, which is found
     * through the more layout's root view. onMoreDetailClick ignores the returned window.
     */
    private fun moreInfoPopUp(): PopupWindow {
        val popupWindow = PopupWindow(context)
        val layoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView =
            layoutInflater.inflate(R.layout.announcements_more_info_popup, null)
        popupWindow.isFocusable = true
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = customView
        popupWindow.isClippingEnabled = true

        val changeSubject: MooText = customView.findViewById(R.id.change_subject)
        val line1: MooShape = customView.findViewById(R.id.line1)
        val goToSubject: MooText = customView.findViewById(R.id.go_to_subject)

        theme.getStyle("optionsListTitle")?.let {
            changeSubject.setStyle(it)
            goToSubject.setStyle(it)
        }
        theme.getStyle("lineSeparator_grey")?.let {
            line1.setStyle(it)
        }

        // Opens the subject picker with this as its callback, restores root focus for the back key
        // and then closes the popup.
        changeSubject.setOnClickListener {
            hideSoftKeyboard()
            subjectPickerLayout.visibility = View.VISIBLE
            subjectPickerLayout.setUpSubjectPickerView(
                getSubjectEvent, theme,
                this as SubjectPickerCommunication
            )
            requestFocusAgain()
            popupWindow.dismiss()
        }

        goToSubject.setOnClickListener {
            popupWindow.dismiss()
        }

        changeSubject.text = getString("changeSubject")
        goToSubject.text = getString("goToSubject")

        // Loading a color resource as a drawable gives a solid white popup background.
        popupWindow.setBackgroundDrawable(
            resources.getDrawable(
                R.color.white, null
            )
        )
        popupWindow.elevation = 8f
        popupWindow.showAsDropDown(
            moreDataLayout.rootView.findViewById(R.id.more_info),
            0, 0
        )
        return popupWindow
    }

    // outSide touch
    override fun subjectPickerClickOutside() {
        // Closing the picker this way keeps the current subject and list.
        subjectPickerLayout.visibility = View.GONE
    }

    /**
     * Closes the picker, then resets the list state and fetches for the chosen subject.
     */
    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerLayout.visibility = View.GONE
        sendDialogSubjectData(subjectContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 110 with RESULT_OK is handled. A missing or wrongly typed extra fails
        // the safe cast and is ignored.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("subjectContext") as? SubjectContext)?.let {
                sendDialogSubjectData(it)
            }
        }
    }

    /**
     * The order matters. The new context is stored first so the fetch uses its token, and the
     * filter and both lists are cleared so the old subject's items disappear at once. The state
     * shows FETCHING and a non-forced fetch follows; the observer then fills the list.
     */
    private fun sendDialogSubjectData(subjectContext: SubjectContext) {
        this.subjectContext = subjectContext
        announcementViewModel.clearFilterData("list")
        isFilterApply = false
        filterMainList = ArrayList()
        mainList = ArrayList()
        adapter.loadItems(mainList)
        adapter.notifyDataSetChanged()
        moreDataLayout.setSubjectContext(
            subjectContext,
            templateController.moduleController.moduleId, templateId
        )
        state.setState(ListState.FETCHING)
        announcementViewModel.getAnnouncementList(
            "subjectsList", false, subjectContext.token
        )
    }

}

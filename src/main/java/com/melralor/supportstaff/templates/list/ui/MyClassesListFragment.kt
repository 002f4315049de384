/*
 * Shows a week of classes in one of two layouts chosen by screen orientation: a grouped,
 * searchable, filterable list in portrait and a timetable grid drawn by LandScapeViewLogic in
 * landscape. Data arrives through the activity-scoped MyClassesViewModel. Each emission of
 * myClassesVMList updates the week navigation, tags each class as over, running, upcoming or
 * later, and groups classes into online, network and weekday sections. The result then feeds
 * either MyClassesParentAdapter or the landscape grid. Search and filter state is split between
 * this fragment (list, filterMainList, isFilterApply, pairPosition) and the ViewModel's saved
 * filter under the key "list", which toggleFilterIcon copies into isFilterApply. initView must run
 * in onCreateView before onViewCreated wires listeners and observers, and sharedPreference is only
 * ready once onViewCreated has run.
 */
package com.melralor.supportstaff.templates.list.ui

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.json
import com.melralor.core.utils.getLocale
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.MyClassesViewModel
import com.melralor.supportstaff.module.data.MyClassesData
import com.melralor.supportstaff.module.data.MyClassesParentData
import com.melralor.supportstaff.module.data.UserClass
import com.melralor.supportstaff.templates.GotoSubject
import com.melralor.supportstaff.templates.list.MyClassesListTemplateController

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.serialization.json.JsonObject
import kotlin.math.ceil
import kotlin.math.roundToInt

class MyClassesListFragment : MooFragment(), GotoSubject, View.OnKeyListener, SearchTextChangeListener {
    private var minuteHeight: String = "1"
    private var minBlockWidth: String = "120"
    /**
     * Set only by the portrait data observer to (parent index, child index) of the class to scroll
     * to, or (-1, -1) when no class is targeted. onSearchText treats null as meaning no list has
     * been loaded yet.
     */
    private var pairPosition: Pair<Int, Int>? = null
    private lateinit var title: MooText
    private lateinit var nextIcon: MooImage
    private lateinit var prevIcon: MooImage
    private lateinit var nextText: MooText
    private lateinit var prevText: MooText
    private lateinit var weekTitle: MooText
    private lateinit var weekSeparator: MooShape
    private lateinit var columnHeaders: ConstraintLayout
    private lateinit var mContext: Context
    private var userClass: UserClass? = null
    private lateinit var myclassesListState: ListStateLayout
    private var myClassesData: MyClassesData? = null
    /**
     * Width of the upcoming window in minutes, used by manageClassStatus. It comes from the
     * "upComingAt" argument and is otherwise 0. With 0 the upcoming branch is never reached,
     * because any class starting at or before now is already classed as over or running.
     */
    private var upComingAt: Int? = 0
    private lateinit var landScapeViewLogic: LandScapeViewLogic
    private lateinit var adapter: MyClassesParentAdapter
    private lateinit var adapterDetail: MyClassesChildAdapter
    private lateinit var myClassesViewModel: MyClassesViewModel
    private lateinit var myClassesRecyclerView: RecyclerView
    private lateinit var sharedPreference: SharedPreferences
    /**
     * Week tokens passed back to getMyClassesList. nextAndPrevBehaviourHandling updates them from
     * each response and keeps the earlier token when the response leaves next or previous empty.
     * currentWeek also survives recreation through onSaveInstanceState.
     */
    private var nextWeek: String = ""
    private var currentWeek: String = ""
    private var previousWeek: String = ""
    private lateinit var btnNext: ConstraintLayout
    private var filterButton: MooImage? = null
    private var filterLogic: FilterLogic?=null
    /**
     * Mirrors the ViewModel's saved filter flag and is refreshed by toggleFilterIcon. It decides
     * whether list or filterMainList is shown and searched.
     */
    private var isFilterApply =false
    private var filterMutableData: FilterMutableData?= null
    private lateinit var filterMyClassesLayout: FilterLayout
    private lateinit var btnPrev: ConstraintLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var search: SearchView
    private var popupLeftWindow : PopupWindow? = null
    /**
     * Backing list for the landscape detail popup. onDetailPopUpClick replaces it with a one-item
     * list before each popup is built.
     */
    private var listDetail: MutableList<UserClass> = mutableListOf()
    private var lastUpdateList: Timestamp? = null
    /**
     * When true, the next data emission scrolls the portrait list to the class passed in the
     * "UserClass" argument. Pull-to-refresh and week navigation reset it, so later loads start at
     * the top.
     */
    private var isNoClassesAvailable: Boolean = false
    /**
     * Full grouped list from the latest emission, before any filter or search is applied.
     */
    var list = listOf<MyClassesParentData>()
    private lateinit var scheduleView : ConstraintLayout
    /**
     * Grouped list after the saved filter was applied; searches run against it while isFilterApply
     * is true.
     */
    private var filterMainList= listOf<MyClassesParentData>()
    private lateinit var body_container: LinearLayout
    private lateinit var subheader_label: MooText
    private lateinit var rotate_button: MooImage
    private lateinit var transition_container: ConstraintLayout

    /**
     * Which half of the screen the landscape detail popup opens on.
     */
    enum class SLIDING {
        LEFT, RIGHT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the activity, so it and its LiveData outlive a rotation and
        // the new fragment instance observes data that was already loaded.
        myClassesViewModel = ViewModelProviders.of(requireActivity()).get(MyClassesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.staff_fragment_myclasses_list, container, false)

        // FilterLogic is created lazily once per fragment instance; getFilteredData repeats the
        // same lazy creation.
        if (filterLogic == null)
            filterLogic = FilterLogic(this)

        // An empty currentWeek marks a first load. onViewCreated then fetches the current week
        // itself and hides the week navigation until data arrives.
        currentWeek = savedInstanceState?.getString("CurrentWeek", "") ?: ""

        // Optional launch arguments: the class to focus on (as UserClass JSON), the upcoming
        // window in minutes, and whether to scroll to that class. getBoolean is only read when its
        // key exists, so the non-null assertion holds.
        arguments?.let {
            if (it.containsKey("UserClass")) {
                arguments?.getString("UserClass")?.let {
                    userClass = json.decodeFromString(UserClass.serializer(), it)

                }
            }
            if (it.containsKey("upComingAt")) {
                upComingAt = arguments?.getInt("upComingAt")
            }
            if (it.containsKey("isNoClassesAvailable")) {
                isNoClassesAvailable = arguments?.getBoolean("isNoClassesAvailable")!!
            }
        }
        mContext = requireContext()
        screenName = "announcements"

        // initView binds every lateinit view that onViewCreated, onActivityCreated and the
        // observers use later, so it must run before the view is returned.
        initView(view)

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the week token is saved; the loaded data comes back from the activity-scoped
        // ViewModel.
        outState.putString("CurrentWeek", currentWeek)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Dismisses any open landscape detail popup before the view is torn down.
        popupLeftWindow?.dismiss()
        super.onDestroyView()
    }

    /**
     * Callbacks from the adapters are forwarded to the template controller. The cast throws if
     * templateController is of any other type.
     */
    override fun onclickGoToSubject(subjectContext: SubjectContext) {
        (templateController as MyClassesListTemplateController).onClickGoToSubject(subjectContext)
    }

    override fun onClickShowMap(mapContext: JsonObject) {
        (templateController as (MyClassesListTemplateController)).onClickShowMap(mapContext)
    }

    override fun onClickShowAttendance(attendanceContext: JsonObject?, subjectContext: SubjectContext?) {
        (templateController as (MyClassesListTemplateController)).onClickShowAttendance(attendanceContext, subjectContext)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hands swipeRefresh to the list state layout only in portrait; landscape keeps swipe
        // refresh disabled except while a week is loading.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            myclassesListState.swipeRefreshLayout = swipeRefresh
        }
    }

    override fun onResume() {
        super.onResume()

        // The side menu is allowed only in portrait. The last-update label is re-shown from
        // lastUpdateList, which the listLastUpdate observer caches.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            enableSideMenu()
            setLastUpdate(lastUpdateList)
        } else {
            disableSideMenu()
        }

        // Reads the "type" stored in the "STAFF_DATA" preferences. sharedPreference is assigned in
        // onViewCreated, which the fragment lifecycle runs before onResume.
        val type = sharedPreference.getString("type", "")
        if (type != null) {
            setTitleHeaderMenu(type)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root view takes focus so that onKey receives the back key while the filter panel is
        // open; requestFocusAgain restores this focus after the filter is shown.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)

        sharedPreference = requireActivity().getSharedPreferences("STAFF_DATA", 0)

        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {

                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                myclassesListState.setViewResources(viewResources)

                // Pull-to-refresh reloads the current week in "list" mode and discards filter and
                // search state. It clears the ViewModel's saved filter, resets isFilterApply and
                // empties the search box, so the next emission shows the full list.
                swipeRefresh.setOnRefreshListener {
                    isNoClassesAvailable = false
                    myclassesListState.setState(ListState.REFRESHING)
                    sharedPreference.getString("supportToken", "")?.let {
                        myClassesViewModel.getMyClassesList(it, "list", true, currentWeek)
                    }

                    myClassesViewModel.clearFilterData("list")
                    isFilterApply=false
                    search.setSearchText("",false)
                }

                // Groups any data already held in myClassesData for the initial adapter; the
                // observer below replaces the items on each emission.
                myClassesData?.let {
                    list = getGroup(it.list ?: emptyList(), it.onlineList ?: emptyList(), it.networkList ?: emptyList())
                }

                adapter = MyClassesParentAdapter(mContext, list, this)
                myClassesRecyclerView.adapter = adapter

                adapter.notifyDataSetChanged()
                //prevent swiping to refresh list if it already on scroll state...
                myClassesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Swipe refresh is allowed only while the first attached row's top is at
                        // or below the list top. A top of -12 px means the list is scrolled, which
                        // disables it; an empty list counts as 0 and keeps it enabled.
                        var topRowVerticalPosition =
                            if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                                0
                            ).top
                        swipeRefresh.isEnabled = topRowVerticalPosition >= 0
                    }
                })

                // Caches the timestamp so onResume can show it again.
                myClassesViewModel.listLastUpdate().observe(viewLifecycleOwner, {
                    lastUpdateList = it
                    setLastUpdate(it)
                })

                myclassesListState.setFetchingMessage(getString("fetchList"))
                myclassesListState.setEmptyMessage(getString("emptyList"))
                myclassesListState.setErrorMessage(getString("errorList"))
                myclassesListState.setRetryMessage(getString("retryList"))

                // Error, refreshing and retry events from the ViewModel only switch the list
                // state; the data itself arrives through myClassesVMList.
                myClassesViewModel.observeListError().observe(viewLifecycleOwner, { errorMessage ->
                    myclassesListState.setState(ListState.ERROR, null, errorMessage)
                })
                myClassesViewModel.observeListRefreshing().observe(viewLifecycleOwner, {
                    myclassesListState.setState(ListState.REFRESHING)
                })
                myClassesViewModel.observeListRetry().observe(viewLifecycleOwner, {
                    myclassesListState.setState(ListState.RETRY)
                })

                // The list shows the fetching state until the first emission or error changes it.
                myclassesListState.setState(ListState.FETCHING)

                swipeRefresh.isEnabled = true
            }
            else -> {
                // Landscape hides the status bar and disables swipe refresh. The grid is filled
                // from myClassesData if present, otherwise by the observer below.
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                swipeRefresh.isEnabled = false
                landScapeViewLogic= LandScapeViewLogic(scheduleView,this,columnHeaders)
                landScapeViewLogic = LandScapeViewLogic(scheduleView,this,columnHeaders)

                myClassesData?.let {
                    landScapeViewLogic.loadData(it, this.minuteHeight.toDouble(), this.minBlockWidth.toDouble() )
                }
            }
        }

        // Runs on every data emission in both orientations, and the order of its steps matters.
        // Week navigation comes first, then status tagging, then toggleFilterIcon, so that
        // isFilterApply is current before the list or grid is filled.
        myClassesViewModel.myClassesVMList.observe(viewLifecycleOwner, {
            weekTitle.visibility = View.VISIBLE
            val weekInDateRange =it?.weeks?.week

            // The week title is hidden when both the "week" label and the date range are empty. It
            // shows the range alone when only the label is empty, and "label / range" otherwise.
            // The range must be non-null whenever the label is empty.
            if((getString("week").isNullOrEmpty() && weekInDateRange!!.isEmpty())){
                weekTitle.visibility = View.INVISIBLE
            }else if(getString("week").isNullOrEmpty()){
                weekTitle.text = weekInDateRange
             }else{
                 weekTitle.text = "${getString("week")} / $weekInDateRange"
            }

            nextAndPrevBehaviourHandling(it)

            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Search is shown only when the week has classes; the response's list must be
                // non-null here.
                if (it!!.list!!.isNotEmpty()) {
                    search.visibility = View.VISIBLE
                } else {
                    search.visibility = View.GONE
                }
            }

            // Each class is tagged against the current time on every emission. The apply block
            // writes upComing and upComingDifference into the same UserClass objects held by the
            // response, so the ViewModel's data carries the new values too.
            val updatedClasses = mutableListOf<UserClass>()
            if (it?.list != null) {

                for(i in it.list.indices) {
                    val (upComingStatus, differenceBetweenTime) = manageClassStatus(it.list[i])
                    val updatedClass = it.list[i]
                    updatedClass.apply {
                        upComing = upComingStatus
                        upComingDifference = differenceBetweenTime
                    }
                    updatedClasses.add(updatedClass)

                }

                // The filter button and filterMutableData follow the response's filterData. That
                // field is only checked when the list is non-null.
                if(it.filterData != null) {
                    filterButton?.visibility = View.VISIBLE
                    initFilter(it.filterData)
                }else{
                    filterButton?.visibility = View.GONE
                }
            }

            toggleFilterIcon()

            // Grouping uses the tagged classes. The online and network lists are passed through
            // unchanged and must be non-null, because getGroup asserts them.
            list = getGroup(updatedClasses, it?.onlineList, it?.networkList)

            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                swipeRefresh.isRefreshing = false

                // Scroll target: with isNoClassesAvailable set, the list scrolls to the parent of
                // the argument class, but only when that class was found within its day (child
                // index not -1). Otherwise pairPosition becomes (-1, -1) and the list snaps to the
                // top.
                if (isNoClassesAvailable){
                    pairPosition = getParentChildPosition(list)
                    if (pairPosition!!.second != -1) {
                        myClassesRecyclerView.smoothScrollToPosition(pairPosition!!.first)
                    }
                }else {
                    pairPosition = Pair(-1,-1)
                    smoothSnapToPosition(myClassesRecyclerView, 0)
                }

                if(isFilterApply){
                    /*If filterData is available it will return filtered else will return current data*/
                    filterMainList = getFilteredData(list)
                    // loadItems takes the child index first and the parent index second, the
                    // reverse of pairPosition's order.
                    adapter.loadItems(filterMainList,pairPosition!!.second,pairPosition!!.first)
                }else{
                    adapter.loadItems(list,pairPosition!!.second,pairPosition!!.first)
                }
                adapter.notifyDataSetChanged()
            } else {
                // Landscape reads the grid scale from the template configuration on each emission.
                // It then either loads the full data or refreshes the grid with the filtered
                // grouped list.
                swipeRefresh.isRefreshing = false
                swipeRefresh.isEnabled = false
                title.text = getString("myclasses")
                (templateController as (MyClassesListTemplateController)).configuration.custom?.let {
                    minuteHeight =  it["minuteHeight"] as String
                }
                (templateController as (MyClassesListTemplateController)).configuration.custom?.let {
                    minBlockWidth =  it["blockWidth"] as String
                }
                    if(isFilterApply){
                        filterMainList = getFilteredData(list);
                        landScapeViewLogic.refreshViewWithFilteredData(it, filterMainList.toMutableList())
                    }else{
                        landScapeViewLogic.loadData(it, minuteHeight.toDouble(), minBlockWidth.toDouble() )
                    }
            }
        })

        // On a first load (no restored week), the current week is fetched with an empty token and
        // navigation stays hidden until nextAndPrevBehaviourHandling reveals it. After recreation,
        // navigation is shown and no fetch is made, relying on the data the ViewModel still holds.
        if (currentWeek == "") {

            btnPrev.visibility = View.INVISIBLE
            btnNext.visibility = View.INVISIBLE
            weekTitle.visibility = View.INVISIBLE
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                weekSeparator.visibility = View.INVISIBLE
            }
            sharedPreference.getString("supportToken", "")?.let {
                myClassesViewModel.getMyClassesList(it, "list", false,
                    currentWeek)
            }

        } else {
            btnPrev.visibility = View.VISIBLE
            btnNext.visibility = View.VISIBLE
            weekTitle.visibility = View.VISIBLE
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                weekSeparator.visibility = View.VISIBLE
            }
        }

        // Loads the previous week. Portrait shows the refreshing state and clears the
        // scroll-to-class flag. Landscape enables swipe refresh so its spinner can appear, and the
        // observer disables it again.
        btnPrev.setOnClickListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                swipeRefresh.isRefreshing = true
                isNoClassesAvailable = false
                myclassesListState.setState(ListState.REFRESHING)
            } else {
                swipeRefresh.isEnabled = true
                swipeRefresh.isRefreshing = true
            }
            sharedPreference.getString("supportToken", "")?.let {
                myClassesViewModel.getMyClassesList(it,
                    "", true, previousWeek)
            }
        }

        // Same as the previous button, but uses the next-week token.
        btnNext.setOnClickListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                swipeRefresh.isRefreshing = true
                isNoClassesAvailable = false
                myclassesListState.setState(ListState.REFRESHING)
            } else {
                swipeRefresh.isEnabled = true
                swipeRefresh.isRefreshing = true
            }
            sharedPreference.getString("supportToken", "")?.let {
                myClassesViewModel.getMyClassesList(it,
                    "", true, nextWeek)
            }
        }
    }

    /**
     * A null or empty next or previous token hides that button; INVISIBLE keeps its space in the
     * layout. A null currentWeek leaves the stored token unchanged.
     */
    private fun nextAndPrevBehaviourHandling(it: MyClassesData?) {
        val cw=   it?.weeks?.currentWeek
        if (cw != null) {
            currentWeek =it.weeks.currentWeek
        }
        val nw =  it?.weeks?.nextWeek
        if (nw != null && it.weeks.nextWeek != "") {
            nextWeek =it.weeks.nextWeek
            btnNext.visibility = View.VISIBLE
        } else {
            btnNext.visibility = View.INVISIBLE
        }
        val pw=   it?.weeks?.previousWeek
        if (pw != null && it.weeks.previousWeek != "") {
            previousWeek = it.weeks.previousWeek
            btnPrev.visibility = View.VISIBLE
        } else {
            btnPrev.visibility = View.INVISIBLE
        }
    }

    //Initializing Views
    private fun initView(v: View) {

        // Binds views and applies theme resources, and which views exist depends on orientation.
        // Search and the recycler view are bound only in portrait; title, separator, grid and
        // column headers only in landscape. The other set stays uninitialised and must not be used
        // in that orientation.
        nextIcon = v.findViewById(R.id.next_icon)
        prevIcon = v.findViewById(R.id.prev_icon)
        nextText = v.findViewById(R.id.next_text)
        prevText = v.findViewById(R.id.prev_text)
        weekTitle = v.findViewById(R.id.week_title)

        nextIcon.setImage(getImage("nextArrow"))
        prevIcon.setImage(getImage("prevArrow"))
        prevText.setText(getString("prev"))
        nextText.setText(getString("next"))

        btnPrev = v.findViewById(R.id.btn_prev)
        btnNext = v.findViewById(R.id.btn_next)
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout)
        myclassesListState = v.findViewById(R.id.myclasses_list_state)

        // The filter panel opens only after filter data has arrived, that is, once initFilter has
        // set filterMutableData. The keyboard is hidden first, and focus is then returned to the
        // root view for onKey.
        filterButton = v.findViewById<MooImage>(R.id.filter_button)
        filterMyClassesLayout =v.findViewById(R.id.filter_myclasses_layout);
        filterButton!!.setImage(getImage("filtericon"))

        filterButton?.setOnClickListener {
            if(filterMutableData != null){
                hideSoftKeyboard()
                filterLogic?.showFilter(filterMyClassesLayout,myClassesViewModel, list.toMutableList());
                requestFocusAgain()
            }
        }

        // Initial visibility follows any filter the ViewModel kept from before a rotation; each
        // data emission re-evaluates it.
        if(myClassesViewModel.getFilterData("list") != null) {
            filterButton?.visibility = View.VISIBLE
        }else{
            filterButton?.visibility = View.GONE
        }

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            search = v.findViewById(R.id.search)
            search.setUpSearchView(this)
            myClassesRecyclerView = v.findViewById<RecyclerView>(R.id.myclasses_list_recyclerview)
            myClassesRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            applyTheme()
        } else {
            title = v.findViewById(R.id.title)
            weekSeparator = v.findViewById(R.id.week_saperator)
            scheduleView = v.findViewById(R.id.schedule_view)
            columnHeaders = v.findViewById(R.id.column_headers)
            applyThemeLand()
        }

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            body_container = v.findViewById(R.id.body_container)
            transition_container = v.findViewById(R.id.transition_container)
            subheader_label = v.findViewById(R.id.subheader_label)
            rotate_button = v.findViewById<MooImage>(R.id.rotate_button)
            // The info banner collapses five seconds after the view is built.
            Handler().postDelayed({hide()}, 5000)
            applyThemePopup()
            subheader_label.setText(getString("infoText"))
            rotate_button.setImage(getImage("info"))
        }

    }

    /**
     * Style keys are optional; a missing style or colour leaves the layout's own value in place.
     */
    private fun applyThemePopup(){
        val infoBg = theme.getStyle("infoBg")
        if(infoBg != null){
            infoBg.backgroundColor?.let {
                transition_container.setBackgroundColor(
                    it
                )
            }
        }

        val infoText = theme.getStyle("infoText")
        if(infoText != null){
            subheader_label.setStyle(infoText)
        }
    }

    /**
     * Animates body_container with ChangeBounds while the info banner is removed, so the content
     * below moves up smoothly.
     */
    private fun hide() {
        TransitionManager.beginDelayedTransition(
            body_container, TransitionSet()
                .addTransition(ChangeBounds())
        )
        transition_container.visibility = View.GONE
    }

    /**
     * Portrait theming for the navigation texts, week title and search box; each style is applied
     * only when the theme defines it.
     */
    private fun applyTheme() {

        val prevNext = theme.getStyle("myclasses_list_sectionNavigation")
        if (prevNext != null) {
            prevText.setStyle(prevNext);
            nextText.setStyle(prevNext);
        }

        val weekTitleStyle = theme.getStyle("myclasses_list_sectionPeriodList")
        if (weekTitleStyle != null) {
            weekTitle.setStyle(weekTitleStyle);
        }

        val searchTitleStyle = theme.getStyle("myclasses_list_searchTitle")
        if (searchTitleStyle != null) {
            searchTitleStyle.colorId?.let {
                search.setTextColor(it)
            };

        }

        val searchBoxStyle = theme.getStyle("myclasses_list_searchBoxBg")
        if (searchBoxStyle != null) {
            searchBoxStyle.backgroundColor?.let {
                search.setCardBackgroundColor(
                    it
                )
            }
        }


    }

    /**
     * Landscape counterpart of applyTheme using the landscape style keys; the previous and next
     * texts share one style.
     */
    private fun applyThemeLand() {
        val prevNextBtn = theme.getStyle("myclasses_list_landscapeNavBtn")
        if (prevNextBtn != null) {
            prevText.setStyle(prevNextBtn);
            nextText.setStyle(prevNextBtn);
        }

        val titleStyle = theme.getStyle("myclasses_list_landscapeTitle")
        if (titleStyle != null) {
            title.setStyle(titleStyle);
        }

        val weekStyle = theme.getStyle("myclasses_list_landscapeActualWeek")
        if (weekStyle != null) {
            weekTitle.setStyle(weekStyle);
        }
        val weekUnderLine = theme.getStyle("myclasses_list_landscapeActualWeekUnderline")
        if (weekUnderLine != null) {
            weekSeparator.setStyle(weekUnderLine);
        }
        val backgroundStyle = theme.getStyle("myclasses_list_landscapeBackground")
        if(backgroundStyle != null) {
            backgroundStyle.backgroundColor?.let {
                scheduleView.setBackgroundColor(
                    it
                )
            }
        }

    }

    /**Returns List of Classes grouped by Day of Week */
    private fun getGroup(
        list: List<UserClass>?,
        onlineList: List<UserClass>?,
        networkList: List<UserClass>?
    ): List<MyClassesParentData> {
        // Classes whose typeId is "Online" in any letter case are left out of the day groups. The
        // rest are sorted by their start-time string, which matches chronological order because
        // every value uses the same fixed UTC format.
        var userClassesList: List<UserClass>? = list
        if (userClassesList != null) {
            userClassesList = list?.filterNot { it.typeId.equals("Online", ignoreCase = true) }
                ?.sortedBy { it.startTime }
        }

        // groupByTo into mutableMapOf keeps insertion order, so days appear in the order of their
        // first class. For example, sorted classes on Monday, Monday, Wednesday give the sections
        // Monday then Wednesday. Keys are localised weekday names.
        val result = userClassesList?.groupByTo(mutableMapOf()) { c -> weekDay(c.startTime) }
        val setOfKey = result?.keys

        val eventList = mutableListOf<MyClassesParentData>()

        // Sections are ordered online first, then network, then weekdays. Those first two sections
        // take their title from the first item's type and are added only when non-empty.
        if (onlineList!!.isNotEmpty()) {
            eventList.add(MyClassesParentData(onlineList[0].type, onlineList))
        }

        if (networkList!!.isNotEmpty()) {
            eventList.add(MyClassesParentData(networkList[0].type, networkList))
        }

        for (day in setOfKey.orEmpty()) {
            eventList.add(MyClassesParentData(day, result!![day]!!))
        }

        return eventList
    }

    /** upComing :- 0 Means class is over
     *  upComing :- 1 Means class is running
     *  upComing :- 2 Means class is upcoming and not started yet or n minutes before startTime )
     *  upComing :- 3 Means class starts later than the upcoming window
     * */
    private fun manageClassStatus(item: UserClass): Pair<Int, String> {
        // Classifies one class against the device clock. The when branches are checked in order
        // and the running test is inclusive at both ends, so a class ending exactly now is 1, not
        // 0.
        var alarmTime = ""
        val startTimestamp = getTimeStamp(item.startTime)
        val endTimestamp = getTimeStamp(item.endTime)
        val currentTimestamp = Date()

        val startTime = startTimestamp.time
        val endTime = endTimestamp.time
        val currentTime = currentTimestamp.time

        var type: Int
        when {
            endTime < currentTime -> {
                /**
                 *  If class is over Type will be 0
                 **/
                type = 0

            }

            startTime <= currentTime && currentTime <= endTime -> {
                /** If class is running Type will be 1
                 */
                type = 1

            }

            // upComingAt is in minutes: with 15, a class starting within the next 900000 ms is 2,
            // and any later one is 3.
            startTime <= (currentTime + 1000 * 60 * this.upComingAt!!) -> {
                /** If class is upcoming Type will be 2
                 * */
                type = 2
                // Minutes left are rounded up: 90500 ms is 1.51 minutes and gives "2", while
                // exactly 600000 ms gives "10". Only this branch fills the string; the others
                // return it empty.
                alarmTime = (ceil(((startTime - currentTime).toDouble() / 60000.0))).roundToInt().toString()
            }

            else -> {
                /** If class is not started We are puting type as 3
                 * */
                type =3
            }
        }

        return Pair(type, alarmTime)
    }

    /**Returns Date object for Start and End Time value
     * */
    private fun getTimeStamp(dateInUTC: String): Date {
        // Parses a UTC timestamp that has exactly three fraction digits and a literal Z; input not
        // matching the pattern throws ParseException.
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        return utcFormat.parse(dateInUTC)!!

    }

    private fun weekDay(dateInUTC: String): String {
        // The weekday is formatted in the device's default time zone, not UTC, so a class at 23:30
        // UTC lands in the next day's section on a device at UTC+2. The name uses the context's
        // locale and serves both as the section title and as the value getParentChildPosition
        // compares.
        val locale: Locale = requireContext().getLocale()
        return SimpleDateFormat("EEEE", locale).format(getDate(dateInUTC));
    }

    /** Returns Date object for Start and End Time value
     */
    private fun getDate(dateString: String): Date {
        // Same parsing as getTimeStamp; weekDay uses this one.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.parse(dateString)!!
    }


    /**
     * if search list is empty it will return the displaying No result found message
     */
    private fun searchList(data: List<MyClassesParentData>, searchKey: String):List<MyClassesParentData>{
        // A parent whose day contains the key is kept whole. Otherwise a new parent is built
        // holding only the matching children, and it is dropped if none match. Every day must be
        // non-null. An empty result also switches the list state to EMPTY with the search
        // no-record message, as a side effect of this call.
        val finalListData: MutableList<MyClassesParentData> = mutableListOf();

        for(classesParentData in data){
            if(classesParentData.day?.toLowerCase(AndroidApplication.applicationContext().getLocale())!!.contains(searchKey.toLowerCase(AndroidApplication.applicationContext().getLocale()))){
                //If any parent data matches add search query add that parent data and add all the class type data to the search parent
                finalListData.add(classesParentData);
            }else{
                var filter =  getSearchUserClassList(searchKey.toLowerCase(AndroidApplication.applicationContext().getLocale()),classesParentData.myClassesChildList);

                 if(filter.isNotEmpty()){
                    var newClassParentData =  MyClassesParentData(classesParentData.day, filter);
                    finalListData.add(newClassParentData);
                }
            }
        }

        if(finalListData.isEmpty()){
            myclassesListState.setEmptyMessage(getString("noRecordFound"))
            applyThemeForNoRecord(false)
            myclassesListState.showEmptyImage(false);
            myclassesListState.setState(ListState.EMPTY)
        }
        return finalListData;
    }

    /**
     *  Returns the filtered List based on search query at child level
     */
    private fun getSearchUserClassList(searchKey: String, list:  List<UserClass>?): List<UserClass>{
        // A child matches when the key is contained in its type, section, subject name or display
        // code, each lowercased with the app locale. The subject name and display code must be
        // non-null.
        var finalListData: MutableList<UserClass> = mutableListOf();

        if(list != null) {
            for (classDataChild in list) {
                val type = classDataChild.type
                val section = classDataChild.section
                // The key is already lowercased by the caller. Type and section may both be null.
                if ((type!=null && type.toLowerCase(AndroidApplication.applicationContext().getLocale()).contains(searchKey)) ||
                    (section != null && section.toLowerCase(AndroidApplication.applicationContext().getLocale()).contains(searchKey)) ||
                    classDataChild.subjectContext.name.toLowerCase(AndroidApplication.applicationContext().getLocale()).contains(searchKey) ||
                    classDataChild.subjectContext.displayCode.toLowerCase(AndroidApplication.applicationContext().getLocale()).contains(searchKey)) {
                    finalListData.add(classDataChild);
                }
            }
        }
        return finalListData
    }

    override fun onSearchText(searchText: String) {

        if(pairPosition != null){
            // Search starts at three characters: "ma" restores the unsearched list, while "mat"
            // filters it. The source is filterMainList while a filter is applied and the full list
            // otherwise; pairPosition keeps the adapter's scroll target.
            if(searchText.length > 2){
                if(isFilterApply){
                    val filteredList =    searchList(filterMainList,searchText.toLowerCase(AndroidApplication.applicationContext().getLocale()));
                    adapter.loadItems(filteredList,pairPosition!!.second,pairPosition!!.first)
                } else {
                    val filteredList =   searchList(list,searchText.toLowerCase(AndroidApplication.applicationContext().getLocale()));
                    adapter.loadItems(filteredList,pairPosition!!.second,pairPosition!!.first);
                }
                adapter.notifyDataSetChanged()
            } else {

                // Below three characters with an active filter, the filtered list is reloaded and
                // manageFilterEmptyResultMessage runs, which sets the EMPTY state with the filter
                // message.
                if(isFilterApply){
                    adapter.loadItems(filterMainList,pairPosition!!.second,pairPosition!!.first)
                    manageFilterEmptyResultMessage()
                } else {
                    adapter.loadItems(list,pairPosition!!.second,pairPosition!!.first)
                }
                adapter.notifyDataSetChanged()
            }
        }else{
            // Before any portrait data has arrived (pairPosition null), only the filter no-record
            // message is set.
            manageFilterEmptyResultMessage();
        }
    }

    private fun manageFilterEmptyResultMessage() {//shows the no-records message for an empty filter result
        myclassesListState.setEmptyMessage(getString("filternNoRecordFound"))
        // Passing true selects the filter no-record style instead of the search one.
        applyThemeForNoRecord(true)
        myclassesListState.showEmptyImage(false)
        myclassesListState.setState(ListState.EMPTY)
    }

    /**
     * return Pair of position for parent and child list,
     * if no list is not active then it will return parent 0 and child 0 , so that default screen will render
     */
    private fun getParentChildPosition(list: List<MyClassesParentData>): Pair<Int, Int>{
        // Finds the argument class: the first parent whose day equals that class's weekday, and
        // its child index by an equal start string. For example, sections [Online, Monday,
        // Tuesday] with a Tuesday class second in its day give (2, 1). No userClass or no matching
        // day gives (0, 0); a matching day without the class gives child -1, which the observer
        // treats as no scroll.
        var parentPosition = 0
        var childPosition = 0
        val listSize = list.size
        for(i in 0 until listSize){
            if(userClass != null) {
            val day = list[i].day;
            if(day == weekDay(userClass!!.startTime)){
                parentPosition = i;
                childPosition = getChildPosition(list[i].myClassesChildList)
                break;
            }
            }
        }
        return Pair(parentPosition, childPosition)
    }

    private fun getChildPosition(item: List<UserClass>?) : Int {
        // Returns -1 when the list is null, userClass is null, or no start time equals the
        // argument's.
        var childPosition = -1;
        if(item != null) {
            val childListSize = item.size
            for(j in 0 until childListSize){
                if(userClass != null) {

                val startTime  = item[j].startTime
                if(startTime == userClass!!.startTime){
                    childPosition = j
                    break;
                }
                }
            }
        }
        return childPosition
    }

    private fun smoothSnapToPosition(recyclerView: RecyclerView, position: Int, childPosition : Int = 0) {
        // Scrolling is delegated to adapter.mooScroll with the parent position and childPosition,
        // which defaults to 0.
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        smoothScroller.targetPosition = position
        adapter.mooScroll(position, childPosition)

    }

    override fun onDetailPopUpClick(data: UserClass, displayPosition: SLIDING, holder: LandScapeViewLogic.ViewHolders) {
        // Called from the landscape grid, so the popup shows exactly the tapped class.
        listDetail = ArrayList<UserClass>()
        listDetail.add(data);
        this.landscapePopUp(displayPosition,holder)

    }

    private fun landscapePopUp(
        showPosition: SLIDING,
        holder: LandScapeViewLogic.ViewHolders,
        show: Boolean = true
    ): PopupWindow {
        // Only one popup exists at a time: while one is showing, it is returned unchanged and the
        // new tap opens nothing.
        if (popupLeftWindow != null && popupLeftWindow!!.isShowing) {
            return popupLeftWindow!!
        }

        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.staff_landscape_detail_pop_up,null)

        popupLeftWindow = PopupWindow(popupView,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The tapped cell's overlay is switched on here, and every close path below switches it
        // off again.
        landScapeViewLogic.showOrHideOverlay(true,holder)

        val background_layout = popupView.findViewById<RelativeLayout>(R.id.parent_relativeLayout);
        val left_layout = popupView.findViewById<RelativeLayout>(R.id.close_right_layout);
        val right_layout = popupView.findViewById<RelativeLayout>(R.id.close_left_layout);

        val leftLayout = popupView.findViewById<LinearLayout>(R.id.left_linearLayout);
        val rightLayout = popupView.findViewById<LinearLayout>(R.id.right_linearLayout);

        val leftClose = popupView.findViewById<MooImage>(R.id.left_close)
        val rightClose = popupView.findViewById<MooImage>(R.id.right_close)

        val leftRecyclerView  = popupView.findViewById<RecyclerView>(R.id.left_recyclerView);
        val rightRecyclerView = popupView.findViewById<RecyclerView>(R.id.right_recyclerView);

        val displayMetrics = DisplayMetrics()
        (requireContext() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Each side panel is half the screen width; for example, 1920 px gives 960 px panels,
        // leaving the dimmed background over the other half.
        val width = displayMetrics.widthPixels

        val finalWidth = width / 2

        leftLayout.layoutParams.width = finalWidth

        rightLayout.layoutParams.width = finalWidth

        val closeIcon = getImage("close");

        if (closeIcon != 0) {
            leftClose.setImage(closeIcon)
            rightClose.setImage(closeIcon)
        }

        // Tapping the background or either close icon dismisses the popup and clears the overlay.
        background_layout.setOnClickListener {
            popupLeftWindow!!.dismiss()
            landScapeViewLogic.showOrHideOverlay(false, holder)
        }

        leftClose.setOnClickListener {
            popupLeftWindow!!.dismiss()
            landScapeViewLogic.showOrHideOverlay(false, holder)
        }

        rightClose.setOnClickListener {
            popupLeftWindow!!.dismiss()
            landScapeViewLogic.showOrHideOverlay(false, holder)
        }

        val listItemLeftBackgroundColor = theme.getStyle("myclasses_list_listItemUnselected")
        listItemLeftBackgroundColor?.backgroundColor?.let {
            right_layout.setBackgroundColor(it)
            left_layout.setBackgroundColor(it )
            rightLayout.setBackgroundColor(it)
            leftLayout.setBackgroundColor(it)
        }

        // The detail adapter is rebuilt from listDetail for each popup. Both panels start hidden,
        // and only the one matching showPosition is made visible.
        adapterDetail = MyClassesChildAdapter(mContext,listDetail,this,0,false)
        val linearLayoutManager =  LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        leftLayout.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);

        val popupBackgroundColor = theme.getStyle("myclasses_list_landscapePopupBg")
        popupBackgroundColor?.backgroundColor?.let {
            // The background colour gets the style's opacity applied through addAlpha.
            background_layout.setBackgroundColor(it.addAlpha(popupBackgroundColor.backgroundOpacity))
        }

        // RIGHT fills the right panel and LEFT the left one, and the popup is shown at 0,0 over
        // the whole window. With show set to false, both panels are hidden and the popup is
        // dismissed.
        when (showPosition) {
            SLIDING.RIGHT -> if (show) {
                rightLayout.visibility = View.VISIBLE
                rightRecyclerView.layoutManager = linearLayoutManager
                rightRecyclerView.adapter = adapterDetail
                adapterDetail.screenPosition = showPosition;
                adapterDetail.notifyDataSetChanged()
                popupLeftWindow!!.showAtLocation(background_layout, Gravity.NO_GRAVITY, 0, 0)
            } else {
                leftLayout.visibility = View.GONE
                rightLayout.visibility = View.GONE
                popupLeftWindow!!.dismiss()
            }
            SLIDING.LEFT -> if (show) {
                leftLayout.visibility = View.VISIBLE
                leftRecyclerView.layoutManager = linearLayoutManager
                leftRecyclerView.adapter = adapterDetail
                adapterDetail.screenPosition = showPosition;
                adapterDetail.notifyDataSetChanged()
                popupLeftWindow!!.showAtLocation(background_layout, Gravity.NO_GRAVITY, 0, 0)
            } else {
                leftLayout.visibility = View.GONE
                rightLayout.visibility = View.GONE
                popupLeftWindow!!.dismiss()
            }
        }
        return popupLeftWindow!!
    }


    private fun applyThemeForNoRecord(isFilterNoRecord: Boolean = false) {
        // Styles the empty-state text with the filter no-record style when true and the search
        // no-record style otherwise.
        if (isFilterNoRecord) {
            val noRecordsTitleStyle = theme.getStyle("myclasses_list_filterNoRecords")
            if (noRecordsTitleStyle != null) {
                myclassesListState.getEmptyMooText()?.setStyle(noRecordsTitleStyle)
            }
        } else {
            val noRecordsTitleStyle = theme.getStyle("myclasses_list_searchNoRecords")
            if (noRecordsTitleStyle != null) {
                myclassesListState.getEmptyMooText()?.setStyle(noRecordsTitleStyle)
            }
        }
    }

    private fun initFilter(filterData: FilterData){
        // Wraps the response's single FilterData in a FilterMutableData with its applied flag set
        // to false; getSaveFilterData uses this default when the ViewModel has no saved filter.
        val filterList = mutableListOf(filterData);
        filterMutableData = FilterMutableData(false,filterList);
    }

    /**
     * If Filter Data is available in viewModel then it will return the data else it will return the default data
     */
    fun getSaveFilterData(key: String):FilterMutableData{

      // Prefers the filter the ViewModel saved under the key. Otherwise it falls back to the
      // default from initFilter, which must have run (after a response with filterData) or the
      // assertion throws.
      val filterData =  myClassesViewModel.getFilterData(key)

        if(filterData != null){
            return filterData;
        }else{
            return filterMutableData!!
        }
    }

    /**
     * If Filter data is applied set the filterMain list and check if filter data is empty or not
     * if data list is empty it will set the message no records found
     * if filter data contains the records it will load that data in the listview
     */
    fun setFilteredData(filteredData: List<MyClassesParentData>){
        // Stores the result and shows it with no scroll target (-1, -1) in portrait, or refreshes
        // the grid in landscape. It then closes the filter panel and recomputes isFilterApply from
        // the ViewModel.
        filterMainList = filteredData;
        when(resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                if(filterMainList.isEmpty()){
                    manageFilterEmptyResultMessage()
                }
                adapter.loadItems(filterMainList, -1,-1)
                adapter.notifyDataSetChanged();
            }
            else -> {
                landScapeViewLogic.refreshViewWithFilteredData(myClassesData, filteredData.toMutableList())
            }
        }
        filterMyClassesLayout.visibility = View.GONE;
        toggleFilterIcon();
    }

    /**
     * Check if filtered data is available or not
     * if it is available it will set the filter color icon
     * else it will set filter no color icon
     */
    fun toggleFilterIcon(){
        // isFilterApply is derived only here, from the ViewModel's saved "list" filter, so it
        // stays in step after a rotation; the coloured icon marks an applied filter.
        val filterMData =   myClassesViewModel.getFilterData("list")
        if(filterMData != null && filterMData.isFilterApplied){
            filterButton!!.setImage(getImage("filtercoloricon"));
            isFilterApply = true;
        }else{
            filterButton!!.setImage(getImage("filtericon"));
            isFilterApply = false;
        }
    }


    /**
     * After data is available from backend it will check if filter data is available or not
     * if filter data is available it will return the filtered data from logic and in case of null returns full data
     */
    private fun getFilteredData(currentMyClassesData: List<MyClassesParentData>): List<MyClassesParentData>{
        // With a saved filter, the grouped list is passed through FilterLogic; without one, it is
        // returned unchanged.
        if (filterLogic == null)
        {
            filterLogic = FilterLogic(this)
        }

        val savedFilterData =  myClassesViewModel.getFilterData("list");
        if(savedFilterData != null){
            /* Filter Data Exists */
            return filterLogic!!.getFilterData(savedFilterData, currentMyClassesData.toMutableList())
        }else{
            return  currentMyClassesData;
        }
    }

    /**
     * Hides the keyboard for whichever view currently has focus in the activity; if no view has
     * focus, the token passed is null.
     */
    private fun hideSoftKeyboard() {
        val inputMethodManager: InputMethodManager =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            this.activity?.currentFocus?.getWindowToken(), 0
        )
    }
    private fun requestFocusAgain(){
        // Gives focus back to the root view so onKey keeps receiving the back key.
        view?.isFocusableInTouchMode = true;
        view?.requestFocus();
    }


    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only to close an open filter panel; in every other case false is
        // returned and the activity handles back.
        var handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(filterMyClassesLayout.visibility == View.VISIBLE){
                filterMyClassesLayout.visibility = View.GONE;
                handled = true;
            }
        }
        return handled
    }

}

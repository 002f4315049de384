/*
 * Shows the user's classes for one week: a scrolling list grouped by weekday in portrait, and a
 * schedule grid drawn by LandScapeViewLogic in landscape. Data comes from the activity-scoped
 * MyClassesViewModel. The fragment asks for a week with getMyClassesList, and the myClassesVMList
 * observer stores the response, updates the week navigation, tags each class with a status, groups
 * the classes and hands them to MyClassesParentAdapter or to the grid. Filtering and search work
 * on the grouped list: the filter result is kept in filterMainList with the isFilterApply flag,
 * and search text of more than two characters narrows either that list or the full one. initView
 * binds the views in onCreateView, before onViewCreated attaches listeners and observers, and in
 * landscape a tapped class opens a full-screen popup whose detail panel fills one half of the
 * screen.
 */
package com.melralor.myclasses.templates.list.ui

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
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
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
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
import com.melralor.core.utils.getLocale
import com.melralor.core.utils.json
import com.melralor.myclasses.R
import com.melralor.myclasses.module.data.MyClassesData
import com.melralor.myclasses.module.data.MyClassesParentData
import com.melralor.myclasses.module.data.UserClass
import com.melralor.myclasses.module.ui.MyClassesViewModel
import com.melralor.myclasses.templates.GotoSubject
import com.melralor.myclasses.templates.list.MyClassesListTemplateController

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonObject

class MyClassesListFragment : MooFragment(), GotoSubject, View.OnKeyListener,
    SearchTextChangeListener {
    /**
     * Window in minutes before a class starts during which manageClassStatus reports it as
     * upcoming with a countdown. It is read from the "upComingAt" argument, defaults to 0, and is
     * dereferenced with !! in manageClassStatus.
     */
    private var upComingAt: Int? = 0
    private lateinit var title: MooText
    private lateinit var schedule_grid: ScrollView
    /**
     * Week keys taken from the last response and sent back to the view model by the previous/next
     * buttons. currentWeek also survives recreation through the saved state, and an empty
     * currentWeek means no week has been loaded yet.
     */
    private var nextWeek = ""
    private var currentWeek = ""
    private var previousWeek = ""
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var myClassesRecyclerView: RecyclerView
    /**
     * Unfiltered grouped data for the loaded week. It is the source for filtering, searching and
     * the filter panel.
     */
    var list: List<MyClassesParentData> = listOf()
    private lateinit var adapter: MyClassesParentAdapter
    private lateinit var adapterDetail: MyClassesChildAdapter
    private lateinit var nextIcon: MooImage
    private lateinit var prevIcon: MooImage
    private lateinit var nextText: MooText
    private lateinit var weekTitle: MooText
    private lateinit var prevText: MooText
    /**
     * Last response received. onViewCreated reuses it when the view is rebuilt, without waiting
     * for a new request.
     */
    private var myClassesData: MyClassesData? = null
    private lateinit var mContext: Context
    private lateinit var myClassesViewModel: MyClassesViewModel
    /**
     * Initialised only in the landscape branch of onViewCreated, so it may be touched only after
     * an orientation check.
     */
    private lateinit var landScapeViewLogic: LandScapeViewLogic
    private var minuteHeight: String = "1"
    private var minBlockWidth: String = "120"
    private var filterMutableData: FilterMutableData? = null
    private var filterLogic: FilterLogic? = null
    private lateinit var rotate_button: MooImage
    private lateinit var subheader_label: MooText
    private lateinit var body_container: LinearLayout
    private lateinit var transition_container: ConstraintLayout
    private lateinit var filterButton: MooImage
    private lateinit var search: SearchView
    /**
     * Result of the filter currently applied. Search and reloads use it in place of list while
     * isFilterApply is true.
     */
    private var filterMainList = listOf<MyClassesParentData>()
    private lateinit var columnHeaders: ConstraintLayout
    private lateinit var scheduleView: ConstraintLayout
    /**
     * Mirror of the view model's filter state, set by toggleFilterIcon and read before each reload
     * and search.
     */
    private var isFilterApply: Boolean = false
    private lateinit var filterMyClassesLayout: FilterLayout
    /**
     * Parent and child index of the class to highlight, passed to adapter.loadItems. It stays null
     * until the first portrait response arrives, and onSearchText uses that null to tell that
     * nothing has loaded.
     */
    private var pairPosition: Pair<Int, Int>? = null
    /**
     * Holds only the tapped class, for the detail adapter in the landscape popup.
     */
    private var listDetail: MutableList<UserClass> = ArrayList()
    private var popupLeftWindow: PopupWindow? = null
    /**
     * Class given through the "UserClass" argument. getParentChildPosition uses its weekday and
     * start time to find it in the grouped list.
     */
    private var userClass: UserClass? = null
    /**
     * Cached so that onResume can show the last-update text again without waiting for the
     * LiveData.
     */
    private var lastUpdateList: Timestamp? = null
    private lateinit var weekSeparator: MooShape
    private var isLandscape = false
    /**
     * When true, the next portrait load scrolls to userClass. Pull-to-refresh and week navigation
     * reset it, so later loads snap to the top instead.
     */
    private var isNoClassesAvailable = false
    private lateinit var btnPrev: ConstraintLayout
    private lateinit var btnNext: ConstraintLayout
    private lateinit var myclassesListState: ListStateLayout

    /**
     * Prefers the filter state stored in the view model under the key, and otherwise falls back to
     * the one built from the response by initFilter. One of the two must exist, because the
     * fallback is dereferenced with !!.
     */
    fun getSaveFilterData(key: String): FilterMutableData {
        return myClassesViewModel.getFilterData(key) ?: filterMutableData!!
    }

    /**
     * Side of the screen on which the landscape detail panel is shown.
     */
    enum class SLIDING {
        LEFT, RIGHT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the loaded data and filter state outlive this fragment's view
        // and instance, for example across a rotation.
        myClassesViewModel = ViewModelProviders.of(activity!!).get(MyClassesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_myclasses_list, container, false)
        // Created once per instance; getFilteredData creates it lazily in the same way.
        if (filterLogic == null) filterLogic = FilterLogic(this)
        // An empty string means first load, which makes onViewCreated request the default list.
        currentWeek = savedInstanceState?.getString("CurrentWeek", "") ?: ""
        if (arguments != null) {
            if ((arguments!!.containsKey("UserClass"))) {
                val details = arguments?.getString("UserClass")
                details?.let {
                    // The argument holds JSON, decoded with kotlinx.serialization into the class
                    // to focus on.
                    userClass = json.decodeFromString(UserClass.serializer(), details)
                }
            }
            if (arguments!!.containsKey("upComingAt")) {
                upComingAt = arguments?.getInt("upComingAt")
            }
            if (arguments!!.containsKey("isNoClassesAvailable")) {
                isNoClassesAvailable = arguments!!.getBoolean("isNoClassesAvailable")
            }
            if (arguments!!.containsKey("isLandscape")) {
                isLandscape = arguments!!.getBoolean("isLandscape")
            }

        }
        mContext = context!!
        screenName = "announcements"
        // Must run before onViewCreated and onActivityCreated, which use the lateinit views bound
        // here.
        initView(view)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Restoring this lets onViewCreated skip the default request after recreation, because the
        // activity-scoped LiveData delivers its latest value to the new observer.
        outState.putString("CurrentWeek", currentWeek)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Dismissed together with the view so that the popup window does not outlive it. It is set
        // to null so that landscapePopUp builds a fresh one next time.
        popupLeftWindow?.dismiss()
        popupLeftWindow = null
        super.onDestroyView()
    }

    /**
     * Subject, map and attendance clicks are passed on to the template controller, which must be a
     * MyClassesListTemplateController or the cast throws.
     */
    override fun onclickGoToSubject(subjectContext: SubjectContext) {
        (templateController as MyClassesListTemplateController).onClickGoToSubject(subjectContext)
    }

    override fun onClickShowMap(mapContext: JsonObject) {
        (templateController as MyClassesListTemplateController).onClickShowMap(mapContext)
    }

    override fun onClickShowAttendance(
        attendanceContext: JsonObject?, subjectContext: SubjectContext
    ) {
        (templateController as MyClassesListTemplateController).onClickShowAttendance(
            attendanceContext, subjectContext
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only the portrait layout connects the list-state layout to the swipe-refresh container.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            myclassesListState.swipeRefreshLayout = swipeRefresh
        }
    }

    override fun onResume() {
        super.onResume()
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The side menu is available only in portrait, where the last-update text is also
            // refreshed from the cached timestamp.
            enableSideMenu()
            setLastUpdate(lastUpdateList)
        } else {
            disableSideMenu()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view takes focus and listens for keys so that onKey can close the filter panel
        // on back.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            myclassesListState.setViewResources(viewResources)
            // Pull-to-refresh forces a reload of the current week, clears the stored filter and
            // the search text, and resets isNoClassesAvailable so that the result snaps to the
            // top.
            swipeRefresh.setOnRefreshListener {
                isNoClassesAvailable = false
                myclassesListState.setState(ListState.REFRESHING)
                myClassesViewModel.getMyClassesList("list", true, currentWeek)
                myClassesViewModel.clearFilterData("list")
                isFilterApply = false
                search.setSearchText("", false)
            }
            // When data is already present from an earlier view, it is grouped before the adapter
            // is created, so the list appears at once.
            myClassesData?.let {
                list = getGroup(
                    it.list ?: listOf(), it.onlineList ?: listOf(), it.networkList ?: listOf()
                )
            }
            adapter = MyClassesParentAdapter(mContext, list, this)
            myClassesRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()

            // Keeps pull-to-refresh from firing mid-list. It is allowed only while the first
            // attached child's top is at or below the list's top edge; for example, a top of -40
            // px means the list is scrolled and refresh is disabled.
            myClassesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val topRowVerticalPosition = if (recyclerView.childCount == 0) 0
                    else recyclerView.getChildAt(0).top
                    swipeRefresh.isEnabled = topRowVerticalPosition >= 0
                }
            })
            // Each last-update value is cached for onResume and shown right away.
            myClassesViewModel.listLastUpdate().observe(this, Observer {
                lastUpdateList = it
                setLastUpdate(it)

            })

            myclassesListState.setFetchingMessage(getString("fetchList"))
            myclassesListState.setEmptyMessage(getString("emptyList"))
            myclassesListState.setErrorMessage(getString("errorList"))
            myclassesListState.setRetryMessage(getString("retryList"))
            myClassesViewModel.observeListError().observe(this, Observer {
                myclassesListState.setState(ListState.ERROR, exception = it)
                // Re-requests landscape orientation when the fragment was opened for landscape, so
                // an error does not leave the screen in portrait.
                if (isLandscape) activity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            })
            myClassesViewModel.observeListRefreshing().observe(this, Observer {
                myclassesListState.setState(ListState.REFRESHING)
            })
            myClassesViewModel.observeListRetry().observe(this, Observer {
                myclassesListState.setState(ListState.RETRY)
            })
            // Shows the fetching state until the first response or error arrives.
            myclassesListState.setState(ListState.FETCHING)
            swipeRefresh.isEnabled = true
        } else {
            // Landscape goes full screen. The swipe container stays visible but disabled, because
            // it hosts the list-state layout used for empty and error states.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            swipeRefresh.isEnabled = false
            schedule_grid.visibility = View.VISIBLE
            swipeRefresh.visibility = View.VISIBLE
            // Draws the grid into scheduleView and uses columnHeaders for the day columns.
            landScapeViewLogic =
                LandScapeViewLogic(scheduleView, this, columnHeaders)
            // An empty adapter keeps the RecyclerView attached while the grid shows the data.
            val emptyList = arrayListOf<MyClassesParentData>()
            adapter = MyClassesParentAdapter(mContext, emptyList, this)
            myClassesRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            myclassesListState.setViewResources(viewResources)
            myClassesViewModel.observeListError().observe(this, Observer {
                myclassesListState.setState(ListState.ERROR, exception = it)
                if (isLandscape) activity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            })
            // Reuses data already loaded. A non-empty list draws the grid and hides the list
            // container; an empty list shows the EMPTY state and hides the grid and headers.
            myClassesData?.let { myClassesData ->
                myClassesData.list!!.let {
                    if (it.isNotEmpty()) {
                        landScapeViewLogic.loadData(
                            myClassesData, minuteHeight.toDouble(), minBlockWidth.toDouble()
                        )
                        swipeRefresh.visibility = View.GONE
                    } else {
                        val emptyUserClass = arrayListOf<MyClassesParentData>()
                        adapter = MyClassesParentAdapter(mContext, emptyUserClass, this)
                        myClassesRecyclerView.adapter = adapter
                        adapter.notifyDataSetChanged()
                        myclassesListState.setEmptyMessage(getString("emptyList"))
                        myclassesListState.showEmptyImage(true)
                        myclassesListState.setState(ListState.EMPTY)
                        columnHeaders.visibility = View.GONE
                        schedule_grid.visibility = View.GONE
                        swipeRefresh.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Main data path, run for each response and again on re-subscription, because LiveData
        // replays its latest value. It updates the week title and buttons, tags classes, groups
        // them, then fills the portrait list or the landscape grid.
        myClassesViewModel.myClassesVMList.observe(this, Observer { myClassesData ->
            this.myClassesData = myClassesData
            this.weekTitle.visibility = View.VISIBLE
            if (isLandscape) activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            // The title is hidden only when both the "week" label and the response week are empty.
            // Otherwise it shows the week alone, or "label / week"; for example, a label "Week"
            // and a week "12" give "Week / 12".
            if (!(getString("week").isEmpty() && myClassesData?.weeks?.week!!.isEmpty())) {
                if (getString("week").isEmpty()) {
                    weekTitle.text = myClassesData?.weeks?.week
                } else {
                    weekTitle.text =
                        myClassesData?.weeks?.week.let { getString("week") + " / " + it }
                }
            } else {
                weekTitle.visibility = View.INVISIBLE
            }

            // Week keys and button visibility must be updated before any reload can be triggered
            // from this response.
            nextAndPrevBehaviourHandling(myClassesData)
            // Search is offered only when the week has classes.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (myClassesData.list!!.isNotEmpty()) {
                    search.visibility = View.VISIBLE
                } else {
                    search.visibility = View.GONE
                }
            }
            // Each class is tagged in place with the status code and countdown minutes from
            // manageClassStatus before grouping, so the adapters can read them.
            val classListData: MutableList<UserClass> = arrayListOf()
            myClassesData?.list?.let { listData ->
                for (index in listData.indices) {
                    val classStatus = manageClassStatus(listData[index])
                    listData[index].upComing = classStatus.first
                    listData[index].upComingDifference = classStatus.second
                    classListData.add(listData[index])
                }
                // The filter button appears only when the response carries filter data. initFilter
                // then builds the fallback filter state that also enables the button's click.
                if (myClassesData.filterData != null) {
                    filterButton.visibility = View.VISIBLE
                    initFilter(myClassesData.filterData)
                } else {
                    filterButton.visibility = View.GONE
                }
            }
            // Syncs isFilterApply with the view model before it is read below.
            toggleFilterIcon()
            list = getGroup(classListData, myClassesData?.onlineList, myClassesData?.networkList)
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                swipeRefresh.isRefreshing = false
                // On the first load for a given class, scrolls to its day group. Otherwise no item
                // is highlighted (-1, -1) and the list snaps to the top.
                if (isNoClassesAvailable) {
                    pairPosition = getParentChildPosition(list)
                    // A second value of -1 means the class's day group was found but no class in
                    // it has the same start time. When no day group matches, the pair is (0, 0),
                    // which scrolls to the first group.
                    if (pairPosition!!.second != -1)
                        myClassesRecyclerView.smoothScrollToPosition(pairPosition!!.first)
                } else {
                    pairPosition = Pair(-1, -1)
                    smoothSnapToPosition(myClassesRecyclerView, 0)
                }
                // An active filter is reapplied to the new week's data, so the filter survives
                // week changes and refreshes.
                if (isFilterApply) {
                    filterMainList = getFilteredData(list)
                    adapter.loadItems(
                        filterMainList, pairPosition!!.second, pairPosition!!.first
                    )
                } else {
                    adapter.loadItems(list, pairPosition!!.second, pairPosition!!.first)
                }
                adapter.notifyDataSetChanged()
            } else {
                // Any spinner started by week navigation is stopped, and refresh is disabled again
                // in landscape.
                swipeRefresh.isRefreshing = false
                swipeRefresh.isEnabled = false
                if (isLandscape) {
                    title.text = getString("myclasseslandscape")
                } else {
                    title.text = getString("myclasses")
                }
                (templateController as MyClassesListTemplateController).configuration.custom?.let { configuration ->
                    minuteHeight = configuration["minuteHeight"] as String
                }
                (templateController as MyClassesListTemplateController).configuration.custom?.let { configuration ->
                    minBlockWidth = configuration["blockWidth"] as String
                }
                // With a filter active, the grid is redrawn from the filtered groups instead of
                // the full response.
                if (isFilterApply) {
                    filterMainList = getFilteredData(list)
                    landScapeViewLogic.refreshViewWithFilteredData(myClassesData, filterMainList)
                } else {
                    myClassesData.list!!.let {
                        if (it.isNotEmpty()) {
                            swipeRefresh.visibility = View.GONE
                            landScapeViewLogic.loadData(
                                myClassesData,
                                minuteHeight.toDouble(),
                                minBlockWidth.toDouble()
                            )
                        } else {
                            val emptyUserClass = arrayListOf<MyClassesParentData>()
                            swipeRefresh.visibility = View.VISIBLE
                            adapter = MyClassesParentAdapter(mContext, emptyUserClass, this)
                            myClassesRecyclerView.adapter = adapter
                            adapter.notifyDataSetChanged()
                            myclassesListState.setEmptyMessage(getString("emptyList"))
                            myclassesListState.showEmptyImage(true)
                            myclassesListState.setState(ListState.EMPTY)
                            columnHeaders.visibility = View.GONE
                            schedule_grid.visibility = View.GONE
                        }
                    }

                }
            }
        })

        // First open: navigation stays hidden until a response supplies week keys, and the default
        // list is requested with no week. After recreation the buttons are shown at once and the
        // replayed LiveData value fills the screen.
        if (currentWeek == "") {
            btnPrev.visibility = View.INVISIBLE
            btnNext.visibility = View.INVISIBLE
            this.weekTitle.visibility = View.INVISIBLE
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) weekSeparator.visibility =
                View.INVISIBLE
            myClassesViewModel.getMyClassesList("list", false)
        } else {
            btnPrev.visibility = View.VISIBLE
            btnNext.visibility = View.VISIBLE
            this.weekTitle.visibility = View.VISIBLE
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) weekSeparator.visibility =
                View.VISIBLE
        }
        // In portrait the list shows a refreshing state. In landscape refresh is briefly enabled
        // just to show the spinner, and the data observer disables it again. The request then uses
        // previousWeek.
        btnPrev.setOnClickListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                swipeRefresh.isRefreshing = true
                isNoClassesAvailable = false
                myclassesListState.setState(ListState.REFRESHING)
            } else {
                swipeRefresh.isEnabled = true
                swipeRefresh.isRefreshing = true
            }
            myClassesViewModel.getMyClassesList(
                "", true, previousWeek
            )
        }
        // Same as the previous-week button, but requests nextWeek.
        btnNext.setOnClickListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                swipeRefresh.isRefreshing = true
                isNoClassesAvailable = false
                myclassesListState.setState(ListState.REFRESHING)
            } else {
                swipeRefresh.isEnabled = true
                swipeRefresh.isRefreshing = true
            }
            myClassesViewModel.getMyClassesList("", true, nextWeek)
        }
    }

    /**
     * Updates each key only when the response supplies it. A missing next or previous week hides
     * that button with INVISIBLE, which keeps its layout space, and the old key is kept.
     */
    private fun nextAndPrevBehaviourHandling(myClassesData: MyClassesData?) {
        myClassesData?.weeks?.currentWeek?.let {
            currentWeek = it
        }
        val nextweek = myClassesData?.weeks?.nextWeek
        if (!nextweek.isNullOrEmpty()) {
            nextWeek = nextweek
            btnNext.visibility = View.VISIBLE
        } else {
            btnNext.visibility = View.INVISIBLE
        }
        val previousWeek = myClassesData?.weeks?.previousWeek
        if (!previousWeek.isNullOrEmpty()) {
            this.previousWeek = previousWeek
            btnPrev.visibility = View.VISIBLE
        } else {
            btnPrev.visibility = View.INVISIBLE
        }
    }

    /**
     * Binds views from the orientation-specific layout. Views that exist only in portrait (search,
     * info banner) or only in landscape (title, grid, separator) stay uninitialised in the other
     * orientation, so every use of them is guarded by an orientation check.
     */
    private fun initView(v: View) {
        nextIcon = v.findViewById(R.id.next_icon)
        prevIcon = v.findViewById(R.id.prev_icon)
        nextText = v.findViewById(R.id.next_text)
        prevText = v.findViewById(R.id.prev_text)
        weekTitle = v.findViewById(R.id.week_title)

        nextIcon.setImage(getImage("nextArrow"))
        prevIcon.setImage(getImage("prevArrow"))
        prevText.text = getString("prev")
        nextText.text = getString("next")

        btnPrev = v.findViewById(R.id.btn_prev)
        btnNext = v.findViewById(R.id.btn_next)
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout)
        filterButton = v.findViewById(R.id.filter_button)
        filterMyClassesLayout = v.findViewById(R.id.filter_myclasses_layout)
        myclassesListState = v.findViewById(R.id.myclasses_list_state)
        filterButton.setImage(getImage("filtericon"))
        // Does nothing until a response has produced filter data. It hides the keyboard, opens the
        // filter panel over the unfiltered list and refocuses the root so that back can close it.
        filterButton.setOnClickListener {
            if (filterMutableData != null) {
                hideSoftKeyboard()
                filterLogic?.showFilter(filterMyClassesLayout, myClassesViewModel, list)
                requestFocusAgain()
            }
        }
        // Initial visibility comes from filter state stored earlier, before any new response
        // arrives.
        if (myClassesViewModel.getFilterData("list") != null) {
            filterButton.visibility = View.VISIBLE
        } else {
            filterButton.visibility = View.GONE
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            search = v.findViewById(R.id.search)
            search.setUpSearchView(this)
            myClassesRecyclerView = v.findViewById(R.id.myclasses_list_recyclerview)
            myClassesRecyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            applyTheme()
        } else {
            title = v.findViewById(R.id.title)
            weekSeparator = v.findViewById(R.id.week_saperator)
            scheduleView = v.findViewById(R.id.schedule_view)
            schedule_grid = v.findViewById(R.id.schedule_grid)
            columnHeaders = v.findViewById(R.id.column_headers)
            myClassesRecyclerView = v.findViewById(R.id.myclasses_list_recyclerview)
            myClassesRecyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            applyThemeLand()
        }

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            body_container = v.findViewById(R.id.body_container)
            transition_container = v.findViewById(R.id.transition_container)
            subheader_label = v.findViewById(R.id.subheader_label)
            rotate_button = v.findViewById(R.id.rotate_button)
            // The portrait info banner collapses on its own 5000 ms (5 s) after the view is built.
            Handler().postDelayed({ hide() }, 5000)
            applyThemePopup()
            subheader_label.text = getString("infoText")
            rotate_button.setImage(getImage("info"))
        }
    }

    /**
     * Styles the info banner; each style is applied only when the theme defines it.
     */
    private fun applyThemePopup() {
        theme.getStyle("infoBg")
            ?.let { style ->
                style.backgroundColor?.let {
                    transition_container.setBackgroundColor(it)
                }
            }
        theme.getStyle("infoText")?.let {
            subheader_label.setStyle(it)
        }
    }

    /**
     * ChangeBounds on body_container animates the sibling views into the space freed when the
     * banner goes GONE.
     */
    private fun hide() {
        TransitionManager.beginDelayedTransition(
            body_container, TransitionSet().addTransition(ChangeBounds())
        )
        transition_container.visibility = View.GONE
    }

    /**
     * Portrait styling for navigation, week title and search box, each applied only when the theme
     * has that style.
     */
    private fun applyTheme() {
        theme.getStyle("myclasses_list_sectionNavigation")?.let {
            prevText.setStyle(it)
            nextText.setStyle(it)
        }
        theme.getStyle("myclasses_list_sectionPeriodList")?.let {
            weekTitle.setStyle(it)
        }

        theme.getStyle("myclasses_list_searchTitle")?.let {
            it.colorId?.let { it1 -> search.setTextColor(it1) }
        }

        theme.getStyle("myclasses_list_searchBoxBg")?.let {
            it.backgroundColor?.let { it1 -> search.setCardBackgroundColor(it1) }
        }
    }

    /**
     * Landscape styling for navigation, title, week underline and grid background.
     */
    private fun applyThemeLand() {
        theme.getStyle("myclasses_list_landscapeNavBtn")?.let {
            prevText.setStyle(it)
            nextText.setStyle(it)
        }
        theme.getStyle("myclasses_list_landscapeTitle")?.let {
            title.setStyle(it)
        }
        theme.getStyle("myclasses_list_landscapeActualWeek")?.let {
            weekTitle.setStyle(it)
        }
        theme.getStyle("myclasses_list_landscapeActualWeekUnderline")?.let {
            weekSeparator.setStyle(it)
        }
        theme.getStyle("myclasses_list_landscapeBackground")
            ?.let { style ->
                style.backgroundColor?.let {
                    scheduleView.setBackgroundColor(it)
                }
            }
    }

    /**
     * Drops classes whose typeId is "Online" (any case), sorts the rest by their ISO start-time
     * strings and groups them by weekday name in a LinkedHashMap, so days keep the order of their
     * first class. The online and network lists come first as single groups labelled with their
     * first item's type, and both must be non-null. For example, Tue 09:00 and Mon 10:00 give the
     * groups Monday, then Tuesday.
     */
    private fun getGroup(
        list: List<UserClass>?, onlineList: List<UserClass>?, networkList: List<UserClass>?
    ): List<MyClassesParentData> {

        var activityList = list?.filterNot { it.typeId.equals("Online", ignoreCase = true) }

        activityList = activityList?.sortedBy { it.startTime }

        val groupList = activityList?.groupByTo(mutableMapOf()) { weekDay(it.startTime) } ?: mutableMapOf()
        var myclassesGroupList = ArrayList<MyClassesParentData>()
        if (onlineList!!.isNotEmpty()) myclassesGroupList.add(
            MyClassesParentData(
                onlineList[0].type, onlineList
            )
        )
        if (networkList!!.isNotEmpty()) myclassesGroupList.add(
            MyClassesParentData(
                networkList[0].type, networkList
            )
        )

        groupList.keys.forEach { day ->
            myclassesGroupList.add(MyClassesParentData(day, groupList.get(day)!!))
        }

        return myclassesGroupList
    }

    /**
     * Returns a status code and countdown: 0 ended, 1 in progress, 2 starting within upComingAt
     * minutes, 3 later. For example, with upComingAt 15 and a start 430000 ms away, 430000 / 60000
     * = 7.17 is rounded up to "8"; a start 20 minutes away gives 3.
     */
    private fun manageClassStatus(item: UserClass): Pair<Int, String> {
        val startTime = getTimeStamp(item.startTime)
        val endTime = getTimeStamp(item.endTime)
        val currentTime = Date()
        return when {
            endTime.time < currentTime.time -> {
                Pair(0, "")
            }
            startTime.time <= currentTime.time && currentTime.time <= endTime.time -> {
                Pair(1, "")
            }
            // The first two cases are already excluded here, so the start lies in the future and
            // the difference is positive.
            startTime.time <= currentTime.time + (upComingAt!! * 60 * 1000) -> {
                val value = startTime.time - currentTime.time
                val displayMinutes = ceil(value.toDouble() / (60 * 1000)).roundToInt()
                val displayStringMinutes = displayMinutes.toString()
                return Pair(2, displayStringMinutes)
            }
            else -> {
                return Pair(3, "")
            }
        }
    }

    /**
     * Parses UTC timestamps with milliseconds and a literal Z. A string in any other shape makes
     * parse throw ParseException.
     */
    private fun getTimeStamp(dateInUTC: String): Date {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        df.timeZone = TimeZone.getTimeZone("UTC")
        return df.parse(dateInUTC)
    }

    /**
     * Finds the first group labelled with userClass's weekday and, inside it, the child with the
     * same start time. The result is (0, 0) when no group matches or userClass is null, and
     * (index, -1) when the day matches but no start time does.
     */
    private fun getParentChildPosition(list: List<MyClassesParentData>): Pair<Int, Int> {
        var parentPosition = 0
        var childPosition = 0
        for (indexParent in list.indices) {
            if (indexParent < list.size && userClass != null) {
                val weekDay = weekDay(userClass!!.startTime)
                if (list[indexParent].day == weekDay) {
                    childPosition =
                        getChildPosition(list[indexParent].myClassesChildList)
                    parentPosition = indexParent
                    break
                }
            }
        }
        return Pair(parentPosition, childPosition)
    }

    /**
     * Matches by start time alone, so the first class starting at the same moment is chosen.
     */
    private fun getChildPosition(item: List<UserClass>?): Int {
        item?.let {
            for (i in it.indices) {
                if (i < it.size && userClass != null) {
                    if (it[i].startTime == userClass!!.startTime) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    /*To scroll recyclerview at particular position*/
    private fun smoothSnapToPosition(
        view: RecyclerView, position: Int, childPosition: Int = 0
    ) {
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(view.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        smoothScroller.targetPosition = position
        // The adapter performs the scroll, given the group position and the child position inside
        // it.
        adapter.mooScroll(position, childPosition)
    }

    /*landscape view logic*/
    override fun onDetailPopUpClick(
        data: UserClass, displayPosition: SLIDING, holder: LandScapeViewLogic.ViewHolders
    ) {
        // Replaced rather than appended, so the popup always shows only the tapped class.
        listDetail = ArrayList()
        listDetail.add(data)
        landscapePopUp(displayPosition, holder)
    }

    /**
     * A new popup is built and shown only when none is currently showing; otherwise the existing
     * one is returned unchanged. The popup covers the screen with a tinted background, and the
     * detail panel takes half the width on the side given by showPosition.
     */
    private fun landscapePopUp(
        showPosition: SLIDING,
        holder: LandScapeViewLogic.ViewHolders, show: Boolean = true
    ): PopupWindow {
        var popup = popupLeftWindow
        if (popup == null || !popup.isShowing) {
            val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customView: View = inflater.inflate(R.layout.landscape_detail_pop_up, null)
            val width = RelativeLayout.LayoutParams.MATCH_PARENT
            val height = RelativeLayout.LayoutParams.MATCH_PARENT
            popup = PopupWindow(customView, width, height)
            popupLeftWindow = popup
            // The grid overlay for the tapped cell is turned on here, and each dismiss path below
            // turns it off again.
            landScapeViewLogic.showOrHideOverlay(true, holder)
            val parentRelativeLayout = customView.findViewById<RelativeLayout>(R.id.parent_relativeLayout)
            val closeRightLayout = customView.findViewById<RelativeLayout>(R.id.close_right_layout)
            val closeLeftLayout = customView.findViewById<RelativeLayout>(R.id.close_left_layout)
            val leftLinearLayout = customView.findViewById<LinearLayout>(R.id.left_linearLayout)
            val rightLinearLayout = customView.findViewById<LinearLayout>(R.id.right_linearLayout)
            val closeLeft = customView.findViewById<MooImage>(R.id.left_close)
            val closeRight = customView.findViewById<MooImage>(R.id.right_close)
            val recyclerViewLeft = customView.findViewById<RecyclerView>(
                R.id.left_recyclerView
            )
            val recyclerViewRight = customView.findViewById<RecyclerView>(
                R.id.right_recyclerView
            )
            val displayMetrics = DisplayMetrics()
            val windowsManager: WindowManager = (context!! as Activity).windowManager
            windowsManager.defaultDisplay.getMetrics(displayMetrics)
            // For example, a display 2400 px wide gives each side panel 1200 px.
            val halfWidth: Int = displayMetrics.widthPixels / 2

            leftLinearLayout.layoutParams.width = halfWidth
            rightLinearLayout.layoutParams.width = halfWidth
            val imgIdLand: Int = getImage("close")
            // An id of 0 means no close image is defined, so the close icons keep their layout
            // default.
            if (imgIdLand != 0) {
                closeLeft.setImage(imgIdLand)
                closeRight.setImage(imgIdLand)
            }
            // A tap on the tinted background or on either close icon dismisses the popup and
            // clears the cell overlay.
            parentRelativeLayout.setOnClickListener {
                popupLeftWindow!!.dismiss()
                landScapeViewLogic.showOrHideOverlay(false, holder)
            }
            closeLeft.setOnClickListener {
                popupLeftWindow!!.dismiss()
                landScapeViewLogic.showOrHideOverlay(false, holder)
            }
            closeRight.setOnClickListener {
                popupLeftWindow!!.dismiss()
                landScapeViewLogic.showOrHideOverlay(false, holder)

            }

            theme.getStyle("myclasses_list_listItemUnselected")?.let { style ->
                style.backgroundColor?.let { color ->
                    closeLeftLayout.setBackgroundColor(color)
                    closeRightLayout.setBackgroundColor(color)
                    rightLinearLayout.setBackgroundColor(color)
                    leftLinearLayout.setBackgroundColor(color)
                }
            }

            adapterDetail = MyClassesChildAdapter(mContext, listDetail, this, 0, false)
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            leftLinearLayout.visibility = View.GONE
            rightLinearLayout.visibility = View.GONE
            // The theme color is combined with the style's opacity so the grid stays visible
            // behind the popup.
            theme.getStyle("myclasses_list_landscapePopupBg")?.let { style ->
                style.backgroundColor?.let { color ->
                    val transparentColor =
                        color.addAlpha(style.backgroundOpacity)
                    parentRelativeLayout.setBackgroundColor(transparentColor)
                }
            }
            // Only the chosen side's panel is made visible, and the shared detail adapter is
            // attached to that side's RecyclerView. With show false, the new popup is dismissed
            // instead of shown.
            when (showPosition) {
                SLIDING.RIGHT -> {
                    if (show) {
                        rightLinearLayout.visibility = View.VISIBLE
                        recyclerViewRight.layoutManager = layoutManager
                        recyclerViewRight.adapter = adapterDetail
                        adapterDetail.screenPosition = showPosition
                        adapterDetail.notifyDataSetChanged()
                        popup.showAtLocation(parentRelativeLayout, Gravity.NO_GRAVITY, 0, 0)
                    } else {
                        leftLinearLayout.visibility = View.GONE
                        rightLinearLayout.visibility = View.GONE
                        popup.dismiss()
                    }
                }
                SLIDING.LEFT -> {
                    if (show) {
                        leftLinearLayout.visibility = View.VISIBLE
                        recyclerViewLeft.layoutManager = layoutManager
                        recyclerViewLeft.adapter = adapterDetail
                        adapterDetail.screenPosition = showPosition
                        adapterDetail.notifyDataSetChanged()
                        popup.showAtLocation(parentRelativeLayout, Gravity.NO_GRAVITY, 0, 0)
                    } else {
                        leftLinearLayout.visibility = View.GONE
                        rightLinearLayout.visibility = View.GONE
                        popup.dismiss()
                    }
                }
            }
        }
        return popup!!
    }

    /*Day name of the given UTC date in the app locale*/
    private fun weekDay(date: String): String {
        // The date is parsed as UTC but formatted in the device's default time zone. For example,
        // a class starting at 23:30 UTC is labelled with the following day on a device at UTC+2.
        val theFormat = SimpleDateFormat("EEEE", context!!.getLocale())
        return theFormat.format(getDate(date))
    }

    /**
     * Same UTC parse as getTimeStamp, with the same failure on other formats.
     */
    private fun getDate(dateString: String): Date {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        df.timeZone = TimeZone.getTimeZone("UTC")
        return df.parse(dateString)
    }

    /**
     * Styles the empty-state text with the filter or the search no-record style, depending on the
     * flag.
     */
    private fun applyThemeForNoRecord(isFilterNoRecord: Boolean = false) {
        if (isFilterNoRecord) {
            theme.getStyle("myclasses_list_filterNoRecords")?.let {
                myclassesListState.getEmptyMooText()?.setStyle(it)
            }
        } else {
            theme.getStyle("myclasses_list_searchNoRecords")?.let {
                myclassesListState.getEmptyMooText()?.setStyle(it)
            }
        }
    }

    /**
     * Wraps the response's single filter definition. The result is the fallback for
     * getSaveFilterData and enables the filter button's click.
     */
    private fun initFilter(filterData: FilterData) {
        filterMutableData = FilterMutableData(false, mutableListOf(filterData))
    }

    /**
     * Applies a filter result: it is stored for later reloads and searches, and portrait loads it
     * with no highlighted item (-1, -1) and shows the no-record state when it is empty. The filter
     * panel is then hidden and isFilterApply is synced.
     */
    fun setFilteredData(filteredData: List<MyClassesParentData>) {
        filterMainList = filteredData
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (filterMainList.isEmpty()) {
                manageFilterEmptyResultMessage()
            }
            adapter.loadItems(filterMainList, -1, -1)
            adapter.notifyDataSetChanged()
        } else {
            landScapeViewLogic.refreshViewWithFilteredData(
                myClassesData, filteredData
            )
        }
        filterMyClassesLayout.visibility = View.GONE
        toggleFilterIcon()
    }

    /**
     * Uses the view model's stored state as the source of truth for both the icon and
     * isFilterApply.
     */
    fun toggleFilterIcon() {
        val filterData = myClassesViewModel.getFilterData("list")
        if (filterData != null && filterData.isFilterApplied) {
            filterButton.setImage(getImage("filtercoloricon"))
            isFilterApply = true
        } else {
            filterButton.setImage(getImage("filtericon"))
            isFilterApply = false
        }
    }

    /**
     * Returns the input unchanged when no filter is stored in the view model.
     */
    private fun getFilteredData(currentMyClassesData: List<MyClassesParentData>): List<MyClassesParentData> {
        if (filterLogic == null) filterLogic = FilterLogic(this)
        var data = currentMyClassesData
        val filterData = myClassesViewModel.getFilterData("list")
        if (filterData != null) {
            data = filterLogic!!.getFilterData(filterData, data)
        }
        return data
    }

    /**
     * Hides the keyboard for whichever view has focus, so it does not cover the filter panel.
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
     * Consumes back only while the filter panel is open, so that the panel closes instead of the
     * screen.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        var returnValue = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (filterMyClassesLayout.visibility == View.VISIBLE) {
                filterMyClassesLayout.visibility = View.GONE
                returnValue = true
            }
        }
        return returnValue
    }

    /**
     * A day group whose name contains the key is kept whole; otherwise a new group with the same
     * day holds only the matching classes. For example, "mon" keeps all of Monday, while a subject
     * name keeps just those classes. An empty result switches the list to the no-record state.
     */
    private fun searchList(
        data: List<MyClassesParentData>, searchKey: String
    ): List<MyClassesParentData> {
        val searchList = arrayListOf<MyClassesParentData>()
        for (userClassList in data) {
            if (userClassList.day!!.lowercase(
                    AndroidApplication.applicationContext().getLocale()
                ).contains(
                    searchKey.lowercase(AndroidApplication.applicationContext().getLocale())
                )
            ) {
                searchList.add(userClassList)
            } else {
                val responseListWithSection =
                    getSearchUserClassList(
                        searchKey.lowercase(
                            AndroidApplication.applicationContext().getLocale()
                        ), userClassList.myClassesChildList
                    )
                if (responseListWithSection.isNotEmpty()) {
                    searchList.add(
                        MyClassesParentData(
                            userClassList.day, responseListWithSection
                        )
                    )
                }
            }
        }
        if (searchList.isEmpty()) {
            myclassesListState.setEmptyMessage(getString("noRecordFound"))
            this.applyThemeForNoRecord()
            myclassesListState.showEmptyImage(false)
            myclassesListState.setState(ListState.EMPTY)
        }
        return searchList
    }

    /**
     * A class matches when its type, section, subject name or display code contains the key, all
     * lower-cased in the app locale. The key arrives already lower-cased, and section must be
     * non-null whenever the type does not match.
     */
    private fun getSearchUserClassList(
        searchKey: String, list: List<UserClass>?
    ): MutableList<UserClass> {
        val searchList = arrayListOf<UserClass>()
        list?.let {
            for (data in it) {
                var containsValue = false
                if (data.type != null) {
                    containsValue = data.type.lowercase(
                        AndroidApplication.applicationContext().getLocale()
                    ).contains(searchKey)
                }
                if (!containsValue) {
                    containsValue = data.section!!.lowercase(
                        AndroidApplication.applicationContext().getLocale()
                    ).contains(searchKey)
                }
                if (!containsValue) {
                    containsValue = data.subjectContext.name.lowercase(
                        AndroidApplication.applicationContext().getLocale()
                    ).contains(searchKey)
                }
                if (!containsValue) {
                    containsValue = data.subjectContext.displayCode.lowercase(
                        AndroidApplication.applicationContext().getLocale()
                    ).contains(searchKey)
                }
                if (containsValue) {
                    searchList.add(data)
                }
            }
        }
        return searchList
    }

    /**
     * Searches only once the text has more than two characters; for example, "ma" restores the
     * full or filtered list, while "mat" searches it. While pairPosition is null, no portrait data
     * has loaded and only the empty message is shown.
     */
    override fun onSearchText(searchText: String) {
        if (pairPosition != null) {
            if (searchText.count() > 2) {
                if (isFilterApply) {
                    val responseWithFilter = searchList(
                        filterMainList, searchText.lowercase(
                            AndroidApplication.applicationContext().getLocale()
                        )
                    )
                    adapter.loadItems(
                        responseWithFilter, pairPosition!!.second, pairPosition!!.first
                    )
                } else {
                    val response = searchList(
                        list, searchText.lowercase(
                            AndroidApplication.applicationContext().getLocale()
                        )
                    )
                    adapter.loadItems(
                        response, pairPosition!!.second, pairPosition!!.first
                    )
                }
                adapter.notifyDataSetChanged()
            } else {
                if (isFilterApply) {
                    adapter.loadItems(
                        filterMainList, pairPosition!!.second, pairPosition!!.first
                    )
                    manageFilterEmptyResultMessage()
                } else {
                    adapter.loadItems(
                        list, pairPosition!!.second, pairPosition!!.first
                    )
                }
                adapter.notifyDataSetChanged()
            }
        } else {
            manageFilterEmptyResultMessage()
        }
    }

    /**
     * Shows the EMPTY state with the "filternNoRecordFound" text, the no-record style and no
     * image.
     */
    private fun manageFilterEmptyResultMessage() {
        myclassesListState.setEmptyMessage(getString("filternNoRecordFound"))
        this.applyThemeForNoRecord()
        myclassesListState.showEmptyImage(false)
        myclassesListState.setState(ListState.EMPTY)
    }
}

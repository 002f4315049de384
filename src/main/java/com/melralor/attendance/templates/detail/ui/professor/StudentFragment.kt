/*
 * Shows one tab of the professor's attendance detail: a donut chart of session statistics and a
 * searchable list of students, both filled from the activity-scoped AttendanceViewModel.
 * onCreateView reads the extras and binds the views. onViewCreated builds the list adapter,
 * registers the observers and starts the first fetch with the subject token. Each
 * AttendanceByStudentData emission replaces the cached alert, statistics and student list, and
 * then the chart and the list are rebuilt. Search filters the cached studentList in memory, and
 * pull-to-refresh clears the search and fetches again.
 */
package com.melralor.attendance.templates.detail.ui.professor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.attendance.R
import com.melralor.attendance.module.data.AttendanceAlert
import com.melralor.attendance.module.data.AttendanceByStudentData
import com.melralor.attendance.module.data.StatisticsDetail
import com.melralor.attendance.module.data.Student
import com.melralor.attendance.module.ui.AttendanceViewModel
import com.melralor.attendance.templates.AttendanceSessionToUiContract
import com.melralor.attendance.templates.AttendanceStudentListUiToTemplateContract
import com.melralor.attendance.templates.AttendanceStudentSummaryUiToTemplateContract
import com.melralor.attendance.templates.OnStudentClick
import com.melralor.attendance.templates.OnStudentItemClick
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.donutChart.MooChartData
import com.melralor.core.ui.components.donutChart.MooDonutChart
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getDimensionPixelSize
import com.melralor.core.utils.getLocale
import java.sql.Timestamp

/**
 * Tab that lists attendance per student. It reports clicks and the last-update time to the parent
 * fragment whose child fragment manager holds it, and reads its title, theme resources and extras
 * from the arguments set by newInstance.
 */
class StudentFragment :
    Fragment(), SearchTextChangeListener,
    OnStudentClick, OnStudentItemClick {

    /**
     * Resolved on every access, and the `as` cast throws ClassCastException when the fragment is
     * not hosted under an AttendanceDetailProfessorFragment.
     */
    private val attendanceDetailProfessorFragment
        get() = parentFragment as AttendanceDetailProfessorFragment


    private var title: String? = null
    /**
     * Set only when the extras bundle has the "subjectContext" key, yet onViewCreated and the
     * summary click read it with !!, so the key must be present or those calls throw.
     */
    private var subjectContext: SubjectContext? = null
    private var getSubjectEvent: MooEvent? = null

    /**
     * Resolved on first use, which is setViewResources in initViews. A missing argument, or one
     * that is not a MooViewResources, gives null from as? and so throws IllegalArgumentException.
     */
    private val viewResources by lazy {
        arguments?.getSerializable("viewResources") as? MooViewResources
            ?: throw IllegalArgumentException("Argument 'viewResources' is missing")
    }

    private lateinit var donutChart: MooDonutChart
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: StudentListAdapter
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var genericStateLayout: GenericStatesLayout
    private lateinit var listStateLayout: ListStateLayout
    private var lastUpdateDetail: Timestamp? = null
    private var statisticsDetail: StatisticsDetail? = null
    private var attendance: AttendanceByStudentData? = null
    private lateinit var viewModel: AttendanceViewModel
    private lateinit var recyclerViewStudents: RecyclerView

    /**
     * Holds the full list from the latest emission. Search always filters this list, never the
     * adapter's current contents, so clearing the search can restore every student.
     */
    private var studentList = listOf<Student>()
    private lateinit var searchStudents: SearchView
    private lateinit var openUrl: MooImage
    private lateinit var cardView: CardView
    private lateinit var alert: MooText
    private var alerts: AttendanceAlert? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bystudent_tab, container, false)
        val extras = arguments?.getBundle("extras")

        extras?.apply {
            // The plain `as` casts throw if a key holds a value of another type, whereas a missing
            // key just leaves the field null.
            if (extras.containsKey("subjectContext")) {
                subjectContext =
                    extras.get("subjectContext") as SubjectContext
            }
            if (extras.containsKey("getSubject")) {
                getSubjectEvent =
                    extras.get("getSubject") as MooEvent
            }
        }

        // Scoped to the activity, so it is shared with any other fragment of the same activity
        // that asks for AttendanceViewModel. activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!)[AttendanceViewModel::class.java]
        initViews(view)
        applyTheme()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here and not in initViews, so onSearchText and updateParticpants rely on
        // onViewCreated having run. The parent fragment and this fragment are both passed, with
        // this fragment serving as the click listener.
        adapter = StudentListAdapter(attendanceDetailProfessorFragment, this, viewResources)
        recyclerViewStudents.adapter = adapter
        // Shows REFRESHING when data has already arrived and FETCHING when the first load is still
        // missing. The request passes true, unlike the false used for the initial fetch in this
        // method.
        swipeRefresh.setOnRefreshListener {
            if (attendance != null) {
                genericStateLayout.setState(GenericStatesLayout.State.REFRESHING)
            } else {
                genericStateLayout.setState(GenericStatesLayout.State.FETCHING)
            }
            viewModel.getAttendanceByStudent(true,
                subjectContext!!.token)
            // Clears the search text after asking for new data.
            searchStudents.setSearchText("", false)
        }

        viewModel.observeAttendanceByStudent()
            .observe(viewLifecycleOwner, Observer { lastUpdate ->
                genericStateLayout.setState(GenericStatesLayout.State.NONE, null, true)
                // The alert and statistics must be cached before setupChart runs, because
                // setupChart reads these fields rather than taking parameters.
                alerts = lastUpdate.alert
                statisticsDetail = lastUpdate.statistics
                attendance = lastUpdate
                studentList = lastUpdate.studentList
                // With no students the search box is hidden, since there is nothing to filter.
                if (studentList.isEmpty()) {
                    searchStudents.visibility = View.GONE
                } else {
                    searchStudents.visibility = View.VISIBLE
                }

                setupChart()
                // Loads the full studentList into the adapter, not a filtered one, whatever text
                // the search box holds.
                updateParticpants()
            })

        viewModel.observeLastUpdateByStudent()
            .observe(viewLifecycleOwner, Observer { lastUpdate ->
                lastUpdateDetail = lastUpdate
                // Each emission is forwarded to the parent fragment.
                attendanceDetailProfessorFragment.setLastUpdate(lastUpdateDetail)
            })

        viewModel.observeByStudentError()
            .observe(viewLifecycleOwner, Observer { error ->
                genericStateLayout.setState(GenericStatesLayout.State.ERROR,
                    exception = error)
            })

        viewModel.observeByStudentRefreshing()
            .observe(viewLifecycleOwner, Observer {
                genericStateLayout.setState(GenericStatesLayout.State.REFRESHING)
            })
        viewModel.observeByStudentRetry()
            .observe(viewLifecycleOwner, Observer {
                genericStateLayout.setState(GenericStatesLayout.State.RETRY)
            })

        // The state is set before the request is issued, so the loading state is in place before
        // any result or error comes back.
        genericStateLayout.setState(GenericStatesLayout.State.FETCHING)
        listStateLayout.setState(ListState.NONE)
        viewModel.getAttendanceByStudent(false, subjectContext!!.token)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hands the swipe layout to the state layout only here, after onCreateView and
        // onViewCreated have bound both views.
        genericStateLayout.swipeRefreshLayout = swipeRefresh
    }

    private fun initViews(view: View) {
        donutChart = view.findViewById(R.id.attendance_detail_donut_chart)
        openUrl = view.findViewById(R.id.open_url)
        cardView = view.findViewById(R.id.cardView)
        alert = view.findViewById(R.id.alert_text)
        recyclerView = view.findViewById(R.id.attendance_detail_recycler_view)
        // setupChart replaces this layout manager on each emission that has statistics.
        recyclerView.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout)
        genericStateLayout = view.findViewById(R.id.generic_state_layout)
        genericStateLayout.setViewResources(viewResources)
        listStateLayout = view.findViewById(R.id.list_state_layout)
        listStateLayout.setViewResources(viewResources)
        recyclerViewStudents = view.findViewById(R.id.recycler_view)
        recyclerViewStudents.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        searchStudents = view.findViewById(R.id.search_student_list)
        // Registers this fragment, so each change of the typed text reaches onSearchText.
        searchStudents.setUpSearchView(this)
    }

    private fun updateParticpants() {
        // The adapter is reloaded with the new list and then told to redraw everything.
        adapter.loadItems(studentList)
        adapter.notifyDataSetChanged()
    }

    private fun setupChart() {
        // The local copy of the mutable property lets the null check smart-cast it.
        val statisticsDetail = statisticsDetail
        if (statisticsDetail != null){
            // A null or empty statistics list hides the whole card, chart and statistics rows
            // together.
            if (statisticsDetail.list.isNullOrEmpty()) {
                cardView.visibility = View.GONE
            }else {
                val values: MutableList<MooChartData> = arrayListOf()
                // A null alert or a null URL becomes an empty string, which fails isNotBlank and
                // hides the link icon.
                val infoUrl = alerts?.infoUrl.orEmpty()
                if (infoUrl.isNotBlank()) {
                    openUrl.visibility = View.VISIBLE
                    openUrl.setImage(viewResources.getImage("moreinfourl"))
                    // The captured infoUrl is opened through the parent's templateController,
                    // which must implement AttendanceSessionToUiContract or the cast throws.
                    openUrl.setOnClickListener {
                        (attendanceDetailProfessorFragment.templateController as AttendanceSessionToUiContract).openExternalBrowser(
                            infoUrl
                        )
                    }
                } else {
                    openUrl.visibility = View.GONE
                }

                val attendanceStatistics = statisticsDetail.list

                // A new SessionStatisticsAdapter is built on every emission from the current
                // statistics list.
                val adapter = SessionStatisticsAdapter(attendanceStatistics, viewResources)
                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                recyclerView.adapter = adapter


                // Only a non-null message replaces the text, so a null message leaves the previous
                // text in place.
                alerts?.message?.let {
                    alert.text = it
                }

                attendanceStatistics.forEach {
                    // Items without a color fall back to "#FF0000", so every statistic still adds
                    // exactly one chart value.
                    val color = MooResources.getColor(it.color ?: "#FF0000")
                    values.add(MooChartData(color, it.value.toFloat()))
                }

                if (values.isNotEmpty()) {
                    donutChart.visibility = View.VISIBLE
                    // More than one child means an over view from an earlier emission is still
                    // attached. Clearing the chart and re-adding the base stops over views from
                    // stacking up on refresh.
                    if (donutChart.childCount > 1) {
                        donutChart.removeAllViews()
                        donutChart.addDonutBase()
                    }
                    donutChart.setDonutData(values)
                    donutChart.setDonutRadius(0.9F)
                    // The radius is read back after being set, and the margin below is derived
                    // from it.
                    val radius = donutChart.getDonutRadius()
                    val itemView = View.inflate(
                        context,
                        R.layout.attendance_donut_chart_over_view,
                        null
                    )
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    // The getDimensionPixelSize helper turns the radius into one margin that is
                    // applied equally to all four sides of the over view.
                    val margin = context!!.getDimensionPixelSize(radius)
                    layoutParams.setMargins(margin, margin, margin, margin)
                    itemView.layoutParams = layoutParams

                    // addOverView returns the view whose labels are then filled in.
                    val view = donutChart.addOverView(itemView)

                    val totalValue = view.findViewById<MooText>(R.id.donut_total_percentage)
                    val totalString = view.findViewById<MooText>(R.id.donut_total_attendance)

                    // The total is shown exactly as its toString gives it, with no formatting or
                    // percent sign.
                    totalValue.text = statisticsDetail.total.toString()
                    totalString.text = viewResources.getString("totalTitle")


                    viewResources.getStyle("totalValueLabel")?.let {
                        totalValue.setStyle(it)
                    }

                    viewResources.getStyle("totalStringLabel")?.let {
                        totalString.setStyle(it)
                    }

                    // The card background comes from the style's backgroundColor, and only when
                    // that value is set.
                    viewResources.getStyle("donutParentView")?.backgroundColor?.let {
                        cardView.setCardBackgroundColor(it)
                    }
                } else {
                    donutChart.visibility = View.INVISIBLE
                }
                // The card is shown whenever the statistics list has items, whether or not the
                // chart itself is visible.
                cardView.visibility = View.VISIBLE
            }
        }else{
            // Null statistics, for example before any data has loaded, hide the card.
            cardView.visibility = View.GONE
        }

    }

    override fun onSearchText(searchText: String) {
        // Resets the list state first, so an EMPTY state from an earlier search does not stay
        // after the text changes.
        listStateLayout.setState(ListState.NONE)
        // Filtering starts at three characters: "Ana" filters the list, while "An" shows every
        // student and restores the default empty-text style.
        if (searchText.length > 2) {
            // The key is lowercased with the context's locale, and searchList lowercases names and
            // emails with that same locale.
            val lowerCasedSearchKey = searchText.lowercase(requireContext().getLocale())
            adapter.loadItems(searchList(lowerCasedSearchKey))
            adapter.notifyDataSetChanged()
        } else {
            adapter.loadItems(studentList)
            adapter.notifyDataSetChanged()
            listStateLayout.setDefaultEmptyMooTextStyle()
        }
    }

    /**
     * Matches a substring of the lowercased name first and only then the email, so each student is
     * added at most once. A null email simply does not match.
     */
    private fun searchList(lowerCasedSearchKey: String): List<Student> {
        val filteredList = arrayListOf<Student>()

        for (student in studentList) {
            if (student.name.lowercase(requireContext().getLocale()).contains(lowerCasedSearchKey)) {
                filteredList.add(student)
            } else if (student.email?.lowercase(requireContext().getLocale())
                    ?.contains(lowerCasedSearchKey) == true
            ) {
                filteredList.add(student)
            }
        }

        // No match switches the list layout to EMPTY, with the "noRecordFound" text and no image,
        // as a side effect of building the list.
        if (filteredList.isEmpty()) {
            listStateLayout.setEmptyMessage(viewResources.getString("noRecordFound"))
            applyThemeForNoRecord()
            listStateLayout.showEmptyImage(false)
            listStateLayout.setState(ListState.EMPTY)
        }
        return filteredList
    }

    private fun applyThemeForNoRecord() {
        // The no-record style is applied only when the theme defines "searchNoRecords", and
        // onSearchText undoes it with the default style.
        viewResources.getStyle("searchNoRecords")?.let {
            listStateLayout.getEmptyMooText().setStyle(it)
        }
    }

    private fun applyTheme() {
        // Each search color is applied only when its style and color are defined, so missing
        // entries keep the SearchView defaults.
        viewResources.getStyle("searchTitle")?.fontColor?.let {
            searchStudents.setHintTextColor(it)
        }

        viewResources.getStyle("search_placeholder_txt")?.fontColor?.let {
            searchStudents.setTextColor(it)
        }

        viewResources.getStyle("searchBoxBg")?.backgroundColor?.let {
            searchStudents.setCardBackgroundColor(it)
        }

    }

    /**
     * Forwards the whole list and the position to the parent's templateController, which must
     * implement AttendanceStudentListUiToTemplateContract or the cast throws.
     */
    override fun onStudentItemClickListener(data: List<Student>, position: Int) {
        (attendanceDetailProfessorFragment.templateController as AttendanceStudentListUiToTemplateContract).selectedStudent(
            data, position
        )

    }

    /**
     * Passes only the tapped student, together with subjectContext, which must be non-null here.
     * data[position] throws if position is outside the list.
     */
    override fun onStudentSummaryItemClickListener(data: List<Student>, position: Int) {
        (attendanceDetailProfessorFragment.templateController as AttendanceStudentSummaryUiToTemplateContract).selectedStudentItem(
            data[position], subjectContext!!
        )
    }

    companion object {
        private const val TAG = "StudentFragment"
        /**
         * Puts everything except the parent fragment into the arguments bundle. The parent is
         * read from parentFragment instead. A null bundle leaves subjectContext and
         * getSubjectEvent unset.
         */
        fun newInstance(
            title: String, resources: MooViewResources,
            bundle: Bundle?,
            attendanceDetailProfessorFragment: AttendanceDetailProfessorFragment
        ): StudentFragment {
            val fragment = StudentFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putSerializable("viewResources", resources)
            args.putBundle("extras", bundle)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows a professor's per-student attendance tab: a donut chart with a statistics list, an
 * optional alert with an info link, and a searchable student list. onCreate reads the arguments
 * and shared preferences. onCreateView inflates and binds the views, then applies the theme.
 * onViewCreated wires the adapter, pull-to-refresh and ViewModel observers, then starts the first
 * fetch. Each AttendanceByStudentData the ViewModel emits is cached in fields and redrawn by
 * setupChart and setupParticpants, and search filters that cached list locally. Clicks go to the
 * parent fragment's templateController, cast to the contract each action needs.
 */
package com.melralor.supportstaff.templates.detail.android.professor

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.donutChart.MooChartData
import com.melralor.core.ui.components.donutChart.MooDonutChart
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.utils.getDimensionPixelSize
import com.melralor.core.utils.getLocale
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.AttendanceViewModel
import com.melralor.supportstaff.module.data.AttendanceAlert
import com.melralor.supportstaff.module.data.AttendanceByStudentData
import com.melralor.supportstaff.module.data.StatisticsDetail
import com.melralor.supportstaff.module.data.Student
import com.melralor.supportstaff.templates.AttendanceSessionToUiContract
import com.melralor.supportstaff.templates.AttendanceStudentListUiToTemplateContract
import com.melralor.supportstaff.templates.AttendanceStudentSummaryUiToTemplateContract
import com.melralor.supportstaff.templates.OnStudentClick
import com.melralor.supportstaff.templates.OnStudentItemClick
import java.sql.Timestamp

class StudentFragment
    : Fragment(), SearchTextChangeListener, OnStudentClick, OnStudentItemClick {

    // Resolved on every access, so this fragment only works when nested inside an
    // AttendanceDetailProfessorFragment; any other parent, or none, makes the cast throw.
    private val attendanceDetailProfessorFragment
        get() = parentFragment as AttendanceDetailProfessorFragment

    private lateinit var viewModel: AttendanceViewModel
    private var controller: MooTemplateController? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var donutChart: MooDonutChart
    private lateinit var openUrl: MooImage
    private lateinit var alert: MooText
    private lateinit var cardView: CardView
    private var title: String? = null
    private var viewResources: MooViewResources? = null
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var genericStateLayout: GenericStatesLayout
    private lateinit var recyclerViewStudents: RecyclerView
    private lateinit var adapter: StudentListAdapter
    private lateinit var listStateLayout: ListStateLayout
    private lateinit var searchStudents: SearchView
    private lateinit var sharedPreference: SharedPreferences
    private var lastUpdateDetail: Timestamp? = null
    private lateinit var attendance: AttendanceByStudentData
    private lateinit var statisticsDetail: StatisticsDetail
    // Unfiltered list from the latest emission, kept so search can filter it and restore it when
    // the query gets short; empty until data arrives.
    private var studentList: List<Student> = listOf()
    private var alerts: AttendanceAlert? = null
    private var getSubjectEvent: MooEvent? = null
    private var subjectContext: SubjectContext? = null

    companion object {
        /**
         * Packs everything into the arguments Bundle so it survives fragment recreation; the keys
         * "title", "viewResources" and "extras" must match those read in onCreate and
         * onCreateView.
         */
        fun newInstance(
            title: String,
            resources: MooViewResources,
            bundle: Bundle?,
            attendanceDetailProfessorFragment: AttendanceDetailProfessorFragment
        ): StudentFragment {
            val fragment = StudentFragment()
            val args = Bundle().apply {
                putString("title", title)
                putSerializable("viewResources", resources)
                putBundle("extras", bundle)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "" default covers a missing key, so title is null only when there are no arguments
        // at all.
        title = arguments?.getString("title", "")
        viewResources = this.arguments?.getSerializable("viewResources") as? MooViewResources
        // Stays null when no view resources were passed.
        this.controller =
            viewResources?.let { Router.getTemplateInstance(it.moduleId, it.templateId) }
        // This "STAFF_DATA" file supplies the "supportToken" used for fetching and the "type"
        // shown in the parent header; activity!! requires the fragment to be attached here.
        this.sharedPreference = activity!!.getSharedPreferences("STAFF_DATA",
            Context.MODE_PRIVATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.staff_fragment_bystudent_tab, container, false)
        val extras = arguments?.getBundle("extras")
        // A subjectContext must arrive in these extras: both fetch calls in onViewCreated and the
        // summary click handler dereference it with !!.
        extras?.let {
            if (it.containsKey("subjectContext")) subjectContext =
                it["subjectContext"] as SubjectContext
            if (it.containsKey("getSubject")) getSubjectEvent =
                it["getSubject"] as MooEvent
        }
        // Scoped to the activity, so every fragment in the same activity that asks for
        // AttendanceViewModel gets this same instance and its LiveData.
        viewModel = ViewModelProviders.of(activity!!).get(AttendanceViewModel::class.java)
        initViews(view)
        // Must come after initViews, because applyTheme styles searchStudents, which initViews
        // assigns.
        applyTheme(viewResources!!)
        return view
    }

    override fun onResume() {
        super.onResume()
        // The header is set whenever getString returns non-null, which includes the "" default
        // when no type is stored.
        sharedPreference.getString("type", "")
            ?.let { attendanceDetailProfessorFragment.setTitleHeaderMenu(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewResources = viewResources!!
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives;
        // setupParticpants replaces it later.
        adapter = StudentListAdapter(
            attendanceDetailProfessorFragment, this, viewResources, mutableListOf()
        )
        recyclerViewStudents.adapter = adapter
        // Pull-to-refresh clears any empty-search state, shows refreshing, refetches with true as
        // the first argument and clears the search text.
        swipeRefresh.setOnRefreshListener {
            listStateLayout.setState(ListState.NONE)
            genericStateLayout.setState(GenericStatesLayout.State.REFRESHING)
            val superToken = sharedPreference.getString("supportToken", "")
            superToken?.let {
                // The only difference from the initial load below is the true first argument.
                viewModel.getAttendanceByStudent(true, subjectContext!!.token, superToken)
            }
            searchStudents.setSearchText("", false)
        }
        // Fields are assigned before the two setup calls because those read the lateinit
        // attendance and statisticsDetail, which would throw UninitializedPropertyAccessException
        // before the first emission.
        viewModel.observeAttendanceByStudent().observe(viewLifecycleOwner, {
            genericStateLayout.setState(GenericStatesLayout.State.NONE,
                hasData = true)
            alerts = it.alert
            statisticsDetail = it.statistics
            attendance = it
            studentList = it.studentList
            setupChart(viewResources)
            setupParticpants(viewResources)
        })
        viewModel.observeLastUpdateByStudent().observe(viewLifecycleOwner, {
            lastUpdateDetail = it
            // Forwards the timestamp so the parent fragment can show when the data was last
            // updated.
            attendanceDetailProfessorFragment.setLastUpdate(it)
        })
        viewModel.observeByStudentError().observe(viewLifecycleOwner, {
            genericStateLayout.setState(GenericStatesLayout.State.ERROR, exception = it)
        })
        viewModel.observeByStudentRefreshing().observe(viewLifecycleOwner, {
            genericStateLayout.setState(GenericStatesLayout.State.REFRESHING)
        })
        viewModel.observeByStudentRetry().observe(viewLifecycleOwner, {
            genericStateLayout.setState(GenericStatesLayout.State.RETRY)
        })
        // Shows the loading state until one of the observers above replaces it with data, error,
        // refreshing or retry.
        genericStateLayout.setState(GenericStatesLayout.State.FETCHING)
        val superToken = sharedPreference.getString("supportToken", "")
        superToken?.let {
            viewModel.getAttendanceByStudent(false, subjectContext!!.token, superToken)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so both views are already bound when the swipe layout is
        // handed to the state layout.
        genericStateLayout.swipeRefreshLayout = swipeRefresh
    }

    private fun initViews(view: View) {
        donutChart = view.findViewById(R.id.attendance_detail_donut_chart)
        openUrl = view.findViewById(R.id.open_url)
        cardView = view.findViewById(R.id.cardView)
        alert = view.findViewById(R.id.alert_text)
        recyclerView = view.findViewById(R.id.attendance_detail_recycler_view)
        // The statistics list and the student list each get their own vertical
        // LinearLayoutManager.
        recyclerView.layoutManager =
            LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout)
        genericStateLayout = view.findViewById(R.id.generic_state_layout)
        viewResources?.let { genericStateLayout.setViewResources(it) }
        listStateLayout = view.findViewById(R.id.list_state_layout)
        recyclerViewStudents = view.findViewById(R.id.recycler_view)
        recyclerViewStudents.layoutManager =
            LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        searchStudents = view.findViewById(R.id.search_student_list)
        // Registers this fragment as the listener, so typing reaches onSearchText.
        searchStudents.setUpSearchView(this)
    }

    private fun setupParticpants(viewResources: MooViewResources) {
        // Replaces the adapter field on every emission, so later searches load items into the
        // newest adapter, not the one from onViewCreated.
        adapter = StudentListAdapter(
            attendanceDetailProfessorFragment, this, viewResources, attendance.studentList
        )
        recyclerViewStudents.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerViewStudents.adapter = adapter
        // studentList and attendance.studentList are the same list here, because the observer
        // assigns both from the same emission.
        adapter.loadItems(studentList)
        adapter.notifyDataSetChanged()
    }

    // Redraws the top card from the cached alerts and statisticsDetail, so it must only run after
    // the observer has set them.
    private fun setupChart(viewResources: MooViewResources) {
        val mooChartData = mutableListOf<MooChartData>()
        val infoUrl = alerts?.infoUrl ?: ""
        // The info icon shows only for a non-blank infoUrl; a missing alert or a blank URL hides
        // it entirely.
        if(infoUrl.isNotBlank()){
            openUrl.visibility = View.VISIBLE
            openUrl.setImage(viewResources.getImage("moreinfourl"))
            // Opening the link needs the parent's templateController to implement
            // AttendanceSessionToUiContract; otherwise the cast throws on click.
            openUrl.setOnClickListener {
                (attendanceDetailProfessorFragment.templateController
                    as AttendanceSessionToUiContract).openExternalBrowser(infoUrl)
            }
        } else openUrl.visibility = View.GONE
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val statisticsDetail = statisticsDetail
        recyclerView.adapter = SessionStatisticsAdapter(statisticsDetail.list,viewResources)
        // Adds one chart segment per statistics entry, in list order; an entry with no color is
        // drawn red. For example, entries valued 80 and 15 give two segments of 80f and 15f.
        for (statistics in statisticsDetail.list) {
            val color = MooResources.getColor(statistics.color ?: "#FF0000")
            val percentage = statistics.value
            mooChartData.add(MooChartData(color, percentage.toFloat()))
        }
        donutChart.setDonutData(mooChartData)
        // The alert text changes only when a message is present; otherwise the previous text
        // stays.
        alerts?.let {
            it.message?.let { message -> alert.text = message }
        }
        donutChart.setDonutRadius(0.9f)
        // The radius is set and then read back, and getDimensionPixelSize turns it into the margin
        // on all four sides of the centre overlay.
        val radius = donutChart.getDonutRadius()
        val view = View.inflate(context, R.layout.staff_attendance_donut_chart_over_view, null)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val padding = context!!.getDimensionPixelSize(radius)
        params.setMargins(padding, padding, padding, padding)
        view.layoutParams = params
        // The overlay shows the total value and the themed "totalTitle" label in the middle of the
        // donut.
        val overView = donutChart.addOverView(view)
        val totalValueLabelMoo = overView.findViewById<MooText>(R.id.donut_total_percentage)
        val totalStringLabelMoo = overView.findViewById<MooText>(R.id.donut_total_attendance)
        totalValueLabelMoo.text = this.statisticsDetail.total.toString()
        totalStringLabelMoo.text = viewResources.getString("totalTitle")
        val theme = viewResources.theme
        theme.getStyle("attendance_detail_totalValueLabel")?.let { totalValueLabelMoo.setStyle(it) }
        theme.getStyle("attendance_detail_totalStringLabel")?.let { totalStringLabelMoo.setStyle(it) }
        // Only the background colour of the "attendance_detail_donutParentView" style is used, to
        // tint the card.
        theme.getStyle("attendance_detail_donutParentView")?.let {
            it.backgroundColor?.let { bgColor -> cardView.setCardBackgroundColor(bgColor) }
        }
    }

    override fun onSearchText(searchText: String) {
        // Any EMPTY state left by an earlier search is cleared before the new query is handled.
        listStateLayout.setState(ListState.NONE)
        // Filter only once more than two characters are typed
        if (searchText.length > 2) {
            val filteredData = searchList(
                searchText.lowercase(AndroidApplication.applicationContext().getLocale())
            )
            adapter.loadItems(filteredData)
            adapter.notifyDataSetChanged()
        } else {
            adapter.loadItems(studentList)
            adapter.notifyDataSetChanged()
            // Restores the default empty-text style that applyThemeForNoRecord may have replaced.
            listStateLayout.setDefaultEmptyMooTextStyle()
        }
    }

    // Matches by substring on the lowercased name first and only then on the email, so each
    // student is added at most once. For example, "ann" matches a student named "Joanna" by name,
    // without checking the email.
    private fun searchList(searchKey: String): MutableList<Student> {
        val searchListOfTopics: MutableList<Student> = ArrayList()
        for (studentList in studentList) {
            val studentName = studentList.name.lowercase(
                AndroidApplication.applicationContext().getLocale()
            )
            val studentEmail = studentList.email?.lowercase(
                AndroidApplication.applicationContext().getLocale()
            )
            if (studentName.contains(searchKey)) {
                searchListOfTopics.add(studentList)
            } else if (studentEmail != null && studentEmail.contains(searchKey)) {
                searchListOfTopics.add(studentList)
            }
        }
        // With no matches, the list layout shows the themed "noRecordFound" message without an
        // image; the message is set only when that string exists.
        if (searchListOfTopics.isEmpty()) {
            viewResources?.let {
                val noRecordText = viewResources!!.getString("noRecordFound")
               if(noRecordText != null) listStateLayout.setEmptyMessage(noRecordText)
            }
            applyThemeForNoRecord()
            listStateLayout.showEmptyImage(false)
            listStateLayout.setState(ListState.EMPTY)
        }
        return searchListOfTopics
    }

    // Applies the "searchNoRecords" style to the empty-state text when the theme defines it; a
    // missing theme or style leaves the text as it is.
    private fun applyThemeForNoRecord() {
        viewResources?.let {
            val theme = viewResources!!.theme
            if (theme != null) {
                val dropdownbg = theme.getStyle("searchNoRecords")
                if (dropdownbg != null) {
                    listStateLayout.getEmptyMooText().setStyle(dropdownbg)
                }
            }
        }
    }

    // Each of the three search-box styles is optional; a missing style, or a style without the
    // needed colour, leaves the view's default hint colour, text colour or background.
    private fun applyTheme(viewResources: MooViewResources) {
        val theme = viewResources.theme
        theme.getStyle("attendance_detail_searchTitle")?.let {
            it.fontColor?.let { textHintColor ->
                searchStudents.setHintTextColor(textHintColor)
            }
        }
        theme.getStyle("search_placeholder_txt")?.let {
            it.fontColor?.let { color ->
                searchStudents.setTextColor(color)
            }
        }
        theme.getStyle("attendance_detail_searchBoxBg")?.let {
            it.backgroundColor?.let { bgColor ->
                searchStudents.setCardBackgroundColor(bgColor)
            }
        }
    }

    // Passes the whole displayed list and the position on, so the controller can resolve the
    // student itself; the parent's controller must implement
    // AttendanceStudentListUiToTemplateContract.
    override fun onStudentItemClickListener(data: List<Student>, position: Int) {
        (attendanceDetailProfessorFragment.templateController
            as AttendanceStudentListUiToTemplateContract).
                selectedStudent(data, position)
    }

    // Unlike the list click, this passes only the student at position together with
    // subjectContext, which must be non-null; the controller must implement
    // AttendanceStudentSummaryUiToTemplateContract.
    override fun onStudentSummaryItemClickListener(data: List<Student>, position: Int) {
        (attendanceDetailProfessorFragment.templateController
                as AttendanceStudentSummaryUiToTemplateContract)
            .selectedStudentItem(data[position], subjectContext!!)
    }
}

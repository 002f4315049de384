package com.melralor.supportstaff.templates.studentList.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.moreDetail.MoreDetailDialogFragment
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.core.utils.getLocale
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.GradeOperations
import com.melralor.supportstaff.module.SupportStaffModuleController
import com.melralor.supportstaff.module.android.GradeViewModel
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.GradeStudent
import com.melralor.supportstaff.templates.Grade
import com.melralor.supportstaff.templates.GradeStudentListUiToTemplateContract

import java.sql.Timestamp
import java.util.ArrayList

/**
 * Shows the student list for one grade component, with a header for that component, a subject
 * picker, text search and per-student grade editing; it is also the callback target for the
 * adapter, the search box, the picker, the more-detail dialog and key events, so all of these
 * report back into this one object.
 */
class StudentListFragment : MooFragment(), MoreDetailCommunication, SubjectPickerCommunication,
    Grade.OnStudentClick, SearchTextChangeListener, View.OnKeyListener {

    private lateinit var gradeViewModel: GradeViewModel

    /**
     * The component whose students are listed; its id is sent with every list request, and the
     * grade dialog is only built when it is present.
     */
    private var data: Component? = null
    /**
     * The subject currently shown; replaced together with subjectToken whenever another subject is
     * picked.
     */
    private var subContext: com.melralor.core.implementations.context.SubjectContext? = null
    /**
     * Passed to the grade dialog, where a null value falls back to "all".
     */
    private var gradeType: String? = null
    private var groupBlockType: String? = "String"

    private lateinit var adapter: StudentListAdapter
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var studentListState: ListStateLayout
    /**
     * Kept non-private so code outside this class in the same module can reach the subject-change
     * header.
     */
    internal lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var gradeDetailListRecyclerView: RecyclerView
    private lateinit var gradeDetailBlock: LinearLayout
    private lateinit var gradeTitle: MooText
    private lateinit var subText1: MooText
    private lateinit var subText2: MooText
    private lateinit var gradeColor: MooShape
    private lateinit var gradeValue: MooText
    private lateinit var gradeMoreDetailButton: MooImage
    private lateinit var subjectPickerLayout: SubjectPickerLayout
    private lateinit var searchStudents: SearchView
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var sharedPreference: SharedPreferences

    /**
     * Handed unchanged to both the header's subject changer and the subject picker overlay.
     */
    private var getSubjectEvent: MooEvent? = null

    /**
     * Cached from the view model so onResume can redraw the last-update text without waiting for a
     * new emission; null until the first value arrives.
     */
    private var timestamp: Timestamp? = null
    private var updateGradeDialog: AddGradeDialog? = null
    /**
     * The full, unfiltered list for the current subject; search results are always computed from
     * this list, never from what the adapter holds.
     */
    private var studentList: List<GradeStudent>? = null
    private var scrollview: ScrollView? = null

    /**
     * Token of the subject whose data is wanted; every list request uses it and the list observer
     * discards results carrying any other token.
     */
    var subjectToken: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same preference file supplies the "supportToken" sent with every request and the
        // "type" used for the header title.
        sharedPreference =
            activity!!.getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.staff_fragment_student_list, container, false)
        // Every argument is optional here, but "subjectContext" is required a few lines below and
        // "detailObject" is required by each list request.
        if (arguments != null) {
            val args = arguments
            if (args!!.containsKey("gradeType")) {
                gradeType = args.getString("gradeType")
            }
            if (args.containsKey("detailObject")) {
                // A value of another type under this key throws a ClassCastException.
                data = args.get("detailObject") as Component
            }

            if (args.containsKey("subjectContext")) {
                subContext = args.get("subjectContext") as com.melralor.core.implementations.context.SubjectContext
            }

            if (args.containsKey("getSubject")) {
                getSubjectEvent = args.get("getSubject") as MooEvent
            }
        }
        // The view model is scoped to the activity, so it outlives this fragment's view and may
        // already hold data from an earlier request when the observers attach.
        gradeViewModel =
            ViewModelProviders.of(activity!!).get(GradeViewModel::class.java)

        // Throws if no "subjectContext" argument was given, before any view is inflated into use.
        subjectToken = subContext!!.token
        initView(root)
        applyTheme()
        return root
    }

    private fun initView(root: View?) {
        swipeRefresh = root!!.findViewById(R.id.students_swipe_refresh_layout)
        gradeDetailListRecyclerView = root.findViewById(R.id.students_detail_list_recycler)
        gradeDetailListRecyclerView.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        moreDataLayout = root.findViewById(R.id.more)
        gradeDetailBlock = root.findViewById(R.id.grade_detail)
        gradeTitle = root.findViewById(R.id.grade_title)
        subText1 = root.findViewById(R.id.subtext1)
        subText2 = root.findViewById(R.id.subtext2)
        gradeColor = root.findViewById(R.id.grade_color)
        gradeValue = root.findViewById(R.id.grade_value)
        gradeMoreDetailButton = root.findViewById(R.id.more_detail_button)
        searchStudents = root.findViewById(R.id.search_student_list)

        studentListState = root.findViewById(R.id.student_detail_state)
        studentListState.setViewResources(viewResources)
        subjectPickerLayout = root.findViewById(R.id.subject_picker_layout)
        appBarLayout = root.findViewById(R.id.appBarLayout)

        searchStudents.setUpSearchView(this)
        appBarLayout.setExpanded(true)
        gradeDetailListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is allowed only when the list is empty or its first visible row
                // starts at or below the top edge; for example, a first row at top = -40 means the
                // list is scrolled down, so refresh is disabled.
                swipeRefresh.isEnabled = if ((recyclerView.childCount == 0)) true else recyclerView.getChildAt(0).top >= 0
                // A negative dy is an upward scroll, which brings the collapsed app bar back.
                if (dy < 0) {
                    appBarLayout.setExpanded(true)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A manual refresh reissues the same request as the first load with the refresh flag set;
        // data?.id!! throws if no component was passed.
        swipeRefresh.setOnRefreshListener {
            studentListState.setState(ListState.REFRESHING)
            val token = sharedPreference.getString("supportToken", "")
            token?.let { gradeViewModel.getGradesStudentList(subjectToken, data?.id!!, true, it) }

        }

        // Starts empty; rows arrive only through the list observer or the search callback.
        adapter = StudentListAdapter(this, viewResources, arrayListOf())
        gradeDetailListRecyclerView.adapter = adapter
        // Without a subject context the header gets no subject-change wiring.
        subContext?.let {
            moreDataLayout.setChangeSubject(
                it,
                this,
                getSubjectEvent,
                templateId,
                templateController.moduleController.moduleId,
                this
            )
        }
        moreDataLayout.hideMoreInfoLayout()
        initialiseGradeDetail()
        // Stays hidden until a non-empty list for the current subject arrives.
        searchStudents.visibility = View.GONE

        gradeViewModel.observeGradeStudentList().observe(viewLifecycleOwner, Observer {
            // A result whose token differs from subjectToken belongs to a previously selected
            // subject, so it is ignored.
            if (subjectToken != it?.first) return@Observer
            // A missing payload or student list is treated the same as an empty list.
            studentList = it?.second?.studentList ?: arrayListOf()
            appBarLayout.visibility = View.VISIBLE
            // For an empty result the search box is hidden and the adapter cleared, so rows from
            // an earlier subject do not remain.
            if (subjectToken == it?.first && studentList?.isEmpty() == true) {
                searchStudents.visibility = View.GONE
                adapter.loadItems(mutableListOf())
                adapter.notifyDataSetChanged()
                return@Observer
            }
            if (studentList?.isNotEmpty() == true) {
                searchStudents.visibility = View.VISIBLE
                // The adapter gets its own copy, so studentList stays the unchanged source for
                // later searches.
                adapter.loadItems(studentList?.toMutableList() ?: mutableListOf())
                adapter.notifyDataSetChanged()
            }
        })
        // Each new last-update time is cached and drawn at once.
        gradeViewModel.observeLastUpdateGradeStudentList().observe(viewLifecycleOwner, Observer {
            timestamp = it
            setLastUpdate(it)
        })
        // On error the app bar is hidden and the exception is passed to the state layout to
        // render.
        gradeViewModel.observeGradeStudentListError().observe(viewLifecycleOwner, Observer {
            appBarLayout.visibility = View.GONE
            studentListState.setState(ListState.ERROR, exception = it)
        })
        gradeViewModel.observeGradeStudentListRefreshing().observe(viewLifecycleOwner, Observer {
            studentListState.setState(ListState.REFRESHING)
        })
        gradeViewModel.observeGradeStudentListRetry().observe(viewLifecycleOwner, Observer {
            studentListState.setState(ListState.RETRY)
        })
        // Messages must be set before the first state change so the fetching state shows its text.
        setStateListMessages()
        studentListState.setState(ListState.FETCHING)
        val token = sharedPreference.getString("supportToken", "")
        // Initial load for the subject from the arguments; the result reaches the list observer
        // registered above.
        token?.let { gradeViewModel.getGradesStudentList(subjectToken, data?.id!!, true, it) }
    }

    /**
     * Fills the header from the component's partial grade; missing subtexts and value show as
     * empty strings.
     */
    private fun initialiseGradeDetail() {
        val gradeTitleString: String? = data?.partialGrade?.gradeTitle
        gradeTitle.text = gradeTitleString
        subText1.text = data?.partialGrade?.optionalTextValue1 ?: ""
        subText2.text = data?.partialGrade?.optionalTextLabel1 ?: ""
        gradeValue.text = data?.partialGrade?.grade?.value ?: ""
        gradeMoreDetailButton.setImage(getImage("grades_detail_moredetail"))
        data?.let { handleMoreOptionButton(it) }
    }

    private fun handleMoreOptionButton(data: Component) {
        // The more-detail button appears only when the component has at least one more-info entry.
        if ((data.moreInfo?.size ?: 0) > 0) {
            gradeMoreDetailButton.visibility = View.VISIBLE
            gradeMoreDetailButton.setOnClickListener {
                val list: List<com.melralor.core.implementations.context.MoreInfo>? =
                    data.moreInfo
                val fragmentManager: FragmentManager? = activity?.supportFragmentManager
                val moreDetailsFragment = MoreDetailDialogFragment(this)
                val bundle = Bundle()
                bundle.putString("title", getString("moreDetailTitle"))
                val arrayList: ArrayList<com.melralor.core.implementations.context.MoreInfo> =
                    arrayListOf()
                // The entries are copied into an ArrayList so they can be stored in the bundle as
                // one Serializable value; a null list becomes an empty one.
                arrayList.addAll(list ?: arrayListOf())
                bundle.putSerializable("map", arrayList)
                moreDetailsFragment.arguments = bundle
                // Without an attached activity there is no fragment manager, and the click does
                // nothing.
                if (fragmentManager != null) {
                    moreDetailsFragment.show(fragmentManager, "grades_list_detail_more_info")
                }
            }
        } else {
            gradeMoreDetailButton.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView and onViewCreated, so swipeRefresh is already bound when the
        // state layout receives it.
        studentListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onResume() {
        super.onResume()
        // Redraws from the cached time, which is null until the view model has emitted one.
        setLastUpdate(timestamp)
        val type = sharedPreference.getString("type", "")
        // The header title comes from the stored "type"; a stored null skips the update.
        type?.let { setTitleHeaderMenu(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 110) { // Subject pick up result..
            if (resultCode == Activity.RESULT_OK) {
                val value = data?.getSerializableExtra("subjectContext")
                var subContext: com.melralor.core.implementations.context.SubjectContext? = null
                // The cast uses as?, so an extra of another type is dropped and no reload happens.
                if (value != null) {
                    subContext =
                        value as? com.melralor.core.implementations.context.SubjectContext
                }

                subContext?.let { sendDialogSubjectData(it) }
            }
        }
    }

    private fun setStateListMessages() {
        studentListState.setFetchingMessage(getString("fetchList"))
        studentListState.setEmptyMessage(getString("emptyList"))
        studentListState.setErrorMessage(getString("errorList"))
        studentListState.setRetryMessage(getString("retryList"))
    }

    private fun applyTheme() {
        theme.getStyle("gradeTitle")?.let { gradeTitle.setStyle(it) }
        theme.getStyle("gradeSubtitle")?.let { subText1.setStyle(it) }
        theme.getStyle("gradeNewSubtitle")?.let { subText2.setStyle(it) }
        theme.getStyle("totalGradeValue")?.let { gradeValue.setStyle(it) }
        theme.getStyle("moreOptionsBtn")?.let { gradeMoreDetailButton.setStyle(it) }
    }

    /**
     * Opens the subject picker as an overlay; it closes on an outside tap, a subject choice or the
     * back key.
     */
    override fun onMoreDetailClick() {
        subjectPickerLayout.visibility = View.VISIBLE
        subjectPickerLayout.setUpSubjectPickerView(
            event = getSubjectEvent,
            themeDialog = theme,
            subjectPickerCommunication = this
        )
    }

    override fun subjectPickerClickOutside() {
        subjectPickerLayout.visibility = View.GONE
    }

    override fun onSubjectClick(subContext: com.melralor.core.implementations.context.SubjectContext) {
        subjectPickerLayout.visibility = View.GONE
        sendDialogSubjectData(subContext)
    }

    /**
     * Clears the old rows first, then switches subjectToken before requesting, so a late result
     * for the previous subject is rejected by the list observer.
     */
    private fun sendDialogSubjectData(subContext: com.melralor.core.implementations.context.SubjectContext) {
        studentList = arrayListOf()
        adapter.loadItems(mutableListOf())
        adapter.notifyDataSetChanged()
        this.subjectToken = subContext.token
        this.subContext = subContext
        subContext.let {
            moreDataLayout.setSubjectContext(
                it,
                templateController.moduleController.moduleId,
                templateId
            )
        }
        studentListState.setState(ListState.FETCHING)
        val token = sharedPreference.getString("supportToken", "")
        token?.let { gradeViewModel.getGradesStudentList(subjectToken, data?.id!!, true, it) }
    }

    /**
     * Throws a ClassCastException if the template controller does not implement the student-list
     * contract.
     */
    override fun onStudentItemClickListener(
        studentList: List<GradeStudent>,
        position: Int
    ) {
        (templateController as GradeStudentListUiToTemplateContract).selectedStudent(
            studentList,
            position
        )
    }

    /**
     * Users without the create permission can tap a grade without any dialog opening.
     */
    override fun onGradeClick(student: GradeStudent) {
        val controller: SupportStaffModuleController =
            templateController.moduleController as SupportStaffModuleController
        if (controller.isUserAllowed(operation = GradeOperations.create)) {
            updateGrade(student)
        }
    }

    /**
     * Hides the keyboard before sending; subContext's token is used, which sendDialogSubjectData
     * keeps equal to subjectToken.
     */
    override fun onClickPublishGrade(student: GradeStudent, value: String) {
        activity?.let { hideSoftKeyboard(it) }
        val token = sharedPreference.getString("supportToken", "")
        token?.let {
            gradeViewModel.addOrUpdateGrade(
                subContext!!.token,
                student.userToken, value, true,
                it
            )
        }
    }

    /**
     * Any dialog already shown under the same tag is removed in the same transaction, so only one
     * grade dialog is open at a time; adding to the back stack lets Back undo the transaction.
     */
    private fun updateGrade(student: GradeStudent) {
        val ft = fragmentManager!!.beginTransaction()
        val prev = fragmentManager!!.findFragmentByTag("AddGradeDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        updateGradeDialog = data?.let {
            AddGradeDialog.newInstance(
                this, it, student, gradeType ?: "all", gradeViewModel
            )
        }
        updateGradeDialog?.show(ft, "AddGradeDialog")
    }

    private fun hideSoftKeyboard(activity: Activity) {
        // The keyboard is hidden for whatever view currently holds focus in the activity.
        val inputMethodManager: InputMethodManager? = activity.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken, 0
        )
    }

    private fun requestFocusAgain() {
        view?.setFocusableInTouchMode(true)
        view?.requestFocus()
    }

    /**
     * Back is consumed only to close a visible subject picker; otherwise it is left to the default
     * handling.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return if (subjectPickerLayout.visibility == View.VISIBLE) {
                subjectPickerLayout.visibility = View.GONE
                true
            } else false
        }
        return false
    }

    override fun onSearchText(searchText: String) {
        // Filtering starts at three characters; anything shorter restores the full list and the
        // normal empty-state text style. The list is still empty when the search box restores its
        // text on a re-created screen, before the first load.
        if (searchText.length > 2) {
            // Lower-casing both the query and the fields with the same locale makes the match
            // case-insensitive.
            val str = searchText.toLowerCase(AndroidApplication.applicationContext().getLocale())
            adapter.loadItems(list = searchList(str).toMutableList())
            adapter.notifyDataSetChanged()
        } else {
            adapter.loadItems(list = studentList.orEmpty().toMutableList())
            adapter.notifyDataSetChanged()
            studentListState.setDefaultEmptyMooTextStyle()
        }
    }

    /**
     * A student matches when the name, or failing that a non-null email, contains the key; for
     * example "ann" matches the name "Joanna". Since email is checked only when the name fails,
     * each student is added at most once.
     */
    private fun searchList(searchKey: String): List<GradeStudent> {
        val filterList: ArrayList<GradeStudent> = arrayListOf()
        for (student in studentList.orEmpty()) {
            val name = student.name.toLowerCase(AndroidApplication.applicationContext().getLocale())
            if (name.contains(searchKey)) {
                filterList.add(student)
            } else {
                val emailString = student.email
                if (emailString != null) {
                    if (emailString.toLowerCase(AndroidApplication.applicationContext().getLocale())
                            .contains(
                                searchKey
                            )
                    ) {
                        filterList.add(student)
                    }
                }
            }
        }

        // When no student matches, the empty state switches to the no-record message and style
        // without its image; the short-query branch of onSearchText restores the default text
        // style.
        if (filterList.isEmpty()) {
            studentListState.setEmptyMessage(getString("noRecordFound"))
            applyThemeForNoRecord()
            studentListState.showEmptyImage(false)
            studentListState.setState(ListState.EMPTY)
        }
        return filterList
    }

    /**
     * Without a "searchNoRecords" style the empty text keeps its current style.
     */
    private fun applyThemeForNoRecord() {
        theme.getStyle("searchNoRecords")?.let { studentListState.getEmptyMooText().setStyle(it) }
    }
}

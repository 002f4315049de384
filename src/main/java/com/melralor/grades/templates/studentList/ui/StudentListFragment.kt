/*
 * Shows one grade component's header and the students of the current subject, loaded through a
 * GradeViewModel shared at activity scope. onCreateView reads the arguments and binds the views.
 * onViewCreated then builds the adapter, subscribes to the view model's list, timestamp, error,
 * refreshing and retry streams, and only then triggers the first fetch. subjectToken is the shared
 * key: every list fetch uses it, and list responses tagged with another token are dropped.
 * Changing subject, through the picker or an activity result, clears the list, swaps the token and
 * fetches again, while search text filters the cached studentList locally.
 */
package com.melralor.grades.templates.studentList.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.SubjectContext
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
import com.melralor.grades.module.GradeModuleController
import com.melralor.grades.module.GradeOperations
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Student
import com.melralor.grades.module.ui.GradeViewModel
import com.melralor.grades.templates.GradeStudentListUiToTemplateContract
import com.melralor.grades.templates.OnStudentClick

import java.sql.Timestamp
import java.util.ArrayList

class StudentListFragment : MooFragment(),
        MoreDetailCommunication,
        SubjectPickerCommunication,
        OnStudentClick,
        SearchTextChangeListener, View.OnKeyListener {

    /**
     * Grade component passed in as "detailObject". Its id is forced non-null on every list fetch,
     * so a missing argument throws there.
     */
    private var data: Component? = null
    private var subContext: SubjectContext? = null
    private var gradeType: String? = null
    private var groupBlockType: String = "String"
    /**
     * Event handed to both the change-subject control and the inline subject picker.
     */
    private var getSubjectEvent: MooEvent? = null
    /**
     * Token of the subject whose students are shown. It is compared with the first element of each
     * list response.
     */
    var subjectToken = ""
    /**
     * Full, unfiltered list from the last accepted response. Searches filter this list, and short
     * queries restore it.
     */
    private var studentList: List<Student>? = null

    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var searchStudents: SearchView
    private lateinit var gradeDetailListRecyclerView: RecyclerView
    private lateinit var adapter: StudentListAdapter
    /**
     * Last update time received from the view model, kept so that onResume can show it again.
     */
    private var timestamp: Timestamp? = null

    private lateinit var gradeDetailBlock: LinearLayout
    private lateinit var studentListState: ListStateLayout
    private lateinit var gradeTitle: MooText
    private lateinit var subText1: MooText
    private lateinit var subText2: MooText
    private lateinit var gradeValue: MooText
    private lateinit var gradeColor: MooShape
    private lateinit var gradeMoreDetailButton: MooImage
    private lateinit var gradestudentsButton: MooImage
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var scrollview: ScrollView
    private lateinit var subjectPickerLayout: SubjectPickerLayout
    /**
     * Last add-grade dialog created by updateGrade. It stays null when no component is set.
     */
    private var updateGradeDialog: AddGradeDialog? = null
    internal lateinit var moreDataLayout: MoreDetailLayout

    private lateinit var gradeViewModel: GradeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Each argument is read only when its key is present, and the casts are unchecked.
     * subjectContext is effectively required: its token is read with !!, so a fragment created
     * without it throws here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(com.melralor.grades.R.layout.fragment_student_list, container, false)
        arguments?.let {
            if (it.containsKey("gradeType")) {
                gradeType = it.getString("gradeType")
            }
            if (it.containsKey("detailObject")) {
                data = (it.get("detailObject")) as Component
            }

            if (it.containsKey("subjectContext")) {
                subContext = (it.get("subjectContext")) as SubjectContext
            }

            if (it.containsKey("getSubject")) {
                getSubjectEvent = (it.get("getSubject")) as MooEvent
            }
        }
        // Scoped to the activity, so the view model and its responses outlive this view and are
        // shared with any fragment of the same activity that requests it.
        gradeViewModel = ViewModelProviders.of(activity!!).get(GradeViewModel::class.java)

        subjectToken = subContext!!.token

        initView(rootView)
        applyTheme()
        return rootView
    }

    private fun initView(rootView: View) {
        swipeRefresh = rootView.findViewById(com.melralor.grades.R.id.students_swipe_refresh_layout)
        gradeDetailListRecyclerView = rootView.findViewById(com.melralor.grades.R.id.students_detail_list_recycler)
        gradeDetailListRecyclerView.layoutManager = LinearLayoutManager(context!!, LinearLayout.VERTICAL, false)
        moreDataLayout = rootView.findViewById(com.melralor.grades.R.id.more)
        gradeDetailBlock = rootView.findViewById(com.melralor.grades.R.id.grade_detail)
        gradeTitle = rootView.findViewById(com.melralor.grades.R.id.grade_title)
        subText1 = rootView.findViewById(com.melralor.grades.R.id.subtext1)
        subText2 = rootView.findViewById(com.melralor.grades.R.id.subtext2)
        gradeColor = rootView.findViewById(com.melralor.grades.R.id.grade_color)
        gradeValue = rootView.findViewById(com.melralor.grades.R.id.grade_value)
        gradeMoreDetailButton = rootView.findViewById(com.melralor.grades.R.id.more_detail_button)
        gradestudentsButton = rootView.findViewById(com.melralor.grades.R.id.students_button)
        searchStudents = rootView.findViewById(com.melralor.grades.R.id.search_student_list)
        studentListState = rootView.findViewById(com.melralor.grades.R.id.student_detail_state)
        studentListState.setViewResources(viewResources)
        subjectPickerLayout = rootView.findViewById(com.melralor.grades.R.id.subject_picker_layout)
        appBarLayout = rootView.findViewById(com.melralor.grades.R.id.appBarLayout)
        // Registers this fragment as the receiver of onSearchText.
        searchStudents.setUpSearchView(this)
        gradestudentsButton.visibility = View.GONE
        appBarLayout.setExpanded(true)

        // firstVisibleItemPosition holds the pixel top of the first attached child, not an adapter
        // position. A top of -20 means the list is scrolled, and pull-to-refresh is turned off. A
        // top of 0, or a list with no children, enables it.
        gradeDetailListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItemPosition: Int
                if (recyclerView.childCount == 0) {
                    firstVisibleItemPosition = 0
                } else {
                    firstVisibleItemPosition = recyclerView.getChildAt(0).top
                }
                swipeRefresh.isEnabled = firstVisibleItemPosition >= 0

                // Any upward scroll (negative dy) expands the app bar again.
                if (dy < 0) {
                    appBarLayout.setExpanded(true)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pull-to-refresh fetches the same subject and component again.
        swipeRefresh.setOnRefreshListener {
            studentListState.setState(ListState.REFRESHING)
            gradeViewModel.getGradesStudentList(subjectToken, data?.id!!, true)
        }

        // The adapter starts empty. It is filled only by the list observer or by search.
        adapter = StudentListAdapter(this, this.viewResources, mutableListOf())
        gradeDetailListRecyclerView.adapter = adapter
        subContext?.let {
            moreDataLayout.setChangeSubject(it, this, getSubjectEvent, templateId, templateController.moduleController.moduleId, this) }

        moreDataLayout.hideMoreInfoLayout()
        initialiseGradeDetail()
        searchStudents.visibility = View.GONE
        // Responses are pairs of subject token and payload. A response for another token, such as
        // one still arriving for the previous subject after a switch, is ignored before any state
        // changes. A null payload counts as an empty list.
        gradeViewModel
                .observeGradeStudentList()
                .observe(viewLifecycleOwner, Observer { response ->
                    if (subjectToken == response.first) {
                        studentList = response.second?.studentList ?: mutableListOf()
                        appBarLayout.visibility = View.VISIBLE
                    } else {
                        return@Observer
                    }
                    // For an empty list, the search box is hidden and the adapter cleared.
                    // Otherwise the search box appears and the full list is loaded.
                    if ((subjectToken == response.first) &&
                            (studentList!!.isEmpty())) {
                        searchStudents.visibility = View.GONE
                        adapter.loadItems(listOf())
                        adapter.notifyDataSetChanged()
                    } else if (!studentList!!.isEmpty()) {
                        searchStudents.visibility = View.VISIBLE
                        adapter.loadItems(studentList ?: listOf())
                        adapter.notifyDataSetChanged()
                    }
                })

        gradeViewModel
                .observeLastUpdateGradeStudentList()
                .observe(viewLifecycleOwner, Observer { response ->
                    timestamp = response
                    setLastUpdate(timestamp)
                })

        gradeViewModel
                .observeGradeStudentListError()
                .observe(viewLifecycleOwner, Observer {
                    // On error, the app bar is hidden and the state layout shows the error with
                    // the emitted value.
                    appBarLayout.visibility = View.GONE
                    studentListState.setState(ListState.ERROR, null, it)
                })

        gradeViewModel
                .observeGradeStudentListRefreshing()
                .observe(viewLifecycleOwner, Observer {
                    studentListState.setState(ListState.REFRESHING)
                })

        gradeViewModel
                .observeGradeStudentListRetry()
                .observe(viewLifecycleOwner, Observer {
                    studentListState.setState(ListState.RETRY)
                })

        // Messages are set before the FETCHING state is applied. The first fetch is issued last,
        // after every observer is attached, so its result is not missed.
        setStateListMessages()
        studentListState.setState(ListState.FETCHING)

        gradeViewModel.getGradesStudentList(subjectToken, data?.id!!, true)
    }

    private fun initialiseGradeDetail() {
        // Each subtext is shown only when its text is non-empty. A null component hides both.
        if (!(data?.partialGrade?.optionalTextValue1.isNullOrEmpty())) {
            subText1.visibility = View.VISIBLE
        } else {
            subText1.visibility = View.GONE
        }

        if (!(data?.partialGrade?.optionalTextLabel1.isNullOrEmpty())) {
            subText2.visibility = View.VISIBLE
        } else {
            subText2.visibility = View.GONE
        }

        gradeTitle.text = data?.partialGrade?.gradeTitle
        subText1.text = data?.partialGrade?.optionalTextValue1 ?: ""
        subText2.text = data?.partialGrade?.optionalTextLabel1 ?: ""
        gradeValue.text = data?.partialGrade?.grade?.value ?: ""
        gradeMoreDetailButton.setImage(getImage("grades_detail_moredetail"))

        data?.let {
            handleMoreOptionButton(it)
        }
    }

    private fun handleMoreOptionButton(data: Component) {
        // A null moreInfo counts as size 0 and hides the button.
        if (((data.moreInfo?.size) ?: 0) > 0) {
            gradeMoreDetailButton.visibility = View.VISIBLE
            gradestudentsButton.visibility = View.GONE
            // moreInfo is read again when the button is clicked, not when the listener is set.
            gradeMoreDetailButton.setOnClickListener { view ->
                val moreInfo = data.moreInfo

                val fm = activity?.supportFragmentManager
                val md = MoreDetailDialogFragment(this)
                //set the data in the dialog fragment so it can be displayed
                val args = Bundle()
                args.putString("title", getString("moreDetailTitle"))

                // Copied into an ArrayList so the list can be stored with putSerializable under
                // "map".
                val map: ArrayList<MoreInfo> = arrayListOf()
                map.addAll(moreInfo!!)
                args.putSerializable("map", map)
                md.arguments = args

                // Without an activity there is no fragment manager, and the dialog is not shown.
                fm?.let {
                    md.show(it, "grades_list_detail_more_info")
                }
            }
        } else {
            gradeMoreDetailButton.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The state layout receives the swipe layout here, once onCreateView has bound both.
        studentListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onResume() {
        super.onResume()
        // Shows the last known update time again when the fragment resumes. It is null until the
        // first timestamp arrives.
        setLastUpdate(timestamp)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 110 with RESULT_OK switches subject, and only when the
        // "subjectContext" extra is a SubjectContext. Any other result is ignored.
        if (requestCode == 110 &&
                resultCode == Activity.RESULT_OK) {
            val subjectContext = (data?.getSerializableExtra("subjectContext") as? SubjectContext)
            subjectContext?.let {
                sendDialogSubjectData(it)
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
        theme.getStyle("gradeTitle")?.let {
            gradeTitle.setStyle(it)
        }
        theme.getStyle("gradeSubtitle")?.let {
            subText1.setStyle(it)
        }
        theme.getStyle("gradeNewSubtitle")?.let {
            subText2.setStyle(it)
        }
        theme.getStyle("totalGradeValue")?.let {
            gradeValue.setStyle(it)
        }

        theme.getStyle("moreOptionsBtn")?.let {
            gradeMoreDetailButton.setStyle(it)
        }
    }

    /**
     * Clears the shown students before swapping the token, so the old subject's rows disappear at
     * once. Because the token changes before the fetch, only the new subject's response passes the
     * observer's token check.
     */
    private fun sendDialogSubjectData(subjectContext: SubjectContext) {
        studentList = mutableListOf()
        adapter.loadItems(listOf())
        adapter.notifyDataSetChanged()
        subjectToken = (subjectContext).token
        subContext = subjectContext

        subContext?.let {
            moreDataLayout.setSubjectContext(it, templateController.moduleController.moduleId, templateId)
        }

        studentListState.setState(ListState.FETCHING)
        gradeViewModel.getGradesStudentList(subjectToken, data?.id!!, true)
    }

    /**
     * Opens the inline subject picker. Choosing a subject or tapping outside hides it again.
     */
    override fun onMoreDetailClick() {
        subjectPickerLayout.visibility = View.VISIBLE
        subjectPickerLayout.setUpSubjectPickerView(getSubjectEvent, theme, this)

    }

    override fun subjectPickerClickOutside() {
        subjectPickerLayout.visibility = View.GONE
    }

    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerLayout.visibility = View.GONE
        sendDialogSubjectData(subjectContext)
    }

    /**
     * Hands the displayed list and the tapped index to the template controller. The cast throws
     * unless that controller implements GradeStudentListUiToTemplateContract.
     */
    override fun onStudentItemClickListener(data: List<Student>, position: Int) {
        (templateController as GradeStudentListUiToTemplateContract).selectedStudent(data, position)
    }


    /**
     * Opens the grade dialog only when the module controller allows GradeOperations.create.
     * Otherwise the tap does nothing.
     */
    override fun onGradeClick(student: Student) {
        val moduleController = templateController.moduleController as GradeModuleController
        if (moduleController.isUserAllowed(GradeOperations.create)) {
            updateGrade(student)
        }
    }

    /**
     * Hides the keyboard, then sends the grade for the current subject and the student's token.
     */
    override fun onClickPublishGrade(student: Student, gradeValue: String) {
        activity?.let {
            hideSoftKeyboard(it)
        }
        gradeViewModel.addOrUpdateGrade(subContext!!.token, student.userToken, gradeValue, true)
    }

    /**
     * Any dialog already tagged "AddGradeDialog" is removed in the same transaction, so at most
     * one is shown. gradeType falls back to "all". With no component, no dialog is created and
     * nothing is shown.
     */
    private fun updateGrade(student: Student) {
        val fm = fragmentManager!!
        val ft = fm.beginTransaction()
        fragmentManager!!.findFragmentByTag("AddGradeDialog")?.let {
            ft.remove(it)
        }
        ft.addToBackStack(null)
        updateGradeDialog = data?.let { detailObject ->
            AddGradeDialog.newInstance(this, detailObject, student, gradeType
                    ?: "all", gradeViewModel)
        }
        updateGradeDialog?.show(ft, "AddGradeDialog")
    }

    private fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the focused view. With nothing focused, the token is null.
        inputMethodManager.hideSoftInputFromWindow(
                activity.currentFocus?.windowToken, 0)
    }

    private fun requestFocusAgain() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    /**
     * When the subject picker is open, back closes it and consumes the key. Every other key, and
     * back with the picker hidden, returns false so the key passes on.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (subjectPickerLayout.visibility == View.VISIBLE) {
                subjectPickerLayout.visibility = View.GONE
                return true
            }
        }

        return false
    }

    /**
     * Queries of three or more characters filter the list. For example, "ann" filters, while "an"
     * restores the full studentList and resets the empty-text style that a failed search may have
     * changed.
     */
    override fun onSearchText(searchText: String) {
        val length = searchText.length

        if (length > 2) {
            // The query is lowercased with the app's locale, the same way searchList lowercases
            // names and emails.
            adapter.loadItems(searchList(searchText.lowercase(AndroidApplication.applicationContext().getLocale())))
            adapter.notifyDataSetChanged()
        } else {
            adapter.loadItems(studentList ?: listOf())
            adapter.notifyDataSetChanged()
            studentListState.setDefaultEmptyMooTextStyle()
        }
    }

    /**
     * A student matches when the lowercased name contains the key, or, failing that, when a
     * non-null email does. Each student is added at most once, in list order.
     */
    private fun searchList(searchKey: String): List<Student> {
        val searchItems: MutableList<Student> = mutableListOf()
        for (student in studentList ?: listOf()) {
            if (student.name.lowercase(AndroidApplication.applicationContext().getLocale()).contains(searchKey)) {
                searchItems.add(student)
            } else if (student.email != null) {
                if (student.email!!.lowercase(AndroidApplication.applicationContext().getLocale()).contains(searchKey)) {
                    searchItems.add(student)
                }
            }
        }
        // When nothing matches, the state layout switches to EMPTY with the no-record message and
        // style, and without the empty image.
        if (searchItems.isEmpty()) {
            studentListState.setEmptyMessage(getString("noRecordFound"))
            applyThemeForNoRecord()
            studentListState.showEmptyImage(false)
            studentListState.setState(ListState.EMPTY)
        }
        return searchItems
    }

    /**
     * Styles the empty text with "searchNoRecords" only when the theme defines that style.
     */
    private fun applyThemeForNoRecord() {
        theme.getStyle("searchNoRecords")?.let {
            studentListState.getEmptyMooText().setStyle(it)
        }
    }
}

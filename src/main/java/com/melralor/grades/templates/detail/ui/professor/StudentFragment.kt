/*
 * Shows, for one subject, a professor's list of students with a search box and a final-grade
 * block, loading the list through a GradeViewModel shared at activity scope. Inputs come from the
 * arguments bundle. onCreateView reads the subject context and binds the views, and onViewCreated
 * attaches observers before asking for the list. Results are ignored unless their subject token
 * matches this fragment's token. The full list is kept in studentList so that search can filter it
 * and restore it. Last-update times and the subject context are pushed up to the parent fragment,
 * and student taps are passed on to the template controller.
 */
package com.melralor.grades.templates.detail.ui.professor

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.utils.getLocale
import com.melralor.grades.R
import com.melralor.grades.module.data.FinalGrade
import com.melralor.grades.module.data.Student
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.data.SubjectGradesDetail
import com.melralor.grades.module.ui.GradeViewModel
import com.melralor.grades.templates.DetailUiToTemplateContract
import com.melralor.grades.templates.OnStudentSelected
import java.sql.Timestamp

/**
 * Reads the parent from parentFragment so it can report last-update times and push the
 * subject context to the parent's more-data layout. newInstance puts the other inputs in the
 * arguments bundle.
 */
class StudentFragment : Fragment(),
    SearchTextChangeListener, View.OnKeyListener, OnStudentSelected {
    /**
     * The cast throws unless this fragment is attached as a child of a
     * GradeDetailListProfessorFragment, so every call through this property needs that parent.
     */
    val gradeDetailListProfessorFragment
        get() = parentFragment as GradeDetailListProfessorFragment
    private var title: String? = null
    private var viewResources: MooViewResources? = null
    private lateinit var gradeDetailListRecyclerView: RecyclerView
    private lateinit var scrollview: androidx.core.widget.NestedScrollView
    private lateinit var finalGradeBlock: LinearLayout
    private lateinit var gradeScoreBg: LinearLayout
    private lateinit var gradeTitle: MooText
    private lateinit var gradeUnderline: MooShape
    private lateinit var finalGrade: MooText
    private lateinit var subText1: MooText
    private lateinit var subText2: MooText
    private lateinit var adapter: StudentListAdapter
    private lateinit var gradeViewModel: GradeViewModel
    private lateinit var searchStudents: SearchView
    private lateinit var studentListState: ListStateLayout
    private lateinit var gradeDetailState: ListStateLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Resolved in onCreate from the module and template ids. It stays null when no view resources
     * were passed.
     */
    private var controller: MooTemplateController? = null
    private var data: SubjectGrade? = null
    /**
     * Unfiltered list from the latest matching result; search filters this list and restores it.
     */
    private var studentList: List<Student> =  emptyList()
    private var getSubjectEvent: MooEvent? = null
    /**
     * Copied from the subject context in onCreateView; it tags each request and filters each
     * result.
     */
    private var subjectToken: String = ""
    private var subContext: SubjectContext? = null
    private var subjectContextList: List<SubjectContext> = ArrayList()
    /**
     * Keeps this default unless the extras carry a non-null value; it is handed to the adapter in
     * onViewCreated.
     */
    private var groupBlockType: String = "String"
    /**
     * Cached from the view model so onResume can hand it to the parent again; it is null until the
     * first update arrives.
     */
    private var lastUpdateGradeDetail: Timestamp? = null

    companion object {
        const val TAG = "StudentFragment"
        /**
         * The bundle keys written here must match the keys read in onCreate and onCreateView.
         */
        fun newInstance(
            title: String,
            resources: MooViewResources,
            extras: Bundle?,
            gradeDetailListProfessorFragment: GradeDetailListProfessorFragment
        ): StudentFragment {
            val fragment =
                StudentFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putSerializable("viewResources", resources)
            args.putBundle("extras", extras)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title", "")
        viewResources = arguments?.getSerializable("viewResources") as? MooViewResources
        // Looks up the controller by the moduleId and templateId pair; it is null when the view
        // resources are absent.
        controller = viewResources?. let { it -> Router.getTemplateInstance(it.moduleId, it.templateId) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.fragment_bystudent, container, false)
        // Every extra is optional here, but subjectContext is required a few lines below.
        val extras: Bundle? = arguments?.getBundle("extras")
        if (extras != null) {
            if (extras.containsKey("detailObject")) {
                data = extras.get("detailObject") as SubjectGrade
            }
            if (extras.containsKey("subjectContext")) {
                subContext = extras.get("subjectContext") as SubjectContext
            }
            if (extras.containsKey("groupBlockType")) {
                // A stored null falls back to the current default through the elvis operator.
                groupBlockType = extras.get("groupBlockType") as String? ?: groupBlockType
            }
            if (extras.containsKey("getSubject")) {
                getSubjectEvent = extras.get("getSubject") as MooEvent
            }


        }
        // Scoped to the activity, not to this fragment, so other fragments of the same activity
        // get the same view model and its live data.
        gradeViewModel = ViewModelProviders.of(requireActivity()).get(GradeViewModel::class.java)
        // Needs the extras to carry subjectContext; without it the !! throws a
        // NullPointerException.
        subjectToken = subContext!!.token
        // Binds every lateinit view; onViewCreated and onActivityCreated both rely on this having
        // run first.
        initViews(v)

        return v
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Links the list state layout to the swipe layout after the views exist.
        studentListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the cached time when this page resumes, so the parent shows this page's value;
        // before any update arrives it passes null.
        gradeDetailListProfessorFragment.setLastUpdate((lastUpdateGradeDetail))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh clears the search text first, so the refreshed list is shown unfiltered.
        // It then shows REFRESHING and requests with true, where the first load passes false.
        swipeRefresh.setOnRefreshListener {
            searchStudents.setSearchText("", false)
            studentListState.setState(ListState.REFRESHING)
            gradeViewModel.getGradesListByStudent(true, subjectToken)
            // Casts the hosting context to Activity to reach the current focus window.
            hideSoftKeyboard(context as Activity)
        }
        viewResources?. let {
            // Requires viewResources to be set, like the adapter built below.
            gradeDetailState.setViewResources(viewResources!!)
        }
        adapter = StudentListAdapter(
            this,
            viewResources!!, ArrayList<Student>()
        )
        adapter.groupBlockType = groupBlockType
        gradeDetailListRecyclerView.adapter = adapter

        // Each emission pairs a subject token (first) with a response (second) holding the student
        // list and the final grade.
        gradeViewModel.observeGradeListByStudent().observe(viewLifecycleOwner, Observer {
            // A result for another subject token is ignored, so the screen and the list that
            // search filters keep their current content.
            if (!subjectToken.equals(it?.first)) return@Observer
            // A null response or list becomes an empty list, so the checks below never see null.
            studentList = if (subjectToken.equals(it?.first)) {
                it?.second?.studentList ?: ArrayList<Student>()
            } else {
                ArrayList<Student>()
            }

            // An empty result clears the adapter, hides the final-grade block through
            // displayData(null) and hides search, since there is nothing to filter.
            if (subjectToken.equals(it?.first) && studentList.isEmpty()) {
                adapter.loadItems( emptyList())
                    displayData(null)
                adapter.notifyDataSetChanged()
                searchStudents.visibility = View.GONE
            } else
                if (studentList.isNotEmpty()) {

                    // A non-empty result replaces the shown rows and shows search. It then fills
                    // the final-grade block from the same response.
                    adapter.loadItems(studentList)
                    adapter.notifyDataSetChanged()
                    searchStudents.visibility = View.VISIBLE
                    displayData(it?.second?.finalGrade)
                }
        })
        // Stores the time for onResume and forwards it to the parent at once.
        gradeViewModel.observeLastUpdateListByStudent().observe(viewLifecycleOwner) {
                lastUpdateGradeDetail = it
            gradeDetailListProfessorFragment.setLastUpdate(it)
        }
        // The view model may return null here, in which case no error observer is attached.
        gradeViewModel.observeListByStudentError()?.observe(viewLifecycleOwner, {
            // The error value from the view model is passed as the third argument for the layout
            // to display.
            gradeDetailState.setState(
                ListState.ERROR,
                null,
                it)
            searchStudents.visibility = View.GONE
        })
        gradeViewModel.observeListByStudentRefreshing()?.observe(viewLifecycleOwner, {
            gradeDetailState.setState(ListState.REFRESHING)
        })

        gradeViewModel.observeListByStudentRetry()?.observe(viewLifecycleOwner, {
            gradeDetailState.setState(ListState.RETRY)
        })

        // Asks for the list only after all observers are attached, so the result reaches them.
        gradeViewModel.getGradesListByStudent(false, subjectToken)
        // Messages are set before FETCHING so the fetching message is in place when that state
        // shows.
        setStateListMessages()
        studentListState.setState(ListState.FETCHING)
    }

    private fun setStateListMessages() {
        // Each key must exist in the view resources; a missing string makes the !! throw.
        studentListState.setFetchingMessage(viewResources?.getString("fetchList")!!)
        studentListState.setEmptyMessage(viewResources?.getString("emptyList")!!)
        studentListState.setErrorMessage(viewResources?.getString("errorList")!!)
        studentListState.setRetryMessage(viewResources?.getString("retryList")!!)
    }

    private fun initViews(view: View) {
        gradeDetailListRecyclerView = view.findViewById(R.id.grade_detail_list_recycler)
        gradeDetailListRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL, false
        )
        scrollview = view.findViewById(R.id.scrollview)
        finalGradeBlock = view.findViewById(R.id.final_grade_block)
        gradeScoreBg = view.findViewById(R.id.grade_score_bg)
        gradeTitle = view.findViewById(R.id.grade_title)
        gradeUnderline = view.findViewById(R.id.grade_underline)
        finalGrade = view.findViewById(R.id.final_grade)
        subText1 = view.findViewById(R.id.subtext1)
        subText2 = view.findViewById(R.id.subtext2)
        searchStudents = view.findViewById(R.id.search_student_list)
        studentListState = view.findViewById(R.id.grade_detail_state)
        // Uses the same view id as studentListState, so both fields refer to one ListStateLayout
        // and every setState call from either one lands on it.
        gradeDetailState = view.findViewById(R.id.grade_detail_state)
        swipeRefresh = view.findViewById(R.id.grade_swipe_refresh_layout)
        searchStudents.setUpSearchView(this)
        // Search stays hidden until a non-empty list arrives.
        searchStudents.visibility = View.GONE

    }

    /**
     * Hides the block when there is no grade or no grade title. Otherwise null text parts show as
     * empty strings; for example, a grade with a title and no optional label leaves subText2
     * blank.
     */
    private fun handleFinalGradeBlock(mFinalGrade: FinalGrade?) {
        if (mFinalGrade == null || mFinalGrade.gradeTitle == null) {
            finalGradeBlock.visibility = View.GONE
        } else {
            finalGradeBlock.visibility = View.VISIBLE
            gradeTitle.text = mFinalGrade.gradeTitle
            finalGrade.text  =  mFinalGrade.grade.value?:""
            subText1.text =  mFinalGrade.optionalTextValue?:""
            subText2.text =  mFinalGrade.optionalTextLabel?:""
        }
    }

    /**
     * Styles are applied before the content is set. The subject context is then pushed to the
     * parent's more-data layout, which needs the module and template ids to be non-null.
     */
    private fun displayData(mFinalGrade: FinalGrade?) {
        applyTheme(mFinalGrade)
        handleFinalGradeBlock(mFinalGrade)
        if (subContext != null) {
            gradeDetailListProfessorFragment.moreDataLayout
                .setSubjectContext(subContext!!, viewResources?.moduleId!!, viewResources?.templateId!!)
        }
    }

    /**
     * Styles the same text views as the FinalGrade overload, but reads the grade through the
     * detail object and leaves the block background unchanged.
     */
    fun applyTheme(gradesDetail: SubjectGradesDetail?) {
        viewResources?.theme?.getStyle("grades_detail_mainTitle")?.let {
            gradeTitle.setStyle(
                it
            )
        }
        viewResources?.theme?.getStyle("grades_detail_mainValueTxt")?.let {
            finalGrade.setStyle(
                it
            )
        }
        viewResources?.theme?.getStyle("grades_detail_mainSubtitle")?.let {
            subText1.setStyle(
                it
            )
        }
        viewResources?.theme?.getStyle("grades_detail_mainSubtitleValueTitle")?.let {
            subText2.setStyle(
                it
            )
        }
        gradesDetail?.finalGrade?.grade?.style?.let {
            viewResources?.theme?.getStyle(it)?.backgroundColorId?.let {
                gradeUnderline.setBackgroundColor(
                    it
                )
            }
        }
    }

    /**
     * Each style is applied only when the theme defines its key, so a missing key leaves that view
     * as it was.
     */
    fun applyTheme(mFinalGrade: FinalGrade?) {
        viewResources?.theme?.getStyle("grades_detail_mainTitle")?.let {
            gradeTitle.setStyle(
                it
            )
        }
        viewResources?.theme?.getStyle("grades_detail_mainValueTxt")?.let {
            finalGrade.setStyle(
                it
            )
        }
        viewResources?.theme?.getStyle("grades_detail_mainSubtitle")?.let {
            subText1.setStyle(
                it
            )
        }
        viewResources?.theme?.getStyle("grades_detail_mainSubtitleValueTitle")?.let {
            subText2.setStyle(
                it
            )
        }
        viewResources?.theme?.getStyle("finalGradeBlock")?.backgroundColor
            ?.let {
                finalGradeBlock.setBackgroundColor(it
            )
        }
        // The grade's style field names a theme style whose backgroundColorId colors the
        // underline; for example, a style named "pass" colors it with the background color id of
        // theme style "pass".
        mFinalGrade?.grade?.style?.let {
            viewResources?.theme?.getStyle(it)?.backgroundColorId?.let {
                gradeUnderline.setBackgroundColor(
                    it
                )
            }
        }
    }

    override fun onSearchText(searchText: String) {
        // Filter only once more than two characters are typed
        if (searchText.length > 2) {
            // The query is lowercased with the application locale, the same locale searchList uses
            // on names and emails, so matching ignores case. For example, "ANA" becomes "ana".
            adapter.loadItems(searchList(searchText.lowercase(AndroidApplication.applicationContext().getLocale())))
            adapter.notifyDataSetChanged()
        } else {
            // Typing two or fewer characters brings back the full list.
            adapter.loadItems( studentList)
            adapter.notifyDataSetChanged()
            // Undoes the style set by applyThemeForNoRecord when the query is shortened.
            studentListState.setDefaultEmptyMooTextStyle()
        }
    }

    /**
     * Keeps students whose name contains the key, and otherwise those whose email contains it. For
     * example, "gmail" keeps everyone with such an address even if no name matches. Each student
     * is added once because the email check runs only when the name misses.
     */
    private fun searchList(searchKey: String): List<Student> {
        val resultList = ArrayList<Student>()
        for (studentData in studentList) {
            if (studentData.name.lowercase(AndroidApplication.applicationContext().getLocale()).contains(searchKey)) {
                resultList.add(studentData)
            } else {
                if (studentData.email != null) {
                    if (studentData.email!!.lowercase(
                            AndroidApplication.applicationContext().getLocale()
                        )
                            .contains(searchKey)
                    ) {
                        resultList.add(studentData)
                    }
                }
            }
        }
        // No match switches the shared state layout to EMPTY with the parent's no-record message
        // and styling, and without the empty image.
        if (resultList.isEmpty()) {
            studentListState.setEmptyMessage(gradeDetailListProfessorFragment.getString("noRecordFound"))
            applyThemeForNoRecord()
            studentListState.showEmptyImage(false)
            studentListState.setState(ListState.EMPTY)
        }
        return resultList
    }

    private fun applyThemeForNoRecord() {
        // Reads the style from the parent's theme, not from this fragment's view resources.
        val itemViewStyle = gradeDetailListProfessorFragment.theme?.getStyle("searchNoRecords")
        itemViewStyle?.apply {
            studentListState.getEmptyMooText().setStyle(this)
        }
    }

    private fun requestFocusAgain() {
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()
    }

    /**
     * The cast needs the controller from onCreate to implement DetailUiToTemplateContract. Nothing
     * is sent when no subject context was passed.
     */
    override fun showStudentDetail(student: Student) {
        if (subContext != null) {
            (controller as DetailUiToTemplateContract).selectedStudent(subContext!!, student)
        }
    }

    /**
     * Passes the whole shown list, which may be a filtered one, with the tapped position, so the
     * controller can work out the student from both.
     */
    override fun onStudentItemClickListener(data: List<Student>, position: Int) {
        (controller as DetailUiToTemplateContract).selectedStudent(data, position)
    }

    private fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard for whichever view has focus, with no flags.
        inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }
}

/*
 * Displays one subject's grades grouped by student. Arguments read in onCreate and onCreateView
 * fill the subject context, resources and controller; initViews then binds the views that
 * onViewCreated needs. onViewCreated observes the activity-scoped GradeViewModel, requests the
 * list with the stored support token, and uses the subject token to accept or drop each response.
 * The last accepted student list is kept in memory, and the search box filters that copy locally
 * without a new request. The last update time and the stored "type" header title are pushed to the
 * parent fragment on every resume and on each update.
 */
package com.melralor.supportstaff.templates.detail.ui.professor

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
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
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.GradeViewModel
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.FinalGrade
import com.melralor.supportstaff.module.data.GradeStudent
import com.melralor.supportstaff.module.data.SubjectGrade
import com.melralor.supportstaff.module.data.SubjectGradesDetail
import com.melralor.supportstaff.templates.DetailUiToTemplateContract
import com.melralor.supportstaff.templates.OnStudentSelected
import java.sql.Timestamp

/**
 * Shows the grades of one subject grouped by student, with a search box and a final-grade block,
 * and reports the last update time and header title to the parent fragment that holds it.
 */
class StudentFragment :
    Fragment(), SearchTextChangeListener, View.OnKeyListener, OnStudentSelected {

    /**
     * Casts parentFragment on each access, so this fragment must be hosted inside a
     * GradeDetailListProfessorFragment; any other host, or none, throws. onResume, the observers,
     * displayData and the search code all reach the parent through this.
     */
    val gradeDetailListProfessorFragment
        get() = parentFragment as GradeDetailListProfessorFragment

    private lateinit var searchStudents: SearchView
    private lateinit var gradeDetailListRecyclerView: RecyclerView
    private lateinit var gradeScoreBg: LinearLayout
    private lateinit var gradeUnderline: MooShape
    private lateinit var gradeTitle: MooText
    private lateinit var finalGrade: MooText
    private lateinit var subText1: MooText
    private lateinit var subText2: MooText
    /**
     * Must be present in the extras: onCreateView casts it to a non-null SubjectContext to read
     * the token, which throws when the "subjectContext" extra is missing.
     */
    private var subContext: SubjectContext? = null
    private var controller: MooTemplateController? = null
    private lateinit var gradeDetailState: ListStateLayout
    private var title: String? = null
    private var viewResources: MooViewResources? = null
    /**
     * Holds the full list from the last accepted response. Search filters this copy, and a query
     * shorter than three characters loads it back unchanged.
     */
    private var studentList: List<GradeStudent> = emptyList()
    private lateinit var scrollview: NestedScrollView
    private var data: SubjectGrade? = null
    /**
     * Handed to the adapter in onViewCreated; it keeps this default unless the extras carry
     * "groupBlockType".
     */
    private var groupBlockType: String = "String"
    private lateinit var studentListState: ListStateLayout
    private lateinit var finalGradeBlock: LinearLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var gradeViewModel: GradeViewModel
    /**
     * Compared with the first element of each view-model response to decide whether that response
     * belongs to this fragment.
     */
    private var subjectToken: String = ""
    private var subjectContextList: MutableList<SubjectContext> = mutableListOf()
    private lateinit var sharedPreference: SharedPreferences
    private lateinit var adapter: StudentListAdapter
    /**
     * Cached so that onResume can send it to the parent again; it stays null until the first
     * update arrives.
     */
    private var lastUpdateGradeDetail: Timestamp? = null
    private var getSubjectEvent: MooEvent? = null
    private var list: List<Component>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title", "")
        val localVR = arguments?.getSerializable("viewResources")
        viewResources = localVR as? MooViewResources
        // Resolved from the module and template ids in the resources. The student selection
        // callbacks at the end of the class cast it to DetailUiToTemplateContract.
        controller = viewResources?.let {
            Router.getTemplateInstance(
                it.moduleId,
                it.templateId
            )
        }
        // The same preferences file supplies "supportToken" for requests and "type" for the
        // parent's header title.
        sharedPreference =
            activity!!.getSharedPreferences(
                "STAFF_DATA",
                Context.MODE_PRIVATE
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.staff_fragment_bystudent, container, false)
        val extras = arguments?.getBundle("extras")
        extras?.let {

            // Each extra is optional, but a present key is cast directly, so a value of the wrong
            // type throws ClassCastException.
            if (extras.containsKey("detailObject"))
                data = extras.get("detailObject") as SubjectGrade
            if (extras.containsKey("subjectContext"))
                subContext = extras.get("subjectContext") as SubjectContext
            if (extras.containsKey("groupBlockType"))
                groupBlockType = extras.get("groupBlockType") as String
            if (extras.containsKey("getSubject"))
                getSubjectEvent = extras.get("getSubject") as MooEvent
        }
        // Scoped to the activity, so every fragment of that activity shares this instance and its
        // LiveData. This is why responses carry a subject token that the observer checks.
        gradeViewModel = activity?.let { ViewModelProviders.of(it).get(GradeViewModel::class.java) }!!
        // Fixed when the view is created, so every later request and filter in this view uses this
        // subject.
        subjectToken = (subContext as SubjectContext).token
        initViews(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set in onActivityCreated, after initViews has bound both views, so the state layout can
        // control the refresh indicator.
        studentListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume so the parent shows this fragment's time again, including null
        // before any update.
        gradeDetailListProfessorFragment.setLastUpdate(lastUpdateGradeDetail)

        // The header title comes from the stored "type" value and is set only when getString
        // returns non-null.
        sharedPreference.getString("type", "")?.let {
            gradeDetailListProfessorFragment.setTitleHeaderMenu(it)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pull-to-refresh clears the search box, marks the list REFRESHING and requests the data
        // again. This call passes true as the first flag, while the initial load passes false. It
        // then hides the keyboard, which needs the host context to be an Activity.
        swipeRefresh.setOnRefreshListener {
            searchStudents.setSearchText("", false)
            studentListState.setState(ListState.REFRESHING)
            val token = sharedPreference.getString("supportToken", "")
            token?.let {
                gradeViewModel.getGradesListByStudent(
                    true,
                    subjectToken,
                    it
                )
            }
            hideSoftKeyboard(context as Activity)
        }
        viewResources?.let {
            gradeDetailState.setViewResources(viewResources as MooViewResources)
        }
        // Created empty; only the subject-list observer fills it, either with studentList or with
        // a search result.
        adapter = StudentListAdapter(
            this@StudentFragment,
            viewResources as MooViewResources,
            mutableListOf(),
        )
        adapter.groupBlockType = groupBlockType
        gradeDetailListRecyclerView.adapter = adapter
        gradeViewModel.observeGradeListByStudent().observe(viewLifecycleOwner, Observer { response ->
            // A response for another subject is ignored, so the shown list and the list that
            // search filters keep their current content.
            if (subjectToken != response.first) return@Observer
            // A null response or a missing student list is treated as an empty list, which leads
            // to the empty branch below.
            studentList = response?.second?.studentList ?: mutableListOf()
            // A response for this subject with no students clears the list, hides the final-grade
            // block through displayData(null) and hides search. The empty message and image that
            // a search without matches replaced are put back first.
            if (subjectToken == response.first && studentList.isEmpty()) {
                studentListState.setEmptyMessage(viewResources?.getString("emptyList")!!)
                studentListState.showEmptyImage(true)
                adapter.loadItems(emptyList())
                displayData(null)
                adapter.notifyDataSetChanged()
                searchStudents.visibility = View.GONE
                return@Observer
            }
            // Only a non-empty list makes search visible and refreshes the final-grade block with
            // this response's finalGrade.
            if (studentList.isNotEmpty()) {
                adapter.loadItems(studentList)
                adapter.notifyDataSetChanged()
                searchStudents.visibility = View.VISIBLE
                displayData(response.second.finalGrade)
            }
        })
        // Each new time is both cached for onResume and forwarded to the parent at once.
        gradeViewModel.observeLastUpdateListByStudent().observe(viewLifecycleOwner, {
            lastUpdateGradeDetail = it
            gradeDetailListProfessorFragment.setLastUpdate(it)
        })
        // On error the state layout shows the exception and search is hidden, while the adapter
        // keeps any items it already has.
        gradeViewModel.observeListByStudentError().observe(viewLifecycleOwner, {
            gradeDetailState.setState(ListState.ERROR, exception = it)
            searchStudents.visibility = View.GONE
        })
        gradeViewModel.observeListByStudentRefreshing().observe(viewLifecycleOwner, {
            gradeDetailState.setState(ListState.REFRESHING)
        })
        gradeViewModel.observeListByStudentRetry().observe(viewLifecycleOwner, {
            gradeDetailState.setState(ListState.RETRY)
        })

        // Initial request, sent every time the view is created; the observers above are already
        // attached, so they receive its result.
        val token = sharedPreference.getString("supportToken", "")
        token?.let {
            gradeViewModel.getGradesListByStudent(
                false,
                subjectToken,
                it
            )
        }

        // Every message comes from viewResources with a non-null assertion, so a missing resources
        // object or key throws here.
        setStateListMessages()
    }

    private fun hideSoftKeyboard(activity: Activity) {
        val imm =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of whichever view has focus; with no focused view the token passed
        // is null.
        imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }

    private fun setStateListMessages() {
        studentListState.setFetchingMessage(
            viewResources?.getString("fetchList")!!
        )
        studentListState.setEmptyMessage(viewResources?.getString("emptyList")!!)
        studentListState.setErrorMessage(
            viewResources?.getString("errorList")!!
        )
        studentListState.setRetryMessage(
            viewResources?.getString("retryList")!!
        )
    }

    /**
     * Binds every view before onViewCreated touches them. The layout manager needs a non-null
     * context at this point.
     */
    private fun initViews(view: View) {
        gradeDetailListRecyclerView = view.findViewById(R.id.grade_detail_list_recycler)
        gradeDetailListRecyclerView.layoutManager =
            LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        scrollview = view.findViewById(R.id.scrollview)
        finalGradeBlock = view.findViewById(R.id.final_grade_block)
        gradeScoreBg = view.findViewById(R.id.grade_score_bg)
        gradeTitle = view.findViewById(R.id.grade_title)
        gradeUnderline = view.findViewById(R.id.grade_underline)
        finalGrade = view.findViewById(R.id.final_grade)
        subText1 = view.findViewById(R.id.subtext1)
        subText2 = view.findViewById(R.id.subtext2)
        searchStudents = view.findViewById(R.id.search_student_list)
        // studentListState and gradeDetailState look up the same view id, so a state or message
        // set through either one changes the same layout.
        studentListState = view.findViewById(R.id.grade_detail_state)
        gradeDetailState = view.findViewById(R.id.grade_detail_state)
        swipeRefresh = view.findViewById(R.id.grade_swipe_refresh_layout)
        // Registers this fragment so typed text reaches onSearchText. The box stays hidden until a
        // non-empty list arrives.
        searchStudents.setUpSearchView(this)
        searchStudents.visibility = View.GONE
    }

    /**
     * The block is hidden when there is no final grade or it has no title. Otherwise the title is
     * shown and each missing field becomes empty text: a grade with title "Final", value "8.5" and
     * no optional texts shows "8.5" with both subtexts blank.
     */
    private fun handleFinalGradeBlock(finalGradeX: FinalGrade?) {
        if (finalGradeX == null || finalGradeX.gradeTitle == null) {
            finalGradeBlock.visibility = View.GONE
        } else {
            finalGradeBlock.visibility = View.VISIBLE
            gradeTitle.text = finalGradeX.gradeTitle
            finalGrade.text = finalGradeX?.grade?.value ?: ""
            subText1.text = finalGradeX?.optionalTextValue ?: ""
            subText2.text = finalGradeX?.optionalTextLabel ?: ""
        }
    }


    /**
     * Styles are applied before the texts are set. The parent's more-data layout then gets the
     * subject context, which needs non-null module and template ids in viewResources.
     */
    private fun displayData(finalGradeX: FinalGrade?) {
        applyTheme(finalGradeX)
        handleFinalGradeBlock(finalGradeX)
        subContext?.let {
            gradeDetailListProfessorFragment.moreDataLayout.setSubjectContext(
                it,
                viewResources?.moduleId!!,
                viewResources?.templateId!!
            )
        }
    }

    /**
     * Applies the same four text styles as the FinalGrade overload, but reads the underline style
     * from the detail's finalGrade.grade.
     */
    fun applyTheme(subjectGradesDetail: SubjectGradesDetail?) {

        viewResources?.theme?.getStyle("grades_detail_mainTitle")
            ?.let {
                gradeTitle.setStyle(it)
            }

        viewResources?.theme?.getStyle("grades_detail_mainValueTxt")
            ?.let {
                finalGrade.setStyle(it)
            }
        viewResources?.theme?.getStyle("grades_detail_mainSubtitle")
            ?.let {
                subText1.setStyle(it)
            }
        viewResources?.theme?.getStyle("grades_detail_mainSubtitleValueTitle")
            ?.let {
                subText2.setStyle(it)
            }
        // The grade's own style decides the underline colour
        subjectGradesDetail?.finalGrade?.grade?.style?.let {
            // The grade's style string is a key into the theme. When that key has no style or no
            // background colour, the underline keeps whatever colour it had before.
            var style = viewResources?.theme?.getStyle(it)
            style?.backgroundColorId?.let {
                gradeUnderline.setBackgroundColor(it)
            }
        }
    }

    /**
     * displayData calls this overload because its argument is typed FinalGrade?. It runs even for
     * null, so the text styles are set while the underline stays as it was.
     */
    fun applyTheme(mFinalGrade: FinalGrade?) {

        viewResources?.theme?.getStyle("grades_detail_mainTitle")
            ?.let {
                gradeTitle.setStyle(it)
            }

        viewResources?.theme?.getStyle("grades_detail_mainValueTxt")
            ?.let {
                finalGrade.setStyle(it)
            }
        viewResources?.theme?.getStyle("grades_detail_mainSubtitle")
            ?.let {
                subText1.setStyle(it)
            }
        viewResources?.theme?.getStyle("grades_detail_mainSubtitleValueTitle")
            ?.let {
                subText2.setStyle(it)
            }
        // The grade's own style decides the underline colour
        mFinalGrade?.grade?.style?.let {
            var style = viewResources?.theme?.getStyle(it)
            style?.backgroundColorId?.let {
                gradeUnderline.setBackgroundColor(it)
            }
        }
    }

    override fun onSearchText(searchText: String) {
        // Filter only from three characters on, otherwise show the full list
        if (searchText.length > 2) {
            // The key is lowercased with the app locale, the same way searchList lowercases names
            // and emails, so matching ignores case. For example, "ANA" and "ana" give the same
            // result.
            val key = searchText.lowercase(
                AndroidApplication.applicationContext().getLocale()
            )
            val listSearched = searchList(key)
            adapter.loadItems(listSearched)
            adapter.notifyDataSetChanged()
        } else {
            // Restoring the full list also resets the empty-text style that applyThemeForNoRecord
            // may have changed during an earlier search.
            val listSearched = studentList
            adapter.loadItems(listSearched)
            adapter.notifyDataSetChanged()
            studentListState.setDefaultEmptyMooTextStyle()
        }

    }

    /**
     * A student matches when the lowercased name or email contains the key. Because when stops at
     * the first true branch, a student whose name and email both contain the key is added only
     * once. Without matches, the state switches to EMPTY with the parent's "noRecordFound" text
     * and no image. An empty subject response later restores the "emptyList" message and the
     * image.
     */
    private fun searchList(searchKey: String): List<GradeStudent> {
        val result = mutableListOf<GradeStudent>()
        studentList.forEach { student ->
            when {
                student.name.lowercase(AndroidApplication.applicationContext().getLocale()).contains(
                    searchKey
                )
                -> {
                    result.add(student)
                }
                student.email?.lowercase(
                    AndroidApplication.applicationContext().getLocale()
                )?.contains(searchKey) == true -> {
                    result.add(student)
                }
            }
        }
        if (result.isEmpty()) {
            val noRecords =
                gradeDetailListProfessorFragment.getString("noRecordFound")
            studentListState.setEmptyMessage(noRecords)
            applyThemeForNoRecord()
            studentListState.showEmptyImage(false)
            studentListState.setState(ListState.EMPTY)
        }
        return result
    }

    /**
     * The no-record text style comes from the parent's theme, not from viewResources, and nothing
     * changes when that theme or its "searchNoRecords" style is absent.
     */
    private fun applyThemeForNoRecord() {
        var mooTheme = gradeDetailListProfessorFragment.theme
        mooTheme?.let { theme ->
            theme.getStyle("searchNoRecords")?.let {

                studentListState.getEmptyMooText().setStyle(it)

            }
        }
    }

    private fun requestFocusAgain() {

        view?.isFocusableInTouchMode = true
        view?.requestFocus()

    }

    /**
     * Returning false leaves every key event to the view's default handling.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    companion object {

        const val TAG = "StudentFragment"

        /**
         * Packs the title, the resources and the extras into the arguments that onCreate and
         * onCreateView read back. The resources travel through putSerializable.
         */
        fun newInstance(
            title: String,
            resources: MooViewResources,
            bundle: Bundle?,
            gradeDetailListProfessorFragment: GradeDetailListProfessorFragment
        ) = StudentFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putSerializable("viewResources", resources)
                putBundle("extras", bundle)
            }
        }
    }

    /**
     * Forwards the tapped student together with this subject's context to the template controller;
     * nothing happens while subContext is null.
     */
    override fun showStudentDetail(student: GradeStudent) {
        subContext?.let { (controller as DetailUiToTemplateContract).selectedStudent(it, student) }
    }

    override fun onEnterPressed() {
        super.onEnterPressed()
    }

    /**
     * Passes the whole list shown and the tapped position to the controller, so the controller can
     * tell which student in that list was chosen.
     */
    override fun onStudentItemClickListener(data: List<GradeStudent>, position: Int) {
        (controller as DetailUiToTemplateContract).selectedStudent(data, position)
    }
}

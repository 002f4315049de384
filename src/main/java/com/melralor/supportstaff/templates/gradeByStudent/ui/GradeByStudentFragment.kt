/*
 * Shows one student's grade details for one subject, with a header for the student and an optional
 * final-grade block. onCreateView reads the student, subject context and two display-mode strings
 * from the arguments, then binds views in initView. onViewCreated fills the header, registers five
 * observers on the activity-scoped GradeViewModel, sets the list state to FETCHING and requests
 * the data. Detail results reach GradeDetailListAdapter only when their subject token matches this
 * fragment's, and the error, refresh and retry streams drive the ListStateLayout. Rows report
 * more-info taps back here, which opens a dialog.
 */
package com.melralor.supportstaff.templates.gradeByStudent.ui

import android.content.Context
import android.os.Bundle
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailDialogFragment
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.GradeViewModel
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.GradeStudent
import com.melralor.supportstaff.module.data.SubjectGradesDetailByStudent
import com.melralor.supportstaff.templates.OnMoreInfoClickListener
import java.sql.Timestamp

/**
 * The fragment passes itself to the adapter as the OnMoreInfoClickListener, so row taps arrive at
 * onClickMoreInfo.
 */
class GradeByStudentFragment  : MooFragment(), OnMoreInfoClickListener {

    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var gradeDetailListRecyclerView: RecyclerView
    private lateinit var gradeDetailState: ListStateLayout
    private lateinit var adapter: GradeDetailListAdapter
    /**
     * Written by lastUpdateObserver with each timestamp the view model emits.
     */
    private var lastUpdateGradeDetail: Timestamp? = null
    /**
     * Holds the latest components accepted by the detail observer. It stays null until the first
     * emission, so the first adapter starts with an empty list.
     */
    private var list: List<Component>? = null
    private lateinit var gradeViewModel: GradeViewModel
    private lateinit var sharedPreference: SharedPreferences
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var scrollview: ScrollView
    private var studentData: GradeStudent? = null
    private var subContext: SubjectContext? = null
    /**
     * Copied from subContext in onCreateView. Each detail emission's first element is compared
     * against it.
     */
    private var subjectToken = ""
    internal lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var finalGradeBlock: LinearLayout
    private lateinit var gradeTitle: MooText
    private lateinit var finalGrade: MooText
    private lateinit var subText1: MooText
    private lateinit var subText2: MooText
    private lateinit var gradeScoreBg: LinearLayout
    private lateinit var gradeUnderline: MooShape
    private lateinit var studentName: MooText
    private lateinit var studentEmail: MooText
    private lateinit var studentImage: MooImage
    /**
     * Both modes keep "String" when the arguments lack their keys. Only "image" makes the student
     * photo visible, and the second value is handed to the adapter.
     */
    private var groupBlockType: String = "String"
    private var groupBlockTypeForGradeValue = "String"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.staff_fragment_student_detail, container, false)
        arguments?.let {

            if (it.containsKey("studentData")) {
                // The value under each key is cast directly, so it must be the declared type or
                // the cast throws.
                studentData = it.get("studentData") as GradeStudent
            }
            if (it.containsKey("subjectContext")){
                subContext = it.get("subjectContext") as SubjectContext
            }

            if (it.containsKey("groupBlockTypeForGradeValue"))
                groupBlockTypeForGradeValue = it.get("groupBlockTypeForGradeValue") as String

            if (it.containsKey("groupBlockType"))
                groupBlockType = it.get("groupBlockType") as String

        }
        // The model is scoped to the host activity, so fragments of the same activity share one
        // instance and its LiveData. An attached activity is required.
        gradeViewModel = ViewModelProviders.of(activity!!).get(GradeViewModel::class.java)
        sharedPreference = activity!!.getSharedPreferences("STAFF_DATA",Context.MODE_PRIVATE)
        // The "subjectContext" argument is mandatory: without it this throws before any view is
        // returned.
        subjectToken = subContext!!.token
        initView(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after initView has assigned both views, so the state layout can control the refresh
        // spinner.
        gradeDetailState.swipeRefreshLayout = swipeRefresh
    }

    override fun onResume() {
        super.onResume()
        // The header title is reapplied from the "type" preference on every resume, so a value
        // stored while the fragment was paused shows when it returns.
        sharedPreference.getString("type","")?.let {
            setTitleHeaderMenu(it)
        }
    }

    private fun initView(view: View) {
        swipeRefresh = view.findViewById(R.id.grade_swipe_refresh_layout)
        gradeDetailListRecyclerView = view.findViewById(R.id.grade_detail_list_recycler)
        scrollview = view.findViewById(R.id.scrollview)
        gradeDetailListRecyclerView.layoutManager =
            LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        moreDataLayout = view.findViewById(R.id.more)
        finalGradeBlock = view.findViewById(R.id.final_grade_block)
        gradeScoreBg = view.findViewById(R.id.grade_score_bg)
        gradeTitle = view.findViewById(R.id.grade_title)
        gradeUnderline = view.findViewById(R.id.grade_underline)
        finalGrade = view.findViewById(R.id.final_grade)
        subText1 = view.findViewById(R.id.subtext1)
        subText2 = view.findViewById(R.id.subtext2)
        studentName = view.findViewById(R.id.student_name)
        studentEmail = view.findViewById(R.id.student_email)
        studentImage = view.findViewById(R.id.student_image)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        gradeDetailState = view.findViewById(R.id.grade_detail_state)

        appBarLayout.setExpanded(true)

        gradeDetailListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This is the top edge of the first visible row, or 0 when there are no rows. For
                // example, a top of -40 after scrolling disables pull-to-refresh, so the gesture
                // scrolls the list instead. A top of 0 or more, including an empty list, keeps
                // refresh enabled.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                swipeRefresh.isEnabled = topRowVerticalPosition >= 0
                // A negative dy means the user is scrolling toward the top, so the app bar
                // re-expands.
                if (dy < 0) {
                    appBarLayout.setExpanded(true)
                }
            }
        })
    }

    private fun setStateListMessages() {
        // These messages are looked up by key through MooFragment's string lookup, not by Android
        // resource id.
        gradeDetailState.setFetchingMessage(getString("fetchList"))
        gradeDetailState.setEmptyMessage(getString("emptyList"))
        gradeDetailState.setErrorMessage(getString("errorList"))
        gradeDetailState.setRetryMessage(getString("retryList"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // The more-info layout is configured with the subject, module and template ids, then
        // hidden straight away.
        subContext?.let {
            moreDataLayout.setSubjectContext(
                it,
                templateController.moduleController.moduleId, templateId
            )
        }
        moreDataLayout.hideMoreInfoLayout()
        // The state switches to REFRESHING before the request. The request is the same one
        // onViewCreated makes, except the first argument is true instead of false. studentData
        // must be present.
        swipeRefresh.setOnRefreshListener {
            gradeDetailState.setState(ListState.REFRESHING)
            sharedPreference.getString("supportToken","")?.let {
                gradeViewModel.getGradesDetailsByStudent(true, subjectToken, studentData!!.userToken,it)
            }

        }
        gradeDetailState.setViewResources(viewResources)
        // With no image URL the default profile image is set. In "image" mode the URL load also
        // gets the default image as its fallback.
        if(studentData?.image == null){
            studentImage.setImage(getImage("defaultprofile"))
        }
        if(groupBlockType == "image"){
            studentImage.visibility = View.VISIBLE
            studentData?.image?.let {
                studentImage.fromUrl(
                    it,getImage("defaultprofile")
                )
            }
        }else{
            studentImage.visibility = View.GONE
        }
        studentName.text = studentData?.name
        studentEmail.text = studentData?.email

        // If the view is recreated, list still holds the previous emission, so the new adapter
        // starts with those rows.
        adapter = GradeDetailListAdapter(context!!,list ?: emptyList(), this)
        gradeDetailListRecyclerView.adapter = adapter
        // Emissions for another subject set list to empty, and neither branch below runs, so the
        // adapter keeps what it shows. If the token matches but the detail or its componentList is
        // null or empty, the adapter is cleared. A non-empty list implies the token matched and
        // the detail was non-null, which is what makes second!! hold in applyTheme.
        val detailObserver = Observer<Pair<String, SubjectGradesDetailByStudent?>> {
            list = if (subjectToken != it.first) {
                ArrayList()
            }else{
                it?.second?.componentList ?: ArrayList()
            }
            if(subjectToken == it.first && list!!.isEmpty()) {
                adapter.loadItem(emptyList(), emptyList())
                adapter.notifyDataSetChanged()
                return@Observer
            }
            if(list!!.isNotEmpty()) {
                // The adapter gets the full component list plus the root components from
                // getParent.
                adapter.loadItem(list?: emptyList(), getParent(list))
                adapter.groupBlockTypeForGradeValue = groupBlockTypeForGradeValue
                handleFinalGradeBlock(it.second)
                applyTheme(it.second!!)
                adapter.notifyDataSetChanged()
            }
        }
        val lastUpdateObserver = Observer<Timestamp> {
            lastUpdateGradeDetail = it
            setLastUpdate(it)
        }
        val errorDetailObserver =  Observer<Exception> {
            gradeDetailState.setState(ListState.ERROR, exception = it)
        }
        val refreshDetailObserver =  Observer<Boolean> {
            gradeDetailState.setState(ListState.REFRESHING)
        }
        val retryDetailObserver = Observer<Boolean> {
            gradeDetailState.setState(ListState.RETRY)

        }
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not register duplicates.
        gradeViewModel.observeGradeDetailByStudent().observe(viewLifecycleOwner, detailObserver)
        gradeViewModel.observeLastUpdateDetailByStudent().observe(viewLifecycleOwner, lastUpdateObserver)
        gradeViewModel.observeDetailByStudentError().observe(viewLifecycleOwner,errorDetailObserver)
        gradeViewModel.observeDetailByStudentRefreshing().observe(viewLifecycleOwner,refreshDetailObserver)
        gradeViewModel.observeDetailByStudentRetry().observe(viewLifecycleOwner,retryDetailObserver)
        // The messages are set before the FETCHING state so the fetching message is in place when
        // that state shows.
        setStateListMessages()
        gradeDetailState.setState(ListState.FETCHING)
        sharedPreference.getString("supportToken","")?.let {
            gradeViewModel.getGradesDetailsByStudent(false, subjectToken, studentData!!.userToken,it)
        }

    }

    /**
     * Keeps the components whose parentId is null, in their original order, and returns null for
     * null input. For example, [A(no parent), B(parent A), C(no parent)] gives [A, C].
     */
    private fun getParent(from : List<Component>?): List<Component>?{
        from?.let {  data ->
            val list = mutableListOf<Component>()
            data.forEach {
                if(it.parentId == null){
                    list.add(it)
                }
            }
            return list
        }?: kotlin.run {
            return null
        }
    }

    /*
    *  Handle final grade block to show and hide based on the final grade data is available or not
    *  */

    private fun handleFinalGradeBlock(subjectGradesDetailByStudent : SubjectGradesDetailByStudent?){
        // This is a plain let, not ?.let, so it also runs when the receiver is null. A missing
        // finalGrade, or a missing title, hides the block.
        subjectGradesDetailByStudent?.finalGrade?.gradeTitle.let {
            if(it == null){
                finalGradeBlock.visibility = View.GONE
            }else{
                finalGradeBlock.visibility = View.VISIBLE
                gradeTitle.text = subjectGradesDetailByStudent?.finalGrade?.gradeTitle
                // Missing grade values and labels are shown as empty text rather than left with
                // earlier content.
                finalGrade.text = subjectGradesDetailByStudent?.finalGrade?.grade?.value ?: ""
                subText1.text = subjectGradesDetailByStudent?.finalGrade?.optionalTextLabel1 ?: ""
                subText2.text = subjectGradesDetailByStudent?.finalGrade?.optionalTextValue1 ?: ""
            }
        }
    }

    /*
    *  Define theme based on the style id
    *  */

    fun applyTheme( subjectGradesDetailByStudent : SubjectGradesDetailByStudent ) {
        // Each style is looked up by key, and a key missing from the theme leaves that view's
        // current style unchanged.
        theme.getStyle("mainTitle")?.let {
            gradeTitle.setStyle(it)
        }
        theme.getStyle("mainValueTxt")?.let {
            finalGrade.setStyle(it)
        }
        theme.getStyle("mainSubtitle")?.let {
            subText1.setStyle(it)
        }
        theme.getStyle("mainSubtitleValueTitle")?.let {
            subText2.setStyle(it)
        }
        // The grade's own style name selects a theme style, and only that style's background
        // colour is used, to tint the underline.
        subjectGradesDetailByStudent.finalGrade?.grade?.style?.let {
            theme.getStyle(it)?.let { it1 ->
                it1.backgroundColorId?.let { it2 -> gradeUnderline.setBackgroundColor(it2) }
            }
        }
        theme.getStyle("itemTitle")?.let {
            studentName.setStyle(it)
        }
        theme.getStyle("photo")?.let {
            studentImage.setStyle(it)
        }
        theme.getStyle("itemEmail")?.let {
            studentEmail.setStyle(it)
        }
    }

    /*
    *  Perform on more info click
    *  */

    override fun onClickMoreInfo(data: Component) {
        // There is no dialog when the component has no moreInfo or when the activity is
        // unavailable. The items are copied into an ArrayList so they can go into the Bundle
        // through putSerializable.
        data.moreInfo?.let {
            val listMoreInfo:ArrayList<MoreInfo> = arrayListOf()
            listMoreInfo.addAll(it)
            activity?.supportFragmentManager?.let { it1 ->
                MoreDetailDialogFragment(this).apply {
                    arguments = Bundle().apply {
                        // The qualified this is needed because inside apply, an unqualified
                        // getString would resolve on the dialog fragment, not on this fragment's
                        // key lookup.
                        putString("title", this@GradeByStudentFragment.getString("moreDetailTitle"))
                        putSerializable("map", listMoreInfo)
                    }
                }.show(it1, "grades_list_detail_more_info")
            }
        }
    }
    /**
     * Delegates to getImage, so a caller resolves an image key the same way this fragment does.
     */
    override fun getImageMooFragment(key : String) : Int{
        return getImage(key)
    }

}

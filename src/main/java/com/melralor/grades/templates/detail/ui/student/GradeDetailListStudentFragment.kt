/*
 * Shows one subject's grade breakdown to a student: a list of grade components, an optional
 * formula block and an optional final-grade block. Data comes from an activity-scoped
 * GradeViewModel. Each result arrives tagged with a subject token, and only results for the
 * current subjectToken are drawn. Switching subjects, whether from the popup picker, the picker
 * layout or an activity result, goes through sendDialogSubjectData. That method clears the screen,
 * swaps the token and asks the view model again. findViews must run in onCreateView before
 * onViewCreated wires listeners and observers, because every lateinit view is assigned there.
 */
package com.melralor.grades.templates.detail.ui.student

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.moreDetail.MoreDetailDialogFragment
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.grades.R
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.data.SubjectGradesDetail
import com.melralor.grades.module.ui.GradeViewModel
import com.melralor.grades.templates.OnMoreInfoClickListener
import com.melralor.grades.templates.SubjectDialogItemClick
import com.melralor.grades.templates.detail.GradeDetailTemplateController

import java.sql.Timestamp

/**
 * Fragment that also acts as the callback target for its adapter, the more-detail dialog, the
 * subject picker and back-key handling.
 */
class GradeDetailListStudentFragment : MooFragment(), OnMoreInfoClickListener,
    SubjectDialogItemClick, MoreDetailCommunication, SubjectPickerCommunication,
    View.OnKeyListener {

    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var gradeDetailListRecyclerView: RecyclerView
    private lateinit var scrollview: NestedScrollView
    private lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var formulaBlock: LinearLayout
    private lateinit var formulaLabel: MooText
    private lateinit var formulaText: MooText
    private lateinit var finalGradeBlock: LinearLayout
    private lateinit var finalGrade: MooText
    private lateinit var subText1: MooText
    private lateinit var subText2: MooText
    private lateinit var gradeScoreBg: LinearLayout
    private lateinit var gradeUnderline: MooShape
    private lateinit var gradeTitle: MooText
    private lateinit var gradeViewModel: GradeViewModel
    private lateinit var adapter: GradeDetailListAdapter
    private lateinit var subjectPickerGradeLayout: SubjectPickerLayout
    private lateinit var gradeDetailState: ListStateLayout

    /**
     * Components from the latest grade-detail result; it is emptied when the result belongs to
     * another subject.
     */
    private var list: List<Component>? = null
    private var getSubjectEvent: MooEvent? = null
    private var subContext: SubjectContext? = null
    /**
     * Kept so onResume can show the last-update time again without waiting for a new emission.
     */
    private var lastUpdateGradeDetail: Timestamp? = null
    /**
     * Starts empty and is set in onCreateView; every detail request and every comparison against
     * incoming results uses this value.
     */
    private var subjectToken = ""

    private var data: SubjectGrade? = null
    private var subjectContextList: MutableList<SubjectContext> = mutableListOf()
    /**
     * The default "String" stays unless the arguments carry a non-null value under this key; it is
     * passed to the adapter on each non-empty load.
     */
    private var groupBlockTypeForGradeValue: String = "String"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_grade_detail, container, false)
        // Each argument is optional here, but either genericSubjectContext or detailObject with a
        // subjectContext must be present, because the token is read with !! below.
        arguments?.let {
            if (it.containsKey("detailObject")) {
                data = it.get("detailObject") as SubjectGrade
            }
            if (it.containsKey("groupBlockTypeForGradeValue")) {
                groupBlockTypeForGradeValue =
                    it.get("groupBlockTypeForGradeValue") as String? ?: groupBlockTypeForGradeValue
            }
            if (it.containsKey("getSubject")) {
                getSubjectEvent = it.get("getSubject") as MooEvent
            }
            if (it.containsKey("genericSubjectContext")) {
                subContext = it.get("genericSubjectContext") as SubjectContext
            }
        }
        // Scoped to the activity, so the same GradeViewModel instance and its LiveData are shared
        // with anything else in that activity that asks for it.
        gradeViewModel =
            activity?.let { ViewModelProviders.of(it).get(GradeViewModel::class.java) }!!
        // An explicit genericSubjectContext wins over the subject context inside detailObject.
        val token = subContext ?: data?.subjectContext
        subjectToken = token?.token!!
        subContext = subContext ?: data?.subjectContext
        findViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view needs focus so that onKey receives the back key while the subject picker
        // is open.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)

        // Pull-to-refresh re-requests details for whatever subjectToken is current at the time of
        // the swipe.
        swipeRefresh.setOnRefreshListener {
            gradeDetailState.setState(ListState.REFRESHING)
            val student = true
            gradeViewModel.getGradesDetails(student, subjectToken)
        }
        // View resources are set before any state change, and setStateListMessages runs before the
        // FETCHING state below so that the fetching message is already in place.
        gradeDetailState.setViewResources(viewResources)
        adapter = GradeDetailListAdapter(context!!, list ?: emptyList(), this)
        gradeDetailListRecyclerView.adapter = adapter
        gradeViewModel.apply {
            // Each emission pairs a subject token (first) with its detail (second). For example,
            // with subjectToken "A", an emission for "B" sets list to empty, and neither branch
            // runs, so the screen keeps showing A. This drops late results from a subject the user
            // has already left.
            observeGradeDetail().observe(
                viewLifecycleOwner,
                Observer {
                    list = if (subjectToken == it.first)
                        it.second?.list ?: ArrayList()
                    else ArrayList()
                    // A matching token with no components clears the adapter and hides the formula
                    // and final-grade blocks.
                    if (subjectToken == it.first && list?.isEmpty() == true) {
                        adapter.loadItem(
                            listComponents = emptyList(),
                            parentComponents = emptyList()
                        )
                        displayData(null)
                        adapter.notifyDataSetChanged()
                        return@Observer
                    }
                    // The adapter gets both the full list and its top-level components. The group
                    // block type is set before notifyDataSetChanged, so the rebind already uses
                    // it.
                    if (list?.isNotEmpty() == true) {
                        adapter.loadItem(
                            listComponents = list ?: emptyList(),
                            parentComponents = getParent(list)
                        )
                        adapter.groupBlockTypeForGradeValue = groupBlockTypeForGradeValue
                        adapter.notifyDataSetChanged()
                        displayData(it.second)
                    }
                }
            )

            observeGradeList().observe(
                viewLifecycleOwner,
                Observer { it ->
                    it?.list?.let {
                        // Rebuilds the subject contexts from the grade list on every emission; the
                        // cast expects the list to hold SubjectGrade items.
                        subjectContextList =
                            getMoreInfoList(from = it as MutableList<SubjectGrade>)
                    }
                }
            )
            observeLastUpdateDetail().observe(
                viewLifecycleOwner,
                Observer {
                    lastUpdateGradeDetail = it
                    setLastUpdate(it)
                }
            )

            observeDetailError().observe(
                viewLifecycleOwner,
                Observer {
                    gradeDetailState.setState(
                        ListState.ERROR,
                        exception = it
                    )
                }
            )
            observeDetailRefreshing().observe(
                viewLifecycleOwner,
                Observer {
                    gradeDetailState.setState(ListState.REFRESHING)
                }
            )

            observeDetailRetry().observe(
                viewLifecycleOwner,
                Observer {
                    gradeDetailState.setState(ListState.RETRY)
                }
            )
        }
        setStateListMessages()
        gradeDetailState.setState(ListState.FETCHING)
        // The change-subject controls are configured only when a subject context is known.
        subContext?.let {
            moreDataLayout.setChangeSubject(
                subjectContext = it,
                context = this,
                mooEvent = getSubjectEvent,
                templateId = templateId,
                moduleId = templateController.moduleController.moduleId,
                moreDetailCommunication = this
            )
        }
        // The first request uses the same flag value that sendDialogSubjectData uses.
        val studentRole = false
        gradeViewModel.getGradesDetails(studentRole, subjectToken)
        // Without a subject event there is nothing to switch to, so the more-info layout is
        // hidden.
        if (getSubjectEvent == null)
            moreDataLayout.hideMoreInfoLayout()
    }

    private fun setStateListMessages() {
        gradeDetailState.setFetchingMessage(getString("fetchList"))
        gradeDetailState.setEmptyMessage(getString("emptyList"))
        gradeDetailState.setErrorMessage(getString("errorList"))
        gradeDetailState.setRetryMessage(getString("retryList"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 110: result of the subject selection screen
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            // Extras that are missing or of another type are ignored, and a valid context takes
            // the same path as a picker selection.
            val dto =
                data?.getSerializableExtra("subjectContext")
            if (dto != null && dto is SubjectContext) {
                sendDialogSubjectData(subjectContext = dto)
            }
        }
    }

    override fun getImageMooFragment(key: String): Int {
        return getImage(key)
    }

    /**
     * Components without moreInfo open nothing. The items are copied into an ArrayList because a
     * Bundle's putSerializable needs a Serializable list.
     */
    override fun onClickMoreInfo(data: Component) {
        (data.moreInfo)?.let {
            val fm = activity?.supportFragmentManager
            val dialogFragment = MoreDetailDialogFragment(this)
            val arguments = Bundle()
            arguments.putString("title", getString("moreDetailTitle"))
            val arraylist = ArrayList<MoreInfo>()
            arraylist.addAll(it)
            arguments.putSerializable("map", arraylist)
            dialogFragment.arguments = arguments
            // Without an attached activity there is no fragment manager, and the dialog is not
            // shown.
            if (fm != null)
                dialogFragment.show(fm, "grades_list_detail_more_info")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hands the swipe layout to the state layout here, after findViews has already assigned it
        // in onCreateView.
        gradeDetailState.swipeRefreshLayout = swipeRefresh
    }

    /**
     * The theme is applied first, so the blocks shown next already carry their styles. Passing
     * null hides both blocks.
     */
    private fun displayData(data: SubjectGradesDetail?) {
        applyTheme(data)
        handleFormulaBlock(data)
        handleFinalGradeBlock(data)
        subContext?.let {
            moreDataLayout.setSubjectContext(
                subjectContext = it,
                moduleId = templateController.moduleController.moduleId,
                templateId = templateId
            )
        }
    }

    private fun handleFormulaBlock(data: SubjectGradesDetail?) {
        // A null or empty formula hides the whole block.
        if (data?.formula?.isNotEmpty() == true) {
            formulaBlock.visibility = View.VISIBLE
            formulaLabel.text = getString("formula")
            formulaText.text = data.formula
        } else {
            formulaBlock.visibility = View.GONE
        }
    }

    private fun handleFinalGradeBlock(data: SubjectGradesDetail?) {
        // Only gradeTitle decides whether the block is visible. A missing grade value or missing
        // optional texts show as empty strings instead.
        if (data?.finalGrade?.gradeTitle == null) {
            finalGradeBlock.visibility = View.GONE
        } else {
            finalGradeBlock.visibility = View.VISIBLE
            gradeTitle.text = data.finalGrade.gradeTitle
            finalGrade.text = data.finalGrade.grade.value ?: ""
            subText1.text = data.finalGrade.optionalTextLabel1
                ?: ""
            subText2.text = data.finalGrade.optionalTextValue1
                ?: ""
        }
    }

    private fun findViews(view: View) {
        swipeRefresh = view.findViewById(R.id.grade_swipe_refresh_layout)
        gradeDetailListRecyclerView = view.findViewById(R.id.grade_detail_list_recycler)
        // The layout manager is attached here, so the list can scroll as soon as the adapter is
        // set in onViewCreated.
        gradeDetailListRecyclerView.layoutManager =
            LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        scrollview = view.findViewById(R.id.scrollview)
        moreDataLayout = view.findViewById(R.id.more)
        formulaBlock = view.findViewById(R.id.formula_block)
        formulaLabel = view.findViewById(R.id.formula_label)
        formulaText = view.findViewById(R.id.formula_text)
        formulaLabel.text = getString("formula")
        finalGradeBlock = view.findViewById(R.id.final_grade_block)
        gradeScoreBg = view.findViewById(R.id.grade_score_bg)
        gradeTitle = view.findViewById(R.id.grade_title)
        gradeUnderline = view.findViewById(R.id.grade_underline)
        finalGrade = view.findViewById(R.id.final_grade)
        subText1 = view.findViewById(R.id.subtext1)
        subText2 = view.findViewById(R.id.subtext2)
        // Both blocks start hidden until a result arrives.
        handleFormulaBlock(null)
        handleFinalGradeBlock(null)
        subjectPickerGradeLayout = view.findViewById(R.id.subject_picker_grade_layout)
        gradeDetailState = view.findViewById(R.id.grade_detail_state)
    }

    override fun sendDialogSubjectData(subjectContext: SubjectContext) {
        // The old subject's rows and blocks are cleared before the new request, so they do not
        // stay on screen while fetching.
        adapter.loadItem(
            listComponents = emptyList(),
            parentComponents = emptyList()
        )
        displayData(null)
        adapter.notifyDataSetChanged()
        // The token changes before the request, so the observer accepts the new subject's result
        // and rejects any still-pending result for the old one.
        subjectToken = subjectContext.token
        subContext = subjectContext
        subContext?.let {
            moreDataLayout.setSubjectContext(
                subjectContext = it,
                moduleId = templateController.moduleController.moduleId,
                templateId = templateId
            )
        }
        gradeDetailState.setState(ListState.FETCHING)
        gradeViewModel.getGradesDetails(false, subjectToken)
    }

    /**
     * Top-level components are those whose parentId is null. For example, A(parent null), B(parent
     * A), C(parent null) gives [A, C]. A null input returns null, and an empty input returns an
     * empty list.
     */
    private fun getParent(from: List<Component>?): List<Component>? {
        if (from == null) return null
        val parent: MutableList<Component> = ArrayList()
        for (component in from) {
            if (component.parentId == null) {
                parent.add(component)
            }
        }
        return parent
    }

    /**
     * Every style is optional. A style the theme does not define leaves that view's current look
     * in place.
     */
    fun applyTheme(data: SubjectGradesDetail?) {
        val theme = theme
        val mainTitle = theme.getStyle("mainTitle")
        if (mainTitle != null) {
            gradeTitle.setStyle(mainTitle)
        }

        val mainValueTxt = theme.getStyle("mainValueTxt")
        if (mainValueTxt != null) {
            finalGrade.setStyle(mainValueTxt)
        }
        val mainSubtitle = theme.getStyle("mainSubtitle")
        if (mainSubtitle != null) {
            subText1.setStyle(mainSubtitle)
        }
        val mainSubtitleValueTitle = theme.getStyle("mainSubtitleValueTitle")
        if (mainSubtitleValueTitle != null) {
            subText2.setStyle(mainSubtitleValueTitle)
        }

        // This local name shadows the field, which is why the view is reached through this.
        val finalGradeBlock = theme.getStyle("finalGradeBlock")
        finalGradeBlock?.backgroundColor?.toInt()?.let {
            this.finalGradeBlock.setBackgroundColor(it)
        }

        // The underline colour comes from a theme style whose name is supplied by the grade
        // itself; its backgroundColorId is used directly as a colour int.
        data?.finalGrade?.grade?.style?.let { gradeStyle ->
            theme.getStyle(gradeStyle)?.backgroundColorId?.toInt()?.let {
                gradeUnderline.setBackgroundColor(it)
            }
        }

        val formulaTitleTxt = theme.getStyle("formulaTitleTxt")
        if (formulaTitleTxt != null) {
            formulaLabel.setStyle(formulaTitleTxt)
        }

        val notifBox = theme.getStyle("notifBox")
        if (notifBox != null) {
            formulaText.setStyle(notifBox)
        }
    }

    override fun onResume() {
        super.onResume()
        setLastUpdate(lastUpdateGradeDetail)
    }

    /**
     * Copies five fields of each grade's subject context into a new SubjectContext, in the same
     * order. An empty input gives an empty list.
     */
    private fun getMoreInfoList(from: MutableList<SubjectGrade>): MutableList<SubjectContext> =
        ArrayList<SubjectContext>().also { list ->
            for (index in 0 until from.size) {
                from.get(index).let { item ->
                    list.add(
                        SubjectContext(
                            token = item.subjectContext.token,
                            name = item.subjectContext.name,
                            displayCode = item.subjectContext.displayCode,
                            style = item.subjectContext.style,
                            modality = item.subjectContext.modality
                        )
                    )
                }
            }
        }

    // Shows the "change subject" / "go to subject" options below the more-info anchor.
private fun moreInfoPopUp() :PopupWindow {
    // A new popup is built on every more-detail click, and focusable lets it take input focus
    // while it is open.
    val popup = PopupWindow(context)
    val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val moreInfo = inflater.inflate(
              R.layout.grade_detail_more_info_pop_up, null
    )
    popup.isFocusable = true
    popup.width = LinearLayout.LayoutParams.WRAP_CONTENT
    popup.height = LinearLayout.LayoutParams.WRAP_CONTENT
    popup.contentView = moreInfo
    popup.isClippingEnabled = true
    val changeSubjectOption = moreInfo.findViewById<MooText>(R.id.change_subject)
    val line1 = moreInfo.findViewById<MooShape>(R.id.line1)
    val goToSubjectOption = moreInfo.findViewById<MooText>(R.id.go_to_subject)
    theme.getStyle("optionsListTitle")?.let { style ->
        changeSubjectOption.setStyle(style)
        goToSubjectOption.setStyle(style)
    }
    theme.getStyle("lineSeparator_grey")?.let { style ->
        line1.setStyle(style)
    }

    // The picker opens with the same subject event and theme the fragment holds, and the popup
    // closes after the click.
    changeSubjectOption.setOnClickListener(View.OnClickListener() {
        subjectPickerGradeLayout.visibility= View.VISIBLE
        val viewResources = viewResources.theme
        subjectPickerGradeLayout.setUpSubjectPickerView(getSubjectEvent,viewResources,this)
        popup.dismiss()

    })
    // Works only when templateController is a GradeDetailTemplateController, since the cast is
    // unchecked. With no subject context, the popup simply closes.
    goToSubjectOption.setOnClickListener(View.OnClickListener() {
        subContext?.let { subContext ->
            val ctrl = templateController as GradeDetailTemplateController
            ctrl.onClickGoToSubject(subContext)
        }
        popup.dismiss()
    })
    changeSubjectOption.text = getString("grades_detail_changeSubject")
    goToSubjectOption.text = getString("grades_detail_goToSubject")
    // A background drawable is set together with the elevation so the popup draws as a white card.
    popup.setBackgroundDrawable(resources.getDrawable(R.color.white, null))
    popup.elevation = 8.0F
    // The anchor is looked up from the root view of the more-detail layout, so the popup drops
    // below the more_info view.
    popup.showAsDropDown(moreDataLayout.rootView.findViewById(R.id.more_info), 0, 0)
    return popup
}
    override fun onMoreDetailClick() {
        moreInfoPopUp()
    }

    /**
     * Tapping outside the picker only hides it; the current subject stays loaded.
     */
    override fun subjectPickerClickOutside() {
        subjectPickerGradeLayout.visibility= View.GONE
    }

    /**
     * Hides the picker before loading, so the list's fetching state is visible.
     */
    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerGradeLayout.visibility= View.GONE
        sendDialogSubjectData(subjectContext)
    }

    private fun requestFocusAgain() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    // Back closes the subject picker when it is open.
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key only when it closed the picker. Otherwise false
        // lets the normal back handling run.
        var v : Boolean  = when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (subjectPickerGradeLayout.visibility==View.VISIBLE) {
                    subjectPickerGradeLayout.visibility = View.GONE
                    true
                }else{false}
            }
            else -> false
        }
        return v;
    }
}

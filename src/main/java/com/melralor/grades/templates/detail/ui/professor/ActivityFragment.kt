/*
 * Shows one subject's grade components as a list for a professor, inside a pager owned by
 * GradeDetailListProfessorFragment. The subject, its display resources and the template controller
 * come from the arguments bundle, read in onCreate and onCreateView. Data arrives through an
 * activity-scoped GradeViewModel, whose LiveData streams drive the list, the formula and
 * final-grade blocks, the list state layout and the parent's last-update text. The observers are
 * registered in onViewCreated, after findViews has bound every view. The first fetch is also
 * started there, and a swipe starts a new one. Taps on a row either go to the template controller
 * or open a more-info dialog.
 */
package com.melralor.grades.templates.detail.ui.professor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.grades.R
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.data.SubjectGradesDetail
import com.melralor.grades.module.ui.GradeViewModel
import com.melralor.grades.templates.DetailUiToTemplateContract
import com.melralor.grades.templates.OnMoreInfoClickListener
import com.melralor.grades.templates.OnShowStudentsClick
import java.sql.Timestamp

/**
 * A simple [Fragment] subclass.
 * Use the [ActivityFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class ActivityFragment :
        Fragment(), OnShowStudentsClick, OnMoreInfoClickListener {
    // The pager adds this page to the parent's child fragment manager, so a page the system
    // re-creates finds its parent there as well.
    val gradeDetailListProfessorFragment
        get() = parentFragment as GradeDetailListProfessorFragment
    /**
     * Holds the fragment's log tag and the factory that builds its arguments bundle.
     */
    companion object {

        const val TAG = "ActivityFragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ActivityFragment.
         */
        fun newInstance(title: String, resources: MooViewResources, extras: Bundle?,
                        gradeDetailListProfessorFragment: GradeDetailListProfessorFragment)
                : ActivityFragment {
            // The parent fragment is read from parentFragment. The bundle carries just the title,
            // view resources and extras.
            val fragment = ActivityFragment()
            // The keys written here are the ones onCreate reads back. The "extras" bundle is only
            // unpacked in onCreateView.
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putSerializable("viewResources", resources)
            bundle.putBundle("extras", extras)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Title read from the arguments in onCreate. It falls back to an empty string when the key is
     * absent.
     */
    private var title: String? = null
    private var viewResources: MooViewResources? = null
    /**
     * Event taken from the "getSubject" extra, if present.
     */
    private var getSubjectEvent: MooEvent? = null
    private var data: SubjectGrade? = null
    private var subContext: SubjectContext? = null
    /**
     * Sent to the adapter with each non-empty list. "String" is kept unless the extras supply a
     * non-null value.
     */
    private var groupBlockTypeForGradeValue: String = "String"

    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var gradeDetailListRecyclerView: RecyclerView
    private lateinit var adapter: GradeDetailListAdapter
    private lateinit var scrollview: NestedScrollView
    private lateinit var formulaBlock: LinearLayout
    private lateinit var formulaLabel: MooText
    private lateinit var formulaText: MooText
    private lateinit var finalGradeBlock: LinearLayout
    private lateinit var gradeScoreBg: LinearLayout
    private lateinit var gradeTitle: MooText
    private lateinit var gradeUnderline: MooShape
    private lateinit var finalGrade: MooText
    private lateinit var subText1: MooText
    private lateinit var subText2: MooText
    private lateinit var gradeDetailState: ListStateLayout
    /**
     * Latest components for this subject. It stays null until the first detail emission, so the
     * adapter starts with an empty list.
     */
    private var list: List<Component>? = null
    /**
     * Set from the subject context in onCreateView. It is used to ignore detail emissions from the
     * shared view model that belong to another subject.
     */
    private var subjectToken: String = ""
    private var subjectContextList: MutableList<SubjectContext> = mutableListOf<SubjectContext>()


    //viewModel
    private lateinit var gradeViewModel: GradeViewModel
    /**
     * Template controller from the router. It stays null when no view resources were passed.
     */
    private var controller: MooTemplateController? = null
    /**
     * Timestamp from the view model, replayed to the parent in onResume. It is null until the
     * first emission.
     */
    private var lastUpdateGradeDetail: Timestamp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title", "")
            // A missing or wrongly typed value becomes null instead of throwing.
            val resources: MooViewResources? = it.getSerializable("viewResources")
                    as? MooViewResources
            viewResources = resources
            // The controller lookup needs the module and template ids, so it only happens when
            // resources were found.
            controller = if (viewResources != null) {
                Router.getTemplateInstance(resources!!.moduleId, resources.templateId)
            } else {
                null
            }
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_byactivity, container, false)
        // Each extra is optional here. A missing key leaves the field at its initial value.
        val extras = arguments?.getBundle("extras")
        if (extras != null) {
            if (extras.containsKey("detailObject")) {
                data = extras.get("detailObject") as SubjectGrade
            }
            if (extras.containsKey("subjectContext")) {
                subContext = extras.get("subjectContext") as SubjectContext
            }
            if (extras.containsKey("groupBlockTypeForGradeValue")) {
                // A key present with a null value also keeps the default.
                groupBlockTypeForGradeValue = extras.get("groupBlockTypeForGradeValue") as String? ?: groupBlockTypeForGradeValue
            }
            if (extras.containsKey("getSubject")) {
                getSubjectEvent = extras.get("getSubject") as MooEvent
            }
        }
        // The view model is scoped to the activity, so every page and the parent share one
        // instance. The trailing !! requires the fragment to be attached.
        activity?.let {
            gradeViewModel = ViewModelProviders.of(it).get(GradeViewModel::class.java)
        }!!

        // A "subjectContext" extra is required. Without it this line throws before the view is
        // returned.
        subjectToken = subContext!!.token
        // Binds every view before onViewCreated uses them.
        findViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A swipe marks the list as refreshing and asks for details with true. The first load
        // below passes false.
        swipeRefresh.setOnRefreshListener {
            gradeDetailState.setState(ListState.REFRESHING)
            gradeViewModel.getGradesDetails(true, subjectToken)
        }


        // The state layout only gets resources when they exist. Its messages are set later in
        // setStateListMessages.
        if (viewResources != null) {
            gradeDetailState.setViewResources(viewResources!!)
        }

        // The adapter starts from the current list, or from an empty one. It is only built when
        // view resources are present, and the !! throws otherwise.
        adapter = (if (viewResources != null) {
            GradeDetailListAdapter(
                    context!!,
                    list ?: listOf(), this,
                    viewResources!!
            )
        } else null)!!
        gradeDetailListRecyclerView.adapter = adapter

        // Each emission pairs a subject token with its detail. A token that differs from
        // subjectToken leaves the list empty, so neither branch below runs and the screen keeps
        // what it showed.
        gradeViewModel.observeGradeDetail().observe(viewLifecycleOwner, Observer {
            list = if (subjectToken == it.first) {
                it.second?.list ?: ArrayList()
            } else {
                ArrayList()
            }

            // Matching token but no components: the adapter is cleared and the blocks are hidden
            // through displayData(null).
            if (subjectToken == it.first && list!!.isEmpty()) {
                adapter.loadItem(listOf(), listOf())
                displayData(null)
                adapter.notifyDataSetChanged()
                return@Observer
            }
            // The adapter gets the full list plus the top-level items from getParent. For example,
            // [A, B(parent A), C] gives the parents [A, C].
            if (list!!.isNotEmpty()) {
                adapter.loadItem(list ?: listOf(), getParent(list))
                adapter.groupBlockTypeForGradeValue = groupBlockTypeForGradeValue
                adapter.notifyDataSetChanged()
                displayData(it.second)
            }

        })

        // Converts the grade list into a list of subject contexts each time a non-null value
        // arrives.
        gradeViewModel.observeGradeList().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                subjectContextList = getMoreInfoList(it.list)
            }

        })

        // Forwards every new timestamp to the parent, which shows the last-update text.
        gradeViewModel.observeLastUpdateDetail()
                .observe(viewLifecycleOwner, Observer {
                    lastUpdateGradeDetail = it
                    gradeDetailListProfessorFragment.setLastUpdate(lastUpdateGradeDetail)
                }
                )

        // Error, refreshing and retry emissions only change the state layout. Error emissions also
        // hand their exception to it.
        gradeViewModel.observeDetailError().observe(viewLifecycleOwner, Observer {
            gradeDetailState.setState(ListState.ERROR, exception = it)
        })

        gradeViewModel.observeDetailRefreshing().observe(viewLifecycleOwner, Observer {
            gradeDetailState.setState(ListState.REFRESHING)
        })

        gradeViewModel.observeDetailRetry().observe(viewLifecycleOwner, Observer {
            gradeDetailState.setState(ListState.RETRY)
        })

        // Messages are set before FETCHING so the first state shows its text. The fetch then
        // starts with the non-forced flag.
        setStateListMessages()
        gradeDetailState.setState(ListState.FETCHING)
        gradeViewModel.getGradesDetails(false, subjectToken)
    }


    private fun setStateListMessages() {

        // Each of these four keys must resolve in the view resources. The !! throws when the
        // resources or the string are missing.
        gradeDetailState.setFetchingMessage(viewResources?.getString("fetchList")!!)
        gradeDetailState.setEmptyMessage(viewResources?.getString("emptyList")!!)
        gradeDetailState.setErrorMessage(viewResources?.getString("errorList")!!)
        gradeDetailState.setRetryMessage(viewResources?.getString("retryList")!!)


    }

    /**
     * Runs after onViewCreated, when the views are bound, and links the swipe layout to the state
     * layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        gradeDetailState.swipeRefreshLayout = swipeRefresh
    }

    /**
     * Hides the block when the formula is null or empty. Otherwise it shows the label text and the
     * formula.
     */
    private fun handleFormulaBlock(gradeDetail: SubjectGradesDetail?) {
        val formulaString = gradeDetail?.formula
        if (formulaString == null || formulaString.isEmpty()) {
            formulaBlock.visibility = View.GONE
        } else {
            formulaBlock.visibility = View.VISIBLE
            formulaLabel.text = viewResources?.getString("formula")
            formulaText.text = formulaString
        }
    }

    /**
     * The block needs a final grade with a title. Missing grade values and subtexts are shown as
     * empty strings instead of hiding the block.
     */
    private fun handleFinalGradeBlock(gradeDetailStudent: SubjectGradesDetail?) {
        val gradeComponent = gradeDetailStudent?.finalGrade
        if (gradeComponent == null || gradeComponent.gradeTitle == null) {
            finalGradeBlock.visibility = View.GONE
        } else {
            finalGradeBlock.visibility = View.VISIBLE
            gradeTitle.text = gradeComponent.gradeTitle
            finalGrade.text = gradeComponent.grade?.value ?: ""
            subText1.text = gradeComponent.optionalTextLabel1 ?: ""
            subText2.text = gradeComponent.optionalTextValue1 ?: ""
        }
    }

    /**
     * Every lateinit view field is assigned here. The two handle calls at the end start both
     * blocks hidden.
     */
    private fun findViews(view: View) {

        swipeRefresh = view.findViewById(R.id.grade_swipe_refresh_layout)

        gradeDetailListRecyclerView = view.findViewById(R.id.grade_detail_list_recycler)
        // Lays the list out vertically, not reversed. It needs an attached context.
        gradeDetailListRecyclerView.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)

        scrollview = view.findViewById(R.id.scrollview)
        formulaBlock = view.findViewById(R.id.formula_block)
        formulaLabel = view.findViewById(R.id.formula_label)
        formulaText = view.findViewById(R.id.formula_text)
        formulaLabel.text = viewResources?.getString("formula")

        finalGradeBlock = view.findViewById(R.id.final_grade_block)
        gradeScoreBg = view.findViewById(R.id.grade_score_bg)
        gradeTitle = view.findViewById(R.id.grade_title)
        gradeUnderline = view.findViewById(R.id.grade_underline)
        finalGrade = view.findViewById(R.id.final_grade)
        subText1 = view.findViewById(R.id.subtext1)
        subText2 = view.findViewById(R.id.subtext2)
        gradeDetailState = view.findViewById(R.id.grade_detail_state)

        handleFormulaBlock(null)
        handleFinalGradeBlock(null)

    }

    /**
     * Builds a fresh SubjectContext from the five subject-context fields of each grade, in the
     * same order as the input. An empty input gives an empty list.
     */
    private fun getMoreInfoList(list: List<SubjectGrade>): MutableList<SubjectContext> {
        val arrayList: MutableList<SubjectContext> = mutableListOf()
        list.indices.forEach { index ->
            arrayList.add(
                    SubjectContext(
                            list[index].subjectContext.token,
                            list[index].subjectContext.name,
                            list[index].subjectContext.displayCode,
                            list[index].subjectContext.style,
                            list[index].subjectContext.modality
                    )
            )
        }
        return arrayList
    }

    /**
     * Keeps only the components with no parentId, in their original order. A null input gives
     * null, and an input with no top-level items gives an empty list.
     */
    private fun getParent(list: List<Component>?): List<Component>? {
        if (list == null) return null
        val arrayList: MutableList<Component> = mutableListOf()
        list.forEach { item ->
            if (item.parentId == null) {
                arrayList.add(item)
            }
        }
        return arrayList
    }

    /**
     * Looks up a fixed style name in the theme for each view. Nothing changes when the resources
     * or the theme are missing, or a name is absent. Only the underline uses a style named by the
     * data itself.
     */
    fun applyTheme(gradeDetail: SubjectGradesDetail?) {
        if (viewResources != null && viewResources!!.theme != null) {
            viewResources!!.theme!!.getStyle("mainTitle")?.let {
                gradeTitle.setStyle(it)
            }
        }

        if (viewResources != null && viewResources!!.theme != null) {
            viewResources!!.theme!!.getStyle("mainValueTxt")?.let {
                finalGrade.setStyle(it)
            }
        }

        if (viewResources != null && viewResources!!.theme != null) {
            viewResources!!.theme!!.getStyle("mainSubtitle")?.let {
                subText1.setStyle(it)
            }
        }

        if (viewResources != null && viewResources!!.theme != null) {
            viewResources!!.theme!!.getStyle("mainSubtitleValueTitle")?.let {
                subText2.setStyle(it)
            }
        }

        // Only the background colour of this style is used, not the rest of it.
        if (viewResources != null && viewResources!!.theme != null) {
            viewResources!!.theme!!.getStyle("finalGradeBlock")?.let { blockStyle ->
                blockStyle.backgroundColor?.let { color ->
                    finalGradeBlock.setBackgroundColor(color)
                }
            }
        }

        // The underline colour comes from the style named on the final grade's value. It uses
        // backgroundColorId, and nothing happens if the grade, its style name or that style is
        // missing.
        if (gradeDetail != null && gradeDetail.finalGrade != null) {
            gradeDetail.finalGrade!!.grade?.let { grade ->
                grade.style?.let { styleName ->
                    if (viewResources != null && viewResources!!.theme != null) {
                        viewResources!!.theme!!.getStyle(styleName)?.let { gradeStyle ->
                            gradeStyle.backgroundColorId?.let { colorId ->
                                gradeUnderline.setBackgroundColor(colorId)
                            }
                        }
                    }
                }
            }
        }

        // The formula label and text get their own styles, looked up the same way as the
        // final-grade views.
        if (viewResources != null && viewResources!!.theme != null) {
            viewResources!!.theme!!.getStyle("formulaTitleTxt")?.let {
                formulaLabel.setStyle(it)
            }
        }

        if (viewResources != null && viewResources!!.theme != null) {
            viewResources!!.theme!!.getStyle("notifBox")?.let {
                formulaText.setStyle(it)
            }
        }

    }

    /**
     * Applies the theme first, then sets both blocks. A null detail hides both blocks.
     */
    private fun displayData(gradeDetail: SubjectGradesDetail?) {
        applyTheme(gradeDetail)
        handleFormulaBlock(gradeDetail)
        handleFinalGradeBlock(gradeDetail)
        // Sends the subject to the parent's more-data layout. Both the module id and the template
        // id must be present, or the !! throws.
        if (subContext != null) {
            gradeDetailListProfessorFragment.moreDataLayout.setSubjectContext(
                    subContext!!,
                    viewResources?.moduleId!!,
                    viewResources?.templateId!!
            )
        }
    }

    /**
     * Each page replays its own last timestamp to the shared parent when it becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        gradeDetailListProfessorFragment.setLastUpdate(lastUpdateGradeDetail)
    }

    /**
     * Hands the tapped component and this page's subject to the controller as a
     * DetailUiToTemplateContract. Nothing happens when there is no subject context.
     */
    override fun onShowStudents(data: Component) {
        if (subContext != null) {
            (controller as DetailUiToTemplateContract)
                    .selectedGrade(data, subContext!!)
        }
    }

    /**
     * Image lookups are delegated to the parent fragment.
     */
    override fun getImageMooFragment(key: String): Int {
        return gradeDetailListProfessorFragment.getImage(key)
    }

    /**
     * Components without more-info entries are ignored. Otherwise the entries are copied into an
     * ArrayList so they can go into the bundle as a Serializable.
     */
    override fun onClickMoreInfo(data: Component) {
        val mapMoreDetail = data.moreInfo
        if (mapMoreDetail != null) {
            val supportFragmentManager = activity?.supportFragmentManager
            // The dialog takes the parent's view resources, not this page's.
            val dialogFragment = MoreDetailDialogFragment(gradeDetailListProfessorFragment.viewResources)
            val bundle = Bundle()
            bundle.putString("title", gradeDetailListProfessorFragment.viewResources?.getString("moreDetailTitle"))
            val moreDetailList = ArrayList<MoreInfo>().apply {
                addAll(mapMoreDetail)
            }
            bundle.putSerializable("map", moreDetailList)
            dialogFragment.arguments = bundle
            // The dialog is shown on the activity's fragment manager, so nothing appears while the
            // fragment is detached.
            supportFragmentManager?.let { dialogFragment.show(it, "grades_list_detail_more_info") }
        }
    }

}

package com.melralor.supportstaff.templates.detail.ui.professor

import android.content.Context
import android.content.SharedPreferences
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
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.GradeViewModel
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.SubjectGrade
import com.melralor.supportstaff.module.data.SubjectGradesDetail
import com.melralor.supportstaff.templates.DetailUiToTemplateContract
import com.melralor.supportstaff.templates.OnMoreInfoClickListener
import com.melralor.supportstaff.templates.OnShowStudentsClick
import java.sql.Timestamp
import java.util.ArrayList

/**
 * Hosted inside the GradeDetailListProfessorFragment whose child fragment manager holds it, which
 * shows the last update time, the title header menu, the images and the more-data layout for it.
 */
class ActivityFragment : Fragment(),
    OnShowStudentsClick, OnMoreInfoClickListener {

    /**
     * Casts the parent on every read, so this fragment must be attached as a child of a
     * GradeDetailListProfessorFragment; any other parent, or no parent, makes the cast throw.
     */
    val gradeDetailListProfessorFragment
        get() = parentFragment as GradeDetailListProfessorFragment

    companion object {
        const val TAG = "ActivityFragment"

        /**
         * Packs the title, the view resources and the optional extras bundle under the keys
         * "title", "viewResources" and "extras", which onCreate and onCreateView read back. A null
         * extras bundle is stored as null, and onCreateView then skips reading extras.
         */
        fun newInstance(title: String,
                        resources: MooViewResources,
                        bundle: Bundle?,
                        gradeDetailListProfessorFragment: GradeDetailListProfessorFragment): ActivityFragment {
            val fragment = ActivityFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putSerializable("viewResources", resources)

            args.putBundle("extras", bundle)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Rebuilt from every grade list the shared view model emits, one entry per subject grade.
     */
    private var subjectContextList: MutableList<SubjectContext> = mutableListOf()

    // Data
    private var list: List<Component>? = null
    private var lastUpdateGradeDetail: Timestamp? = null
    private var title: String? = null
    private var data: SubjectGrade? = null
    private var subContext: SubjectContext? = null
    /**
     * Keeps this default unless the extras hold a non-null value under the same key; it is handed
     * to the adapter before each refresh of the list.
     */
    private var groupBlockTypeForGradeValue = "String"
    /**
     * Stays empty until onCreateView copies the subject context's token; it is both the request
     * key and the filter for incoming detail results.
     */
    private var subjectToken = ""
    private var getSubjectEvent: MooEvent? = null

    //Layouts
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var gradeDetailListRecyclerView: RecyclerView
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
    private lateinit var scrollview: NestedScrollView
    private lateinit var gradeDetailState: ListStateLayout

    //Dependencies
    private var viewResources: MooViewResources? = null
    private var controller: MooTemplateController? = null
    private lateinit var adapter: GradeDetailListAdapter
    private lateinit var gradeViewModel: GradeViewModel
    private lateinit var sharedPreference: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title", "")
        viewResources = arguments?.getSerializable("viewResources") as? MooViewResources
        // Resolves the template controller from the module and template ids; it stays null when no
        // view resources were passed, and onShowStudents casts it.
        controller = viewResources?.let {
            Router.getTemplateInstance(it.moduleId, it.templateId)
        }
        // Requires an attached activity; this preference file supplies "supportToken" for requests
        // and "type" for the header title.
        sharedPreference = activity!!.getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(
            R.layout.staff_fragment_byactivity, container,
            false
        )

        // Each present key is cast with a hard cast, so a value of another type throws here. A
        // missing key leaves the field at its default.
        arguments?.getBundle("extras")?.let {
            if (it.containsKey("detailObject"))
                data = it.get("detailObject") as SubjectGrade
            if (it.containsKey("subjectContext"))
                subContext = it.get("subjectContext") as SubjectContext
            if (it.containsKey("groupBlockTypeForGradeValue"))
                groupBlockTypeForGradeValue = it.get("groupBlockTypeForGradeValue") as String? ?: groupBlockTypeForGradeValue
            if (it.containsKey("getSubject"))
                getSubjectEvent = it.get("getSubject") as MooEvent
        }

        // The view model is scoped to the activity, so its live data also carries results
        // requested by other fragments; the detail observer filters by subject token for that
        // reason.
        gradeViewModel = ViewModelProviders.of(activity!!).get(GradeViewModel::class.java)

        // Extras must contain "subjectContext"; without it this line throws before any view is
        // bound.
        subjectToken = subContext!!.token

        // Binds every lateinit view here, which must happen before onViewCreated and
        // onActivityCreated touch them.
        findViews(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh shows the refreshing state and requests again with true as the first
        // argument, unlike the initial load below. The null check passes for the empty default, so
        // a missing token is still sent as an empty string.
        swipeRefresh.setOnRefreshListener {
            gradeDetailState.setState(ListState.REFRESHING)
            val token = sharedPreference.getString("supportToken", "")
            if (null != token) gradeViewModel.getGradesDetails(
                true, subjectToken,
                token
            )
        }

        viewResources?.let {
            gradeDetailState.setViewResources(it)
        }

        // The adapter is built only when view resources exist, and the !! throws otherwise. The
        // list is usually still null at this point, so the adapter starts empty.
        adapter = viewResources?.let {
            GradeDetailListAdapter(context!!, list
                    ?: emptyList(), this, it)
        }!!

        gradeDetailListRecyclerView.adapter = adapter

        // Example with subjectToken "A": a pair ("B", detail) sets list empty, and both branches
        // fail, so the screen is unchanged. A pair ("A", detail with no list) clears the adapter
        // and hides the formula and final grade blocks. A pair ("A", detail with components) loads
        // them and shows the detail.
        gradeViewModel.observeGradeDetail().observe(viewLifecycleOwner, Observer {
            // Details for another subject are treated as an empty list
            list = if (subjectToken == it?.first) it.second?.list ?: mutableListOf()
            else mutableListOf()

            if (subjectToken == it?.first && list.isNullOrEmpty()) {
                adapter.loadItem(listOf(), listOf())
                displayData(null)
                adapter.notifyDataSetChanged()
            } else if (list!!.isNotEmpty()) {
                // Passes both the full component list and the top-level subset from getParent to
                // the adapter.
                adapter.loadItem(list ?: emptyList(),
                        getParent(list))
                // Set before notifyDataSetChanged so the rebound rows use the current grade value
                // type.
                adapter.groupBlockTypeForGradeValue = groupBlockTypeForGradeValue
                adapter.notifyDataSetChanged()
                displayData(it?.second)
            }
        })

        // The cast to MutableList holds because getMoreInfoList builds its result with
        // mutableListOf.
        gradeViewModel.observeGradeList().observe(viewLifecycleOwner, Observer {
            it?.let { response ->
                subjectContextList = getMoreInfoList(response.list) as MutableList<SubjectContext>
            }
        })

        // Kept in a field so onResume can show it again on the parent after the fragment returns.
        gradeViewModel.observeLastUpdateDetail().observe(viewLifecycleOwner, Observer {
            lastUpdateGradeDetail = it
            gradeDetailListProfessorFragment.setLastUpdate(it)
        })

        // The error payload is passed to the state layout as its third argument.
        gradeViewModel.observeDetailError().observe(viewLifecycleOwner, Observer {
            gradeDetailState.setState(ListState.ERROR, null, it)
        })
        gradeViewModel.observeDetailRefreshing().observe(viewLifecycleOwner, Observer {
            gradeDetailState.setState(ListState.REFRESHING)
        })
        gradeViewModel.observeDetailRetry().observe(viewLifecycleOwner, Observer {
            gradeDetailState.setState(ListState.RETRY)
        })

        // The four state messages are assigned before the first setState call below.
        setStateListMessages()

        gradeDetailState.setState(ListState.FETCHING)
        // The initial load passes false as the first argument, while pull-to-refresh passes true.
        val token = sharedPreference.getString("supportToken", "")
        if (null != token) gradeViewModel.getGradesDetails(
                false, subjectToken,
                token
        )
    }

    private fun setStateListMessages() {
        // Each key must exist in the view resources; a missing string or missing resources throws.
        gradeDetailState.setFetchingMessage(viewResources?.getString("fetchList")!!)
        gradeDetailState.setEmptyMessage(viewResources?.getString("emptyList")!!)
        gradeDetailState.setErrorMessage(viewResources?.getString("errorList")!!)
        gradeDetailState.setRetryMessage(viewResources?.getString("retryList")!!)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Links the swipe layout to the state layout only after onCreateView has bound both views.
        gradeDetailState.swipeRefreshLayout = swipeRefresh
    }


    private fun handleFormulaBlock(subjectGradesDetail: SubjectGradesDetail?) {
        // A null detail or a blank formula hides the whole block.
        if (subjectGradesDetail?.formula.isNullOrEmpty()) {
            formulaBlock.visibility = (View.GONE)
        } else {
            formulaBlock.visibility = (View.VISIBLE)
            formulaLabel.text = viewResources?.getString("formula")
            formulaText.text = subjectGradesDetail?.formula
        }
    }

    private fun handleFinalGradeBlock(subjectGradesDetail: SubjectGradesDetail?) {
        // The block is shown only when a final grade with a non-null title exists. That check also
        // lets the else branch use subjectGradesDetail as non-null.
        if (subjectGradesDetail?.finalGrade?.gradeTitle == null) {
            finalGradeBlock.visibility = (View.GONE)
        } else {
            finalGradeBlock.visibility = (View.VISIBLE)
            subjectGradesDetail.finalGrade.let { grade ->
                gradeTitle.text = grade.gradeTitle
                // Null grade texts become empty strings, so stale values from an earlier result do
                // not stay on screen.
                finalGrade.text = grade.grade.value ?: ""
                subText1.text = grade.optionalTextLabel1 ?: ""
                subText2.text = grade.optionalTextValue1 ?: ""
            }
        }
    }

    private fun findViews(v: View) {
        swipeRefresh = v.findViewById(R.id.grade_swipe_refresh_layout)
        gradeDetailListRecyclerView = v.findViewById(R.id.grade_detail_list_recycler)
        // Vertical, non-reversed layout.
        gradeDetailListRecyclerView.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)

        scrollview = v.findViewById(R.id.scrollview)

        formulaBlock = v.findViewById(R.id.formula_block)
        formulaLabel = v.findViewById(R.id.formula_label)
        formulaText = v.findViewById(R.id.formula_text)
        // The label is set here and again whenever handleFormulaBlock shows the block.
        formulaLabel.text = viewResources?.getString("formula")

        finalGradeBlock = v.findViewById(R.id.final_grade_block)
        gradeScoreBg = v.findViewById(R.id.grade_score_bg)
        gradeTitle = v.findViewById(R.id.grade_title)
        gradeUnderline = v.findViewById(R.id.grade_underline)
        finalGrade = v.findViewById(R.id.final_grade)
        subText1 = v.findViewById(R.id.subtext1)
        subText2 = v.findViewById(R.id.subtext2)

        gradeDetailState = v.findViewById(R.id.grade_detail_state)

        // Both blocks start hidden until a detail result arrives.
        handleFormulaBlock(null)
        handleFinalGradeBlock(null)
    }

    /**
     * Copies token, name, display code, style and modality from each grade's subject context into
     * a new SubjectContext, keeping input order; an empty input gives an empty list.
     */
    private fun getMoreInfoList(from: List<SubjectGrade>): List<SubjectContext> {
        val list = mutableListOf<SubjectContext>()
        for (i in 0 until from.size) {
            val grade = from[i]
            list.add(
                SubjectContext(
                    grade.subjectContext.token,
                    grade.subjectContext.name,
                    grade.subjectContext.displayCode,
                    grade.subjectContext.style,
                    grade.subjectContext.modality
                )
            )
        }
        return list
    }

    /**
     * Keeps only components whose parentId is null, in order. For example, parentIds [null, 7,
     * null] return the first and third. A null input returns null.
     */
    private fun getParent(from: List<Component>?): List<Component>? {
        if (from == null) return null
        val list: MutableList<Component> = mutableListOf()
        for (i in 0 until from.size) {
            val component = from[i]
            if (component.parentId == null)
                list.add(component)
        }
        return list
    }

    /**
     * Each style is applied only if the theme defines it. The underline colour comes from the
     * style named by the final grade's own style field, with its backgroundColorId converted to
     * Int.
     */
    fun applyTheme(subjectGradesDetail: SubjectGradesDetail?) {
        viewResources?.theme?.getStyle("mainTitle")?.let {
            gradeTitle.setStyle(it)
        }
        viewResources?.theme?.getStyle("mainValueTxt")?.let {
            finalGrade.setStyle(it)
        }
        viewResources?.theme?.getStyle("mainSubtitle")?.let {
            subText1.setStyle(it)
        }
        viewResources?.theme?.getStyle("mainSubtitleValueTitle")?.let {
            subText2.setStyle(it)
        }

        subjectGradesDetail?.finalGrade?.grade?.style?.let {
            viewResources?.theme?.getStyle(it)?.backgroundColorId?.toInt()?.let { color ->
                gradeUnderline.setBackgroundColor(color)
            }
        }

        viewResources?.theme?.getStyle("formulaTitleTxt")?.let {
            formulaLabel.setStyle(it)
        }
        viewResources?.theme?.getStyle("notifBox")?.let {
            formulaText.setStyle(it)
        }
    }

    /**
     * Theme is applied before visibility is decided. The subject context is then pushed to the
     * parent's more-data layout, which requires non-null moduleId and templateId.
     */
    private fun displayData(subjectGradesDetail: SubjectGradesDetail?) {
        applyTheme(subjectGradesDetail)

        handleFormulaBlock(subjectGradesDetail)

        handleFinalGradeBlock(subjectGradesDetail)

        if(this.subContext != null) {
            gradeDetailListProfessorFragment.moreDataLayout.
                setSubjectContext(
                    this.subContext!!,
                    this.viewResources?.moduleId!!,
                    this.viewResources?.templateId!!)
        }
    }

    /**
     * Restores the last-update time and the header title type on the parent each time the fragment
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        gradeDetailListProfessorFragment.setLastUpdate(lastUpdateGradeDetail)
        val typeU = sharedPreference.getString("type", "")
        typeU?.let { type -> gradeDetailListProfessorFragment.setTitleHeaderMenu(type)}
    }

    /**
     * Forwards the chosen component with the current subject context. It does nothing without a
     * context, and a controller that is null or not a DetailUiToTemplateContract makes the cast
     * throw.
     */
    override fun onShowStudents(data: Component) {
        subContext?.let {
            (controller as DetailUiToTemplateContract).selectedGrade(data, it)
        }
    }

    /**
     * Delegates image lookup to the parent fragment.
     */
    override fun getImageMooFragment(key: String): Int {
        return gradeDetailListProfessorFragment.getImage(key)
    }

    /**
     * Opens the dialog only when the component has more-info entries and the activity is attached.
     * The entries are copied into an ArrayList so they can be stored as a Serializable under
     * "map". The title comes from the parent's view resources.
     */
    override fun onClickMoreInfo(data: Component) {
        data.moreInfo?.also { moreInfo ->
            this.activity?.supportFragmentManager?.also {
                val dialog = MoreDetailDialogFragment(gradeDetailListProfessorFragment.viewResources)
                val bundle = Bundle()
                bundle.putString("title",
                        gradeDetailListProfessorFragment.viewResources?.getString("moreDetailTitle"))

                val array = ArrayList<MoreInfo>()
                array.addAll(moreInfo)
                bundle.putSerializable("map", array)

                dialog.arguments = bundle
                dialog.show(it, "grades_list_detail_more_info")
            }
        }
    }
}

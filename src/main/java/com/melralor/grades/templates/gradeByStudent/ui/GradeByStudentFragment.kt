/*
 * Shows one student's grade breakdown for one subject: the fragment reads the student, the subject
 * context and display options from its arguments, binds the header views, then asks the
 * activity-scoped GradeViewModel for the details and redraws whenever its LiveData emits.
 * onCreateView must run before onViewCreated because it fills subjectToken and every view
 * reference. onViewCreated registers the observers and then starts the first fetch, and a swipe
 * starts a forced one. Results arrive as pairs keyed by subject token, and only a matching token
 * updates the list. Tapping a component's more-info opens a dialog listing its MoreInfo entries.
 */
package com.melralor.grades.templates.gradeByStudent.ui

import android.os.Bundle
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
import com.melralor.grades.R
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Student
import com.melralor.grades.module.data.SubjectGradesDetailByStudent
import com.melralor.grades.module.ui.GradeViewModel
import com.melralor.grades.templates.OnMoreInfoClickListener

import java.sql.Timestamp

class GradeByStudentFragment : MooFragment(), OnMoreInfoClickListener {

    /**
     * Only the value "image" changes behaviour, by showing the student photo; any other value,
     * including this default, hides it.
     */
    private var groupBlockType = "String"
    /**
     * Handed to the adapter after every non-empty load; it keeps this default when the argument is
     * missing or null.
     */
    private var groupBlockTypeForGradeValue = "String"
    /**
     * Filled from subContext in onCreateView and compared with the first element of each emitted
     * pair, so data for another subject is not shown.
     */
    private var subjectToken = ""
    private var studentData: Student? = null
    private var lastUpdateGradeDetail: Timestamp? = null
    /**
     * Last component list taken by the observer: null until the first emission, and an empty
     * ArrayList when the emitted token does not match.
     */
    private var list: List<Component>? = null
    private var subContext: SubjectContext? = null

    private lateinit var adapter: GradeDetailListAdapter
    private lateinit var gradeDetailListRecyclerView: RecyclerView

    private lateinit var finalGradeBlock: LinearLayout
    private lateinit var gradeScoreBg: LinearLayout
    private lateinit var gradeTitle: MooText
    private lateinit var gradeUnderline: MooShape
    private lateinit var finalGrade: MooText
    private lateinit var subText1: MooText
    private lateinit var subText2: MooText

    private lateinit var studentImage: MooImage
    private lateinit var studentName: MooText
    private lateinit var studentEmail: MooText

    private lateinit var appBarLayout: AppBarLayout
    private lateinit var gradeDetailState: ListStateLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var scrollview: ScrollView
    internal lateinit var moreDataLayout: MoreDetailLayout

    /**
     * Obtained from the activity, so it is shared with other fragments of the same activity rather
     * than owned by this one.
     */
    private lateinit var gradeViewModel: GradeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_student_detail, container, false)

        // Each key is optional and a missing key keeps the field's default, but subjectContext and
        // studentData are later dereferenced with !!, so callers must supply both.
        arguments?.let {
            if (it.containsKey("studentData")) {
                studentData = it["studentData"] as Student
            }

            if (it.containsKey("subjectContext")) {
                subContext = it["subjectContext"] as SubjectContext
            }

            if (it.containsKey("groupBlockTypeForGradeValue")) {
                groupBlockTypeForGradeValue = it["groupBlockTypeForGradeValue"] as String? ?: groupBlockTypeForGradeValue
            }

            if (it.containsKey("groupBlockType")) {
                groupBlockType = it["groupBlockType"] as String? ?: groupBlockType
            }
        }

        // Throws if the fragment is not attached to an activity or no subjectContext argument was
        // given.
        gradeViewModel = ViewModelProviders.of(activity!!).get(GradeViewModel::class.java)
        subjectToken = subContext!!.token

        initView(view)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the state layout is linked to the swipe layout only after
        // the first FETCHING state has been set.
        gradeDetailState.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isFocusableInTouchMode = true
        view.requestFocus()
        gradeDetailState.viewResources = viewResources

        if (subContext != null) {
            moreDataLayout.setSubjectContext(
                subContext!!,
                templateController.moduleController.moduleId, templateId
            )
        }
        // The layout receives the subject context and ids, then is hidden right away; more-info is
        // shown through a dialog in onClickMoreInfo instead.
        moreDataLayout.hideMoreInfoLayout()


        // A swipe asks for a forced fetch (true) with the same tokens; REFRESHING stays until an
        // observer sets another state.
        swipeRefresh.setOnRefreshListener {
            gradeDetailState.setState(ListState.REFRESHING)
            gradeViewModel.getGradesDetailsByStudent(true, subjectToken, studentData!!.userToken)
        }

        if (studentData?.image == null) {
            studentImage.setImage(getImage("defaultprofile"))
        }

        // In image mode a photo URL is loaded with the default image also supplied; without a URL
        // the default set just above remains.
        if (groupBlockType == "image") {
            studentImage.visibility = View.VISIBLE
            studentData?.image?.let {
                studentImage.fromUrl(it, getImage("defaultprofile"))
            }
        } else {
            studentImage.visibility = View.GONE
        }

        studentName.text = studentData?.name
        studentEmail.text = studentData?.email

        // On first creation list is still null, so the adapter starts empty and is filled by the
        // observer.
        adapter = GradeDetailListAdapter(context!!, list ?: emptyList(), this)
        gradeDetailListRecyclerView.adapter = adapter

        // Example: with subjectToken "a", the pair ("a", data with 3 components) loads all 3 plus
        // their root components. The pair ("a", no components) clears the adapter. The pair ("b",
        // ...) sets list to empty but changes nothing on screen, since neither branch below runs.
        // The final grade block and theme are updated only on a non-empty load.
        val observerListUI = Observer<Pair<String, SubjectGradesDetailByStudent?>> { value ->
            list = if (subjectToken == value.first) {
                value?.second?.componentList ?: ArrayList()
            } else {
                ArrayList()
            }

            if (subjectToken == value.first && list!!.isEmpty()) {
                adapter.loadItem(emptyList(), emptyList())
                adapter.notifyDataSetChanged()
                return@Observer
            }

            if (list!!.isNotEmpty()) {
                adapter.loadItem(list ?: emptyList(), getParent(list))
                adapter.groupBlockTypeForGradeValue = groupBlockTypeForGradeValue
                handleFinalGradeBlock(value.second)
                value.second?.let { applyTheme(it) }
                adapter.notifyDataSetChanged()
            }
        }
        // Tied to viewLifecycleOwner so the observers are dropped with the view; LiveData also
        // delivers its latest value on registration, so cached data can appear before the fetch
        // below returns.
        gradeViewModel.observeGradeDetailByStudent().observe(viewLifecycleOwner, observerListUI)

        gradeViewModel.observeLastUpdateDetailByStudent().observe(viewLifecycleOwner, Observer {
            lastUpdateGradeDetail = it
            setLastUpdate(it)
        })

        gradeViewModel.observeDetailByStudentError().observe(viewLifecycleOwner, Observer {
            gradeDetailState.setState(ListState.ERROR, exception = it)
        })

        gradeViewModel.observeDetailByStudentRefreshing().observe(viewLifecycleOwner, Observer {
            gradeDetailState.setState(ListState.REFRESHING)
        })

        gradeViewModel.observeDetailByStudentRetry().observe(viewLifecycleOwner, Observer {
            gradeDetailState.setState(ListState.RETRY)
        })

        // Messages are set before the first setState so the FETCHING state already has its text.
        setStateListMessages()
        gradeDetailState.setState(ListState.FETCHING)
        // The first fetch is not forced (false); studentData must have been passed or !! throws.
        gradeViewModel.getGradesDetailsByStudent(false, subjectToken, studentData!!.userToken)
    }

    private fun initView(view: View) {
        swipeRefresh = view.findViewById(R.id.grade_swipe_refresh_layout)
        gradeDetailListRecyclerView = view.findViewById(R.id.grade_detail_list_recycler)
        scrollview = view.findViewById(R.id.scrollview)
        gradeDetailListRecyclerView.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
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
            // getChildAt(0) is the first visible row, whose top turns negative once it is partly
            // scrolled off; an empty list counts as being at the top.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is only allowed while the list is scrolled to the top
                val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                swipeRefresh.isEnabled = topRowVerticalPosition >= 0

                // Any upward scroll re-expands the app bar, which initView also expands at start.
                if (dy < 0) appBarLayout.setExpanded(true)
            }
        })
    }

    private fun setStateListMessages() {
        gradeDetailState.setFetchingMessage(getString("fetchList"))
        gradeDetailState.setEmptyMessage(getString("emptyList"))
        gradeDetailState.setErrorMessage(getString("errorList"))
        gradeDetailState.setRetryMessage(getString("retryList"))
    }

    /**
     * Returns the root components, those with no parentId. Example: A(parent null), B(parent A),
     * C(parent null) gives [A, C]; a null list gives null.
     */
    private fun getParent(list: List<Component>?): List<Component>? {
        list?.let {
            return it.filter {
                it.parentId == null
            }
        }

        return null
    }

    /**
     * The whole block is hidden when there is no final grade or it has no title; a missing grade
     * value or optional text shows as an empty string.
     */
    private fun handleFinalGradeBlock(data: SubjectGradesDetailByStudent?) {
        val finalGrade = data?.finalGrade
        val gradeTitle = finalGrade?.gradeTitle

        if (gradeTitle == null) {
            finalGradeBlock.visibility = View.GONE
        } else {
            finalGradeBlock.visibility = View.VISIBLE
            this.gradeTitle.text = gradeTitle
            // finalGrade is non-null here because the non-null gradeTitle was read from it.
            this.finalGrade.text = finalGrade!!.grade.value ?: ""
            this.subText1.text = finalGrade.optionalTextLabel1 ?: ""
            this.subText2.text = finalGrade.optionalTextValue1 ?: ""
        }
    }

    /**
     * Each style key is looked up separately and a missing style leaves that view unchanged. The
     * block takes backgroundColor, while the underline takes backgroundColorId from the style
     * named by the final grade's own style field.
     */
    fun applyTheme(subjectGradesDetailByStudent: SubjectGradesDetailByStudent) {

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

        theme.getStyle("finalGradeBlock")?.let { style ->
            style.backgroundColor?.let {
                finalGradeBlock.setBackgroundColor(it)
            }
        }

        val gradeStyle = subjectGradesDetailByStudent.finalGrade?.grade?.style
        if(gradeStyle != null) {
            theme.getStyle(gradeStyle)?.let {
                it.backgroundColorId?.let {
                    gradeUnderline.setBackgroundColor(it)
                }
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

    /**
     * Does nothing when the component has no moreInfo or the fragment has no activity; the entries
     * are copied into an ArrayList so they can be passed with putSerializable under the key "map".
     */
    override fun onClickMoreInfo(data: Component) {
        data.moreInfo?.let {
            activity?.supportFragmentManager?.let { fragmentManager ->
                val moreDetailDialogFragment = MoreDetailDialogFragment(this)
                val args = Bundle()
                args.putString("title", getString("moreDetailTitle"))
                val array = ArrayList<MoreInfo>()
                array.addAll(it)
                args.putSerializable("map", array)
                moreDetailDialogFragment.arguments = args
                moreDetailDialogFragment.show(fragmentManager, "grades_list_detail_more_info")
            }
        }
    }

    /**
     * Delegates to getImage with the same key.
     */
    override fun getImageMooFragment(key: String): Int {
        return getImage(key)
    }
}

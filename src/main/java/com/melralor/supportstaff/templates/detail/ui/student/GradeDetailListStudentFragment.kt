/*
 * Shows one subject's grade detail for a student: a list of grade components, an optional formula
 * block and a final grade block, all fed by LiveData from a GradeViewModel scoped to the activity.
 * onCreateView reads the arguments to choose the subject token and context, binds the views and
 * opens the "STAFF_DATA" preferences. onViewCreated then registers the observers and requests
 * details with the stored "supportToken". Every change of subject, whether from the picker, an
 * activity result or a dialog, goes through sendDialogSubjectData, which clears the screen, swaps
 * the token and fetches again. The back key closes the subject picker when it is open.
 */
package com.melralor.supportstaff.templates.detail.ui.student

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.widget.NestedScrollView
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
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.GradeViewModel
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.SubjectGrade
import com.melralor.supportstaff.module.data.SubjectGradesDetail
import com.melralor.supportstaff.templates.OnMoreInfoClickListener
import com.melralor.supportstaff.templates.SubjectDialogItemClick
import com.melralor.supportstaff.templates.detail.GradeDetailTemplateController

import java.sql.Timestamp

/**
 * The listener interfaces let the adapter, the more-detail layout, the subject picker and the key
 * events all call back into this fragment.
 */
class GradeDetailListStudentFragment : MooFragment(), OnMoreInfoClickListener,
    SubjectDialogItemClick, MoreDetailCommunication, SubjectPickerCommunication,View.OnKeyListener {

    private lateinit var gradeDetailListRecyclerView: RecyclerView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var gradeViewModel: GradeViewModel
    private lateinit var gradeDetailState: ListStateLayout

    private lateinit var adapter: GradeDetailListAdapter

    private lateinit var scrollview: NestedScrollView
    private lateinit var moreDataLayout: MoreDetailLayout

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
    private lateinit var sharedPreference: SharedPreferences

    private lateinit var subjectPickerGradeLayout: SubjectPickerLayout


    /**
     * Taken from the "genericSubjectContext" argument, or else from the detail object's subject
     * context, and replaced on each subject switch.
     */
    private var subContext: SubjectContext? = null
    /**
     * When this is null, the more-info layout is hidden at the end of onViewCreated; it is also
     * handed to the subject picker.
     */
    private var getSubjectEvent: MooEvent? = null

    private var data: SubjectGrade? = null
    /**
     * Kept so that onResume can apply the last known update time again.
     */
    private var lastUpdateGradeDetail: Timestamp? = null

    /**
     * Compared with the first element of each detail result, so a result for any other subject
     * never fills the list.
     */
    private var subjectToken: String = ""
    private var subjectContextList: MutableList<SubjectContext> = mutableListOf()


    /**
     * The default "String" stays unless an argument overrides it; it is copied to the adapter on
     * every non-empty load.
     */
    private var groupBlockTypeForGradeValue: String = "String"


    /**
     * Null until the first result arrives; it outlives the view, so a recreated view starts its
     * adapter from the previous components.
     */
    private var list: MutableList<Component>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.staff_fragment_grade_detail, container, false)
        arguments?.also {
            if (it.containsKey("detailObject")) data = it.get("detailObject") as SubjectGrade


            // An argument stored as null falls back, through the elvis, to the current default.
            if (it.containsKey("groupBlockTypeForGradeValue")) groupBlockTypeForGradeValue =
                it.get("groupBlockTypeForGradeValue") as String? ?: groupBlockTypeForGradeValue

            if (it.containsKey("getSubject")) getSubjectEvent = it.get("getSubject") as MooEvent
            if (it.containsKey("genericSubjectContext")) subContext =
                it.get("genericSubjectContext") as SubjectContext
        }


        // Scoped to the activity, so the same instance is shared with any other fragment that asks
        // that activity for a GradeViewModel.
        gradeViewModel = ViewModelProviders.of(activity!!).get(GradeViewModel::class.java)
        // Without a generic context argument, the token comes from the detail object; if both
        // arguments are missing, the !! throws.
        if (subContext == null) {
            subjectToken = data?.subjectContext!!.token
            subContext = data?.subjectContext
        } else {
            subjectToken = subContext!!.token
        }


        // Must run before anything touches the lateinit views; it also starts with the formula and
        // final grade blocks hidden.
        findViews(view)

        // These preferences supply "supportToken" for every fetch and "type" for the header title.
        sharedPreference =
            activity!!.getSharedPreferences(
                "STAFF_DATA",
                Context.MODE_PRIVATE
            )


        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus is taken so that this view gets the key events that onKey handles.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);

        // A pull to refresh passes true as the first argument, while the first load and each
        // subject switch pass false.
        swipeRefresh.setOnRefreshListener {
            gradeDetailState.setState(ListState.REFRESHING)

            // A missing token is read as an empty string, and the request is still sent.
            sharedPreference.getString("supportToken", "")?.let {
                gradeViewModel.getGradesDetails(true, subjectToken, it)
            }
        }


        // The state layout gets its resources before the adapter is attached and any state is set.
        gradeDetailState.setViewResources(viewResources)
        adapter = GradeDetailListAdapter(context!!, list ?: emptyList(), this)
        gradeDetailListRecyclerView.adapter = adapter

        // Example: with token "A", a result ("B", detail) only empties this.list and leaves the
        // screen as it was; ("A", empty list) clears the adapter and hides both blocks; ("A",
        // non-empty list) loads the components and shows the blocks.
        gradeViewModel.observeGradeDetail()
            .observe(viewLifecycleOwner, Observer { res: Pair<String, SubjectGradesDetail?> ->

                val list = if (subjectToken == res.first) res.second?.list ?: arrayListOf()
                else arrayListOf()

                this.list = list.toMutableList()

                // An empty result for the current subject has to clear the screen, because the
                // next branch only runs for a non-empty list.
                if (subjectToken == res.first && this.list!!.isEmpty()) {
                    adapter.loadItem(emptyList(), emptyList())
                    displayData(null)
                    adapter.notifyDataSetChanged()
                    return@Observer
                }

                if (this.list!!.isNotEmpty()) {
                    // The adapter receives the full list together with its top-level entries,
                    // meaning those with no parentId.
                    adapter.loadItem(list ?: emptyList(), getParent(list))
                    adapter.groupBlockTypeForGradeValue = groupBlockTypeForGradeValue
                    adapter.notifyDataSetChanged()

                    displayData(res.second)
                }
            })


        // Each grade list is turned into subject contexts, in the same order as its subjects.
        gradeViewModel.observeGradeList().observe(viewLifecycleOwner, Observer {
            it?.also {
                subjectContextList = getMoreInfoList(it.list.toMutableList())
            }
        })


        gradeViewModel.observeLastUpdateDetail().observe(viewLifecycleOwner, Observer {
            lastUpdateGradeDetail = it
            setLastUpdate(lastUpdateGradeDetail)
        })

        // The error state carries the exception so the layout can show it.
        gradeViewModel.observeDetailError().observe(viewLifecycleOwner, Observer {
            gradeDetailState.setState(ListState.ERROR, exception = it)
        })

        gradeViewModel.observeDetailRefreshing().observe(viewLifecycleOwner, Observer {
            gradeDetailState.setState(ListState.REFRESHING)
        })

        gradeViewModel.observeDetailRetry().observe(viewLifecycleOwner, Observer {
            gradeDetailState.setState(ListState.RETRY)
        })

        setStateListMessages()

        // FETCHING is set before the request so the state layout shows progress until an observer
        // changes it.
        gradeDetailState.setState(ListState.FETCHING)

        // The fragment is passed both as the subject-change listener and as the more-detail
        // listener.
        subContext?.also {
            moreDataLayout.setChangeSubject(
                it, this, getSubjectEvent, templateId,
                templateController.moduleController.moduleId, this
            )

        }

        sharedPreference.getString("supportToken", "")?.let {
            gradeViewModel.getGradesDetails(false, subjectToken, it)
        }

        if (getSubjectEvent == null) moreDataLayout.hideMoreInfoLayout()

    }

    /**
     * The four state texts are looked up by key through the fragment's getString(key).
     */
    private fun setStateListMessages() {
        gradeDetailState.setFetchingMessage(this.getString("fetchList"))
        gradeDetailState.setEmptyMessage(this.getString("emptyList"))
        gradeDetailState.setErrorMessage(this.getString("errorList"))
        gradeDetailState.setRetryMessage(this.getString("retryList"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 110 with RESULT_OK is handled; an extra that is missing or of another
        // type is ignored through the safe cast.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("subjectContext") as? SubjectContext)?.also {
                sendDialogSubjectData(it)
            }
        }
    }

    override fun getImageMooFragment(key: String): Int = getImage(key)

    /**
     * Nothing happens when the component has no moreInfo; the entries are copied into an ArrayList
     * so they can be put in the bundle as Serializable.
     */
    override fun onClickMoreInfo(data: Component) {
        data.moreInfo?.also {
            val manager = activity?.supportFragmentManager
            val dialog = MoreDetailDialogFragment(this)
            val bundle = Bundle().also {
                it.putString("title", getString("moreDetailTitle"))
                val map = arrayListOf<MoreInfo>()
                map.addAll(data.moreInfo!!)
                it.putSerializable("map", map)
            }
            dialog.arguments = bundle
            // With no activity there is no fragment manager, and the dialog is not shown.
            manager?.let {
                dialog.show(it, "grades_list_detail_more_info")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The refresh view is linked to the state layout here, after the views were bound in
        // onCreateView.
        gradeDetailState.swipeRefreshLayout = swipeRefresh
    }

    /**
     * Passing null resets the screen: it hides the formula and final grade blocks and keeps the
     * themed text styles.
     */
    private fun displayData(subjectGradesDetail: SubjectGradesDetail?) {
        applyTheme(subjectGradesDetail)
        handleFormulaBlock(subjectGradesDetail)
        handleFinalGradeBlock(subjectGradesDetail)
        subContext?.also {
            moreDataLayout.setSubjectContext(
                it, templateController.moduleController.moduleId, templateId
            )
        }

    }

    private fun handleFormulaBlock(subjectGradesDetail: SubjectGradesDetail?) {
        val formula = subjectGradesDetail?.formula
        // A null or empty formula hides the whole block.
        if (!formula.isNullOrEmpty()) {
            formulaBlock.visibility = View.VISIBLE
            val formulaStr = getString("formula")
            formulaLabel.text = formulaStr
            formulaText.text = formula
        } else {
            formulaBlock.visibility = View.GONE
        }
    }

    private fun handleFinalGradeBlock(subjectGradesDetail: SubjectGradesDetail?) {
        val finalGrade = subjectGradesDetail?.finalGrade
        val gradeTitle = finalGrade?.gradeTitle
        // The block is shown only when both the final grade and its title exist; a missing value,
        // label or subtext is shown as an empty string.
        if (finalGrade == null || gradeTitle == null) {
            finalGradeBlock.visibility = View.GONE
        } else {
            finalGradeBlock.visibility = View.VISIBLE
            gradeTitle.also { this.gradeTitle.text = it }
            (finalGrade.grade?.value ?: "").also { this.finalGrade.text = it }
            (finalGrade.optionalTextLabel1 ?: "").also { subText1.text = it }
            (finalGrade.optionalTextValue1 ?: "").also { subText2.text = it }
        }
    }

    /**
     * Looks up every view by id and gives the recycler a vertical, non-reversed linear layout.
     */
    private fun findViews(view: View) {
        swipeRefresh = view.findViewById(R.id.grade_swipe_refresh_layout)
        gradeDetailState = view.findViewById(R.id.grade_detail_state)

        gradeDetailListRecyclerView = view.findViewById(R.id.grade_detail_list_recycler)
        gradeDetailListRecyclerView.layoutManager =
            LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)


        scrollview = view.findViewById(R.id.scrollview)
        moreDataLayout = view.findViewById(R.id.more)

        formulaBlock = view.findViewById(R.id.formula_block)
        formulaLabel = view.findViewById(R.id.formula_label)
        formulaText = view.findViewById(R.id.formula_text)
        formulaLabel.text = this.getString("formula")

        finalGradeBlock = view.findViewById(R.id.final_grade_block)
        gradeScoreBg = view.findViewById(R.id.grade_score_bg)
        gradeTitle = view.findViewById(R.id.grade_title)
        gradeUnderline = view.findViewById(R.id.grade_underline)
        finalGrade = view.findViewById(R.id.final_grade)
        subText1 = view.findViewById(R.id.subtext1)
        subText2 = view.findViewById(R.id.subtext2)

        subjectPickerGradeLayout = view.findViewById(R.id.subject_picker_grade_layout)

        // Both blocks start hidden until a detail result arrives.
        handleFormulaBlock(null)
        handleFinalGradeBlock(null)

    }

    /**
     * The old subject's data is cleared first, so it is not on screen while the new subject loads;
     * the token is swapped before the fetch so the observer takes only the new subject's result.
     */
    override fun sendDialogSubjectData(subjectContext: SubjectContext) {
        adapter.loadItem(emptyList(), emptyList())
        displayData(null)
        adapter.notifyDataSetChanged()


        subjectToken = subjectContext.token
        subContext = subjectContext

        // The field was just assigned a non-null value, so this block always runs.
        if (subContext != null) {
            moreDataLayout.setSubjectContext(
                subContext!!,
                templateController.moduleController.moduleId,
                templateId
            )

        }

        gradeDetailState.setState(ListState.FETCHING)


        sharedPreference.getString("supportToken", "")?.let {
            gradeViewModel.getGradesDetails(false, subjectToken, it)
        }
    }

    /**
     * Keeps the components whose parentId is null, in order; for example [a(no parent), b(parent
     * a), c(no parent)] gives [a, c]. Null input gives null.
     */
    private fun getParent(from: List<Component>?): MutableList<Component>? {
        if (from == null) return null
        val list = arrayListOf<Component>()
        from.forEach {
            if (it.parentId == null) list.add(it)
        }
        return list
    }

    /**
     * Each style is applied only when the theme has it, so a missing key leaves that view as it
     * was.
     */
    fun applyTheme(subjectGradesDetail: SubjectGradesDetail?) {
        //Apply header text style
        theme.getStyle("grades_detail_mainTitle")?.let { gradeTitle.setStyle(it) }
        theme.getStyle("grades_detail_mainValueTxt")?.let { finalGrade.setStyle(it) }
        theme.getStyle("grades_detail_mainSubtitle")?.let { subText1.setStyle(it) }
        theme.getStyle("grades_detail_mainSubtitleValueTitle")?.let { subText2.setStyle(it) }

        subjectGradesDetail?.finalGrade?.grade?.let {
            // The underline takes the background colour of the theme style named by the grade's
            // own style; with no style name or colour it keeps its colour.
            it.style?.let { style -> theme.getStyle(style).let { moo -> moo?.backgroundColorId?.let { id -> gradeUnderline.setBackgroundColor(id) } } }
        }

        theme.getStyle("grades_detail_formulaTitleTxt")?.let { formulaLabel.setStyle(it) }
        theme.getStyle("grades_detail_notifBox")?.let { formulaText.setStyle(it) }
    }

    /**
     * The last update time and the header title are set again each time the fragment comes back to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        setLastUpdate(lastUpdateGradeDetail)
        sharedPreference.getString("type", "")?.also {
            setTitleHeaderMenu(
                it
            )
        }
    }

    /**
     * Builds a new SubjectContext for each subject from the five fields of its context, keeping
     * the order of the input list.
     */
    private fun getMoreInfoList(from: MutableList<SubjectGrade>): MutableList<SubjectContext> {
        val list = arrayListOf<SubjectContext>()
        for (i in 0 until from.size) {
            val subjectData = from[i]
            list.add(
                SubjectContext(
                    subjectData.subjectContext.token,
                    subjectData.subjectContext.name,
                    subjectData.subjectContext.displayCode,
                    subjectData.subjectContext.style,
                    subjectData.subjectContext.modality
                )
            )
        }
        return list
    }

    /**
     * Builds the popup with its two actions, styles them, shows it as a drop-down under the
     * more_info view and returns it.
     */
    private fun moreInfoPopUp(): PopupWindow {
        val popUpWindow = PopupWindow(context)
        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.staff_grade_detail_more_info_pop_up, null)

        with(popUpWindow) {
            // Focusable, so the popup takes key input while it is shown.
            isFocusable = true
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            contentView = layout
            setClippingEnabled(true)
        }

        val changeSubject = layout.findViewById<MooText>(R.id.change_subject)
        val line1 = layout.findViewById<MooShape>(R.id.line1)
        val goToSubject = layout.findViewById<MooText>(R.id.go_to_subject)

        theme.getStyle("optionsListTitle")?.let {
            changeSubject.setStyle(it)
            goToSubject.setStyle(it)
        }

        theme.getStyle("lineSeparator_grey")?.let {
            line1.setStyle(it)
        }


        // Opens the subject picker over the content; a pick comes back through onSubjectClick.
        changeSubject.setOnClickListener {
            subjectPickerGradeLayout.visibility = View.VISIBLE
            subjectPickerGradeLayout.setUpSubjectPickerView(
                getSubjectEvent,
                viewResources.theme,
                this@GradeDetailListStudentFragment
            )
            popUpWindow.dismiss()
        }

        goToSubject.setOnClickListener {
            // Does nothing when no subject context is set; otherwise the template controller
            // handles going to the subject.
            subContext?.also { (templateController as GradeDetailTemplateController).onClickGoToSubject(it) }
            popUpWindow.dismiss()
        }

        changeSubject.text = getString("grades_detail_changeSubject")
        goToSubject.text = getString("grades_detail_goToSubject")

        popUpWindow.setBackgroundDrawable(resources.getDrawable(R.color.white, null))
        popUpWindow.elevation = 8f

        // The anchor is found through the root view of the more-detail layout, not through this
        // fragment's own view.
        val moreInfoView: View =
            moreDataLayout.getRootView().findViewById(R.id.more_info)
        popUpWindow.showAsDropDown(moreInfoView, 0, 0)
        return popUpWindow
    }

    /**
     * Called by the more-detail layout; each call builds and shows a new popup.
     */
    override fun onMoreDetailClick() {
        moreInfoPopUp()

    }

    override fun subjectPickerClickOutside() {
        subjectPickerGradeLayout.visibility = View.GONE
    }

    /**
     * Hides the picker, then loads the chosen subject through the same path as a dialog choice.
     */
    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerGradeLayout.visibility = View.GONE
        sendDialogSubjectData(subjectContext)
    }

    private fun requestFocusAgain() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    /**
     * The back key is consumed only while the picker is visible, and then only hides it; any other
     * key, or back with no picker open, returns false so the normal handling runs.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            //Close the subject picker if it is visible
            if (subjectPickerGradeLayout.visibility == View.VISIBLE) {
                subjectPickerGradeLayout.visibility = View.GONE
                return true
            }

        }
        return false
    }

}

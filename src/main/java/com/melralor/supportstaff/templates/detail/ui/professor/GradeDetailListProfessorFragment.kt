/*
 * Shows a subject's grade detail as a two-page pager, one page by activity and one by student,
 * with a highlighter under the selected tab. onCreateView reads the detail object, block types,
 * subject event and an optional subject context from the arguments. It writes the chosen context
 * back into that same bundle as "subjectContext" and gives the bundle to CategoryPageAdapter. The
 * picker's onSubjectClick callback and a request-110 activity result both lead to
 * sendDialogSubjectData, which rebuilds the adapter so the pages read the new context. A key
 * listener on the root view lets Back close the open subject picker first.
 */
package com.melralor.supportstaff.templates.detail.ui.professor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.SubjectGrade
import com.melralor.supportstaff.templates.SubjectDialogItemClick
import com.melralor.supportstaff.templates.detail.GradeDetailTemplateController

/**
 * Implements the picker, more-detail and dialog callbacks itself, so it passes `this` to those
 * components. It also acts as the key listener for its own root view.
 */
class GradeDetailListProfessorFragment : MooFragment(),
    SubjectDialogItemClick, MoreDetailCommunication, SubjectPickerCommunication,
    View.OnKeyListener{
    private lateinit var byActivityTab: MooText
    private lateinit var byStudentHighlighter: MooShape
    private lateinit var byStudentTab: MooText
    private lateinit var byActivityHighlighter: MooShape
    private lateinit var tabSeparator: MooShape
    private lateinit var viewPager: ViewPager
    internal lateinit var moreDataLayout: MoreDetailLayout
    /**
     * Stays null when the arguments carry no "detailObject"; onCreateView then needs
     * "genericSubjectContext" instead.
     */
    private var data: SubjectGrade? = null
    /**
     * Default kept when the argument is missing or holds null; the same holds for groupBlockType.
     */
    private var groupBlockTypeForGradeValue = "String"
    private var groupBlockType = "String"
    private var getSubjectEvent: MooEvent? = null
    private lateinit var subjectPickerGradeLayout: SubjectPickerLayout
    private var subjectContextList = mutableListOf<SubjectContext>()
    /**
     * Subject whose grades are shown. It comes from "genericSubjectContext" when given, else from
     * the detail object, and is replaced whenever the subject is changed.
     */
    private var subContext: SubjectContext? = null
    private var subjectToken = ""
    private lateinit var adapterViewPager: CategoryPageAdapter
    private var selectedFragment: Fragment? = null
    val fragmentList = listOf(
        CategoryPageAdapter.Status("ByActivity"),
        CategoryPageAdapter.Status("ByStudent")
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.staff_fragment_grade_detail_tabs, container, false)
        val bundle: Bundle? = arguments
        if (bundle != null) {
            if (bundle.containsKey("detailObject")) {
                // The cast has no null branch, so a null or non-SubjectGrade value under this key
                // throws.
                data = bundle.get("detailObject") as SubjectGrade
            }
            if (bundle.containsKey("groupBlockTypeForGradeValue")) {
                groupBlockTypeForGradeValue = bundle.get("groupBlockTypeForGradeValue") as String? ?: groupBlockTypeForGradeValue
            }
            if (bundle.containsKey("groupBlockType")) {
                groupBlockType = bundle.get("groupBlockType") as String? ?: groupBlockType
            }
            if (bundle.containsKey("getSubject")) {
                getSubjectEvent = bundle.get("getSubject") as MooEvent
            }
            if(bundle.containsKey("genericSubjectContext")){
                subContext = bundle.get("genericSubjectContext") as SubjectContext
            }
        }
        getViews(rootView)
        applyTheme()
        // With no generic context, `data` and its subjectContext must both be present, or the `!!`
        // throws.
        if (subContext == null) {
            subjectToken = data?.subjectContext!!.token
            subContext = data?.subjectContext
        } else {
            subjectToken = subContext!!.token
        }
        // This is the arguments bundle itself, not a copy, so the adapter built next receives the
        // "subjectContext" entry. If arguments is null, nothing is written and the adapter gets
        // null.
        val filterBundle = this.arguments
        filterBundle?.putSerializable("subjectContext", subContext)
        adapterViewPager = CategoryPageAdapter(childFragmentManager, viewResources, arguments, this)
        viewPager.adapter = adapterViewPager
        // Swipes and tab clicks both arrive here through onPageSelected, which keeps the
        // highlighters in step with the current page.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                MooLog.d("MooFragment", "PageScrollStateChanged: $position")
            }

            override fun onPageSelected(position: Int) {
                MooLog.d("MooFragment", "PageSelected: $position")
                tabPageSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                MooLog.d("MooFragment", "PageScrollStateChanged: $state")
            }
        })
        // Tab clicks only move the pager; the highlighter changes later, in onPageSelected.
        byActivityTab.setOnClickListener {
            viewPager.setCurrentItem(0)
        }
        byActivityTab.text = getString("grades_detail_byActivity")
        byStudentTab.setOnClickListener {
            viewPager.currentItem = 1
        }
        byStudentTab.text = getString("grades_detail_byStudent")
        return rootView
    }

    override fun sendDialogSubjectData(subjectContext: SubjectContext) {
        subContext = subjectContext
        // Replaces the entry that the new adapter reads when it builds its pages.
        arguments?.remove("subjectContext")
        arguments?.putSerializable("subjectContext", subContext)
        // Rebuild the pager so its pages pick up the new subject
        adapterViewPager = CategoryPageAdapter(childFragmentManager, viewResources, arguments, this)
        viewPager.adapter = adapterViewPager
        adapterViewPager.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a subject context, the more-detail layout gets no change-subject setup.
        if (subContext != null) {
            moreDataLayout.setChangeSubject(
                subContext!!,
                this,
                getSubjectEvent,
                this.templateId,
                templateController.moduleController.moduleId,
                this
            )
        }
        // The root view must hold focus for its key listener to receive Back; requestFocusAgain
        // repeats these two steps.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when (requestCode) {
            // Only request code 110 is handled. An OK result with a SubjectContext under
            // "subjectContext" switches the subject the same way the picker does; any other result
            // is ignored.
            110 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val subjectContext = intent?.getSerializableExtra("subjectContext") as? SubjectContext
                    if (subjectContext != null) {
                        sendDialogSubjectData(subjectContext)
                    }
                }
            }
        }
    }

    private fun getViews(view: View) {
        byActivityTab = view.findViewById(R.id.by_activity_tab)
        byStudentHighlighter = view.findViewById(R.id.by_student_highlighter)
        byStudentTab = view.findViewById(R.id.by_student_tab)
        byActivityHighlighter = view.findViewById(R.id.by_activity_highlighter)
        tabSeparator = view.findViewById(R.id.tab_separator)
        viewPager = view.findViewById(R.id.category_viewpager)
        moreDataLayout = view.findViewById(R.id.more)
        subjectPickerGradeLayout = view.findViewById(R.id.subject_picker_grade_layout)
        // The starting state matches page 0, the by-activity tab.
        byActivityHighlighter.visibility = View.VISIBLE
        byStudentHighlighter.visibility = View.INVISIBLE
    }

    fun applyTheme() {
        // Each style is applied only when the theme defines it; a missing style leaves the view as
        // the layout made it.
        var style = theme.getStyle("grades_detail_tabSeparator")
        if (style != null) {
            tabSeparator.setStyle(style)
        }
        style = theme.getStyle("grades_detail_tabSelected")
        if (style != null) {
            byActivityHighlighter.setStyle(style)
            byStudentHighlighter.setStyle(style)
        }
        style = theme.getStyle("grades_detail_tabTitle")
        if (style != null) {
            byActivityTab.setStyle(style)
            byStudentTab.setStyle(style)
        }
        theme.getStyle("grades_detail_tabBG")
    }

    /**
     * A new popup is built and shown on every more-detail click and is dismissed by either of its
     * two buttons.
     */
    private fun moreInfoPopUp(): PopupWindow {
        val popupWindow = PopupWindow(context)
        val layout = (context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.staff_grade_detail_more_info_pop_up, null)
        // A focusable popup with a background drawable takes input away from the fragment while it
        // is shown.
        popupWindow.isFocusable = true
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = layout
        popupWindow.isClippingEnabled = true
        val changeSubjectButton: MooText = layout.findViewById(R.id.change_subject)
        val line1: MooShape = layout.findViewById(R.id.line1)
        val goToSubjectButton: MooText = layout.findViewById(R.id.go_to_subject)

        var style = theme.getStyle("optionsListTitle")
        if (style != null) {
            changeSubjectButton.setStyle(style)
            goToSubjectButton.setStyle(style)
        }
        style = theme.getStyle("lineSeparator_grey")
        if (style != null) {
            line1.setStyle(style)
        }

        // Shows the picker and passes `this` as its callback, so a picked subject reaches
        // onSubjectClick. The picker is made visible even when viewResources or its theme is null
        // and setup is skipped.
        changeSubjectButton.setOnClickListener {
            subjectPickerGradeLayout.visibility = View.VISIBLE
            viewResources?.theme?.let {
                subjectPickerGradeLayout.setUpSubjectPickerView(getSubjectEvent, it, this)
            }
            popupWindow.dismiss()
        }
        goToSubjectButton.setOnClickListener {
            // Does nothing without a subject context. It needs templateController to be a
            // GradeDetailTemplateController, or the cast throws.
            subContext?.let {
                (templateController as GradeDetailTemplateController).onClickGoToSubject(it)
            }
            popupWindow.dismiss()
        }
        changeSubjectButton.text = getString("grades_detail_changeSubject")
        goToSubjectButton.text = getString("grades_detail_goToSubject")
        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.white, null))
        popupWindow.elevation = 8f
        // Anchors the popup below the view with id more_info, looked up from the more-detail
        // layout's root view, with no offset.
        popupWindow.showAsDropDown(moreDataLayout.rootView.findViewById(R.id.more_info), 0, 0)
        return popupWindow
    }

    /**
     * Pages other than 0 and 1 leave both highlighters as they were.
     */
    fun tabPageSelection(page: Int) {
        when (page) {
            0 -> {
                byActivityHighlighter.visibility = View.VISIBLE
                byStudentHighlighter.visibility = View.INVISIBLE
            }
            1 -> {
                byActivityHighlighter.visibility = View.INVISIBLE
                byStudentHighlighter.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds a fresh SubjectContext from the token, name, display code, style and modality of each
     * grade's context, in list order. For example, two grades give two contexts in the same order;
     * an empty list gives an empty list.
     */
    private fun getMoreInfoList(subjectGradeList: List<SubjectGrade>): List<SubjectContext> {
        val subjectOverViewList = mutableListOf<SubjectContext>()
        for (i in subjectGradeList.indices) {
            val item = subjectGradeList[i]
            subjectOverViewList.add(
                item.subjectContext
                    .let {
                        SubjectContext(
                            item.subjectContext.token,
                            item.subjectContext.name,
                            item.subjectContext.displayCode,
                            item.subjectContext.style,
                            item.subjectContext.modality
                        )
                    })
        }
        return subjectOverViewList
    }

    /**
     * Called when the more-detail control is tapped.
     */
    override fun onMoreDetailClick() {
        moreInfoPopUp()
    }


    /**
     * A tap outside the picker hides it without changing the subject.
     */
    override fun subjectPickerClickOutside() {
        subjectPickerGradeLayout.visibility = View.GONE
    }

    /**
     * Hides the picker, then switches the subject and rebuilds the pages.
     */
    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerGradeLayout.visibility = View.GONE
        sendDialogSubjectData(subjectContext)
    }

    /**
     * Gives focus back to the root view after another view has taken it, so Back keeps reaching
     * onKey.
     */
    private fun requestFocusAgain() {
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the subject picker when it is open
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (subjectPickerGradeLayout.visibility == View.VISIBLE) {
                subjectPickerGradeLayout.visibility = View.GONE
                return true
            }
        }
        return false
    }
}

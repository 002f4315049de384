/*
 * Hosts a professor's detailed-grade view as a two-page ViewPager, with a tab strip above it and a
 * subject-picker overlay. onCreateView reads the launch arguments and settles the current subject.
 * It writes that subject back into the same arguments Bundle, which CategoryPageAdapter receives
 * to build the pages. Switching subjects, whether from the picker overlay, the more-info popup or
 * an activity result, goes through sendDialogSubjectData. That method rebuilds the adapter and
 * keeps the page that was open. The highlighters under the tabs follow the selected page through
 * tabPageSelection unless the tab strip was hidden for lack of permission.
 */
package com.melralor.grades.templates.detail.ui.professor

import android.annotation.SuppressLint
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
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.grades.R
import com.melralor.grades.module.GradeOperations
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.templates.SubjectDialogItemClick
import com.melralor.grades.templates.detail.GradeDetailTemplateController

/**
 * [GradeDetailTemplateController]
 *
 * When a professor opens detailed grades, this class will be loaded and opened, it works as coordinator
 * binding the tabs for By Activity and By Student the change subjects and such.
 */
class GradeDetailListProfessorFragment : MooFragment(), SubjectDialogItemClick, MoreDetailCommunication,
    SubjectPickerCommunication, View.OnKeyListener {
    // Views
    private lateinit var byActivityTab: MooText
    private lateinit var byStudentTab: MooText
    private lateinit var byActivityHighlighter: MooShape
    private lateinit var byStudentHighlighter: MooShape
    private lateinit var tabSeparator: MooShape
    private lateinit var viewPager: ViewPager
    internal lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var subjectPickerGradeLayout: SubjectPickerLayout
    // View Pager items
    private lateinit var adapterViewPager: CategoryPageAdapter
    /**
     * Keep the "String" default when the argument is missing or holds null, because the Elvis
     * fallback reuses the current value.
     */
    private var selectedFragment: Fragment? = null
    private var data: SubjectGrade? = null
    private var groupBlockType: String = "String"
    private var groupBlockTypeForGradeValue: String = "String"
    /**
     * Passed unchanged to the more-detail layout and the subject picker; it may stay null if the
     * launch arguments lack "getSubject".
     */
    private var getSubjectEvent: MooEvent? = null
    private var subContext: SubjectContext? = null
    private var subjectContextList: List<SubjectContext> = ArrayList()
    private var subjectToken: String = ""

    /**
     * Each key is optional, but a present key must hold the cast type, or the unchecked cast
     * throws ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_grade_detail_tabs, container, false)

        arguments?.let {
            if (it.containsKey("detailObject")) {
                data = it.get("detailObject") as SubjectGrade
            }
            if (it.containsKey("groupBlockTypeForGradeValue")) {
                groupBlockTypeForGradeValue = it.get("groupBlockTypeForGradeValue") as String? ?: groupBlockTypeForGradeValue
            }
            if (it.containsKey("groupBlockType")) {
                groupBlockType = it.get("groupBlockType") as String? ?: groupBlockType
            }
            if (it.containsKey("getSubject")) {
                getSubjectEvent = it.get("getSubject") as MooEvent
            }
            if (it.containsKey("genericSubjectContext")) {
                subContext = it.get("genericSubjectContext") as SubjectContext
            }
        }

        getViews(view)
        applyTheme()

        // A "genericSubjectContext" argument takes priority. Without it, detailObject must be
        // present and carry a subject context, or the non-null assertion throws.
        if (subContext == null) {
            subjectToken = data?.subjectContext!!.token
            subContext = data?.subjectContext
        } else {
            subjectToken = subContext!!.token
        }

        // Add Subject to use on the Parts
        arguments?.putSerializable("subjectContext", subContext)

        // The adapter gets the same Bundle that now holds "subjectContext", so each page reads the
        // chosen subject from it. If arguments is null, no subject is stored for the pages.
        adapterViewPager = CategoryPageAdapter(childFragmentManager, viewResources, arguments, this)

        viewPager.adapter = adapterViewPager

        // Only onPageSelected changes the UI. The scroll callbacks just log.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                MooLog.d("MooFragment", "PageScrollStateChanged: $state")
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                MooLog.d("MooFragment", "PageScrollStateChanged: $position")
            }

            override fun onPageSelected(position: Int) {
                MooLog.d("MooFragment", "PageSelected: $position")
                tabPageSelection(position)
            }
        })
        // Setting currentItem fires onPageSelected, so a tab click also moves the highlighter.
        byActivityTab.setOnClickListener { viewPager.currentItem = 0 }
        byActivityTab.text = getString("grades_detail_byActivity")

        byStudentTab.setOnClickListener { viewPager.currentItem = 1 }
        byStudentTab.text = getString("grades_detail_byStudent")

        return view
    }

    /**
     * Replaces the subject and rebuilds the whole adapter from the updated arguments so the pages
     * reload with the new subject. The page index is saved first because assigning a new adapter
     * resets the pager.
     */
    override fun sendDialogSubjectData(subjectContext: SubjectContext) {
        val holdPage: Int = viewPager.currentItem
        this.subContext = subjectContext

        // Add Subject to use on the Parts
        this.arguments?.remove("subjectContext")
        this.arguments?.putSerializable("subjectContext", subjectContext)
        adapterViewPager = CategoryPageAdapter(
            childFragmentManager,
            viewResources,
            this.arguments,
            this
        )
        viewPager.adapter = adapterViewPager
        adapterViewPager.notifyDataSetChanged()

        // Any saved page other than 0 maps to page 1. For example, holdPage 1 gives
        // setCurrentItem(1, true) and shows the student highlighter.
        if (holdPage == 0) {
            viewPager.setCurrentItem(0, true)
            tabPageSelection(0)
        } else {
            viewPager.setCurrentItem(1, true)
            tabPageSelection(1)
        }
    }

    /**
     * Only request code 110 with RESULT_OK is handled. A missing or non-SubjectContext
     * "subjectContext" extra is ignored, and the current subject is kept.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            110 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val subjectObjectSend =
                            data?.getSerializableExtra("subjectContext") as? SubjectContext
                        if (subjectObjectSend != null) {
                            sendDialogSubjectData(subjectObjectSend)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires the more-detail layout for changing subjects, with this fragment as its callback
        // for onMoreDetailClick. The null check skips it when no subject was set.
        if (subContext != null) {
            moreDataLayout.setChangeSubject(
                subContext!!, this,
                getSubjectEvent, templateId, templateController.moduleController.moduleId, this
            )
        }

        // The root view needs focus in touch mode to receive key events, so the back key can reach
        // onKey.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)

        // Without the activityView operation, the whole tab strip is hidden. The pager stays, and
        // tabPageSelection stops touching the highlighters because the separator is GONE.
        if (templateController.moduleController.isUserAllowed(GradeOperations.activityView)) {
            // Do Nothing
        } else {
            byActivityTab.visibility = View.GONE
            byStudentTab.visibility = View.GONE
            byActivityHighlighter.visibility = View.GONE
            byStudentHighlighter.visibility = View.GONE
            tabSeparator.visibility = View.GONE
        }
    }
    /**
     * Must run before anything touches the lateinit views. The starting highlighters match page 0,
     * the pager's first item.
     */
    private fun getViews(view: View) {
        byActivityTab = view.findViewById(R.id.by_activity_tab)
        byStudentHighlighter = view.findViewById(R.id.by_student_highlighter)
        byStudentTab = view.findViewById(R.id.by_student_tab)
        byActivityHighlighter = view.findViewById(R.id.by_activity_highlighter)
        tabSeparator = view.findViewById(R.id.tab_separator)
        viewPager = view.findViewById(R.id.category_viewpager)
        moreDataLayout = view.findViewById(R.id.more)
        subjectPickerGradeLayout = view.findViewById(R.id.subject_picker_grade_layout)

        byActivityHighlighter.visibility = View.VISIBLE
        byStudentHighlighter.visibility = View.INVISIBLE
    }

    /**
     * Each style is applied only if the theme defines it. Both highlighters share one style and
     * are told apart by visibility alone.
     */
    fun applyTheme() {
        val styleLine: MooStyle? = theme.getStyle("tabSeparator")
        styleLine?.let {
            tabSeparator.setStyle(it)
        }

        val styleHighlight: MooStyle? = theme.getStyle("tabSelected")
        styleHighlight?.let {
            byActivityHighlighter.setStyle(it)
            byStudentHighlighter.setStyle(it)
        }

        val styleTitle: MooStyle? = theme.getStyle("tabTitle")
        styleTitle?.let {
            byActivityTab.setStyle(it)
            byStudentTab.setStyle(it)
        }

        theme.getStyle("tabBG")
    }

    /**
     * Builds and shows a focusable, wrap-content popup anchored below the view with id more_info,
     * found from the root of moreDataLayout. The popup offers "change subject" and "go to
     * subject". The caller onMoreDetailClick ignores the returned window.
     */
    @SuppressLint("InflateParams", "RtlHardcoded")
    private fun moreInfoPopUp(): PopupWindow {
        val popupWindow = PopupWindow(context)
        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popView: View = inflater.inflate(R.layout.grade_detail_more_info_pop_up, null)

        popupWindow.isFocusable = true
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = popView
        popupWindow.isClippingEnabled = true

        /** Find Views **/
        val changeSubjectTab: MooText = popView.findViewById(R.id.change_subject)

        val moreDetailSeparatorLine: MooShape = popView.findViewById(R.id.line1)

        val goToSubjectTab: MooText = popView.findViewById(R.id.go_to_subject)

        /** Apply Sytles **/
        val styleOptions: MooStyle? = theme.getStyle("optionsListTitle")
        styleOptions?.let {
            changeSubjectTab.setStyle(it)
            goToSubjectTab.setStyle(it)
        }

        val styleLine: MooStyle? = theme.getStyle("lineSeparator_grey")
        styleLine?.let { moreDetailSeparatorLine.setStyle(it) }


        /** Click Listeners**/
        changeSubjectTab.setOnClickListener {
            // The picker overlay becomes visible even when viewResources or its theme is null, but
            // it is only set up when a theme is available.
            subjectPickerGradeLayout.visibility = View.VISIBLE
            viewResources?.theme?.let {
                subjectPickerGradeLayout.setUpSubjectPickerView(getSubjectEvent, it, this)
            }
            popupWindow.dismiss()
        }

        goToSubjectTab.setOnClickListener {
            // Needs templateController to be a GradeDetailTemplateController, or the cast throws.
            // With no subject, the popup just closes.
            if (this.subContext != null) {
                (templateController as GradeDetailTemplateController).onClickGoToSubject(this.subContext!!)
            }

            popupWindow.dismiss()
        }

        changeSubjectTab.text = getString("grades_detail_changeSubject")

        goToSubjectTab.text = getString("grades_detail_goToSubject")

        /** Show **/
        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.white, null))
        // The white background drawable lets the elevation shadow render around the popup.
        popupWindow.elevation = 8f

        //Showing the PopupWindow
        popupWindow.showAsDropDown(
            moreDataLayout.rootView.findViewById(R.id.more_info), //Initial view at which the popup window has to be shown
            0, 0 //  Horizontal and Vertical Off set while displaying the popup window
        )
        return popupWindow
    }

    /**
     * Only pages 0 and 1 change the highlighters; any other value leaves them as they are.
     */
    fun tabPageSelection(page: Int) {

        // The highlighters stay hidden while the tab strip is hidden.
        if (tabSeparator.visibility == View.GONE) {
            return
        }
        if (page == 0) {
            byActivityHighlighter.visibility = View.VISIBLE
            byStudentHighlighter.visibility = View.INVISIBLE
        } else if (page == 1) {
            byActivityHighlighter.visibility = View.INVISIBLE
            byStudentHighlighter.visibility = View.VISIBLE
        }
    }

    private fun getMoreInfoList(from: List<SubjectGrade>): MutableList<SubjectContext> {
        val list = mutableListOf<SubjectContext>()

        for (i in 0 until from.size) {
            val sg = from[i]
            list.add(
                SubjectContext(
                    sg.subjectContext.token,
                    sg.subjectContext.name,
                    sg.subjectContext.displayCode,
                    sg.subjectContext.style,
                    sg.subjectContext.modality
                )
            )
        }
        return list
    }

    val fragmentList = listOf(
        CategoryPageAdapter.Status("ByActivity"),
        CategoryPageAdapter.Status("ByStudent")
    )

    /**
     * Called by the more-detail layout; each click builds and shows a fresh popup.
     */
    override fun onMoreDetailClick() {
        this.moreInfoPopUp()
    }

    /**
     * Hides the picker without changing the subject.
     */
    override fun subjectPickerClickOutside() {
        subjectPickerGradeLayout.visibility = View.GONE
    }

    /**
     * Hides the picker, then reloads both pages for the picked subject while keeping the current
     * page.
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
     * The back key is consumed only to close a visible subject picker. In every other case it
     * returns false, so the host still handles the key.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (subjectPickerGradeLayout.visibility == View.VISIBLE) {
                    subjectPickerGradeLayout.visibility = View.GONE
                    return true
                }
            }
            else -> {
                return false
            }
        }
        return false
    }
}

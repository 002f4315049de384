/*
 * Shows one subject's participants, filtered by the "filter" argument, using a
 * ParticipantViewModel shared across the activity. onCreateView reads the subject context, the
 * optional subject event and the filter from the arguments, then binds the views through initView.
 * onViewCreated wires pull-to-refresh, the adapter and the LiveData observers, then starts the
 * first fetch. The observers move a ListStateLayout through fetching, refreshing, empty, error and
 * retry states. Search narrows mainList locally. A subject chosen in the in-page picker or
 * returned by an activity result goes through sendDialogSubjectData, which clears the list and
 * fetches again.
 */
package com.melralor.participants.templates.list.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getLocale
import com.melralor.participants.R
import com.melralor.participants.module.data.ParticipantVO
import com.melralor.participants.module.ui.ParticipantViewModel
import com.melralor.participants.templates.ListUiToTemplateContract
import com.melralor.participants.templates.OnParticipantClick

import java.sql.Timestamp
import java.util.ArrayList

/**
 * Implements the item-click, search, more-detail, subject-picker and key callbacks itself, so it
 * passes this as the listener to the adapter, the search view, both layouts and the root view.
 */
public class ParticipantListFragment : MooFragment(), OnParticipantClick, SearchTextChangeListener,
    MoreDetailCommunication, SubjectPickerCommunication, View.OnKeyListener {

    /**
     * The newest timestamp from the view model, kept so onResume can show it again.
     */
    private var lastUpdateParticipant : Timestamp? = null

    private lateinit var viewModel: ParticipantViewModel
    private lateinit var participantListState: ListStateLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var participantRecyclerView: RecyclerView
    private lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var subjectContext: SubjectContext
    /**
     * May stay null when the arguments lack "getSubject"; it is passed on unchanged to the
     * more-detail layout and the subject picker.
     */
    private var getSubjectEvent: MooEvent? = null
    private lateinit var adapter: ParticipantListAdapter
    /**
     * Holds the unfiltered result of the last accepted fetch; search results are built from it,
     * and it is restored when the query gets short.
     */
    private  var mainList: List<ParticipantVO> = ArrayList()
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var searchParticipants: SearchView
    /**
     * The raw filter argument; it is compared with each result's filteredBy and mapped to a
     * request key by getFilterKey.
     */
    private lateinit var filter: String
    private lateinit var subjectPickerParticipantsLayout: SubjectPickerLayout

    override public fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.participants_list_fragment, container, false)
        // subjectContext and filter are lateinit, so later reads of token or getFilterKey throw
        // UninitializedPropertyAccessException if the arguments lack these keys.
        arguments?.apply {
            if (containsKey("subjectContext")) {
                val subjectContextTemp = this.get("subjectContext")
                subjectContext = subjectContextTemp as SubjectContext
            }
            if (containsKey("getSubject")) {
                val getSubjectTemp = this.getSerializable("getSubject")
                getSubjectEvent = getSubjectTemp as MooEvent
            }
            if (arguments!!.containsKey("filter")) {
                val filterTemp = this.get("filter")
                filter = filterTemp as String
            }
        }
        // Scoped to the activity, so other fragments share this instance and its LiveData; this is
        // why the list observer checks the filter and token.
        viewModel = ViewModelProviders.of(activity!!).get(ParticipantViewModel::class.java)
        // Binds the views before returning, so onActivityCreated and onViewCreated find them set.
        initView(v)
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hands the swipe layout bound in initView to the state layout.
        participantListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root view gets key events only while it has focus, so it takes focus here for onKey
        // to see the back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)

        moreDataLayout = view.findViewById(R.id.more)
        moreDataLayout.setChangeSubject(
            subjectContext,
            this,
            getSubjectEvent,
            templateId,
            templateController.moduleController.moduleId, this
        )

        // Pull-to-refresh passes true where the first load and a subject change pass false, and it
        // resets the search text so the new list is not shown filtered.
        swipeRefresh.setOnRefreshListener {
            participantListState.setState(ListState.REFRESHING)
            viewModel.getParticipantList(
                    subjectContext.token,
                    true,
                    getFilterKey()
            )
            searchParticipants.setSearchText("", false)
        }

        // Starts from the current mainList, which is empty on first creation, and the mapped
        // filter key.
        adapter = ParticipantListAdapter(context!!, mainList, this, viewResources, getFilterKey())
        participantRecyclerView.adapter = adapter

        // Each emission pairs the token it was fetched for (first) with a result carrying
        // filteredBy and a nullable list (second).
        viewModel.observeParticipantVMList().observe(viewLifecycleOwner, Observer {
            // The ViewModel is shared across the activity, so a result is kept only when it was
            // fetched for this fragment's filter and the current subject token; any other result
            // is ignored.
            if (it.second.filteredBy != filter || subjectContext.token != it.first) {
                return@Observer
            }
            // A null list is treated as an empty one.
            mainList = if (it.second.filteredBy == filter && subjectContext.token == it.first) {
                it.second.list ?: ArrayList()
            } else {
                ArrayList()
            }

            // A matching result with no items ends in the empty state.
            if (it.second.filteredBy == filter && subjectContext.token == it.first && mainList.size == 0) {
                appBarLayout.visibility = View.GONE
                participantListState.setEmptyMessage(getString("emptyList"))
                participantListState.showEmptyImage(true)
                participantListState.setState(ListState.EMPTY)
            } else if (mainList.isNotEmpty()) {
                appBarLayout.visibility = View.VISIBLE
                adapter.loadItems(mainList)
                adapter.notifyDataSetChanged()
            } else {

                appBarLayout.visibility = View.GONE
                participantListState.setEmptyMessage(getString("emptyList"))
                participantListState.showEmptyImage(true)
                participantListState.setState(ListState.EMPTY)
            }
        })

        // Stores the timestamp as well as showing it, so onResume can show it again.
        viewModel.listLastUpdate().observe(viewLifecycleOwner, Observer {
            lastUpdateParticipant = it
            setLastUpdate(it)
        })

        // Hides the search bar and hands the exception to the state layout for the error state.
        viewModel.observeListError().observe(viewLifecycleOwner, Observer {
            appBarLayout.visibility = View.GONE
            participantListState.setState(ListState.ERROR, exception = it)
        })

        viewModel.observeListRefreshing().observe(viewLifecycleOwner, Observer {
            participantListState.setState(ListState.REFRESHING)
        })

        viewModel.observeListRetry().observe(viewLifecycleOwner, Observer {
            participantListState.setState(ListState.RETRY)
        })

        // Sets all state messages before the first fetch, and shows FETCHING until an observer
        // replaces it.
        participantListState.setFetchingMessage(getString("fetchList"))
        participantListState.setEmptyMessage(getString("emptyList"))
        participantListState.setErrorMessage(getString("errorList"))
        participantListState.setRetryMessage(getString("retryList"))
        participantListState.setState(ListState.FETCHING)

        // The first load for the current subject token and filter key.
        viewModel.getParticipantList(
            subjectContext.token,
            false,
            getFilterKey()
        )

    }

    /** Function is used to search a list with search key */
    private fun searchList(searchKey: String): List<ParticipantVO> {
        // Case-insensitive because names and emails are lowercased with the app locale, and
        // onSearchText lowercases the key the same way; for example "ann" matches "Joanna". The
        // name is checked first and the email only in the else branch, so each participant is
        // added at most once.
        var searchList: MutableList<ParticipantVO> = mutableListOf()
        for (i in 0 until mainList.size) {
            if (mainList[i].name.toLowerCase(
                    AndroidApplication.applicationContext().getLocale()
                ).contains(searchKey)
            ) {
                searchList.add(mainList[i])
            } else if (mainList[i].email != null && mainList[i].email!!.toLowerCase(
                    AndroidApplication.applicationContext().getLocale()
                )
                    .contains(searchKey)
            ) {
                searchList.add(mainList[i])
            }
        }

        // When nothing matches, the empty state shows "noRecordFound" with no image and the themed
        // text; onSearchText restores the default text style once the query drops to two
        // characters.
        if (searchList.isEmpty()) {
            participantListState.setEmptyMessage(getString("noRecordFound"))
            applyThemeForNoRecord()
            participantListState.showEmptyImage(false)
            participantListState.setState(ListState.EMPTY)
        }
        return searchList
    }

    /** Function is used to apply theme to Empty message of List state layout */
    private fun applyThemeForNoRecord() {
        // The style is optional; if the theme lacks it, the empty text keeps its current style.
        val searchNoRecords = theme.getStyle("searchNoRecords")
        searchNoRecords?.let {
            participantListState.getEmptyMooText().setStyle(it)
        }
    }

    /** Function is used to get key for Professors and Students */
    private fun getFilterKey() =
        when (filter) {
            "PROFESSOR" -> {
                "PROFESSOR"
            }

            "STUDENT" -> {
                "STUDENT"
            }
            else -> {
                "ALL"
            }
        }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request code 110 with RESULT_OK and a SubjectContext extra.
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                val subjectContextSerialaized = data?.getSerializableExtra("subjectContext")
                // A safe cast, so a missing extra or one of another type gives null and is
                // ignored.
                val subjectContext = subjectContextSerialaized as? SubjectContext
                if (subjectContext != null) {
                    sendDialogSubjectData(subjectContext)
                }
            }
        }
    }

    /** Function is used to clear the list and reload the participants of the newly selected subject */
    private fun sendDialogSubjectData(subjectContext: SubjectContext) {
        // Replacing the subject changes the token the list observer compares against, so a late
        // result for the previous subject is dropped.
        this.subjectContext = subjectContext
        // Clears the visible rows at once, so the old subject's participants are not shown while
        // the new fetch runs.
        mainList = ArrayList()
        adapter.loadItems(mainList)
        adapter.notifyDataSetChanged()
        moreDataLayout.setSubjectContext(
            subjectContext,
            templateController.moduleController.moduleId,
            templateId
        )
        // Re-applies the search view colours after the subject change.
        applyTheme()
        participantListState.setState(ListState.FETCHING)
        viewModel.getParticipantList(
            subjectContext.token,
            false,
            getFilterKey()
        )
    }

    override fun onResume() {
        super.onResume()
        // Any filter other than "PROFESSOR" gets the classmates title.
        if (filter == "PROFESSOR") {
            setTitleHeaderMenu(getString("professors"))
        } else {
            setTitleHeaderMenu(getString("classmates"))
        }
        // Shows the stored timestamp again on each resume, or passes null before any has arrived.
        setLastUpdate(lastUpdateParticipant)
    }

    private fun initView(v: View) {
        participantListState = v.findViewById(R.id.participant_list_state)
        participantListState.viewResources = viewResources
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout)
        participantRecyclerView = v.findViewById(R.id.participant_list_recyclerview)
        appBarLayout = v.findViewById(R.id.appBarLayout)
        searchParticipants = v.findViewById(R.id.search_participants)
        // A vertical list that is not reversed.
        participantRecyclerView.layoutManager = LinearLayoutManager(context,
            RecyclerView.VERTICAL, false)
        searchParticipants.setUpSearchView(this)

        // Starts collapsed; the scroll listener expands it when the user scrolls up.
        appBarLayout.setExpanded(false)

        participantRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Takes the top edge of the first visible child, or 0 when there are none. Refresh
                // is allowed only while that edge is at or below the top; for example, a top of
                // -40 after scrolling down disables it.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                swipeRefresh.setEnabled(topRowVerticalPosition >= 0)

                // If scrolling up
                if (dy < 0) {
                    appBarLayout.setExpanded(true)
                }
            }
        })

        subjectPickerParticipantsLayout = v.findViewById(R.id.subject_picker_participants_layout)
        applyTheme()
    }

    override fun onParticipantsItemClickListener(data: List<ParticipantVO>, position: Int) {
        // Casts the context to Activity, so the fragment must be hosted by an activity. It passes
        // the full adapter list and the raw filter on to the template controller.
        hideSoftKeyboard(context as Activity)
        (templateController as ListUiToTemplateContract).selectedParticipant(data, position, filter)
    }

    private fun applyTheme() {
        // Each of the three styles and its colour is optional; a missing one leaves that part of
        // the search view unchanged. Colours are stored as numbers and converted with toInt.
        val searchTitle = theme.getStyle("searchTitle")
        searchTitle?.let { style->
            style.fontColor?.let {
                searchParticipants.setHintTextColor(it.toInt())
            }
        }

        val participantSearchThemeStyle = theme.getStyle("search_placeholder_txt")
        participantSearchThemeStyle?.apply {
            fontColor?.apply {
                searchParticipants.setTextColor(fontColor!!.toInt())
            }
        }
        val themeSearchBox = theme.getStyle("searchBoxBg")
        themeSearchBox?.apply {
            backgroundColor?.let { searchParticipants.setCardBackgroundColor(it.toInt()) }
        }
    }

    private fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
                activity.currentFocus?.windowToken, 0)
    }

    override fun onSearchText(searchText: String) {
        // Queries of up to two characters show the full list; for example "an" shows every
        // participant, while "ann" filters.
        if (searchText.length > 2) {
            adapter.loadItems(
                searchList(
                    searchText.toLowerCase(
                        AndroidApplication.applicationContext().getLocale()
                    )
                )
            )
            adapter.notifyDataSetChanged()
        } else {
            adapter.loadItems(mainList)
            adapter.notifyDataSetChanged()
            // Undoes the style set by applyThemeForNoRecord, so a later real empty list does not
            // keep the search-result style.
            participantListState.setDefaultEmptyMooTextStyle()
        }
    }

    override fun onMoreDetailClick() {
        moreInfoPopUp()
    }

    /**
     * Builds a new popup on each click, anchored under the more_info view, with a "change subject"
     * and a "go to subject" option.
     */
    private fun moreInfoPopUp(): PopupWindow {
        val context = context!!
        val popupWindow = PopupWindow(context) //this is the popup window object
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = li.inflate(R.layout.participants_more_info_pop_up, null)
        // Focusable, so the popup takes input focus while it is shown.
        popupWindow.isFocusable = true
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = view
        popupWindow.isClippingEnabled = true

        val changeSubject: MooText = view.findViewById(R.id.change_subject)
        val line1: MooShape = view.findViewById(R.id.line1)
        val gotoSubject: MooText = view.findViewById(R.id.go_to_subject)

        val optionListTitle = theme.getStyle("optionsListTitle")
        optionListTitle?.let { style->
            changeSubject.setStyle(style)
            gotoSubject.setStyle(style)
        }

        val lineSep = theme.getStyle("lineSeparator_grey")
        lineSep?.let { style->
            line1.setStyle(style)
        }
        // Opens the in-page subject picker and then gives focus back to the root view, so a back
        // press reaches onKey and closes the picker.
        changeSubject.setOnClickListener {
            hideSoftKeyboard(this@ParticipantListFragment.context as Activity)
            subjectPickerParticipantsLayout.visibility = View.VISIBLE
            subjectPickerParticipantsLayout.setUpSubjectPickerView(getSubjectEvent,
                theme, this)
            requestFocusAgain()
            popupWindow.dismiss()
        }

        // "Go to subject" only dismisses the popup.
        gotoSubject.setOnClickListener {
            popupWindow.dismiss()
        }

        changeSubject.text = getString("changeSubject")
        gotoSubject.text = getString("goToSubject")

        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.white, null))
        popupWindow.elevation = 8.0F
        // Looks up the anchor from the root view of the more-detail layout and shows the popup
        // directly below it with no offset.
        popupWindow.showAsDropDown(moreDataLayout.rootView.findViewById(R.id.more_info), 0, 0)
        return popupWindow
    }

    override fun subjectPickerClickOutside() {
        subjectPickerParticipantsLayout.visibility = View.GONE
    }

    /**
     * A chosen subject closes the picker and reloads the list through the same path as an activity
     * result.
     */
    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerParticipantsLayout.visibility = View.GONE
        sendDialogSubjectData(subjectContext)
    }

    private fun requestFocusAgain() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    /**
     * Consumes a back key event only while the subject picker is visible, hiding it. Otherwise it
     * returns false, so the default back handling runs.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        var status = false
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (subjectPickerParticipantsLayout.visibility == View.VISIBLE)
            {
                subjectPickerParticipantsLayout.visibility = View.GONE
                status = true
            }
        }
        return status
    }

}

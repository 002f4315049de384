/*
 * Shows the events of one subject in a searchable, pull-to-refresh list and lets the user switch
 * to another subject. onCreateView reads the fragment arguments, gets an EventViewModel scoped to
 * the activity, binds the views and themes the search box. onViewCreated then wires the listeners
 * and LiveData observers and starts the first fetch with the subject's token. Each event list the
 * observer receives is stored in `list` as the unfiltered copy that search filters against.
 * Choosing a subject, from the picker or from an activity result, clears that copy and refetches
 * with the new subject's token.
 */
package com.melralor.event.templates.subjectsList.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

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
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.core.utils.getLocale
import com.melralor.event.R
import com.melralor.event.module.EventOperations
import com.melralor.event.module.data.Data
import com.melralor.event.module.data.EventList
import com.melralor.event.module.ui.EventViewModel
import com.melralor.event.templates.ListUiToTemplateContract
import com.melralor.event.templates.OnEventClick
import com.melralor.event.templates.subjectsCreateEvent.ui.EventSubjectCreatedFragment

import java.sql.Timestamp

class EventSubjectListFragment : MooFragment(), OnEventClick, View.OnKeyListener,
    SearchTextChangeListener, MoreDetailCommunication, SubjectPickerCommunication {

    /**
     * Set from the "subjectContext" argument or by sendDialogSubjectData; onViewCreated reads its
     * token, so it must be set before then.
     */
    lateinit var subjectContext: SubjectContext
    /**
     * Optional "getSubject" argument, passed to the more-detail layout and the subject picker.
     */
    private var getSubjectEvent: MooEvent? = null

    /**
     * Unfiltered events from the latest observer delivery; the adapter may hold a filtered subset
     * of it.
     */
    var list : List<EventList> = emptyList()

    private lateinit var searchEvent : SearchView
    private lateinit var eventRecyclerView: RecyclerView
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var createEvent : MooImage
    private lateinit var eventViewModel: EventViewModel
    /**
     * Kept so onResume can show the last update time again without waiting for the LiveData.
     */
    private var lastUpdateEvent: Timestamp? = null
    private lateinit var state: ListStateLayout
    private lateinit var swipeRefresh : SwipeRefreshLayout
    private lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var subjectPickerLayout: SubjectPickerLayout

    /**
     * Created in onViewCreated and null before that, which is why the search code checks it.
     */
    private var adapterWithOutImage: EventSubjectListAdapter? = null

    /**
     * initView must run before applyTheme, because applyTheme styles the searchEvent view that
     * initView binds.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_subject_event_list, container, false).also{
            if (arguments != null) {
                if (arguments!!.containsKey("subjectContext")) {
                    subjectContext = arguments?.getSerializable("subjectContext") as SubjectContext
                }
                if (this.arguments!!.containsKey("getSubject")) {
                    getSubjectEvent = arguments?.getSerializable("getSubject") as MooEvent
                }
            }
        }.also {
        // Scoped to the activity, so the same view model instance and its LiveData are shared with
        // other fragments of that activity.
        eventViewModel = ViewModelProviders.of(activity!!).get(EventViewModel::class.java)
        initView(it)
        applyTheme()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both views were bound in onCreateView, so they are available here.
        state.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The create button is shown only when the module controller allows the create operation.
        if(templateController.moduleController.isUserAllowed(EventOperations.create)){
            createEvent.setVisibility(View.VISIBLE)
        }else{
            createEvent.setVisibility(View.GONE)
        }

        state.setViewResources(viewResources)

        if(subjectContext!=null) {
            moreDataLayout.setChangeSubject(subjectContext, this, getSubjectEvent, templateId, templateController.moduleController.moduleId,this)
        }

        createEvent.setImage(getImage("events_subjectlist_floatingicon"))

        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)

        // A manual refresh passes true as the third argument, where the first load in this method
        // passes false, and empties the search box so the refreshed list is shown unfiltered.
        swipeRefresh.setOnRefreshListener {
            state.setState(ListState.REFRESHING)
            eventViewModel.getEventList("subjectList",null,true,subjectContext.token)
            searchEvent.setSearchText("",false)
        }

        createEvent.setOnClickListener {
            (templateController as ListUiToTemplateContract).createdEvent(subjectContext)
        }

        // Starts from whatever `list` holds; observer deliveries replace the adapter's items
        // later.
        adapterWithOutImage =
            EventSubjectListAdapter(context!!, list, this)
        eventRecyclerView.adapter = adapterWithOutImage

        // Every delivery replaces the adapter's items with the full list, so any search filter on
        // screen is dropped. The app bar holding the search box is hidden while the list is empty.
        eventViewModel.observeEventList().observe(viewLifecycleOwner,
            Observer { data: Data ->
                val listSize = data.eventList.size
                if(listSize==0){
                    appBarLayout.visibility = View.GONE
                }else{
                    appBarLayout.visibility = View.VISIBLE
                }
                val events = data?.eventList?: emptyList()
                adapterWithOutImage!!.loadItems(events)
                adapterWithOutImage!!.notifyDataSetChanged()
                list = events
            }

        )
        eventViewModel.observeLastUpdateEventList()
            .observe(viewLifecycleOwner, Observer { timestamp ->
                lastUpdateEvent = timestamp
                setLastUpdate(lastUpdateEvent)
            })

        // An error hides the search app bar and passes the view model's message to the state
        // layout.
        eventViewModel.observeListError().observe(viewLifecycleOwner, Observer { message ->
            appBarLayout.visibility = View.GONE
            state.setState(ListState.ERROR,null,message)

        })

        eventViewModel.observeEventListRefreshing().observe(viewLifecycleOwner, Observer {
            state.setState(ListState.REFRESHING)
        })

        eventViewModel.observeEventListRetry().observe(viewLifecycleOwner, Observer {
            state.setState(ListState.RETRY)
        })

        state.setFetchingMessage(getString("fetchList"))
        state.setEmptyMessage(getString("emptyList"))
        state.setErrorMessage(getString("errorList"))
        state.setRetryMessage(getString("retryList"))
        // Shown until the first result or error arrives from the fetch at the end of this method.
        state.setState(ListState.FETCHING)

        // Starts collapsed; the scroll listener below expands it.
        appBarLayout.setExpanded(false)
        eventRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is only enabled while the first row is fully visible
                val topRowVerticalPosition =
                    if (recyclerView == null || recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    )
                        .top
                // Example: after scrolling 50 px the first child's top is -50, so refresh is
                // disabled; back at the top it is 0 or more, so refresh is enabled again.
                swipeRefresh.isEnabled = topRowVerticalPosition >= 0
                // Any upward scroll (negative dy) expands the app bar again, bringing the search
                // box back.
                if(dy < 0) {
                    appBarLayout.setExpanded(true)
                }
            }
        })


        // First load for the current subject's token, made after all observers are registered.
        eventViewModel.getEventList("subjectList",null,false,subjectContext.token)


    }

    /**
     * Binds every lateinit view; all later methods depend on these bindings.
     */
    private fun initView(v : View){
        state = v.findViewById(R.id.event_list_state)
        moreDataLayout = v.findViewById(R.id.more)
        createEvent = v.findViewById(R.id.create_event)
        appBarLayout = v.findViewById(R.id.appBarLayout)
        searchEvent = v.findViewById(R.id.search)
        // Text changes in the search box are delivered to onSearchText.
        searchEvent.setUpSearchView(this)
        swipeRefresh = v.findViewById(R.id.grade_swipe_refresh_layout)
        eventRecyclerView = v.findViewById(R.id.event_list_recyclerview)
        eventRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        subjectPickerLayout = v.findViewById(R.id.subject_picker_layout)
    }


    override fun onEventItemClickListener(data: EventList) {
        (templateController as ListUiToTemplateContract).selectedEvent(data)
    }

    override fun onEventSubjectItemClickListener(data: EventList) {
        (templateController as ListUiToTemplateContract).selectedEventSubject(data)
    }

    /**
     * Refetches only if EventSubjectCreatedFragment raised its flag, then clears the flag so the
     * refetch happens once per raise.
     */
    override fun onResume() {
        super.onResume()
        setTitleHeaderMenu(getString("events"))
        if (EventSubjectCreatedFragment.refreshSubjectEventList) {
            eventViewModel.getEventList("subjectList",null,true,subjectContext.token)
            EventSubjectCreatedFragment.refreshSubjectEventList = false
        }
        setLastUpdate(lastUpdateEvent)
    }

    /**
     * Filters only from three characters on: "ab" restores the full list and "abc" filters it. The
     * key and every field are lowercased with the same locale, so matching ignores case.
     */
    override fun onSearchText(searchText: String) {
        if(searchText.length > 2){
            if(adapterWithOutImage!=null) {
                val searchKey = searchText.lowercase((AndroidApplication.applicationContext() as Context).getLocale())
                adapterWithOutImage!!.loadItems(searchList(list,searchKey))
            }
           adapterWithOutImage?.notifyDataSetChanged()
        }else{
            adapterWithOutImage?.loadItems(list)
            adapterWithOutImage?.notifyDataSetChanged()
        }
    }

    /**
     * Checks category name, address, description and title in that order, and `continue` stops at
     * the first match, so each event is added at most once. Null or missing fields are skipped.
     */
    private fun searchList(eventList: List<EventList>, searchKey: String) : List<EventList>{

            val searchList = arrayListOf<EventList>()

            for (event in eventList) {

                if (event.category?.catName!=null && event.category!!.catName!!.lowercase((AndroidApplication.applicationContext() as Context).getLocale()).contains(searchKey)) {
                    searchList.add(event)
                    continue
                }
                if (event.location?.address!=null && event.location!!.address!!.lowercase((AndroidApplication.applicationContext() as Context).getLocale()).contains(searchKey)) {
                    searchList.add(event)
                    continue
                }
                if (!(event.description.isNullOrEmpty()) && event.description!!.lowercase((AndroidApplication.applicationContext() as Context).getLocale()).contains(searchKey)) {
                    searchList.add(event)
                    continue
                }

                if (event.title.lowercase((AndroidApplication.applicationContext() as Context).getLocale()).contains(searchKey)) {
                    searchList.add(event)
                }
            }

            // An empty result switches the state layout to EMPTY with the "noRecordFound" text and
            // style and no image.
            if (searchList.isEmpty()) {
                state.setEmptyMessage(getString("noRecordFound"))
                applyThemeForNoRecord()
                state.showEmptyImage(false)
                state.setState(ListState.EMPTY)
            }

            return searchList
    }

    /**
     * Returns false so key events are not consumed and keep their default handling.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    private fun applyThemeForNoRecord() {
        this.theme.getStyle("events_subjectsList_searchNoRecords")?.let {
            state.getEmptyMooText().setStyle(it)
        }
    }

    /**
     * The "searchBoxBg" style supplies both the card background and the hint colour, and
     * "searchTitle" supplies the text colour. A missing style or field leaves that colour
     * unchanged.
     */
    private fun applyTheme() {

        this.theme.getStyle("events_subjectsList_searchBoxBg")?.let { mooStyle ->

            mooStyle.backgroundColor?.toInt()?.let { backgroundColor ->
                searchEvent.setCardBackgroundColor(backgroundColor)
            }
        }

        this.theme.getStyle("events_subjectsList_searchBoxBg")?.let { mooStyle ->
            mooStyle.fontColor?.toInt()?.let { fontColor ->
                searchEvent.setHintTextColor(fontColor)
            }
        }

        this.theme.getStyle("events_subjectsList_searchTitle")?.let { mooStyle ->
            mooStyle.fontColor?.toInt()?.let { fontColor ->
                searchEvent.setTextColor(fontColor)
            }
        }
    }

    /**
     * Clears the list and the adapter first, so the previous subject's events are not shown while
     * the new subject's events load.
     */
    private fun sendDialogSubjectData(data : SubjectContext){
        subjectContext = data
        list = arrayListOf<EventList>()
        adapterWithOutImage?.loadItems(list)
        adapterWithOutImage?.notifyDataSetChanged()
        // Keeps the more-detail header in step with the new subject before the fetch starts.
        moreDataLayout.setSubjectContext(data, templateController.moduleController.moduleId, templateId)
        state.setState(ListState.FETCHING)
        eventViewModel.getEventList("subjectList",null, false,subjectContext.token)
    }


    private fun hideSoftKeyboard() {
        val imm = this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses whichever view has focus in the activity, so it does nothing visible when no view
        // has focus.
        imm.hideSoftInputFromWindow(this.activity?.currentFocus?.windowToken, 0)
    }

    /**
     * Puts focus back on the root view, which has this fragment's key listener.
     */
    private fun requestFocusAgain(){
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    /**
     * Hides the keyboard before showing the subject picker over the list, then moves focus back to
     * the root view.
     */
    override fun onMoreDetailClick() {
        hideSoftKeyboard()
        subjectPickerLayout.visibility = View.VISIBLE
        subjectPickerLayout.setUpSubjectPickerView(getSubjectEvent,this.theme, this)
        requestFocusAgain()
    }

    /**
     * A tap outside the picker only hides it and leaves the current subject unchanged.
     */
    override fun subjectPickerClickOutside() {
        subjectPickerLayout.visibility = View.GONE
    }

    /**
     * Hides the picker and reloads the list for the chosen subject.
     */
    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerLayout.visibility = View.GONE
        sendDialogSubjectData(subjectContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts only on request code 110 with RESULT_OK, and only when the "subjectContext" extra
        // is a SubjectContext; any other result is ignored.
        if(requestCode == 110 && resultCode == Activity.RESULT_OK){
            val subjectData = data?.getSerializableExtra("subjectContext")
            val subjectContext = if (subjectData is SubjectContext) subjectData else null
            if(subjectContext!=null) {
                sendDialogSubjectData(subjectContext)
            }
        }
    }
}

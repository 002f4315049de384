/*
 * Shows a subject's announcements in a horizontal, paged list. getWidgetView inflates the
 * template, and on first inflation onCreateView wires up the recycler, adapter and pagination
 * indicator, shows the fetching state, and requests data through the contract. Results arrive
 * through passDataToWidget, passWidgetRetry or passWidgetFailure, which update both the local
 * template state and the host. Item clicks go back through the contract to the controller.
 * onResume uses the refresh flag set by CreateAnnouncementFragment to force a reload after an
 * announcement is created.
 */
package com.melralor.announcement.widgets.subjectsWidget.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.announcement.R
import com.melralor.announcement.module.AnnouncementOperations
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.data.AnnouncementListData
import com.melralor.announcement.module.interfaces.WidgetRepositoryCommunication
import com.melralor.announcement.templates.createAnnouncement.ui.CreateAnnouncementFragment
import com.melralor.announcement.widgets.AnnouncementSubjectWidgetClick
import com.melralor.announcement.widgets.AnnouncementWidgetUiToControllerContract
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate

class AnnouncementSubjectsWidget(
    private val contract: AnnouncementWidgetUiToControllerContract,
    widgetController: MooWidgetController
) :
    MooWidget(widgetController),
    WidgetRepositoryCommunication, AnnouncementSubjectWidgetClick, HostToWidget {
    private lateinit var recyclerView: RecyclerView
    lateinit var adapter: AnnouncementSubjectsWidgetAdapter
    /**
     * Replaced with a new list on every data delivery, while the adapter is first built with the
     * initial empty list.
     */
    private var list: MutableList<AnnouncementList> = mutableListOf()
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    lateinit var context: Context
    private val token: String
    private val subjectContext: SubjectContext
    private lateinit var widgetView: View
    private val widgetLayout: Int = R.layout.announcement_detail_widget_view
    private val widgetTemplate: WidgetTemplate by lazy { WidgetTemplate(viewResources) }
    private lateinit var paginationLayout: PaginationLayout
    /**
     * Parsed from the "widgetPageCount" custom configuration entry, for example "3" becomes 3. The
     * value is null if the entry is missing or not a String, and toInt throws on non-numeric text.
     */
    private val widgetCount = (widgetController.configuration.custom?.get("widgetPageCount") as? String)?.toInt()
    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs only from getWidgetView, and only when inflation reports true, so the views and adapter
     * are set up once per inflation.
     */
    private fun onCreateView(context: Context) {
        this.context = context
        widgetTemplate.setTitleToWidget(getString("headerTitle"))
        recyclerView = widgetView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false)
        adapter = AnnouncementSubjectsWidgetAdapter(
            list, this, this,
            widgetCount
        )

        recyclerView.adapter = adapter
        setImageToWidgetState()
        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)
        // Built from both views and not kept; it links the recycler to the pagination indicator.
        PageController(recyclerView, paginationLayout)
        widgetTemplate.setState(State.FETCHING)
        // a pending refresh is loaded by onResume with forceUpdate instead
        if(!CreateAnnouncementFragment.refreshSubjectAnnouncementWidget) {
            getData()
        }

        applyTheme()
    }

    /**
     * Clears the flag before refreshing, so one set flag causes exactly one forced reload.
     */
    override fun onResume(){
        if(CreateAnnouncementFragment.refreshSubjectAnnouncementWidget){
            CreateAnnouncementFragment.refreshSubjectAnnouncementWidget = false
            refresh()
        }
    }

    private fun setImageToWidgetState() {
        widgetTemplate.stateLayout.setFetchingImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setRetryImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setEmptyImage(getImage("gif_placeholder"))
    }

    override fun getWidgetView(context: Context): View {
        // When inflate returns false, the existing view is returned without repeating setup.
        if (widgetTemplate.inflate(context, widgetLayout)) {
            widgetView = widgetTemplate.view!!
            onCreateView(context)
        }
        return widgetTemplate.view!!
    }

    override fun passDataToWidget(data: AnnouncementListData) {
        // A null announcement list is treated as empty.
        list = data.announcementList?.toMutableList() ?: mutableListOf()
        // The extra true argument is passed only when the user may create announcements. The third
        // argument is true when the list is empty, for example when there are no announcements.
        if (widgetController.moduleController.isUserAllowed(AnnouncementOperations.create)) {
            adapter.loadItems(list, widgetCount, list.isEmpty(), true)
        } else {
            adapter.loadItems(list, widgetCount, list.isEmpty())
        }
        adapter.notifyDataSetChanged()
        // If there is no host, only the adapter is updated and the host is not told the state is
        // DONE.
        host?.setState(this, State.DONE)
    }

    override fun passWidgetRetry() {
        widgetTemplate.setState(State.RETRY)
        host?.setState(this, State.RETRY)
    }

    override fun passWidgetFailure(error: Exception) {
        widgetTemplate.setState(State.ERROR, exception = error)
        host?.setState(this, State.ERROR, error)
    }

    override fun announcementDetailViaSubjectWidgetClick(data: AnnouncementList) {
        contract.announcementSubjectDetailViaWidgetClick(data)
    }

    override fun goToAnnouncementListViaSubjectWidgetClick() {
        contract.goToAnnouncementSubjectListViaWidgetClick()
    }

    /**
     * Forces an update, unlike the initial load in onCreateView.
     */
    override fun refresh() {
        getData(true)
    }

    private fun getData(forceUpdate: Boolean = false) {
        contract.syncSubjectDashboardAnnouncementWidget(token, this,forceUpdate)
    }

    private fun applyTheme() {
        val theme = theme

        // The style is applied only if the theme defines "slider_circle". This relies on
        // paginationLayout already being set, which is why applyTheme runs last in onCreateView.
        val paginationStyle = theme.getStyle("slider_circle")
        paginationStyle?.let { paginationLayout.setStyle(it) }
    }


    /**
     * Both values come from the controller context's "subject" entry. The cast throws if that
     * entry is missing or is not a SubjectContext.
     */
    init {
        this.token = (widgetController.context?.get("subject") as SubjectContext).token
        this.subjectContext = (widgetController.context?.get("subject") as SubjectContext)
    }

    /**
     * The widget controller is cast to the contract so the create event carries this widget's
     * subject context.
     */
    override fun createdEvent() {
        (widgetController as AnnouncementWidgetUiToControllerContract).createdEvent(subjectContext)

    }

}

/*
 * Shows the detail screen of one subject: it reads the Subject from the fragment arguments, fills
 * the more-detail layout, asks the template controller for the subject's widgets and adds each
 * widget's view to a container. A SubjectsWidgetListManager owns the widget-to-state map, and
 * widget state calls, swipe-to-refresh and the pause/resume lifecycle are forwarded to it. Sync
 * outcomes come back through the WidgetManagerCommunication callbacks. These post status messages
 * under one key built from the module and template ids, and clear them along with the refresh
 * spinner when syncing ends.
 */
package com.melralor.subjects.templates.detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.publicinterfaces.WidgetToHost
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.State
import com.melralor.subjects.R
import com.melralor.subjects.module.data.entities.Subject
import com.melralor.subjects.module.interfaces.SubjectsTemplate
import com.melralor.subjects.templates.SubjectsWidgetListManager
import com.melralor.subjects.templates.WidgetManagerCommunication

class SubjectsDetailListFragment :
    MooFragment(),
    WidgetToHost,
    WidgetManagerCommunication {

    /**
     * Built in onViewCreated, after onCreateView has set data, so each view gets the list for the
     * current subject. It is first read when the manager is created in onViewCreated.
     */
    private lateinit var mWidgetState: MutableMap<MooWidget,State>

    private lateinit var subjectContext : SubjectContext
    private lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var data: Subject
    private lateinit var widgetContainer : LinearLayout
    private lateinit var swipeToRefresh: SwipeRefreshLayout
    private var isRefreshing = false
    /**
     * Created in onViewCreated; the refresh, setState and lifecycle calls below all go through it,
     * so none of them may run before that point.
     */
    private lateinit var widgetManager: SubjectsWidgetListManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_subjects_detail, container, false)

        // Precondition: the arguments must hold a Subject under "detailObject", because data is
        // read right below and again in onViewCreated.
        arguments?.let {
            if(it.containsKey("detailObject"))
                data = it.get("detailObject") as Subject
        }
        subjectContext = data.subjectContext
        // Sets the lateinit view fields before returning, so onViewCreated can use them.
        findViews(view)
        return view
    }

    private fun findViews(view : View) {
        widgetContainer = view.findViewById(R.id.widget_container)
        moreDataLayout = view.findViewById(R.id.more)
        swipeToRefresh = view.findViewById(R.id.subject_detail_swipe_refresh_layout)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda only reaches widgetManager when the user pulls to refresh, which happens
        // after it is assigned below, so registering the listener first is fine.
        swipeToRefresh.setOnRefreshListener {
            widgetManager.refreshAllWidgets()
        }

        val more = data.moreInfo
        val moduleID = templateController.moduleController.moduleId
        val templateId = this.templateId
        moreDataLayout.setMoreDetail(subjectContext, this, more, templateId,moduleID)
        // Order matters: first the state map, then the manager over that same map, then the views
        // are added in the map's order.
        mWidgetState = getWidgetList()
        widgetManager = SubjectsWidgetListManager(mWidgetState, this)

        addWidgetsToView()
    }


    /**
     * Widgets call this because getWidgetList set their host to this fragment; the state itself
     * lives in the manager.
     */
    override fun setState(widget: MooWidget, state: State, exception: Exception?) {
        widgetManager.setState(widget, state, exception)
    }

    override fun setState(widget: MooWidget, state: State) {
        widgetManager.setState(widget, state)
    }

    private fun addWidgetsToView() {
        // The map comes from toMap/toMutableMap, which keep insertion order, so widgets appear in
        // the order the template returned them.
        mWidgetState.forEach { map -> addWidget(map.key) }

    }

    private fun addWidget(
        widget: MooWidget
    ) {
        // Does nothing when the fragment has no context, for example when it is detached.
        context?.let {
            // Detach the widget view from any previous parent before adding it here
            if (widget.getWidgetView(it).parent != null) {
                val parent = widget.getWidgetView(it).parent as ViewGroup
                parent.removeView(widget.getWidgetView(it))
            }
            // A View can have only one parent, so addView would throw IllegalStateException if the
            // detach step above were skipped.
            widgetContainer.addView(widget.getWidgetView(it))
        }
    }


    override fun showErrorAlert() {
        val balloonStyle = theme.getStyle("top_box_txt_grey")
        // The key moduleId + templateController.id is the same expression onSyncFinished removes
        // by.
        com.melralor.core.menu.ui.StatusManager.enqueueMessage(
            getString("statusErrorMessage"),
            templateController.moduleController.moduleId +
                    templateController.id,
            balloonStyle
        )
        // An error also ends the sync, so the spinner stops.
        onSyncFinished()
    }

    override fun showRetryAlert() {
        val balloonStyle = theme.getStyle("top_box_txt_grey")
        // STICKY keeps the retry message up until onSyncFinished removes it by the same key.
        com.melralor.core.menu.ui.StatusManager.enqueueMessage(
            getString("statusRetryingMessage"),
            templateController.moduleController.moduleId +
                    templateController.id,
            balloonStyle,
             com.melralor.core.menu.ui.StatusManager.Duration.STICKY
        )
    }

    override fun showMaintenanceAlert() {
        val balloonStyle = theme.getStyle("maintenanceStatus")
        com.melralor.core.menu.ui.StatusManager.enqueueMessage(
            getString("maintenanceList"),
            templateController.moduleController.moduleId +
                    templateController.id,
            balloonStyle
        )
    }

    /**
     * Resets both the flag and the visible spinner, and drops this template's status message.
     */
    private fun onSyncFinished(){
        isRefreshing = false
        swipeToRefresh.isRefreshing = false
        com.melralor.core.menu.ui.StatusManager.removeMessage(
            templateController.moduleController.moduleId + templateController.id
        )
    }

    override fun syncFinished(){
        onSyncFinished()
    }


    private fun getWidgetList(): MutableMap<MooWidget,State> {
        // The cast requires templateController to be a SubjectsTemplate; any other type throws
        // ClassCastException.
        val mWidgetList =( templateController as SubjectsTemplate).getWidgetList(data.subjectContext)
        // Each widget's host is set to this so its state calls land here, and each starts in
        // FETCHING; a widget listed twice ends up as one map entry.
        return mWidgetList.map { widget ->
            widget.host = this
            widget to State.FETCHING
        }.toMap().toMutableMap()
    }

    override fun removeMe(widget: MooWidget) {
    }

    override fun onPause() {
        super.onPause()
        // Forwards the lifecycle to the manager, which reacts to pause and resume.
        widgetManager.onPause()

    }

    override fun onResume() {
        super.onResume()
        removeSubtitleHeaderMenu()
        // Forwards resume to the manager, after the subtitle header menu has been removed.
        widgetManager.onResume()
    }
}

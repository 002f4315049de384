/*
 * Shows a subject's professors as a horizontal, paged list inside a WidgetTemplate. getWidgetView
 * inflates the layout, and onCreateView wires up the RecyclerView, adapter and pagination
 * indicator. onCreateView then marks the widget as fetching and asks the contract for data,
 * passing this widget as the repository callback. The repository answers through passDataToWidget,
 * dataIsRefreshing, passWidgetRetry or passWidgetFailure, and each of these updates the host's
 * state. Item clicks go back out through the contract.
 */
package com.melralor.participants.widgets.subjectsProfessorWidget.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.participants.R
import com.melralor.participants.module.data.Data
import com.melralor.participants.module.data.ParticipantVO
import com.melralor.participants.module.interfaces.WidgetRepositoryCommunication
import com.melralor.participants.widgets.ParticipantWidgetClick
import com.melralor.participants.widgets.ParticipantWidgetUiToControllerContract

class ProfessorWidget(private val contract: ParticipantWidgetUiToControllerContract, widgetController: MooWidgetController) : MooWidget(widgetController), WidgetRepositoryCommunication, ParticipantWidgetClick, HostToWidget {

    private val layoutId = R.layout.participants_detail_widget_view

    private val widgetTemplate: WidgetTemplate by lazy { WidgetTemplate(viewResources) }

    override fun getWidgetView(context: Context): View {
        // onCreateView runs only when inflate returns true; otherwise the current template view is
        // returned without being wired again.
        if (widgetTemplate.inflate(context, layoutId)) {
            widgetTemplate.view?.let { widgetView = it }
            onCreateView(context)
        }
        // Throws if the template has no view after inflation.
        return widgetTemplate.view!!
    }

    /**
     * These are assigned in onCreateView, which must run before passDataToWidget or any other
     * member that touches them.
     */
    private lateinit var widgetView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ProfessorWidgetAdapter
    private lateinit var paginationLayout: PaginationLayout


    private var professorList = mutableListOf<ParticipantVO>()
    /**
     * Taken from the template configuration's custom map; when it is absent, the adapter falls
     * back to "string".
     */
    private val groupBlockType: String? = widgetController.configuration.custom?.get("groupBlockType") as String?

    private fun onCreateView(context: Context) {
        widgetTemplate.showTitle(false)

        recyclerView = widgetView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = ProfessorWidgetAdapter(context, professorList, this, this)
        adapter.groupBlockType = groupBlockType ?: "string"
        recyclerView.adapter = adapter
        setImageToWidgetState()

        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)
        // PageController receives both views, but its instance is not kept.
        PageController(recyclerView, paginationLayout)
        paginationLayout.visibility = View.GONE

        // Template and host both enter FETCHING before the request, so the fetching state stays
        // until a repository callback replaces it.
        widgetTemplate.setState(State.FETCHING)
        host?.setState(this, State.FETCHING)

        // The first load is not forced; refresh is the path that forces one.
        getData()
    }

    override fun onResume() {
        super<HostToWidget>.onResume()
    }

    override fun onPause() {
        super<HostToWidget>.onPause()
    }

    override fun refresh() {
        getData(true)
    }

    override fun goToClassmateListViaWidgetClick(filter: String) {
        super<ParticipantWidgetClick>.goToClassmateListViaWidgetClick(filter)
    }

    private fun setImageToWidgetState() {
        widgetTemplate.stateLayout.setFetchingImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setRetryImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setEmptyImage(getImage("gif_placeholder"))
    }

    override fun passDataToWidget(data: Data) {
        data.list?.let {
            if (it.isNotEmpty()) {
                // Show the main professors if any, otherwise only the first participant
                val groupingData = data.list!!.groupBy { it.isMainProfessor }
                if (groupingData[true] != null) {
                    professorList = data.list!!.groupBy { it.isMainProfessor }[true] as MutableList<ParticipantVO>
                } else {
                    professorList = mutableListOf(data.list!!.first())
                }

            }
        }
        // The count is the size of the full incoming list, not of the filtered one (3 in the first
        // example, not 2). It is -1 when nothing is shown, and the last flag is true only then.
        adapter.loadItems(professorList, if (professorList.isEmpty()) -1 else data.list?.size ?: -1, professorList.isEmpty())
        adapter.groupBlockType = groupBlockType ?: "string"
        adapter.notifyDataSetChanged()
        // The template is cleared to NONE while the host is told DONE.
        widgetTemplate.setState(State.NONE)
        host?.setState(this, State.DONE)
    }

    override fun participantDetailViaWidgetClick(data: List<ParticipantVO>) {
        contract.participantDetailViaWidgetClick(data)
    }

    override fun goToParticipantListViaWidgetClick(filter: String) {
        contract.goToParticipantListViaWidgetClick(filter)
    }

    /**
     * Only the host state changes; the template keeps its current state.
     */
    override fun dataIsRefreshing() {
        host?.setState(this, State.REFRESHING)
    }

    override fun passWidgetRetry() {
        widgetTemplate.setState(State.RETRY)
        host?.setState(this, State.RETRY)
    }

    override fun passWidgetFailure(error: Exception) {
        // The error is passed to both the template and the host.
        widgetTemplate.setState(State.ERROR, null, false, error)
        host?.setState(this, State.ERROR, error)
    }

    override fun passDataToClassmateWidget(list: List<ParticipantVO>?) {
        super<WidgetRepositoryCommunication>.passDataToClassmateWidget(list)
    }

    private fun getData(forceUpdate: Boolean = false) {
        contract.syncDashboardParticipantWidget(this, forceUpdate)
    }

    /**
     * Popup clicks go through the same contract call as participant detail clicks.
     */
    override fun goToPopupDialogViaWidgetClick(data: List<ParticipantVO>) {
        contract.participantDetailViaWidgetClick(data)
    }
}

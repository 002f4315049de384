/*
 * Shows classmates as a horizontal, paginated list inside a dashboard widget template.
 * getWidgetView inflates the template and, when inflation succeeds, wires the RecyclerView,
 * adapter and page indicator, then asks the controller contract for data with this widget as the
 * callback. The data path answers through passDataToClassmateWidget, passWidgetFailure,
 * passWidgetRetry or dataIsRefreshing, which update the template's state and report it to the
 * host. refresh repeats the request with the refresh flag set.
 */
package com.melralor.participants.widgets.subjectsClassmateWidget.ui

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
import com.melralor.participants.module.data.ParticipantVO
import com.melralor.participants.module.interfaces.WidgetRepositoryCommunication
import com.melralor.participants.widgets.ParticipantWidgetClick
import com.melralor.participants.widgets.ParticipantWidgetUiToControllerContract

class ClassmateWidget(
    private val contract: ParticipantWidgetUiToControllerContract,
    widgetController: MooWidgetController
) : MooWidget(widgetController), WidgetRepositoryCommunication, ParticipantWidgetClick,
    HostToWidget {

    private val widgetTemplate: WidgetTemplate by lazy { WidgetTemplate(viewResources) }
    /**
     * Given to the adapter both when it is created and on every data load.
     */
    private val widgetCount: Int? = 1

    private val layoutId: Int = R.layout.participants_detail_widget_view
    /**
     * Read from the custom map of the widget configuration; when absent, the adapter is given
     * "string" instead.
     */
    private val groupBlockType: String? =
        widgetController.configuration.custom?.get("groupBlockType") as String?
    private lateinit var widgetView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var paginationLayout: PaginationLayout


    private var participantsList: MutableList<ParticipantVO> = mutableListOf()
    private lateinit var adapter: ClassmateWidgetAdapter

    override fun getWidgetView(context: Context): View {
        // onCreateView runs only when inflate returns true; otherwise the template's current view
        // is returned without wiring anything again.
        if (widgetTemplate.inflate(context, layoutId)) {
            widgetTemplate.view?.let { view ->
                widgetView = view
            }
            onCreateView(context)
        }
        return widgetTemplate.view!!
    }

    private fun onCreateView(context: Context) {
        widgetTemplate.setTitleToWidget(getString("classmatesTitle"))
        recyclerView = widgetView.findViewById(R.id.recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter starts with the empty list, and passDataToClassmateWidget later loads the
        // real items.
        adapter = ClassmateWidgetAdapter(participantsList, this, this, widgetCount)
        adapter.groupBlockType = groupBlockType ?: "string"
        recyclerView.adapter = adapter
        setImageToWidgetState()

        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)
        // Links the indicator to the RecyclerView; the instance is not kept in a field.
        PageController(recyclerView, paginationLayout)

        paginationLayout.visibility = View.GONE

        widgetTemplate.setState(State.FETCHING)
        // The host is set to FETCHING here, and getData sets it again before calling the contract.
        host?.setState(this, State.FETCHING)
        getData()
    }

    private fun setImageToWidgetState() {
        widgetTemplate.stateLayout.setFetchingImage(
            getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setRetryImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setEmptyImage(getImage("gif_placeholder"))
    }

    override fun passWidgetFailure(error: Exception) {
        widgetTemplate.setState(State.ERROR, exception = error)
        host?.setState(this, State.ERROR, error)
    }

    override fun dataIsRefreshing() {
        host?.setState(this, State.REFRESHING)
    }

    override fun passWidgetRetry() {
        widgetTemplate.setState(State.RETRY)
        host?.setState(this, State.RETRY)
    }

    override fun refresh() {
        getData(true)
    }

    override fun passDataToClassmateWidget(data: List<ParticipantVO>?) {
        // Needs a non-null list; it replaces the field, and the adapter is reloaded with it and
        // widgetCount before the full redraw.
        participantsList = data as MutableList<ParticipantVO>
        adapter.loadItems(participantsList, widgetCount)
        adapter.groupBlockType = groupBlockType ?: "string"
        adapter.notifyDataSetChanged()
        host?.setState(this, State.DONE)
    }

    /**
     * Example: refresh calls getData(true), so the host gets REFRESHING and forceUpdate is true;
     * onCreateView calls getData(), giving FETCHING and false.
     */
    private fun getData(isRefreshing: Boolean = false) {
        if (isRefreshing) {
            host?.setState(this, State.REFRESHING)
        } else {
            host?.setState(this, State.FETCHING)
        }
        contract.syncDashboardParticipantWidget(this, isRefreshing)
    }

    override fun goToClassmateListViaWidgetClick(filter: String) {
        // The contract's participant-list method is what ClassmateWidgetController turns into the
        // module's subject-list navigation.
        contract.goToParticipantListViaWidgetClick(filter)
    }

}

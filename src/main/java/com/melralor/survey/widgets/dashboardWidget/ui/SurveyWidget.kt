/*
 * Shows the module's surveys as a horizontal, paged list and reports its loading state to the
 * host. getWidgetView inflates the template and, when inflation succeeds, wires a SurveyViewModel
 * built from the module's survey engine to the recycler view and page indicator. Each list update
 * observed through LiveData reloads the adapter, restyles the indicator and marks the widget DONE,
 * while errors mark it ERROR. Clicks go back to the controller through widgetContract.
 */
package com.melralor.survey.widgets.dashboardWidget.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.survey.R
import com.melralor.survey.module.SurveyController
import com.melralor.survey.module.android.SurveyViewModel
import com.melralor.survey.module.data.Survey
import com.melralor.survey.widgets.OnSurveyWidgetClick
import com.melralor.survey.widgets.SurveyWidgetUiToControllerContract

class SurveyWidget(
    private val widgetContract: SurveyWidgetUiToControllerContract, controller: MooWidgetController
) : MooWidget(controller), HostToWidget, OnSurveyWidgetClick {
    private val layoutId: Int = R.layout.survey_widget_view
    private val widgetTemplate by lazy { WidgetTemplate(viewResources) }
    /**
     * The configuration stores the page count as a string, so "3" becomes 3 and a missing key
     * gives null. A non-numeric string makes toInt throw NumberFormatException while the widget is
     * being constructed.
     */
    private val widgetCount = (widgetController.configuration.custom?.get("widgetPageCount") as String?)?.toInt()
    private lateinit var widgetView: View
    private lateinit var viewModel: SurveyViewModel
    private var list: List<Survey> = emptyList()
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SurveyWidgetAdapter
    private lateinit var paginationLayout: PaginationLayout

    override fun getWidgetView(context: Context): View {
        // Setup runs only when inflate returns true. Otherwise the template's current view is
        // returned unchanged, and the `!!` throws if there is none.
        if (widgetTemplate.inflate(context, layoutId)) {
            widgetTemplate.view?.let { widgetView = it }
            onCreateView(context)
        }
        return widgetTemplate.view!!
    }

    private fun onCreateView(context: Context) {
        widgetTemplate.setTitleToWidget(moduleName)
        widgetTemplate.stateLayout.setViewResources(viewResources)
        // The view model and list wiring need a MooActivity as ViewModelStoreOwner and
        // LifecycleOwner. With any other context, only the title and state resources are set.
        if (context is MooActivity) {
            val surveyEngine = (widgetController.moduleController as SurveyController).surveyEngine
            // Builds the view model around the module's survey engine
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST") return SurveyViewModel(surveyEngine) as T
                }
            }
            // The view model is keyed by moduleId, so within one activity each module id gets its
            // own SurveyViewModel and a repeated id reuses it.
            viewModel =
                ViewModelProvider(context, factory).get(moduleId, SurveyViewModel::class.java)
            recyclerView = widgetView.findViewById(R.id.survey_widget_recycler_view)
            recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter starts with the empty list and receives real data later through
            // loadItems in the observer.
            adapter = SurveyWidgetAdapter(list, this, this, widgetCount, this)
            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false
            setImageToWidgetState()
            paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)
            // PageController is built from both the recycler view and the indicator, and the
            // instance is not kept in a field.
            PageController(recyclerView, paginationLayout)
            viewModel.surveyAvailableList().observe(context as LifecycleOwner) {
                // The third argument flags an empty result, so the adapter learns when no surveys
                // came back.
                adapter.loadItems(it, widgetCount, it.isEmpty())
                adapter.notifyDataSetChanged()
                applyTheme()
                host?.setState(this, State.DONE)
            }
            viewModel.surveyListError().observe(context) {
                widgetTemplate.setState(State.ERROR, exception = it)
                host?.setState(this, State.ERROR, it)
            }
            // The template is set to FETCHING before the request so the fetching image shows until
            // one of the observers above fires.
            widgetTemplate.setState(State.FETCHING)
            viewModel.getSurveyList(false)
        }
    }

    private fun setImageToWidgetState() {
        widgetTemplate.stateLayout.setFetchingImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setRetryImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setEmptyImage(getImage("gif_placeholder"))
    }

    fun applyTheme() {
        theme.getStyle("slider_circle")?.let {
            paginationLayout.setStyle(it)
        }
    }

    override fun clickSurveyWidget() = widgetContract.clickSurveyWidget()
    override fun onItemClick(item: Survey) = widgetContract.passSurveyWidgetData(item)

    override fun refresh() {
        // This passes true, unlike the initial load in onCreateView, which passes false.
        viewModel.getSurveyList(true)
    }
}

/*
 * Shows a tappable survey card only when the module's survey list, optionally narrowed to one
 * category, is non-empty. getWidgetView inflates the template, then onCreateView gets a
 * SurveyViewModel keyed by moduleId, hides the card, observes the list and error streams, and
 * requests the list. The list observer filters the surveys, binds and themes the views, and
 * reports DONE to the host; the error observer reports ERROR. A tap asks the controller to load
 * surveys for categoryId.
 */
package com.melralor.survey.widgets.filteredWidget.android

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.survey.R
import com.melralor.survey.module.SurveyController
import com.melralor.survey.module.android.SurveyViewModel
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.engine.SurveyEngine
import com.melralor.survey.widgets.filteredWidget.FilteredWidgetController

class FilteredWidget(widgetController: MooWidgetController, val categoryId: String?) : MooWidget(widgetController), HostToWidget {
    private lateinit var viewModel: SurveyViewModel
    private lateinit var widgetView: View
    private val layout = R.layout.survey_filteredwidget_view
    private val widgetTemplate: WidgetTemplate by lazy { WidgetTemplate(viewResources) }
    private var filteredList: List<Survey> = listOf()

    private lateinit var backgroundView: MooImage
    private lateinit var backgroundCanvasView: MooShape
    private lateinit var titleView: MooText

    override fun refresh() {
        viewModel.getCovidSurveyList(true)
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun getWidgetView(context: Context): View {
        // Observers and the first request are set up only when inflate reports true.
        if (widgetTemplate.inflate(context, layout)) {
            widgetTemplate.view?.let {
                widgetView = it
            }
            onCreateView(context)
        }
        // Throws if the template still has no view after inflation.
        return widgetTemplate.view!!
    }

    private fun onCreateView(context: Context) {
        // Only a MooActivity context gets a view model and observers, and the same context also
        // serves as the ViewModelStoreOwner and LifecycleOwner.
        if (context is MooActivity) {
            val surveyEngine: SurveyEngine = (widgetController.moduleController as SurveyController).surveyEngine
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return SurveyViewModel(surveyEngine) as T
                }
            }

            // Keying by moduleId lets widgets of the same module share one SurveyViewModel; the
            // factory runs only when none exists yet under that key.
            viewModel = ViewModelProvider(context as ViewModelStoreOwner, factory).get(moduleId, SurveyViewModel::class.java)
            // Hide widget on load
            widgetView.visibility = View.GONE

            viewModel.surveyList().observe(context as LifecycleOwner) { list ->
                if (list.isNullOrEmpty()) {
                    widgetView.visibility = View.GONE
                } else {
                    filteredList = list
                    // Hide widget if filters results in empty list
                    categoryId?.let {
                        // Example: surveys in categories A, B and A with categoryId A leave two
                        // entries, and the title becomes the first one's category name; with a
                        // null categoryId all three stay.
                        filteredList = filteredList.filter { survey ->
                            survey.category.id == it
                        }
                    }

                    if (filteredList.isEmpty()) {
                        widgetView.visibility = View.GONE
                    } else {
                        widgetView.visibility = View.VISIBLE
                        widgetTemplate.showTitle(false)
                        // Views are looked up and themed again on every non-empty result, just
                        // before the title and background are bound.
                        getViews()
                        applyTheme()
                        titleView.text = filteredList[0].category.name
                        backgroundView.setImage(getImage("background"))
                        widgetView.setOnClickListener {
                            (widgetController as FilteredWidgetController).loadSurveyList(categoryId)
                        }
                    }
                }
                // DONE is reported after every list emission, including those that hide the card.
                host?.setState(this@FilteredWidget, State.DONE)
            }

            viewModel.covidSurveyListError().observe(context as LifecycleOwner) { msg ->
                if (filteredList.isEmpty()) {
                    widgetView.visibility = View.GONE
                }
                host?.setState(this@FilteredWidget, State.ERROR, msg)
            }

            widgetTemplate.stateLayout.setViewResources(viewResources)
            // The first request passes false, while refresh passes true.
            viewModel.getCovidSurveyList(false)
        }
    }

    private fun getViews() {
        backgroundView = widgetView.findViewById(R.id.background_image)
        backgroundCanvasView = widgetView.findViewById(R.id.background_canvas)
        titleView = widgetView.findViewById(R.id.title)
    }

    /**
     * A style missing from the theme leaves the matching view's current style as it is.
     */
    private fun applyTheme() {
        theme.getStyle("canvas")?.let {
            backgroundCanvasView.setStyle(it)
        }
        theme.getStyle("title")?.let {
            titleView.setStyle(it)
        }
    }

    companion object {
        const val TAG = "WidgetView"
    }
}

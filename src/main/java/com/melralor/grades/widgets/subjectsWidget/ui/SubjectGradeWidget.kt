/*
 * Shows one subject's grade components as a horizontal, paged list inside a widget template, and
 * routes data loading and clicks through the controller contract. getWidgetView inflates the
 * template, and onCreateView then wires up the adapter and page indicator, shows the fetching
 * state and requests data. The lateinit views and adapter must therefore exist before refresh or
 * any data callback runs. The repository answers through the WidgetRepositoryCommunication
 * callbacks, which update the adapter and report DONE, ERROR or RETRY to the host. A tapped grade
 * is passed back through the contract together with the subject contexts from the second
 * passDataToWidget.
 */
package com.melralor.grades.widgets.subjectsWidget.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.grades.R
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.data.SubjectGradeList
import com.melralor.grades.module.interfaces.WidgetRepositoryCommunication
import com.melralor.grades.widgets.OnSubjectGradeWidgetClick
import com.melralor.grades.widgets.SubjectGradeWidgetUiToControllerContract

class SubjectGradeWidget(private val contract: SubjectGradeWidgetUiToControllerContract, widgetController: MooWidgetController) :
    MooWidget(widgetController), WidgetRepositoryCommunication,
    HostToWidget, OnSubjectGradeWidgetClick {

    /**
     * This is assigned in onCreateView. Both passDataToWidget overloads that fill it depend on
     * that having run first.
     */
    lateinit var adapter : SubjectGradeWidgetAdapter

    private val layoutResId: Int = R.layout.grade_detail_widget_view_style

    private val widgetTemplate by lazy { WidgetTemplate(viewResources) }

    private lateinit var widgetView: View

    private lateinit var recyclerView: RecyclerView

    private lateinit var paginationLayout: PaginationLayout


    /**
     * This comes from the configuration's custom map. It is null when the key is missing and is
     * handed to the adapter unchanged.
     */
    private val isGeneric = widgetController.configuration.custom?.get("isGeneric") as Boolean?

    private var list : List<SubjectGrade> = listOf()

    private var moreDataList = listOf<SubjectContext>()

    /**
     * The value is stored as a string and parsed here, so "3" gives 3 and a missing key gives
     * null. A non-numeric string throws NumberFormatException while the widget is being
     * constructed.
     */
    private val widgetCount: Int? = (widgetController.configuration.custom?.get("widgetPageCount") as String?)?.toInt()

    override fun onResume() {super<HostToWidget>.onResume()}

    override fun onPause() {super<HostToWidget>.onPause()}


    override fun getWidgetView(context: Context): View {

        // onCreateView runs only when inflate reports true. Otherwise the template's current view
        // is returned unchanged, and the !! requires that view to be non-null.
        if (widgetTemplate.inflate(context, layoutResId)) {

            widgetTemplate.view?.let {
                widgetView = it
            }
            onCreateView(context)
        }

        return widgetTemplate.view!!

    }

    private fun onCreateView(context: Context) {



        widgetTemplate.setTitleToWidget(getString("grades"))

        recyclerView = widgetView.findViewById(R.id.recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The adapter starts with no items. passDataToWidget fills it later, using the same
        // isGeneric and widgetCount values.
        adapter = SubjectGradeWidgetAdapter(ArrayList<Component>(),this, isGeneric, widgetCount)

        recyclerView.adapter = adapter

        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)

        // Constructed only for its effect of linking the list to the page indicator; the instance
        // is not kept.
        PageController(recyclerView, paginationLayout)
        setImageToWidgetState()

        applyTheme()

        // The fetching state is set before getData, so it stays visible until a callback replaces
        // it.
        widgetTemplate.setState(State.FETCHING)

        widgetTemplate.stateLayout.setViewResources(viewResources)

        // This first load is not forced, because forceUpdate defaults to false.
        getData()

    }

    private fun setImageToWidgetState() {
        widgetTemplate.stateLayout.setFetchingImage(R.drawable.gif_placeholder)
        widgetTemplate.stateLayout.setRetryImage(R.drawable.gif_placeholder)
        widgetTemplate.stateLayout.setEmptyImage(R.drawable.gif_placeholder)
    }

    override fun refresh() {

        getData()

    }

    /**
     * The host is told DONE before the adapter is touched, whether or not the list is empty.
     */
    override fun passDataToWidget(data: SubjectGradeList) {
        list = data.list
        host?.setState(this, State.DONE)
        // Only the first entry's components are shown. Inside this branch the emptiness flag is
        // always false. An empty result still marks the host DONE and clears the adapter's
        // items.
        if(list.isNotEmpty()){
            adapter.loadItems(list[0].list, list.isEmpty(), widgetCount)
            adapter.notifyDataSetChanged()
        } else {
            adapter.loadItems(ArrayList<Component>(), true, widgetCount)
            adapter.notifyDataSetChanged()
        }
    }

    override fun passDataToWidget(data: SubjectGradeList, listSubjectContext: List<SubjectContext>) {
        // This only stores the contexts that clickSubjectGradeWidget later sends along with a
        // tapped grade.
        moreDataList = listSubjectContext
        host?.setState(this, State.DONE)
    }

    override fun passWidgetFailure(error: Exception) {
        // The template shows the error, and the same exception is reported to the host.
        widgetTemplate.setState(State.ERROR, exception = error)
        host?.setState(this, State.ERROR, error)
    }

    override fun passWidgetRetry() {
        widgetTemplate.setState(State.RETRY)
        host?.setState(this, State.RETRY)
    }

    override fun clickSubjectGradeWidget(data: SubjectGrade) {
        // Sends the latest stored contexts, which stay an empty list until the second
        // passDataToWidget runs.
        contract.passSubjectGradeWidgetData(data, moreDataList)
    }

    override fun clickGenericGradeWidget() {
        contract.clickGenericSubjectWidget()
    }


    fun applyTheme(){
        // The indicator is styled only when the theme defines "slider_circle". This needs
        // paginationLayout, which onCreateView assigns before calling this method.
        val style = this.theme.getStyle("slider_circle")
        style?.let {
            paginationLayout.setStyle(it)
        }

    }

    private fun getData(forceUpdate: Boolean = false) {

        // The widget passes itself, so the repository's results come back to the callbacks above.
        contract.syncSubjectGradeWidgetData(forceUpdate, this)
    }
}

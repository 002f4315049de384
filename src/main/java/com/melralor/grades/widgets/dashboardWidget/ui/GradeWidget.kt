/*
 * Shows subject grades as a horizontal, paged list on a dashboard. getWidgetView builds the view
 * once, sets the fetching state and asks the contract to sync grades. Results come back through
 * the passDataToWidget overloads, which reload the adapter and mark the host DONE. The failure and
 * retry callbacks set that state on both the template and the host. The adapter and views are
 * lateinit, so no callback may arrive before getWidgetView has run.
 */
package com.melralor.grades.widgets.dashboardWidget.ui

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
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.data.SubjectGradeList
import com.melralor.grades.module.interfaces.WidgetRepositoryCommunication
import com.melralor.grades.widgets.GradeWidgetUiToControllerContract
import com.melralor.grades.widgets.OnGradeWidgetClick

class GradeWidget(
	private val widgetContract: GradeWidgetUiToControllerContract,
	controller: MooWidgetController,
) : MooWidget(controller), WidgetRepositoryCommunication, HostToWidget,
	OnGradeWidgetClick {
	private val gradeWidgetLayout = R.layout.grade_widget_view
	private val widgetTemplate by lazy { WidgetTemplate(viewResources) }

	/**
	 * Read as a string from the custom configuration; null when the key is absent, and toInt
	 * throws if the text is not numeric.
	 */
	private val widgetCount =
		(widgetController.configuration.custom?.get("widgetPageCount") as String?)?.toInt()

	private lateinit var adapter: GradeWidgetAdapter
	private lateinit var recyclerView: RecyclerView
	private var list: List<SubjectGrade> = emptyList()
	/**
	 * Replaced only by the two-argument passDataToWidget, so the one-argument overload keeps the
	 * previous contexts.
	 */
	private var subjectList: List<SubjectContext> = emptyList()
	private lateinit var paginationLayout: PaginationLayout
	private lateinit var widgetView: View

	override fun getWidgetView(context: Context): View {
		// Setup runs only when inflate returns true; otherwise the existing template view is
		// returned as is.
		if (widgetTemplate.inflate(context, gradeWidgetLayout)) {
			widgetTemplate.view?.let { widgetView = it }
			onCreateView(context)
		}
		return widgetTemplate.view!!
	}

	private fun onCreateView(context: Context) {
		widgetTemplate.setTitleToWidget(moduleName)

		widgetView.findViewById<RecyclerView>(R.id.grade_widget_recycler_view).also {
			recyclerView = it
		}.run {
			layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
			// Built from the current list, which stays empty until a data callback has run.
			this@GradeWidget.adapter = GradeWidgetAdapter(list, this@GradeWidget, this@GradeWidget, widgetCount)
			recyclerView.adapter = this@GradeWidget.adapter
			isNestedScrollingEnabled = false
		}

		//set image to widget
		setImageToWidgetState()

		paginationLayout =
			widgetView.findViewById<PaginationLayout>(R.id.viewpager_pager_indicator)

		// Links scrolling to the indicator, so paginationLayout must be assigned before this line.
		PageController(recyclerView, paginationLayout)
		widgetTemplate.setState(State.FETCHING)
		widgetTemplate.stateLayout.setViewResources(viewResources)

		// Call the function to get grades data
		getData()

		// Runs last because it styles paginationLayout.
		applyTheme()
	}

	/** Sets the fetching, retry and empty state images of the widget  */
	private fun setImageToWidgetState() {
		widgetTemplate.stateLayout.setFetchingImage(R.drawable.gif_placeholder)
		widgetTemplate.stateLayout.setRetryImage(R.drawable.gif_placeholder)
		widgetTemplate.stateLayout.setEmptyImage(R.drawable.gif_placeholder)
	}

	/**
	 * Public, but it throws if called before onCreateView has assigned paginationLayout.
	 */
	fun applyTheme() {
		theme.getStyle("slider_circle")?.run {
			paginationLayout.setStyle(this)
		}
	}

	private fun getData(forceUpdate: Boolean = false) =
		widgetContract.syncGradeWidget(
			this,
			forceUpdate = forceUpdate,
		)

	/**
	 * Sends the clicked grade along with the most recently received subject contexts.
	 */
	override fun passGradeWidgetData(data: SubjectGrade) =
		widgetContract.passGradeWidgetData(data,subjectList)

	override fun clickGradeWidget()  = widgetContract.clickSubjectWidget()


	override fun passDataToWidget(data: SubjectGradeList) {
		list = data.list
		// The third argument tells the adapter whether the new list is empty.
		adapter.loadItems(list, widgetCount, list.isEmpty())
		adapter.notifyDataSetChanged()
		host?.setState(this, State.DONE)
	}

	override fun passDataToWidget(data: SubjectGradeList, listSubjectContext: List<SubjectContext>) {
		list = data.list
		subjectList = listSubjectContext
		adapter.loadItems(list, widgetCount, list.isEmpty())
		adapter.notifyDataSetChanged()
		host?.setState(this, State.DONE)
	}


	override fun passWidgetFailure(error: Exception) {
		widgetTemplate.setState(State.ERROR, exception = error)
		host?.setState(this, State.ERROR, error)
	}


	override fun passWidgetRetry() {
		widgetTemplate.setState(State.RETRY)
		host?.setState(this, State.RETRY)
	}

	/**
	 * Forces a sync instead of accepting whatever the contract may already hold.
	 */
	override fun refresh() {
		getData(true)
	}

}

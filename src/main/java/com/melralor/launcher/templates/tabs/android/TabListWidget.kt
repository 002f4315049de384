/*
 * Shows a titled widget with a row of tabs above a horizontal, page-snapping list, with one tab
 * and one page per type in the widget data, and keeps tab selection and scroll position in step.
 * getWidgetView inflates the layout and calls onCreateView, which finds the views and either asks
 * the contract for API data or, for a "local" source, builds the list at once. API results come
 * back through passApiWidgetDataToWidget, which rebuilds everything in setDataToList. The shared
 * isUserScrolling flag lets the scroll listener and the tab listener drive each other without
 * looping. Item clicks are routed to the contract by their urlMode.
 */
package com.melralor.launcher.templates.tabs.android

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.android.material.tabs.TabLayout
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.core.ui.components.widget.MooText
import com.melralor.launcher.R
import com.melralor.launcher.module.WidgetRepositoryCommunication
import com.melralor.launcher.module.WidgetUiToControllerContract
import com.melralor.launcher.module.data.Configuration
import com.melralor.launcher.module.data.TabData
import com.melralor.launcher.module.data.WidgetData
import com.melralor.launcher.templates.ListWidgetItemClick

class TabListWidget(
    private val contract: WidgetUiToControllerContract,
    widgetController: MooWidgetController,
    private var widgetData: WidgetData?,
    private val widgetId: String?
) : MooWidget(widgetController), HostToWidget, WidgetRepositoryCommunication ,
    ListWidgetItemClick{
    /**
     * Assigned only when the template inflates successfully; onCreateView reads it right after
     * that assignment.
     */
    private lateinit var widgetView: View
    private var mContext: Context? = null
    private lateinit var recyclerViewWidgetList: RecyclerView
    private lateinit var tabLayout: TabLayout
    private val layoutId: Int = R.layout.tabs_list_listwidget
    private val widgetTemplate: WidgetTemplate by lazy { WidgetTemplate(viewResources) }
    /**
     * Stays empty unless the controller context holds a "subject"; it is sent with every API
     * request.
     */
    private var token: String = ""
    private var adapter : TabListWidgetAdapter? = null
    /**
     * Kept so each rebuild can remove the previous scroll listener before adding a new one,
     * instead of stacking one more listener per refresh.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * True from SCROLL_STATE_DRAGGING until SCROLL_STATE_IDLE; while true, tab selections come
     * from the scroll listener and must not scroll the list themselves.
     */
    var isUserScrolling = false


    /**
     * The view setup runs only when inflate returns true; the final cast throws if the template
     * still has no view.
     */
    override fun getWidgetView(context: Context): View {
        if (widgetTemplate.inflate(context, layoutId)) {
            widgetTemplate.view?.let { widgetView = it }
            onCreateView(context)
        }
        return widgetTemplate.view as View
    }

    private fun onCreateView(context: Context) {
        // Views and context are set up only for a MooActivity; with any other context the lateinit
        // views stay unset and a later setDataToList would throw.
        if (context is MooActivity) {
            if (widgetController.context?.get("subject") != null) {
                token = (widgetController.context?.get("subject") as SubjectContext).token
            }
            mContext = context
            recyclerViewWidgetList = widgetView.findViewById(R.id.widget_item_list)
            tabLayout = widgetView.findViewById(R.id.headerLayoutTabs)
            // passConfigDataToWidget immediately sets DONE and then FETCHING again, or leaves DONE
            // for local data.
            host?.setState(this, State.FETCHING)
            passConfigDataToWidget(widgetData, widgetId)
            widgetData?.name?.let {
                widgetTemplate.setTitleToWidget(getString(it))
            }
            widgetTemplate.showTitle(widgetData?.name!=null)
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    /**
     * Does nothing while widgetData is null; a remote source is fetched again with the refresh
     * flag set to true.
     */
    override fun refresh() {
        widgetData?.let { widgetDto ->
            if (widgetDto.source != "local") {
                host?.setState(this, State.FETCHING)
                contract.getWidgetDataFromAPI(this, widgetDto, widgetId, true, token)
            } else
                host?.setState(this, State.DONE)
        }
    }

    private fun passConfigDataToWidget(widgetData: WidgetData?, widgetId: String?) {
        host?.setState(this, State.DONE)
        // A null widgetData also counts as not local here, so it takes the API path.
        if (widgetData?.source != "local") {
            host?.setState(this, State.FETCHING)
            contract.getWidgetDataFromAPI(this, this.widgetData, widgetId, false, token)
        } else {
            this.setDataToList(widgetData, false)
        }
    }

    /**
     * Rebuilds the tabs, adapter, layout manager and listeners on every call. With null data the
     * adapter becomes null, but the existing tabs are left in place, because removeAllTabs runs
     * only inside the let block.
     */
    private fun setDataToList(widgetData: WidgetData?, refresh: Boolean) {
        adapter = widgetData?.let {
            val tabDataArrayList = mutableListOf<TabData>()

            // set titles to the tabLayout
            tabLayout.removeAllTabs()
            // Tabs and pages are built in the same loop and in sortId order, so tab index i always
            // matches adapter position i. Example: types A(sortId 2) and B(sortId 1) give tab 0 =
            // B and tab 1 = A, each holding only the configurations whose typeId matches.
            widgetData.types?.sortedBy { it.sortId }?.forEach {
                val titleName = it.name
                val id = it.typeId
                val sortId = it.sortId
                val configurations: MutableList<Configuration> = mutableListOf()
                // set data to arraylist
                widgetData.configuration.forEach { configData ->
                    if (configData.typeId == id) {
                        configurations.add(configData)
                    }
                }
                tabDataArrayList.add(TabData(id, titleName, sortId, configurations))
                // tab title
                tabLayout.addTab(
                    tabLayout
                        .newTab()
                        .setCustomView(setCustomHeaderTab(titleName, mContext!!))
                )
            }

            if (tabDataArrayList.size > 1)
                tabDataArrayList.sortBy { it.sortId }

            TabListWidgetAdapter(
                tabDataArrayList,
                this,
                this,
                refresh
            )
        }
        recyclerViewWidgetList.adapter = adapter
        // A new layout manager is made on each rebuild, and both listeners below capture it.
        val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewWidgetList.layoutManager = linearLayoutManager

        //Move rec view when user select any tab
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // During a drag the selection comes from onScrolled, so scrolling here would fight
                // the user's gesture.
                if (!isUserScrolling) {
                    linearLayoutManager.scrollToPositionWithOffset(tab.position, 0)
                }
                // set theme as per selection
                applyTabHeaderSelectedTheme((tab.customView as LinearLayout).getChildAt(0) as MooText)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                //Change style for unselected tab
                applyTabHeaderUnSelectedTheme((tab.customView as LinearLayout).getChildAt(0) as MooText)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Colours the selection indicator with the "highlight" style's backgroundColor, if that
        // style and colour exist.
        applyTabSelectedHighlightTheme()
        //Move tab when user scroll rec view horizontally
        scrollListener?.let { recyclerViewWidgetList.removeOnScrollListener(it) }
        recyclerViewWidgetList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // If scrolling stopped, then change value of isUserScrolling
                    RecyclerView.SCROLL_STATE_IDLE -> isUserScrolling = false
                    // If user is scrolling RecyclerView, then change value of isUserScrolling
                    RecyclerView.SCROLL_STATE_DRAGGING -> isUserScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isUserScrolling) {
                    // Moving right (dx > 0) picks the last visible page, otherwise the first.
                    // Example: dragging from page 0 toward page 1 selects tab 1 as soon as page 1
                    // appears. A NO_POSITION result (-1) makes getTabAt return null, so no tab
                    // changes.
                    val currentVisibleItem = if (dx > 0) linearLayoutManager.findLastVisibleItemPosition() else linearLayoutManager.findFirstVisibleItemPosition()
                    tabLayout.getTabAt(currentVisibleItem)?.select()
                }
            }
        }.also { scrollListener = it })
        // attachToRecyclerView sets onFlingListener, so the PagerSnapHelper is attached only on
        // the first build and later rebuilds skip it.
        if (recyclerViewWidgetList.onFlingListener == null) {
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerViewWidgetList)
        }
        // The first tab was selected before the listener was added, so its selected style is
        // applied by hand here.
        tabLayout.getTabAt(tabLayout.selectedTabPosition)?.customView?.let { view ->
            applyTabHeaderSelectedTheme((view as LinearLayout).getChildAt(0) as MooText)
        }
    }

    /**
     * The MooText is built with the context parameter, while the wrapper uses mContext.
     */
    fun setCustomHeaderTab(title: String, context: Context): View {
        val linearLayoutMain = LinearLayout(mContext)
        linearLayoutMain.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        linearLayoutMain.orientation = LinearLayout.VERTICAL
        val id = View.generateViewId()
        val textView = MooText(context)
        textView.id = id
        textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        textView.text = title
        textView.gravity = Gravity.CENTER
        // set theme from view resource
        applyTabHeaderUnSelectedTheme(textView)
        linearLayoutMain.addView(textView)
        return linearLayoutMain
    }

    override fun passApiWidgetDataToWidget(widgetDTO: WidgetData) {
        host?.setState(this, State.DONE)
        // Stored so that a later refresh uses the newest data and its source.
        this.widgetData = widgetDTO
        setDataToList(widgetDTO, true)
    }

    override fun passWidgetFailure(exception: Exception) {
        host?.setState(this, State.ERROR, exception)
    }

    override fun passWidgetRetry() {
        host?.setState(this, State.RETRY)
    }

    /**
     * A null url or an unmatched urlMode does nothing. INTERNAL_BROWSER also needs a non-null
     * widgetId and passes getString of it to openWeb.
     */
    override fun onListWidgetItemClick(configData: Configuration) {
        when (configData.urlMode) {
            "EXTERNAL_BROWSER" -> {
                configData.url?.let { contract.openExternalBrowser(it) }
            }
            "INTERNAL_BROWSER" -> {
                configData.url?.let {
                    widgetId?.let { id ->
                        contract.openWeb(it, getString(id))
                    }
                }
            }
            "NAVIGATION" -> {
                configData.url?.let { contract.openDeepLink(it) }
            }
        }
    }

    /**
     * When the theme has no "selected" style, the text keeps its current style.
     */
    private fun applyTabHeaderSelectedTheme(mooText: MooText) {
        viewResources.theme.getStyle(
            "selected"
        ).let {
            if (it != null) {
                mooText.setStyle(it)
            }
        }
    }

    /**
     * When the theme has no "unselected" style, the text keeps its current style.
     */
    private fun applyTabHeaderUnSelectedTheme(mooText: MooText) {
        viewResources.theme.getStyle(
            "unselected"
        ).let {
            if (it != null) {
                mooText.setStyle(it)
            }
        }
    }

    private fun applyTabSelectedHighlightTheme() {
        viewResources.theme.getStyle(
            "highlight"
        ).let {
            it?.backgroundColor?.let(tabLayout::setSelectedTabIndicatorColor)
        }
    }

}

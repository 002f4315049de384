/*
 * Shows a horizontally paged carousel of banners in a dashboard widget and advances it on a
 * per-banner countdown. getWidgetView inflates the layout once and onCreateView wires the list,
 * snapping, page indicator and scroll listener, then asks the contract for data. The contract
 * answers through passDataToWidget, passWidgetRetry or passWidgetFailure. A single
 * MooCountDownTimer is kept for the banner in view; its stopedRunTimer callback scrolls to the
 * next banner, and reaching idle starts the next countdown. Dragging and onPause cancel the timer,
 * and onResume restarts it.
 */
package com.melralor.banner.widgets.dashboardWidget.ui

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.melralor.banner.R
import com.melralor.banner.module.data.Banner
import com.melralor.banner.module.data.BannerListData
import com.melralor.banner.module.interfaces.WidgetRepositoryCommunication
import com.melralor.banner.widgets.BannerWidgetClick
import com.melralor.banner.widgets.BannerWidgetUiToControllerContract
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.IndefinitePagerIndicator
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate

class BannerWidget(
    private val contract: BannerWidgetUiToControllerContract,
    widgetController: MooWidgetController
) : MooWidget(widgetController), WidgetRepositoryCommunication, BannerWidgetClick, HostToWidget,
    AdapterDataObserver, MooBannerTimerCommunication {

    private lateinit var widgetView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var containerGroup: Group
    private lateinit var indefinitePageIndicator: IndefinitePagerIndicator
    private lateinit var adapter: BannerWidgetAdapter
    /**
     * Guards against opening more than one detail screen from repeated taps; cleared by a click
     * that navigates and set again in onResume.
     */
    private var detailShow: Boolean = true
    private var bannerList: List<Banner> = listOf()
    /**
     * At most one timer is kept; every new one replaces this reference only after the old one is
     * cancelled.
     */
    private var mooCountDownTimer: MooCountDownTimer? = null
    /**
     * Stays false until the first onResume, so the resume that follows creation does not start a
     * timer.
     */
    private var isCreateHostView: Boolean = false

    private val layoutResId: Int = R.layout.banner_dashboard_widget_view

    private val widgetTemplate: WidgetTemplate by lazy {
        WidgetTemplate(viewResources)
    }

    /**
     * Restarts the countdown for whichever banner is now in view when notified of a data change.
     */
    override fun onChanged() {
        executeTimerTask()
    }

    private fun getVisibleItemPosition(): Int {
        val layoutManager: LinearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition: Int =
            layoutManager.findFirstCompletelyVisibleItemPosition()
        // The layout manager reports -1 when no item is fully visible, such as mid-swipe; this
        // falls back to the first banner.
        return if (firstVisiblePosition == -1)
            INIT_POSITION
        else
            firstVisiblePosition
    }

    private fun executeTimerTask() {
        if (bannerList.size >= INIT_POSITION) {
            loadTimerTask()
        }
    }

    private fun loadTimerTask() {
        // Cancelling first keeps two countdowns from running at once and advancing the carousel
        // twice.
        mooCountDownTimer?.cancel()

        val currentPosition = getVisibleItemPosition()

        // The position can be past the end if the list shrank, so it is checked before indexing.
        if (bannerList.isNotEmpty() && bannerList.size > currentPosition) {
            val item = bannerList[currentPosition]
            // Exposure time is in seconds; for example, 5 becomes 5000 milliseconds for the timer.
            mooCountDownTimer = MooCountDownTimer(this, item.exposureTime.secondsToLong())
            mooCountDownTimer?.start()
        }
    }

    private fun smoothScrollToPosition() {
        val nextPosition: Int = getVisibleItemPosition() + 1
        // Wraps around: with 3 banners and banner 2 in view, the next position 3 is out of range,
        // so it scrolls back to 0.
        if (nextPosition >= adapter.itemCount) {
            recyclerView.smoothScrollToPosition(INIT_POSITION)
            return
        }
        recyclerView.smoothScrollToPosition(nextPosition)
    }

    private fun stopTimerCount() {
        mooCountDownTimer?.cancel()
    }

    private fun onScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A user swipe stops the auto-advance so the carousel does not move under the
                // finger.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    stopTimerCount()
                }

                // Idle follows both user swipes and automatic scrolls once snapping settles, so
                // this is what chains one countdown to the next.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadTimerTask()
                }
            }
        })
    }

    override fun stopedRunTimer() {
        smoothScrollToPosition()
    }

    /**
     * Order matters: recyclerView must be set before the indicator, snap helper and scroll
     * listener attach to it, and containerGroup and the indicator must be set before getData,
     * since the data callback uses them.
     */
    private fun onCreateView(context: Context) {
        widgetTemplate.showTitle(false)
        recyclerView = widgetView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter starts with the current list, which is empty on first creation, and is
        // refilled in passDataToWidget.
        adapter = BannerWidgetAdapter(bannerList, this, this)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        setImageToWidgetState()
        containerGroup = widgetView.findViewById(R.id.containerGroup)
        indefinitePageIndicator = widgetView.findViewById(R.id.indefinite_page_indicator)
        indefinitePageIndicator.attachToRecyclerView(recyclerView)
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        widgetTemplate.setState(State.FETCHING)
        applyTheme()
        onScrollListener()
        getData()
    }

    override fun onResume() {
        //It manage state when used app is resume flow
        if (isCreateHostView) {
            loadTimerTask()
        }
        isCreateHostView = true
        detailShow = true
    }

    override fun onPause() {
        stopTimerCount()
    }

    /**
     * Forces the contract to sync again instead of reusing data it already has.
     */
    override fun refresh() {
        getData(true)
    }

    private fun setImageToWidgetState() {
        widgetTemplate.stateLayout.setFetchingImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setRetryImage(getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setEmptyImage(getImage("gif_placeholder"))
    }

    override fun getWidgetView(context: Context): View {

        // Load view
        if (widgetTemplate.inflate(context, layoutResId)) {
            widgetTemplate.view?.let {
                widgetView = it
            }
            onCreateView(context)
        }

        // Return widget's view
        return widgetTemplate.view!!
    }

    override fun passDataToWidget(listData: BannerListData) {
        // A null list is treated as empty.
        bannerList = listData.list ?: arrayListOf()

        if (bannerList.isNotEmpty()) {
            containerGroup.visibility = View.VISIBLE
            // With a single banner there is nothing to page through, so the indicator is hidden.
            if (bannerList.size == 1) {
                indefinitePageIndicator.visibility = View.GONE

            } else {
                indefinitePageIndicator.visibility = View.VISIBLE
            }
            adapter.loadItems(bannerList)
            adapter.notifyDataSetChanged()
            host?.setState(this, State.DONE)
            executeTimerTask()
        } else {
            // Empty data still reports DONE to the host but shows no content and hides the
            // carousel.
            widgetTemplate.setState(State.NONE)
            host?.setState(this, State.DONE)
            containerGroup.visibility = View.GONE
        }
    }

    override fun passWidgetRetry() {

        widgetTemplate.setState(State.RETRY)
        host?.setState(this, State.RETRY)
    }

    override fun passWidgetFailure(error: Exception) {

        widgetTemplate.setState(State.ERROR, exception = error)
        host?.setState(this, State.ERROR, error)
    }

    override fun bannerDetailViaWidgetClick(data: Banner) {

        MooLog.d(TAG, "Banner selected: $data")
        // The analytics event is sent for every tap, even when navigation is skipped.
        sendAnalyticsEvent(data)
        // Navigation needs a URL and an unused detailShow; the banner's title is replaced with the
        // module name before it is passed on.
        if (detailShow == true && data.url != null) {
            data.title = moduleName
            contract.bannerDetailViaWidgetClick(data)
            detailShow = false
        }
    }

    override fun goToBannerListViaWidgetClick() {
        contract.goToBannerListViaWidgetClick()
    }

    private fun getData(forceUpdate: Boolean = false) {
        contract.syncDashboardBannerWidget(this, forceUpdate)
    }

    private fun applyTheme() {
        // The indicator is styled only if the theme supplies both styles.
        theme.getStyle("circle_on")?.let { style1 ->
            theme.getStyle("circle_off")?.let { style2 ->
                indefinitePageIndicator.setStyle(
                    style1 = style1,
                    style2 = style2,
                    pix = 4f
                )
            }
        }
    }

    private fun sendAnalyticsEvent(item: Banner) {
        // URL and item id are added only when present; the other keys are always sent, with
        // templateId used for both component and template id.
        val analyticsArgs = HashMap<String, Any>()
        if (item.url != null) {
            analyticsArgs[MooAnalyticsParams.URL] = item.url!!
        }
        if (item.id != null) {
            analyticsArgs[MooAnalyticsParams.ITEM_ID] = item.id!!
        }
        analyticsArgs[MooAnalyticsParams.COMPONENT_ID] = templateId
        analyticsArgs[MooAnalyticsParams.MODULE_ID] = moduleId
        analyticsArgs[MooAnalyticsParams.MODULE_NAME] = moduleName
        analyticsArgs[MooAnalyticsParams.TEMPLATE_ID] = templateId
        analyticsArgs[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.SELECT
        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_INTERACTION, analyticsArgs)
    }

    /**
     * Multiplies as Int before widening, so 30 seconds becomes 30000L.
     */
    private fun Int.secondsToLong() = (this * MILLIS).toLong()

    companion object {
        const val INIT_POSITION = 0
        const val MILLIS = 1000
        private const val TAG = "BannerWidget"
    }
}

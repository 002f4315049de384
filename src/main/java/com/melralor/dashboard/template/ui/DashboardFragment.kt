/*
 * Runs a dashboard screen that stacks widget views supplied by the template controller and
 * overlays alerts fetched through an activity-scoped view model. onCreate subscribes to alert
 * responses, onViewCreated builds a WidgetListManager over the widget/state map and adds each
 * widget's view, and onResume requests alerts and restores the saved permanent alert. Each alert
 * response updates a text bar for the permanent alert and reassigns popupAlerts, whose observer
 * redraws popups in a full-screen overlay attached to the activity window's root view. Popup seen
 * flags are written back to the view model so that later responses can carry them over.
 * widgetManager is only assigned in onViewCreated, so onResume, onPause and the state callbacks
 * depend on that having run.
 */
package com.melralor.dashboard.template.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooWidget
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.publicinterfaces.WidgetToHost
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getLocale
import com.melralor.dashboard.R
import com.melralor.dashboard.module.data.PermanentAlert
import com.melralor.dashboard.module.data.PopupAlert
import com.melralor.dashboard.module.data.UrlMode
import com.melralor.dashboard.module.ui.DashboardViewModel
import com.melralor.dashboard.template.DashboardController
import com.melralor.dashboard.template.DashboardTemplateController
import com.melralor.dashboard.template.WidgetListManager
import com.melralor.dashboard.template.WidgetManagerCommunication

import kotlin.properties.Delegates

/**
 * Serves as host for every widget (each gets host set to this fragment) and as the callback target
 * through which WidgetListManager reports state, sync completion and status alerts.
 */
class DashboardFragment : MooFragment(), WidgetToHost, WidgetManagerCommunication {

    companion object {
        const val TAG = "DashboardFragment"
    }

    /**
     * Obtained from the activity, so the saved popups and permanent alert outlive this fragment's
     * view and instance.
     */
    private lateinit var dashboardViewModel: DashboardViewModel
    private var isRefreshing = false
    private lateinit var nonBlockerAlert: MooText
    /**
     * Overlay attached to the window root; null whenever no popup overlay exists, and created on
     * demand by getPopupContainer.
     */
    private var popupContainer: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MooLog.d(TAG, "onCreate")
        // activity!! throws if the fragment is not attached to an activity.
        dashboardViewModel = ViewModelProviders.of(activity!!).get(DashboardViewModel::class.java)
        // Registered with the fragment itself as lifecycle owner, so the observer stays active
        // across view recreation until onDestroy.
        viewModelObservers()
    }

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var widgetContainer: LinearLayout
    /**
     * Computed once per fragment instance on first read in onViewCreated; a recreated view reuses
     * the same widget objects and states.
     */
    private val mWidgetState by lazy { getWidgetList() }
    private lateinit var widgetManager: WidgetListManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        MooLog.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_dashboard_view, container, false)
        findViews(view)
        return view
    }

    private fun findViews(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh)
        widgetContainer = view.findViewById(R.id.widget_container)
        nonBlockerAlert = view.findViewById(R.id.permanent_alert)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MooLog.d(TAG, "onViewCreated")
        // A pull forces an alert fetch (true, unlike onResume) and refreshes all widgets; the
        // spinner stays until syncFinished, showErrorAlert or showMaintenanceAlert clears it.
        swipeRefreshLayout.setOnRefreshListener {
            dashboardViewModel.getAlerts(true)
            widgetManager.refreshAllWidgets()
        }
        // Must be assigned before onResume, which calls widgetManager.onResume; the refresh
        // listener above reads it only when invoked.
        widgetManager = WidgetListManager(mWidgetState, this)
        addWidgetsToView()
    }

    private fun addWidgetsToView() {
        // Iterates keys in the order built by getWidgetList, which keeps the controller's list
        // order.
        for (widget in mWidgetState) {
            addWidget(widget.key)
        }
    }

    private fun addWidget(widget: MooWidget) {
        // A widget can return the same view after this fragment's view is recreated, so it is
        // detached from its old parent first, because addView rejects a child that already has a
        // parent.
        widget.getWidgetView(requireContext()).also {
            (it.parent as? ViewGroup)?.removeView(it)
            widgetContainer.addView(it)
        }
    }

    override fun setState(widget: MooWidget, state: State, exception: Exception?) {
        widgetManager.setState(widget, state, exception)
    }

    override fun setState(widget: MooWidget, state: State) {
        widgetManager.setState(widget, state)
    }

    private fun onSyncFinished() {
        isRefreshing = false
        swipeRefreshLayout.isRefreshing = false
        // The status key is moduleId plus template id, the same key every enqueue here uses, so
        // only this template's message is removed.
        StatusManager.removeMessage(templateController.moduleController.moduleId + templateController.id)
    }

    override fun syncFinished() {
        isRefreshing = false
        swipeRefreshLayout.isRefreshing = false
        StatusManager.removeMessage(templateController.moduleController.moduleId + templateController.id)
    }

    /**
     * Shows the error with the default duration and then ends the refresh as a finished sync
     * would.
     */
    override fun showErrorAlert() {
        val style = theme.getStyle("top_box_txt_grey")
        StatusManager.enqueueMessage(
            getString("statusErrorMessage"),
            templateController.moduleController.moduleId + templateController.id,
            style
        )
        onSyncFinished()
    }

    /**
     * Sticky and without ending the sync, so the message and spinner persist while retries
     * continue until a later finish or error call removes them.
     */
    override fun showRetryAlert() {
        val style = theme.getStyle("top_box_txt_grey")
        StatusManager.enqueueMessage(
            getString("statusRetryingMessage"),
            templateController.moduleController.moduleId + templateController.id,
            style,
            StatusManager.Duration.STICKY
        )
    }

    override fun showMaintenanceAlert() {
        val style = theme.getStyle("maintenanceStatus")
        StatusManager.enqueueMessage(
            getString("maintenanceList"),
            templateController.moduleController.moduleId + templateController.id,
            style
        )
        onSyncFinished()
    }

    /**
     * Redraws popups only when the new list differs by element-wise equals; assigning an equal
     * list leaves the current popups untouched.
     */
    private var popupAlerts: List<PopupAlert> by Delegates.observable(emptyList()) { _, old, new ->
        if (old != new) showPopups()
    }

    private fun viewModelObservers() {
        dashboardViewModel.observableAlerts().observe(this) { response ->
            MooLog.d(TAG, "onAlertResponse")
            val newPopUpAlerts = response.popup
            // When the view model holds earlier popups, their seen flags are copied onto matching
            // new alerts; otherwise the response list is used as is.
            popupAlerts =
                dashboardViewModel.getPopupAlerts()?.let { old -> restorePopupsState(response.popup, old) }
                    ?: newPopUpAlerts

            val newPermanent: PermanentAlert? = response.permanent

            // A null permanent alert hides the bar; the value is saved either way so onResume can
            // show it again.
            newPermanent?.let { alert ->
                showPermanentAlert(alert)
            } ?: hidePermanentAlert()
            dashboardViewModel.savePermanentAlert(newPermanent)
        }
    }

    private fun showPermanentAlert(alert: PermanentAlert) {
        theme.getStyle(alert.style)?.let(nonBlockerAlert::setStyle)
        // Clears any listener from a previous alert, so an alert without a url is not left
        // clickable.
        nonBlockerAlert.setOnClickListener(null)
        alert.url?.let {
            nonBlockerAlert.setOnClickListener {
                openUrl(alert.id, alert.url, alert.urlMode, alert.title)
            }
            // With a url the title gets a tappable "more information" suffix; without one only the
            // plain title is shown.
            nonBlockerAlert.setText(addMoreInfo(alert.title))
        } ?: nonBlockerAlert.setText(alert.title)

        nonBlockerAlert.visibility = View.VISIBLE
    }

    /**
     * Builds the title followed by a space, then the localized "moreInformation" text uppercased
     * in the app locale, underlined and sized 10 dip because AbsoluteSizeSpan's second argument is
     * true.
     */
    private fun addMoreInfo(titles: String?): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        val titleSpan = SpannableString("$titles ")

        val moreInformation =
            getString("moreInformation").toUpperCase(AndroidApplication.applicationContext().getLocale())
        val moreInformationSpan = SpannableString(moreInformation)
        moreInformationSpan.setSpan(UnderlineSpan(), 0, moreInformationSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        moreInformationSpan.setSpan(
            AbsoluteSizeSpan(10, true),
            0,
            moreInformationSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sb.append(titleSpan).append(moreInformationSpan)

        return sb
    }

    private fun hidePermanentAlert() {
        nonBlockerAlert.visibility = View.GONE
    }

    private fun getWidgetList(): MutableMap<MooWidget, State> {
        // Throws ClassCastException if the template controller is not a
        // DashboardTemplateController.
        val widgetList = (templateController as DashboardTemplateController).getWidgetList()

        // Each widget gets this fragment as host and starts in FETCHING; a widget listed twice
        // ends up as a single map entry.
        return widgetList.map { it.apply { host = this@DashboardFragment } to State.FETCHING }
            .toMap().toMutableMap()
    }

    override fun onResume() {
        super.onResume()
        removeTitle()
        removeSubtitleHeaderMenu()
        showCompanyLogo()
        MooLog.d(TAG, "onResume")
        dashboardViewModel.getAlerts(false)
        // Shows the last saved permanent alert at once, before the new alert response arrives.
        dashboardViewModel.getPermanentAlert()?.let(::showPermanentAlert)
        widgetManager.onResume()
        // The overlay lives on the activity window rather than this fragment's view, so it is
        // hidden on pause and shown again on resume to avoid covering other screens.
        showPopupContainer()
    }

    override fun onPause() {
        super.onPause()
        widgetManager.onPause()
        hidePopupContainer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the overlay from the window, since it is not part of the fragment's view
        // hierarchy.
        removePopupContainer()
        popupContainer = null
    }

    private fun getAlertsToShow(alerts: List<PopupAlert>): List<PopupAlert> {
        // Keeps only alerts whose seen is exactly false; a null seen is not shown.
        return alerts.filter { it.seen == false }
    }

    /**
     * Compares the new popups with the last used popups.
     * If new alert is not recurrent, just get the old seen value and assign to the new alert
     * otherwise, maintain the new value.
     */
    private fun restorePopupsState(
        new: List<PopupAlert>,
        old: List<PopupAlert>
    ): List<PopupAlert> {
        // Matches each new alert to the first old alert with the same id and mutates the new
        // objects in place; new ids without a match keep their own seen value.
        new.forEach { newAlert ->
            val oldAlert = old.firstOrNull { it.id == newAlert.id }
            oldAlert?.let {
                if (!newAlert.isRecurrent) newAlert.seen = oldAlert.seen
            }
        }
        return new
    }

    private fun showPopups() {
        // Drops the whole overlay first, so every unseen popup is redrawn from scratch rather than
        // stacked on old views.
        removePopupContainer()
        getAlertsToShow(popupAlerts).forEach { showPopup(it) }
    }

    private fun showPopup(popup: PopupAlert) {
        // A popup skipped here is not drawn again until popupAlerts changes.
        if (!isVisible) return
        MooLog.d(TAG, "popup: ${popup.title}")
        val context = context ?: return
        // Inflated without a parent; its layout params are supplied by addPopup.
        val popupView = LayoutInflater.from(context).inflate(R.layout.dashboard_popup_alert, null)
        val popupBackground = popupView.findViewById<ViewGroup>(R.id.popup_background)
        val closeBtn = popupView.findViewById<MooImage>(R.id.close_button)
        val image = popupView.findViewById<MooImage>(R.id.popup_image)
        val group = popupView.findViewById<Group>(R.id.popup_group)
        val progress = popupView.findViewById<ProgressBar>(R.id.popup_progress)
        val imageViewBackground =
            popupView.findViewById<ConstraintLayout>(R.id.popup_image_container)


        val imageViewStyle = viewResources.theme.getStyle("alerts_popup_imageViewBg")
        if (imageViewStyle != null) {
            imageViewStyle.backgroundColor?.let { colorInt ->
                imageViewBackground.setBackgroundColor(colorInt)
            }
            imageViewStyle.backgroundOpacity?.let { opacity ->
                imageViewBackground.background.alpha = (opacity * 2.55).toInt()
            }
        } else {
            imageViewBackground.setBackgroundColor(Color.WHITE)
        }


        closeBtn.setImage(getImage("dashboardclose"))
        // Closing records the analytics event, marks the popup seen and removes it; removing the
        // last popup also removes the overlay.
        closeBtn.setOnClickListener {
            sendPopupInteractionAnalyticsEvent(popup.id, PopupInteraction.CLOSE)
            markPopupAsSeen(popup)
            removePopup(popupView)
        }

        // Only popups with a url react to taps on the image.
        if (popup.url != null) {
            image.setOnClickListener {
                sendPopupInteractionAnalyticsEvent(popup.id, PopupInteraction.TAP)
                markPopupAsSeen(popup)
                openUrl(popup.id, popup.url, popup.urlMode, popup.title)
                removePopup(popupView)
            }
        }

        MooLog.d(TAG, popup.imageUrl)
        // On a successful load the content replaces the progress bar and a view event is sent; on
        // failure the popup is removed without being marked seen, so it can appear on the next
        // redraw.
        val loaded: (Boolean) -> Unit = { isLoaded ->
            if (isLoaded) {
                group.visibility = View.VISIBLE
                progress.visibility = View.INVISIBLE
                sendPopupViewAnalyticsEvent(popup.id)
            } else removePopup(popupView)
        }
        image.fromUrl(popup.imageUrl, loaded)
        addPopup(popupView)
    }

    private fun addPopup(popupView: View) {
        getPopupContainer().let {
            // Animates the insertion of the popup inside the overlay.
            TransitionManager.beginDelayedTransition(
                it,
                TransitionSet().addTransition(AutoTransition())
            )
            it.addView(
                popupView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    private fun removePopup(view: View) {
        // When the last popup is removed, the full-screen overlay is removed as well.
        popupContainer?.run {
            removeView(view)
            //If popup is the last, it removes the 'all screen popup' container.
            if (childCount == 0) {
                removePopupContainer()
            }
        }
    }

    private fun getPopupContainer(): ViewGroup {
        // Reuses the existing overlay so all popups stack in one container.
        popupContainer?.let { return it }
        val view =
            activity?.window?.decorView?.rootView as? ViewGroup //If rootview is not a viewgroup, there won't be the maincontainer.
        TransitionManager.beginDelayedTransition(
            view,
            TransitionSet().addTransition(AutoTransition())
        )
        val container = FrameLayout(requireContext()).apply {
            id = View.generateViewId()
        }
        val backgroundStyle = viewResources.getStyle("alerts_popup_background")
        if (backgroundStyle != null) {
            backgroundStyle.backgroundColor?.let { colorInt ->
                container.setBackgroundColor(colorInt)
            }
            backgroundStyle.backgroundOpacity?.let { opacity ->
                container.background.alpha = (opacity * 2.55).toInt()
            }
        } else {
            // Without a themed style the overlay is black at alpha 99 of 255.
            container.setBackgroundColor(Color.argb(99, 0, 0, 0))
        }
        view?.addView(
            container,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Cached so that later popups and removePopup operate on the same container.
        popupContainer = container
        return container
    }

    private fun showPopupContainer() {
        popupContainer?.let {
            TransitionManager.beginDelayedTransition(
                it,
                TransitionSet().addTransition(AutoTransition())
            )
            it.visibility = View.VISIBLE
        }

    }

    private fun hidePopupContainer() {
        popupContainer?.visibility = View.GONE
    }

    private fun removePopupContainer() {
        val view = activity?.window?.decorView?.rootView as? ViewGroup
        TransitionManager.beginDelayedTransition(
            view,
            TransitionSet().addTransition(AutoTransition())
        )
        // Clearing the field lets the next popup create a fresh overlay.
        popupContainer?.let { container ->
            view?.removeView(container)
            popupContainer = null
        }
    }

    private fun markPopupAsSeen(popup: PopupAlert) {
        //Already seen. Just return.
        if (popup.seen == true) return
        // Mutates the shared alert object and saves the whole list, so restorePopupsState can
        // carry the flag over to the next response; popupAlerts is not reassigned, so no redraw is
        // triggered.
        popup.seen = true
        dashboardViewModel.savePopupAlerts(popupAlerts)
    }

    /**
     * Returns false when id or url is null or the mode is NONE; otherwise returns the result of
     * the controller call, casting templateController to DashboardController.
     */
    private fun openUrl(id: String?, url: String?, urlMode: UrlMode, title: String? = null): Boolean {
        if (id == null || url == null) return false
        return when (urlMode) {
            UrlMode.EXTERNAL_BROWSER -> (templateController as DashboardController).openExternalBrowser(
                url
            )
            UrlMode.INTERNAL_BROWSER -> {
                (templateController as DashboardController).openWeb(id, url, title)
            }
            UrlMode.NAVIGATION -> {
                (templateController as DashboardController).openDeepLink(url)
            }
            UrlMode.NONE -> {
                false
            }
        }
    }

    /**
     * Sends a view-interaction event tagged as a popup with its id, module and template
     * identifiers, and TAP or CLOSE as the type.
     */
    private fun sendPopupInteractionAnalyticsEvent(id: String, type: PopupInteraction) {
        val params = mutableMapOf<String, Any>()
        params[MooAnalyticsParams.COMPONENT_ID] = "popup"
        params[MooAnalyticsParams.ITEM_ID] = id
        params[MooAnalyticsParams.MODULE_ID] = moduleId
        params[MooAnalyticsParams.MODULE_NAME] = moduleName
        params[MooAnalyticsParams.TEMPLATE_ID] = templateId
        params[MooAnalyticsParams.TYPE] = when (type) {
            PopupInteraction.TAP -> MooAnalyticsTypeValue.TAP
            PopupInteraction.CLOSE -> MooAnalyticsTypeValue.CLOSE
        }
        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_INTERACTION, params)
    }

    /**
     * Sends a view-item event with the same identifying parameters but no interaction type, once
     * the popup image has loaded.
     */
    private fun sendPopupViewAnalyticsEvent(id: String) {
        val params = mutableMapOf<String, Any>()
        params[MooAnalyticsParams.COMPONENT_ID] = "popup"
        params[MooAnalyticsParams.ITEM_ID] = id
        params[MooAnalyticsParams.MODULE_ID] = moduleId
        params[MooAnalyticsParams.MODULE_NAME] = moduleName
        params[MooAnalyticsParams.TEMPLATE_ID] = templateId
        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_ITEM, params)
    }

    private enum class PopupInteraction {
        TAP, CLOSE;
    }

    override fun removeMe(widget: MooWidget) {
        //Nothing to do here.
    }
}

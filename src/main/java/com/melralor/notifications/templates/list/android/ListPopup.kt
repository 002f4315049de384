/*
 * Builds and shows a full-width popup that lists notifications, and acts as its own lifecycle
 * owner so that LiveData observers live only as long as one popup. show() works as a toggle: if
 * the popup is open it is dismissed, otherwise popup() builds the window, view model, adapter,
 * swipe handling and observers, then the lifecycle moves to STARTED and the window is shown. Lists
 * that arrive replace mainList, report unseen items to analytics and refresh the adapter, and each
 * delete result triggers a re-fetch. Dismissing sets the lifecycle to DESTROYED and clears the
 * window reference, so the next show() builds everything again.
 */
package com.melralor.notifications.templates.list.android

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.ListState
import com.melralor.core.utils.showAsToast
import com.melralor.notifications.databinding.NotificationsListBinding
import com.melralor.notifications.module.ModuleController
import com.melralor.notifications.module.NotificationsOperations
import com.melralor.notifications.module.android.NotificationHelper
import com.melralor.notifications.module.android.NotificationViewModel
import com.melralor.notifications.module.data.Mode
import com.melralor.notifications.module.data.Notification
import com.melralor.notifications.module.data.NotificationData
import com.melralor.notifications.templates.list.ListController
import com.melralor.notifications.templates.list.TemplateController

/**
 * Serves as the adapter's click listener and as the LifecycleOwner that every view-model observer
 * in popup() is bound to.
 */
class ListPopup(private val templateController: MooTemplateController) : ListAdapter.OnClickItem,
    LifecycleOwner {

    /**
     * Non-null only between show() and dismissal; show() reads it to decide whether to open or
     * close.
     */
    private var popupWindow: PopupWindow? = null
    private var itemDecoration: DividerItemDecoration? = null
    /**
     * Assigned in popup(), so getParent() and anything else that reads it may only run after
     * popup() has run once.
     */
    private lateinit var activity: MooActivity
    /**
     * A new registry is created on each popup() call; calling getLifecycle() before the first call
     * throws, because the property is lateinit.
     */
    private lateinit var lifecycleRegistry: LifecycleRegistry

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    /**
     * Stays null until popup() runs, so markAllAsRead() and markAsRead() do nothing before the
     * first show().
     */
    internal var viewModel: NotificationViewModel? = null

    val viewResources: MooViewResources by lazy {
        MooViewResources(
            templateController.moduleController.moduleId,
            templateController.id
        )
    }
    val theme: MooTheme by lazy { viewResources.theme }

    /**
     * Stays 0 unless the "deleteBG" style has a background color; it is passed to the swipe
     * callback.
     */
    private var backgroundNotificationColor: Int = 0

    /**
     * Replaced by a new list each time data arrives; the swipe and clean-all handlers read this
     * property when they fire, so they act on the latest list.
     */
    internal var mainList = mutableListOf<Notification>()

    private fun popup(): PopupWindow {
        // Read on every build, so the popup attaches to whichever activity is current at that
        // moment.
        activity = Navigator.currentActivity

        itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)

        // Both casts throw ClassCastException if the controller or its module controller is of a
        // different type.
        val repository =
            (templateController as TemplateController)
                .moduleController as ModuleController
        val repo = repository.repository

        // The factory runs only when the activity's store has no NotificationViewModel yet; later
        // builds get the existing instance, and the new repo is ignored.
        viewModel = ViewModelProviders.of(
            activity as FragmentActivity,
            object : ViewModelProvider.Factory {
                // builds the view model with the module's repository
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return NotificationViewModel(repo) as T
                }
            }
        ).get(NotificationViewModel::class.java)

        val binding = NotificationsListBinding.inflate(LayoutInflater.from(activity))
        val view = binding.root
        val parent = getParent()
        // Matches the width of the screen and the height of the activity's fragment container.
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, parent.height)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isFocusable = true
        popupWindow.isClippingEnabled = true
        popupWindow.isOutsideTouchable = true
        // Moving to DESTROYED removes every observer registered with this owner, so observers from
        // an old build never fire into a dismissed window.
        popupWindow.setOnDismissListener {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            this.popupWindow = null
        }
        // A touch outside the window is consumed and dismissal is delayed by 300 ms; every other
        // event returns false and is handled normally.
        popupWindow.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                Handler().postDelayed({ closePopup() }, 300)
                return@setTouchInterceptor true
            }

            return@setTouchInterceptor false
        }

        // Must exist before the observe() calls below. In CREATED state the observers are
        // registered but inactive, so no values arrive until show() moves to STARTED.
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        val list = binding.notificationsList
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.notificationsHeader.text = this.getString("headerTitle")
        binding.cleanAllTxt.text = this.getString("cleanAllTitle")

        binding.notificationListState.setViewResources(viewResources)
        binding.notificationListState.swipeRefreshLayout = binding.notificationsRefreshLayout

        applyTheme(binding)

        val adapter = ListAdapter(this, this, mainList)

        itemDecoration?.let { list.addItemDecoration(it) }
        list.adapter = adapter

        // Pull-to-refresh shows the refreshing state and asks for the list with the flag set to
        // true, just as the delete observers do.
        binding.notificationsRefreshLayout.setOnRefreshListener {
            binding.notificationListState.setState(ListState.REFRESHING)
            viewModel?.getNotificationList(true)
        }

        // The delete permission controls both swipe-to-delete and the clean-all label; without it
        // neither is offered.
        if (templateController.moduleController.isUserAllowed(
                NotificationsOperations.delete,
                false
            )
        ) {
            val drawable = ContextCompat.getDrawable(activity, getImage("delete"))

            // Read before the callback is created, because the color is passed to its constructor.
            theme.getStyle("deleteBG")?.backgroundColor?.toInt()?.let {
                backgroundNotificationColor = it
            }

            val swipeHandler =
                object : SwipeToDeleteCallback(activity, backgroundNotificationColor, drawable) {
                    // For example, swiping row 2 sends a delete for mainList[2]'s notificationId,
                    // then removes that entry locally and animates its removal.
                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                        if (!mainList.isNullOrEmpty()) {
                            viewModel?.deleteNotificationList(mainList[viewHolder.adapterPosition].notificationId)
                        }
                        mainList.removeAt(viewHolder.adapterPosition)
                        adapter.notifyItemRemoved(viewHolder.adapterPosition)
                    }
                }

            ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.notificationsList)
            binding.cleanAllTxt.visibility = View.VISIBLE
            binding.seperatorLine.visibility = View.VISIBLE
        } else {
            binding.cleanAllTxt.visibility = View.GONE
            binding.seperatorLine.visibility = View.GONE
        }

        // markAsSeen runs on every delivery, before the list is applied. A non-empty list replaces
        // mainList, reloads the adapter and re-checks permission. An empty list only hides
        // clean-all and leaves mainList as it was. notifyDataSetChanged runs in both cases.
        viewModel?.observableList()?.observe(this, Observer {
            MooLog.d(TAG, "Receiving list: $it")
            markAsSeen(it)
            if (!it.list.isNullOrEmpty()) {
                mainList = it.list.toMutableList()
                adapter.loadItems(mainList)
                checkUserPermission(binding)
            } else {
                binding.cleanAllTxt.visibility = View.GONE
                binding.seperatorLine.visibility = View.GONE
            }
            adapter.notifyDataSetChanged()
        })

        // On a fetch error, clean-all is hidden and the state view shows the error message, with
        // the error passed along.
        viewModel?.observableError()?.observe(this, Observer {
            binding.cleanAllTxt.visibility = View.GONE
            binding.seperatorLine.visibility = View.GONE
            binding.notificationListState.setState(ListState.ERROR, getString("errorListAlert"), it)
        })

        // The first fetch, without the refresh flag; its result is held until the lifecycle
        // reaches STARTED.
        viewModel?.getNotificationList(false)

        binding.windowBackground.setOnClickListener {
            closePopup()
        }

        // Sends one delete with no id when the list has entries, then clears the list locally at
        // once without waiting for the server.
        binding.cleanAllTxt.setOnClickListener {
            if (!mainList.isNullOrEmpty()) {
                viewModel?.deleteNotificationList()
            }
            mainList.clear()
            adapter.notifyDataSetChanged()
        }

        // A finished delete, whether single or clean-all, re-fetches with the refresh flag so the
        // view matches the server.
        viewModel?.observableDeleteNotificationData()?.observe(this, Observer {
            viewModel?.getNotificationList(true)
        })

        // A failed delete shows its message as a toast, if it has one, and still re-fetches so
        // that rows removed only on this screen come back.
        viewModel?.observableDeleteNotificationError()?.observe(this, Observer {
            it.message?.let { message ->
                message.showAsToast()
            }
            viewModel?.getNotificationList(true)
        })

        binding.notificationListState.setFetchingMessage(getString("fetchList"))
        binding.notificationListState.setEmptyMessage(getString("emptyList"))
        binding.notificationListState.setEmptyMessageImage(getImage("no_notifications_icon"))
        binding.notificationListState.setFetchingImage(getImage("no_notifications_icon"))
        binding.notificationListState.setErrorImage(getImage("no_notifications_icon"))
        // Set last, once every message and image of the state view is in place.
        binding.notificationListState.setState(ListState.FETCHING)

        return popupWindow
    }

    /**
     * Applies the same permission rule as the first build; it runs again whenever a non-empty list
     * arrives, because an empty list or an error hides the clean-all controls.
     */
    private fun checkUserPermission(binding: NotificationsListBinding) {
        if (templateController.moduleController.isUserAllowed(
                NotificationsOperations.delete,
                false
            )
        ) {
            binding.cleanAllTxt.visibility = View.VISIBLE
            binding.seperatorLine.visibility = View.VISIBLE
        } else {
            binding.cleanAllTxt.visibility = View.GONE
            binding.seperatorLine.visibility = View.GONE
        }
    }

    /**
     * The interaction event is sent for every click. Only NAVIGATION and INTERNAL_BROWSER items
     * are marked read and close the popup, even when their url is null; any other mode does
     * nothing more.
     */
    override fun onClick(item: Notification, position: Int) {
        sendAnalyticsEventInteraction(item)
        when (item.urlMode) {
            Mode.NAVIGATION -> {
                item.url?.let {
                    (templateController as ListController).openUri(it)
                } ?: kotlin.run {
                    MooLog.d(TAG, "URI should be non-null")
                }
                viewModel?.markAsRead(item.notificationId)
                closePopup()
            }
            Mode.INTERNAL_BROWSER -> {
                item.url?.let {
                    (templateController as ListController).openUrl(
                        item.notificationId,
                        it,
                        item.title
                    )
                } ?: kotlin.run {
                    MooLog.d(TAG, "URI should be non-null")
                }
                viewModel?.markAsRead(item.notificationId)
                closePopup()
            }
            else -> {
            }
        }
    }

    /**
     * Each style is optional; when a key is missing, the layout's default look stays. It must run
     * after itemDecoration is created, because the divider drawable is set on it.
     */
    private fun applyTheme(binding: NotificationsListBinding) {
        theme.getStyle("background")?.backgroundColor?.toInt()?.let {
            binding.windowBackground.setBackgroundColor(it)
        }
        theme.getStyle("notifications_list")?.backgroundColor?.toInt()?.let {
            binding.notificationsList.setBackgroundColor(it)
        }
        theme.getStyle("header")?.let {
            binding.notificationsHeader.setStyle(it)
        }
        theme.getStyle("cleanAllLabel")?.let {
            binding.cleanAllTxt.setStyle(it)
        }
        theme.getStyle("seperatorCleanAll")?.let {
            binding.seperatorLine.setStyle(it)
        }
        theme.getStyle("divider")?.backgroundColor?.toInt()?.let {
            // The 1×1 intrinsic size makes each divider one pixel thick in the style's color.
            val shape = ShapeDrawable()
            shape.intrinsicWidth = 1
            shape.intrinsicHeight = 1
            shape.paint.color = it
            itemDecoration?.setDrawable(shape)
        }
        theme.getStyle("itemTitle")?.let {
            binding.notificationListState.getEmptyMooText().setStyle(it)
        }
    }

    fun markAllAsRead() {
        viewModel?.markAllAsRead()
    }

    /**
     * Compares the first item's date with the stored lastSeenDate. For example, if the list starts
     * with date D2 and D1 is stored, each unseen item is sent as VIEW_ITEM and D2 is saved. A
     * later delivery that still starts with D2 returns early and sends nothing.
     */
    private fun markAsSeen(data: NotificationData) {
        if (data.list.isEmpty()) return

        val lastSeenUpdate = data.list[0].date

        if (data.lastSeenDate == lastSeenUpdate) return

        val list = NotificationHelper.getUnseen(data)

        list.forEach {
            MooLog.d(TAG, "Unseen notification: $it")
            sendAnalyticsEventView(it)
        }

        MooLog.d(TAG, "Sync lastSeenUpdate: $lastSeenUpdate")

        viewModel?.markAsSeen(lastSeenUpdate)
    }

    /**
     * Marks only unread items whose mode is NONE; items with a link are marked read in onClick
     * instead.
     */
    fun markAsRead(list: MutableList<Notification>) {
        list.forEach {
            if (it.unread && (it.urlMode == Mode.NONE)) {
                viewModel?.markAsRead(it.notificationId)
            }
        }
    }

    /**
     * The activity's fragment container; it sets the popup's height and is the anchor for
     * showAtLocation.
     */
    private fun getParent(): View = activity.findViewById(activity.fragmentContainer)

    fun show() {
        if (popupWindow?.isShowing == true) {
            closePopup()
        } else {
            popupWindow = popup()
            sendScreenAnalyticsEvent()
            // Moving to STARTED activates the observers, so the first fetch result and any pending
            // values are delivered now.
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
            // Shown at Gravity.TOP, with x offset -1 and y offset equal to the container's height.
            popupWindow?.showAtLocation(getParent(), Gravity.TOP, -1, getParent().height)
        }
    }

    private fun closePopup() {
        popupWindow?.dismiss()
    }

    /**
     * Strings and images are looked up by module id, template id and key, so every template keeps
     * its own texts and icons.
     */
    fun getString(key: String): String = MooResources.getMooString(
        templateController.moduleController.moduleId,
        templateController.id,
        key
    )

    fun getImage(key: String): Int = MooResources.getMooImage(
        templateController.moduleController.moduleId,
        templateController.id,
        key
    )

    /**
     * The screen name is added only when it is configured; the screen class is always "ListPopup".
     */
    private fun sendScreenAnalyticsEvent() {
        val event = MooAnalyticEvent.SCREEN_VIEW

        val params = mutableMapOf<String, Any>()

        templateController.conf.screenName?.let {
            params[MooAnalyticsParams.SCREEN_NAME] = it
        }

        params[MooAnalyticsParams.SCREEN_CLASS] =
            ListPopup::class.java.simpleName

        MooAnalytics.sendEvent(event, params)
    }

    /**
     * Sent once for each unseen notification from markAsSeen. The component id and template id
     * both carry the template id.
     */
    private fun sendAnalyticsEventView(item: Notification) {
        val params = mutableMapOf<String, Any>()

        params[MooAnalyticsParams.ITEM_ID] = item.notificationId
        params[MooAnalyticsParams.COMPONENT_ID] =
            viewResources.templateId
        params[MooAnalyticsParams.MODULE_ID] = viewResources.moduleId
        params[MooAnalyticsParams.MODULE_NAME] = viewResources.getModuleName()

        params[MooAnalyticsParams.TEMPLATE_ID] = viewResources.templateId

        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_ITEM, params)
    }

    /**
     * Carries the same ids as the view event, plus TYPE set to SELECT.
     */
    private fun sendAnalyticsEventInteraction(item: Notification) {
        val params = mutableMapOf<String, Any>()

        params[MooAnalyticsParams.ITEM_ID] = item.notificationId
        params[MooAnalyticsParams.COMPONENT_ID] = viewResources.templateId
        params[MooAnalyticsParams.MODULE_ID] = viewResources.moduleId
        params[MooAnalyticsParams.MODULE_NAME] = viewResources.getModuleName()
        params[MooAnalyticsParams.TEMPLATE_ID] = viewResources.templateId

        params[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.SELECT

        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_INTERACTION, params)
    }

    companion object {
        const val TAG = "ListPopup"
    }
}

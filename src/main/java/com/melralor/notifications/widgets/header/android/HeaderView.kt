/*
 * Builds the notifications header view, a layout with an icon and an unseen-count label where only
 * one of the two is visible at a time. getWidgetView inflates the layout, then onCreateView styles
 * it, gets a NotificationViewModel and observes its list so the label tracks the unseen count, and
 * clicks go to the controller's showList. inflate must run before anything that touches image or
 * unseen, because both stay null until then and the safe calls would skip without error.
 */
package com.melralor.notifications.widgets.header.android

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.notifications.R
import com.melralor.notifications.module.ModuleController
import com.melralor.notifications.module.android.NotificationHelper
import com.melralor.notifications.module.android.NotificationViewModel
import com.melralor.notifications.widgets.header.HeaderController
import com.melralor.notifications.widgets.header.HeaderWidget

class HeaderView(widgetController: MooWidgetController): MooWidget(widgetController), HeaderWidget {

    private var image: MooImage? = null
    private var unseen:MooText? = null
    /**
     * Stays null when the view is built from a context that is not a MooActivity, so in that case
     * no list is requested or observed.
     */
    private var viewModel: NotificationViewModel? = null

    override fun getWidgetView(context: Context): View {

        val view = inflate(context)
        onCreateView(context)
        view.setOnClickListener {
            (widgetController as HeaderController).showList()
        }
        return view
    }


    private fun onCreateView(context: Context) {
        applyTheme()
        if (context is MooActivity) {
            val repository = (widgetController.moduleController as ModuleController).repository
            // The factory is used only when the activity holds no NotificationViewModel yet, so
            // all widgets in one activity share one instance.
            viewModel = ViewModelProviders.of(context, object: ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    return NotificationViewModel(repository) as T
                }
            }).get(NotificationViewModel::class.java)
            viewModel?.observableList()?.observe(context, Observer { data ->
                MooLog.d(TAG, "data: $data")
                updateIcon(NotificationHelper.getUnseenCount(data))
            })
        }
        viewModel?.getNotificationList(false)
        updateIcon(0)
    }

    private fun applyTheme() {
        val style = theme.getStyle("button")
        if (null != style) unseen?.setStyle(style)
    }

    private fun inflate(context: Context): View {
        val view = View.inflate(context, R.layout.notifications_header_widget, null)
        image = view.findViewById(R.id.header_image)
        unseen = view.findViewById(R.id.header_unseen)
        return view
    }

    /**
     * Caps the label text at two characters: 4 gives "4", 12 gives "9+".
     */
    private fun formatNumber(number:Int):String {
        return if(number > 9) {
            "9+"
        } else {
            number.toString()
        }
    }

    /**
     * A positive count shows the label and hides the icon, while zero or a negative count shows
     * the icon image instead.
     */
    private fun updateIcon(unseenCount:Int) {
        if(unseenCount > 0) {
            unseen?.visibility = View.VISIBLE
            image?.visibility = View.GONE
            unseen?.text = formatNumber(unseenCount)
        } else {
            image?.visibility = View.VISIBLE
            unseen?.visibility = View.GONE
            image?.setImage(getImage("icon"))
        }
    }

    companion object {
        const val TAG = "Notifications.HeaderView"
    }
}

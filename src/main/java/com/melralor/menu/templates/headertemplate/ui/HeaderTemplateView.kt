/*
 * Builds the app's toolbar header: it inflates a layout, finds its child views, adds the optional
 * profile and notification widgets, sets up the side-menu button, and then applies theme styles.
 * All of this runs from the constructor through init, so the view returned by
 * getViewHeaderTemplate is fully built once construction ends. The controller passed in must
 * really be a HeaderTemplateController, because several steps cast it to that type. Image and
 * string lookups are keyed by the controller's module id and its own template id.
 */
package com.melralor.menu.templates.headertemplate.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.menu.MooMenuTemplateController
import com.melralor.menu.R
import com.melralor.menu.templates.headertemplate.HeaderTemplateController

class HeaderTemplateView(private val context: Context, private val templateController: MooMenuTemplateController) {

    private var mInflater: LayoutInflater? = null
    private var mView: View? = null

    /**
     * These are filled by findViewById in init, so any id missing from the layout leaves its field
     * null and the safe calls below skip it.
     */
    private var title: MooText? = null
    private var subTitle: MooText? = null
    private var logoCompany: MooImage? = null
    private var toolbar: Toolbar? = null
    private var menu: MooImage? = null

    private var profileContainer: FrameLayout? = null
    private var notificationContainer: FrameLayout? = null

    companion object {
        const val TAG = "HeaderTemplateView"
    }

    init {
        init()
    }

    private fun init() {
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null root, the layout_* attributes on the layout's root are not applied, so
        // whoever adds this view decides its layout parameters.
        mView = mInflater?.inflate(R.layout.menu_app_toolbar_main, null)

        profileContainer = mView?.findViewById(R.id.profile_widget)
        notificationContainer = mView?.findViewById(R.id.notification_widget)

        title = mView?.findViewById(R.id.title)
        subTitle = mView?.findViewById(R.id.subtitle)
        logoCompany = mView?.findViewById(R.id.logo)
        menu = mView?.findViewById(R.id.menu)
        menu?.setImage(getImage("menu_icon"))
        toolbar = mView?.findViewById(R.id.toolbar)
        val logo = getImage("dashlogo")
        logoCompany?.setImage(logo)

        // Widgets are added before applyTheme, which styles only the title, subtitle and toolbar,
        // so widget views get no styling here.
        getProfileWidget()
        getNotificationWidget()

        // This cast throws a ClassCastException when the controller is not a
        // HeaderTemplateController.
        setOptionsMenuEnabled((templateController as HeaderTemplateController).isOptionsButtonEnabled())

        applyTheme()
    }

    private fun applyTheme() {
        // Each style lookup may return null, and a missing style leaves that view with its layout
        // defaults.
        val theme = MooTheme()
        val titleStyle = theme.getStyle("title_nav_bar")
        titleStyle?.let {
            title?.setStyle(it)
        }

        val subTitleStyle = theme.getStyle("subtitle_nav_bar")
        subTitleStyle?.let {
            subTitle?.setStyle(it)
        }

        val bgViewColor = theme.getStyle("navigationHeader_bgView")
        bgViewColor?.let {
            // The toolbar background changes only when the style exists and also has a non-null
            // backgroundColor.
            bgViewColor.backgroundColor?.let {
                toolbar?.setBackgroundColor(it)
            }
        }
    }

    // ********ToolBar********
    // Shows or hides the side menu button in the toolbar
    private fun setOptionsMenuEnabled(isOptionsButtonEnabled: Boolean) {
        MooLog.d(TAG, "Show Side Menu: " + isOptionsButtonEnabled)
        if (isOptionsButtonEnabled) {
            menu?.setVisibility(View.VISIBLE)
            // The click listener is set only in the visible branch, so a hidden button gets no
            // listener from this method.
            menu?.setOnClickListener { (templateController as HeaderTemplateController).openSideMenu() }
        } else {
            menu?.setVisibility(View.GONE)
        }
    }

    // *****Profile*****
    private fun getProfileWidget() {
        val profileWidget = (templateController as HeaderTemplateController).getProfileWidget()
        // The container is shown only when both the widget and the container exist, and it is
        // hidden when the controller returns no widget.
        profileWidget?.let {
            profileContainer?.let { frame ->
                frame.visibility = View.VISIBLE
                addWidget(frame, profileWidget)
            }
        } ?: run {
            profileContainer?.visibility = View.GONE
        }
    }

    // *****Notification*****
    private fun getNotificationWidget() {
        val notificationWidget = (templateController as HeaderTemplateController).getNotificationWidget()
        notificationWidget?.let {
            notificationContainer?.let { frame ->
                frame.visibility = View.VISIBLE
                addWidget(frame, notificationWidget)
            }
        } ?: run {
            notificationContainer?.visibility = View.GONE
        }
    }

    /**
     * Android throws when a view that already has a parent is added, so a widget view still
     * attached elsewhere is detached first. This relies on getWidgetView returning the same view
     * instance on each call.
     */
    private fun addWidget(container: ViewGroup, widget: MooWidget) {
        if (widget.getWidgetView(context).parent != null) {
            (widget.getWidgetView(context).parent as ViewGroup).removeView(widget.getWidgetView(context))
        }
        container.addView(widget.getWidgetView(context))
    }

    // ********Public*******
    fun getViewHeaderTemplate(): View {
        // mView is set in init, which runs during construction, so this is non-null once the
        // object exists.
        return mView!!
    }

    // ********Themes*******
    fun getString(key: String): String {
        return MooResources.getMooString(templateController.moduleController.moduleId, templateController.id, key)
    }

    private fun getImage(key: String): Int {
        return MooResources.getMooImage(templateController.moduleController.moduleId, templateController.id, key)
    }
}

/*
 * Builds and drives the side menu inside an activity whose layout already has drawer_layout,
 * drawer_container and toolbar_container. Construction does all the setup: it asks the controller
 * for the header and options views, attaches them, finds the title, subtitle and logo in the
 * header and wires an ActionBarDrawerToggle. The menu starts disabled, with the header hidden and
 * the drawer locked closed, until enableSideMenu is called. Showing a title or subtitle hides the
 * company logo.
 */
package com.melralor.menu.module

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout

import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.menu.R

class MooMenuView(
    private val activity: AppCompatActivity,
    private val mooMenuController: MooMenuController,
    var title: String?
) {

    private var toolbar: Toolbar? = null
    private var toolbarView: View? = null
    private var drawerContainer: FrameLayout? = null
    private var drawerView: View? = null
    private var drawerLayout: DrawerLayout? = null
    private var mToggle: ActionBarDrawerToggle? = null
    private var mooTitle: MooText? = null
    private var mooSubtitle: MooText? = null
    private var mooLogoCompany: MooImage? = null

    /**
     * Resolved on first use, which is when the header is first attached.
     */
    private val toolbarContainer: CardView by lazy {
        activity.findViewById(R.id.toolbar_container)
    }

    init {
        initSideMenuView()
    }

    private fun initSideMenuView() {
        if (drawerLayout == null) {
            drawerLayout = activity.findViewById(R.id.drawer_layout)
        }

        if (drawerContainer == null) {
            drawerContainer = activity.findViewById(R.id.drawer_container)
        }

        if (toolbarView == null) {
            toolbarView = getToolbarView()
        }

        if (drawerView == null) {
            // Throws if the activity has no drawer_layout, because the options view is built
            // against it.
            drawerView = getDrawerView(drawerLayout!!)
        }

        drawerView?.apply {
            // Android's addView throws for a view that already has a parent, so the drawer view is
            // first taken out of the drawer container.
            if (parent != null) {
                removeViewDrawerContainer(this)
            }
            addViewDrawerContainer(this)
        }

        toolbarView?.let { toolbarView ->

            if (mooTitle == null) {
                mooTitle = toolbarView.findViewById(R.id.title)
            }
            if (mooSubtitle == null) {
                mooSubtitle = toolbarView.findViewById(R.id.subtitle)
            }

            if (mooLogoCompany == null) {
                mooLogoCompany = toolbarView.findViewById(R.id.logo)
            }

            // A null title leaves the title view and the logo as the layout defines them.
            setTitleHeader(title)

            if (toolbarView.parent != null) {
                removeViewToolbarContainer(toolbarView)
            }
            addToolbar(toolbarView)

            // If the header has no R.id.toolbar view, initSideMenu is skipped. No toggle then
            // exists, the menu is never put into its disabled state, and enableSideMenu throws on
            // mToggle!!.
            if (toolbar == null) {
                toolbar = toolbarView.findViewById(R.id.toolbar)
            }
        }

        if (toolbar != null) {
            initSideMenu()
        }

        applyStyle()
    }

    /**
     * Does nothing if the header has no subtitle view. Otherwise the logo is hidden even when the
     * subtitle is empty.
     */
    fun setSubtitleHeader(subTitle: String) {

        mooSubtitle?.apply {
            hideCompanyLogo()

            text = subTitle
            visibility = View.VISIBLE
        }
    }

    /**
     * Stores the title so that removeTitle knows one was set.
     */
    fun setTitleHeader(title: String?) {

        if (title != null) {
            hideCompanyLogo()

            this.title = title
            mooTitle?.text = title
            mooTitle?.visibility = View.VISIBLE
        }
    }

    fun removeSubtitle() {
        mooSubtitle?.apply {
            text = ""
            visibility = View.GONE
        }
    }

    fun removeTitle() {
        // Checks the title given at construction or last passed to setTitleHeader.
        if (title != null) {

            mooTitle?.text = ""
            mooTitle?.visibility = View.GONE
        }
    }

    fun hideCompanyLogo() {
        mooLogoCompany?.visibility = View.GONE
    }

    fun showCompanyLogo() {
        mooLogoCompany?.visibility = View.VISIBLE
    }

    private fun addToolbar(view: View) {
        toolbarContainer.addView(view)
    }

    private fun removeViewToolbarContainer(view: View) {
        toolbarContainer.removeView(view)
    }

    private fun addViewDrawerLayout(view: View) {
        drawerLayout!!.addView(view)
    }

    private fun addViewDrawerContainer(view: View) {
        drawerContainer!!.addView(view)
    }

    private fun removeViewDrawerLayout(view: View) {
        drawerLayout!!.removeView(view)
    }

    private fun removeViewDrawerContainer(view: View) {
        drawerContainer!!.removeView(view)
    }

    private fun getToolbarView(): View {
        return mooMenuController.getHeaderView()
    }

    private fun getDrawerView(drawerlayout: DrawerLayout): View {
        return mooMenuController.getOptionsView(drawerlayout)
    }

    private fun initSideMenu() {

        // Clears any support action bar on the activity, since the toggle binds to the header's
        // toolbar directly.
        activity.setSupportActionBar(null)
        initToogle()
        drawerLayout!!.addDrawerListener(mToggle!!)

        // With the indicator off, the toggle draws no drawer icon but still tracks drawer state.
        // The menu then ends disabled.
        mToggle?.isDrawerIndicatorEnabled = false
        mToggle!!.syncState()

        disableSideMenu()
    }

    private fun initToogle() {
        if (mToggle == null) {
            mToggle = ActionBarDrawerToggle(activity, drawerLayout, toolbar, 0, 0)
        }
    }

    /**
     * Hides the header and locks the drawer closed so it cannot be swiped open. The toggle is
     * created if it is still missing.
     */
    fun disableSideMenu() {

        toolbarView?.apply {
            visibility = View.GONE
        }

        drawerLayout?.apply {
            drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            initToogle()
        }

        mToggle?.apply {
            syncState()
        }
    }

    fun enableSideMenu() {
        // Removing before adding keeps exactly one registration of the toggle, however often this
        // is called. It throws if the toggle was never created.
        drawerLayout!!.removeDrawerListener(mToggle!!)
        drawerLayout!!.addDrawerListener(mToggle!!)
        toolbarView?.apply {
            visibility = View.VISIBLE
        }

        drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        mToggle!!.syncState()
    }

    /**
     * Toggles the drawer at the end edge: an open drawer is closed and a closed one is opened.
     */
    fun openSideMenu() {
        drawerLayout?.let { layout ->
            if (layout.isDrawerOpen(Gravity.END)) {
                layout.closeDrawer(Gravity.END)
            } else {
                layout.openDrawer(Gravity.END)
            }
        }
    }

    private fun applyStyle() {}
}

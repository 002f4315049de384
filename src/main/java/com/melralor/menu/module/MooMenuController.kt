/*
 * Connects a configured menu module to the screen. initSideMenu builds a MooMenuView around this
 * controller, and the other overrides forward title, subtitle, logo and drawer calls to that view.
 * Until initSideMenu runs, the view is null, so those calls do nothing. While the view is being
 * built, it calls back getHeaderView and getOptionsView to get its header and drawer content.
 */
package com.melralor.menu.module

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout

import com.melralor.core.implementations.Factory
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.menu.MooMenuTemplateController
import com.melralor.core.menu.MooSideBarMenuComunication
import com.melralor.menu.templates.drawertemplate.OptionsTemplateController
import com.melralor.menu.templates.headertemplate.HeaderTemplateController

class MooMenuController(configuration: ModuleConfiguration) :
    MooModuleController(configuration),
    MooSideBarMenuComunication,
    MenuModule {

    private var mooMenuView: MooMenuView? = null

    /**
     * Delegates the check to Router and adds no rule of its own.
     */
    override fun checkEvent(event: MooEvent): Boolean {
        return Router.triggerEventCheck(event)
    }

    override fun hideCompanyLogo() {
        mooMenuView?.hideCompanyLogo()
    }

    override fun showCompanyLogo() {
        mooMenuView?.showCompanyLogo()
    }

    override fun setTitle(title: String) {
        mooMenuView?.setTitleHeader(title)
    }

    override fun setSubTitle(subTitle: String) {
        mooMenuView?.setSubtitleHeader(subTitle)
    }

    override fun removeSubTitle() {
        mooMenuView?.removeSubtitle()
    }

    override fun removeTitle() {
        mooMenuView?.removeTitle()
    }

    /**
     * The view's constructor does all of its setup at once, so the activity's content view must
     * already hold the drawer and toolbar containers when this is called.
     */
    override fun initSideMenu(activity: AppCompatActivity, title: String?) {
        mooMenuView = MooMenuView(activity = activity, mooMenuController = this, title = title)
    }

    override fun enableSideMenu() {
        mooMenuView?.enableSideMenu()
    }

    override fun disableSideMennu() {
        mooMenuView?.disableSideMenu()
    }

    override fun openSidemenu() {
        mooMenuView?.openSideMenu()
    }

    /**
     * Looks up the "header" template: !! throws if the configuration has none, and the cast throws
     * ClassCastException if the Factory returns another controller type. The template controller
     * is pointed back at this module before its view is built.
     */
    fun getHeaderView(): View {
        val header = configuration.templates["header"]!!.let {
            val headerController = getTemplalteController(configuration = it)
            headerController.moduleController = this
            headerController as HeaderTemplateController
        }
        return header.getView()
    }

    private fun getTemplalteController(configuration: TemplateConfiguration): MooMenuTemplateController {
        return Factory().getMenuTemplate(configuration)
    }

    /**
     * Follows the same steps as getHeaderView for the "options" template, and hands the drawer
     * layout to that controller's getView.
     */
    fun getOptionsView(drawerLayout: DrawerLayout): View {

        val view = configuration.templates["options"]!!.let {
            val optionsController = getTemplalteController(configuration = it)
            optionsController.moduleController = this
            optionsController as OptionsTemplateController
        }
        return view.getView(drawerLayout)
    }
}

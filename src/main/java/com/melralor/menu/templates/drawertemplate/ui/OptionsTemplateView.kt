/*
 * Inflates and wires the drawer header view: home and settings rows, a vertical RecyclerView of
 * menu entries, and sidebar theme styling. Everything is built eagerly in the constructor, so
 * getViewHeaderTemplate only returns the already inflated root. Menu data and every user action
 * are delegated back to the controller. Each delegation casts it to OptionsTemplateController, so
 * the view requires a controller of that type.
 */
package com.melralor.menu.templates.drawertemplate.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.menu.MooMenuTemplateController
import com.melralor.core.theme.MooViewResources
import com.melralor.menu.R
import com.melralor.menu.templates.drawertemplate.MenuItem
import com.melralor.menu.templates.drawertemplate.OnItemClickListener
import com.melralor.menu.templates.drawertemplate.OptionsTemplateController

class OptionsTemplateView(private val context: Context, private val templateController: MooMenuTemplateController, var drawerLayout: DrawerLayout) : OnItemClickListener {

    private var sideBarRecyclerView: RecyclerView? = null
    private var mInflater: LayoutInflater? = null
    private lateinit var mView: View
    private var mItems: List<MenuItem>? = null
    private lateinit var settingLayout: LinearLayout
    private lateinit var settingButon: MooImage

    private lateinit var homeLayout: LinearLayout
    private lateinit var homeButton: MooImage

    private lateinit var separatorHeader: MooShape
    private lateinit var sideBarContainer: LinearLayout
    /**
     * Keyed by the same module id and template id pair that getString and getImage pass to
     * MooResources; SideBarAdapter also receives it.
     */
    public val viewResources: MooViewResources = MooViewResources(templateController.moduleController.moduleId, templateController.id)

    /**
     * Must stay below viewResources, because initializers run in declaration order and init()
     * hands viewResources to SideBarAdapter.
     */
    init {
        init()
    }

    private fun init() {
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent; whoever receives getViewHeaderTemplate is responsible for
        // attaching it.
        mView = mInflater!!.inflate(R.layout.menu_drawer_view, null)
        homeLayout = mView.findViewById(R.id.home_layout)
        settingLayout = mView.findViewById(R.id.setting_layout)

        homeButton = mView.findViewById(R.id.home_button)
        // Listeners sit on the whole rows, so a tap anywhere in a row triggers the action, not
        // only a tap on its image.
        homeLayout.setOnClickListener { loadHome() }
        settingButon = mView.findViewById(R.id.setting_button)
        settingLayout.setOnClickListener { loadSettings() }

        sideBarContainer = mView.findViewById(R.id.container_sideBar)
        separatorHeader = mView.findViewById(R.id.side_bar_separator)

        // The keys resolve through MooResources into resource ids scoped to this module and
        // template.
        val initalImage = getImage("optionshome")
        homeButton.setImage(initalImage)
        val settingsImage = getImage("optionssettings")
        settingButon.setImage(settingsImage)

        sideBarRecyclerView = mView.findViewById(R.id.list_view)
        sideBarRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Read once here, so the list reflects the configuration at construction time.
        mItems = getMenuList()

        // Passing this as the listener routes row taps to onItemClick; a null list falls back to
        // an empty one.
        val sideBarAdapter = SideBarAdapter(context, viewResources, this, mItems ?: listOf())
        sideBarRecyclerView?.adapter = sideBarAdapter

        applyTheme()
    }

    private fun applyTheme() {
        val mooTheme = MooTheme()

        mooTheme.getStyle("separator_sidebar")?.let { style -> separatorHeader.setStyle(style) }
        // Only a style that has a background color changes the container; otherwise the layout's
        // own background stays.
        mooTheme.getStyle("bg_color_sidebar")?.let { style -> style.backgroundColor?.let { sideBarContainer.setBackgroundColor(it) } }
    }

    fun getString(key: String): String {
        return MooResources.getMooString(templateController.moduleController.moduleId, templateController.id, key)
    }

    private fun getImage(key: String): Int {
        return MooResources.getMooImage(templateController.moduleController.moduleId, templateController.id, key)
    }

    private fun loadHome() {
        (templateController as OptionsTemplateController).loadHome()
    }

    private fun loadSettings() {
        (templateController as OptionsTemplateController).loadSettings()
    }

    private fun getMenuList(): List<MenuItem> {
        return (templateController as OptionsTemplateController).menuList
    }

    fun getViewHeaderTemplate(): View {
        return mView
    }

    /**
     * The controller calls onBackPressed, sets the back-stack flag from the item's isRoot and
     * routes the item's event if it has one.
     */
    override fun onItemClick(item: MenuItem) {
        (templateController as OptionsTemplateController).onItemClickSidePanel(item)
    }
}

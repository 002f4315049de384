/*
 * Builds the drawer menu from the template configuration and turns taps in it into routed events.
 * The flat item list comes from the custom "menu" entry, where getMenuList expands each group into
 * a category followed by the items whose events pass the module's checkEvent. Home, settings and
 * item taps call onBackPressed on the current activity, set the side-menu back-stack flag, and
 * then pass the event to Router with a null second argument. Menu data is recomputed on every read
 * of menuList rather than cached.
 */
package com.melralor.menu.templates.drawertemplate

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.menu.MooMenuTemplateController
import com.melralor.menu.module.MenuModule
import com.melralor.menu.templates.drawertemplate.ui.OptionsTemplateView

class OptionsTemplateController(configuration: TemplateConfiguration) : MooMenuTemplateController(configuration) {

    private var configuration = configuration

    override fun getView(drawerLayout: DrawerLayout): View {
        return OptionsTemplateView(Navigator.currentActivity, this, drawerLayout).getViewHeaderTemplate()
    }

    /**
     * Each map in custom "menu" becomes one category plus its items, flattened in configuration
     * order; a null custom gives an empty list.
     */
    val menuList : List<MenuItem>
        get() {
            val result = mutableListOf<List<MenuItem>>()
            configuration.custom?.let {
                (it["menu"] as List<Map<String,Any>>).forEach {
                    result.add(getMenuList(it))
                }
            }
            return result.flatten()
        }

    /**
     * Does nothing unless custom holds a String "init"; the back stack is then always marked for
     * cleaning before the event is routed.
     */
    fun loadHome() {
        configuration.custom?.let {
            (it["init"] as? String)?.let {
                Navigator.currentActivity.onBackPressed()
                Navigator.setCleanBackStackSideMenu(true)
                sendEvent(MooEvent(it))
            }
        }
    }

    /**
     * Same sequence as loadHome, keyed on the String "settings".
     */
    fun loadSettings() {
        configuration.custom?.let {
            (it["settings"] as? String)?.let {
                Navigator.currentActivity.onBackPressed()
                Navigator.setCleanBackStackSideMenu(true)
                sendEvent(MooEvent(it))
            }
        }
    }

    private fun sendEvent(event: MooEvent) {
        Router.triggerEvent(event, null)
    }

    fun onItemClickSidePanel(item : MenuItem){
        Navigator.currentActivity.onBackPressed()
        // The flag follows the item's isRoot, which defaults to true; an item without an event
        // still causes onBackPressed and sets the flag.
        Navigator.setCleanBackStackSideMenu(item.isRoot)
        item.event?.let(::sendEvent)
    }

    /**
     * The category entry always comes first. For example, a group with two items, one of whose
     * events fails checkEvent, yields [category, the other item].
     */
    fun getMenuList(map : Map<String, Any>): List<MenuItem> {
        val result = mutableListOf<MenuItem>()
        result.add(MenuItem(map,MenuItem.Type.CATEGORY))
        map["list"]?.let {
            (it as? List<Map<String,Any>>)?.forEach {
                val menuItem = MenuItem(it,MenuItem.Type.ITEM)
                // The elvis branch runs only when the item has no event, because the let chain
                // otherwise ends in a non-null Unit; items without events are therefore always
                // kept.
                menuItem.event?.let { event ->
                    (moduleController as MenuModule).let {
                        if (it.checkEvent(event))
                            result.add(menuItem)
                    }
                } ?: result.add(menuItem)
            }
        }
        return result
    }
}

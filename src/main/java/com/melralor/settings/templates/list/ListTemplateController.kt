/*
 * Drives a list-style settings screen. At construction it flattens the template configuration into
 * category headers followed by their items, and passes that list and the template id to a
 * ListFragment as arguments. show pushes that fragment through the Navigator. Items passed to
 * loadEvent go to the module's language screen or to its generic event handler, and logout is
 * forwarded to the module.
 */
package com.melralor.settings.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.settings.module.data.SettingsCategory
import com.melralor.settings.module.data.SettingsItem
import com.melralor.settings.module.interfaces.SettingsModule
import com.melralor.settings.module.interfaces.SettingsTemplate
import com.melralor.settings.templates.list.ui.ListFragment
import java.io.Serializable

class ListTemplateController(private val configuration: TemplateConfiguration): MooTemplateController(configuration), SettingsTemplate {

    override var view: MooFragment
        protected set
    
    init {
        view = ListFragment().apply {
            arguments = Bundle().apply {
                putString(TEMPLATE_ID, configuration.id)
                // getList returns an ArrayList, which is Serializable, so this cast succeeds.
                putSerializable(SETTING_LIST, getList() as Serializable)
            }
        }
    }

    override fun logout() {
        (moduleController as SettingsModule).logout()
    }
    
    override fun show() {
        Navigator.push(view)
    }
    
    // Flattens the configured categories into a list of category headers followed by their items
    @Suppress("UNCHECKED_CAST")
    private fun getList(): List<Any> {
        val list: MutableList<Any> = arrayListOf()
        // Expects a list of maps under settingsList, and the cast throws if custom or that key is
        // null. For example, one category with two components yields three entries: its header,
        // then two items.
        val categories = configuration.custom?.get(SETTING_LIST) as List<Map<String, Any>>
        for (category in categories) {
            val name = category[CATEEGORY] as String
            val components = category[COMPONENTS] as List<Map<String, Any>>
            list.add(SettingsCategory(name))
            components.forEach{ setting ->
                list.add(SettingsItem(setting[EVENT_ID] as String, setting[KEY] as String))
            }
        }

        return list
    }

    fun loadEvent(settingsItem: SettingsItem){
        // Only the event id "language" goes to showLanguage; every other id, including unknown
        // ones, goes to loadEvent.
        when(settingsItem.event){
            "language"-> (moduleController as SettingsModule).showLanguage(settingsItem)
            else -> (moduleController as SettingsModule).loadEvent(settingsItem)
        }
    }
    
    companion object {
        val TEMPLATE_ID = "templateId"
        val SETTING_LIST = "settingsList"
        val CATEEGORY = "category"
        val COMPONENTS = "components"
        val EVENT_ID = "eventId"
        val KEY = "key"
    }
}

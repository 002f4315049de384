/*
 * Callback handing the tapped row's SettingsItem to its listener.
 */
package com.melralor.settings.templates

import com.melralor.settings.module.data.SettingsItem

interface AdapterListContract {
    fun onClick(settingsItem: SettingsItem)
}

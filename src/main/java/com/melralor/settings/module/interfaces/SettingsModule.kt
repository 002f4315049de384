/*
 * Lists the calls a settings template makes on its module, such as loading an event, logging out,
 * and showing or saving a language.
 */
package com.melralor.settings.module.interfaces

import com.melralor.core.implementations.Language
import com.melralor.core.ui.components.myaccount.MyAccountData
import com.melralor.settings.module.data.SettingsItem

interface SettingsModule {
    fun loadEvent(settingsItem: SettingsItem)
    fun logout()
    fun showLanguage(settingsItem: SettingsItem)
    fun saveLanguage(language: Language)
    fun goToTermsAndCondition()
    /**
     * The account actions have empty default bodies, so implementers override only the ones they
     * use.
     */
    fun showLoginScreen(data: MyAccountData){}
    fun changeAccount(data: MyAccountData){}
    fun onRoleClick(data: MyAccountData){}
}

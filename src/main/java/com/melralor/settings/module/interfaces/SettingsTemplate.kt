/*
 * Declares the calls a settings template can receive; every member has an empty default, so a
 * template overrides only what it supports, as ListTemplateController does with show and logout.
 */
package com.melralor.settings.module.interfaces

import com.melralor.core.implementations.Language
import com.melralor.core.ui.components.myaccount.MyAccountData

interface SettingsTemplate {

    fun show(){}
    fun logout(){}
    fun show(myAccountList: List<MyAccountData>,data: MyAccountData){}
    fun showLoginScreen(data: MyAccountData){}
    fun changeAccount(data: MyAccountData){}
    fun onRoleClick(data: MyAccountData){}
    fun show(languageList: List<Language>,language: Language){}
    fun saveLanguage(language: Language){}
}

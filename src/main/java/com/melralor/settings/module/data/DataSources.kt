/*
 * Builds CachedDatasource instances for the settings list, language and my-account APIs. Each is
 * named by the module id plus a fixed suffix, so moduleId "settings" gives "settingsSettings",
 * "settingsLanguage" and "settingsMyAccount".
 */
package com.melralor.settings.module.data

import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.ui.components.myaccount.Data
import com.melralor.settings.module.data.language.LanguageAPI
import com.melralor.settings.module.data.list.ListAPI
import com.melralor.settings.module.data.myAccount.MyAccountAPI

/**
 * The module's cached datasources, one store per API.
 */
internal fun createLocalDataSource(moduleId: String) =
    CachedDatasource<DataSettings, ListAPI.DataSettingsZ>(null, ListAPI(), "${moduleId}Settings")

internal fun createLocalDataSourceLanguage(moduleId: String) =
    CachedDatasource<DataLanguage, LanguageAPI.DataLanguageZ>(null, LanguageAPI(), "${moduleId}Language")

internal fun createLocalDataSourceMyAccount(moduleId: String) =
    CachedDatasource<Data, MyAccountAPI.DataZ>(null, MyAccountAPI(), "${moduleId}MyAccount")

/*
 * Exposes the repository's settings, language and account streams as LiveData and passes load
 * requests on to it, so the screen observes results instead of receiving them from calls. Each
 * section pairs a get method, which takes a key and a forceUpdate flag, with observers for its
 * data and errors. The language and account sections also expose last update time, refreshing and
 * retry state.
 */
package com.melralor.settings.module.ui

import androidx.lifecycle.LiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.ui.components.myaccount.Data
import com.melralor.settings.module.data.DataLanguage
import com.melralor.settings.module.data.DataSettings
import com.melralor.settings.module.data.Repository
import java.sql.Timestamp

class SettingsViewModel(val repository: Repository): MooViewModel() {
    
    /** -------------- Settings -------------- **/
    fun observeSettingsList(): LiveData<DataSettings> = repository.mutableSettingsList
    /**
     * Settings errors use the module's own Error type rather than kotlin.Error, hence the fully
     * qualified name.
     */
    fun observeSettingsListError(): LiveData<com.melralor.settings.module.data.Error> = repository.settingsListError
    
    /**
     * Results arrive through observeSettingsList or observeSettingsListError, not as a return
     * value.
     */
    fun getSettingsList(key: String, forceUpdate: Boolean) {
        repository.getSettingsList(key,forceUpdate)
    }
    
    /** -------------- Languages -------------- **/
    fun observeLanguageList(): LiveData<DataLanguage> = repository.mutableLanguageList
    fun observeLastUpdateLanguage(): LiveData<Timestamp> = repository.languageLastUpdate
    fun observeLanguageError(): LiveData<com.melralor.settings.module.data.Error> = repository.languageListError
    fun observeLanguageRefreshing(): LiveData<Boolean> = repository.languageListRefreshing
    fun observeLanguageRetry(): LiveData<Boolean> = repository.languageListRetry
    
    fun getLanguages(key: String, forceUpdate: Boolean) {
        repository.getLanguageList(key,forceUpdate)
    }
    
    /** -------------- My Account -------------- **/
    fun observeMyAccountList(): LiveData<Data> = repository.mutableMyAccountList
    fun observeLastUpdateMyAccount(): LiveData<Timestamp> = repository.myAccountLastUpdate
    /**
     * Account errors are plain Exceptions, unlike the settings and language error streams.
     */
    fun observeMyAccountError(): LiveData<Exception> = repository.myAccountListError
    fun observeMyAccountRefreshing(): LiveData<Boolean> = repository.myAccountListRefreshing
    fun observeMyAccountRetry(): LiveData<Boolean> = repository.myAccountListRetry
    
    fun getMyAccount(key: String, forceUpdate: Boolean) {
        repository.getMyAccountList(key,forceUpdate)
    }
}

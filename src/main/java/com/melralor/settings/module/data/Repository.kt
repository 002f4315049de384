/*
 * Loads three independent data sets (settings list, language list and account details) and
 * publishes the results through observable fields. Each section has the same parts: a lazily built
 * cached datasource keyed by the constructor's moduleId, a fetch method, and a group of LiveData
 * and event fields. Each fetch method builds a handler that sends failures to the error event,
 * non-null data and its last-update timestamp to the data fields, and the REFRESHING and RETRYING
 * states to their flag events. Observers should subscribe before calling a fetch method. Because
 * the handler sets MutableLiveData.value, its callbacks must run on the main thread.
 */
package com.melralor.settings.module.data

import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.CachedDatasource.State.REFRESHING
import com.melralor.core.datasources.CachedDatasource.State.RETRYING
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.ui.components.myaccount.Data
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.settings.module.data.language.LanguageAPI
import com.melralor.settings.module.data.list.ListAPI
import com.melralor.settings.module.data.myAccount.MyAccountAPI
import java.sql.Timestamp

class Repository(moduleId: String) {

    /*
     *          Repository SETTINGS List
     */
    val mutableSettingsList = MutableLiveData<DataSettings>()
    /**
     * Set only by onFailure. Within this package, `Error` resolves to the package's own data
     * class, not kotlin.Error.
     */
    val settingsListError = SingleLiveEvent<Error>()
    /**
     * Only ever set to true here, never reset, so observers must clear their own refreshing state.
     */
    val settingsListRefreshing = SingleLiveEvent<Boolean>()
    val settingsListRetry = SingleLiveEvent<Boolean>()
    /**
     * Holds null when a response arrives without metadata.
     */
    val listLastUpdate = MutableLiveData<Timestamp>()

    /**
     * Built on the first getSettingsList call and then reused by every later call on this
     * Repository.
     */
    private val localDataSource: CachedDatasource<DataSettings, ListAPI.DataSettingsZ> by lazy {
        createLocalDataSource(moduleId)
    }

    /**
     *      Method that gets the list of Settings
     */
    fun getSettingsList(key: String, forceUpdate: Boolean) {

        // A new handler is created for each call, so responses from overlapping calls each reach
        // the same shared fields.
        val handler = object : CachedDatasource.ResponseHandler<DataSettings> {

            override fun onFailure(error: CachedDatasource.Error) {

                settingsListError.value = Error(error.message)
            }

            override fun onResponse(settings: DataSettings?, metadata: LocalDatasource.Metadata?) {

                // A null payload is ignored, so the list and its timestamp both keep their
                // previous values.
                settings?.let {

                    mutableSettingsList.value = it
                    listLastUpdate.value = metadata?.lastUpdate
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {

                // Any state other than REFRESHING or RETRYING produces no event.
                when (state) {

                    REFRESHING -> settingsListRefreshing.value = true
                    RETRYING -> settingsListRetry.value = true
                    else -> {
                    }
                }
            }
        }

        // Request parameters are rebuilt on every call; forceUpdate is passed through unchanged to
        // the datasource.
        localDataSource.getData(key, ListAPI.setListParams(), forceUpdate, handler)
    }

    /*
     *          Repository LANGUAGE List
     */
    val mutableLanguageList = MutableLiveData<DataLanguage>()
    /**
     * Works like settingsListError, but only for language loads.
     */
    val languageListError = SingleLiveEvent<Error>()
    val languageListRefreshing = SingleLiveEvent<Boolean>()
    val languageListRetry = SingleLiveEvent<Boolean>()
    val languageLastUpdate = MutableLiveData<Timestamp>()

    /**
     * Built lazily on the first getLanguageList call, separately from the settings datasource.
     */
    private val localDataSourceLanguage: CachedDatasource<DataLanguage, LanguageAPI.DataLanguageZ> by lazy {
        createLocalDataSourceLanguage(moduleId)
    }

    /**
     *      Method that gets the list of languages
     */
    fun getLanguageList(key: String, forceUpdate: Boolean) {

        val handler = object : CachedDatasource.ResponseHandler<DataLanguage> {

            override fun onFailure(error: CachedDatasource.Error) {

                languageListError.value = Error(error.message)
            }

            override fun onResponse(language: DataLanguage?, metadata: LocalDatasource.Metadata?) {

                // Skips null results, so the previous language list stays visible.
                language?.let {

                    mutableLanguageList.value = it
                    languageLastUpdate.value = metadata?.lastUpdate
                }

            }

            override fun onUpdate(state: CachedDatasource.State) {

                when (state) {

                    REFRESHING -> languageListRefreshing.value = true
                    RETRYING -> languageListRetry.value = true
                    else -> {
                    }
                }
            }
        }

        localDataSourceLanguage.getData(key, LanguageAPI.setLanguageParams(), forceUpdate, handler)
    }

    /*
     *          Repository MY ACCOUNT Detail
     */
    val mutableMyAccountList = MutableLiveData<Data>()
    /**
     * Unlike the other two sections, this carries the raw exception instead of an Error message
     * wrapper.
     */
    val myAccountListError = SingleLiveEvent<Exception>()
    val myAccountListRefreshing = SingleLiveEvent<Boolean>()
    val myAccountListRetry = SingleLiveEvent<Boolean>()
    val myAccountLastUpdate = MutableLiveData<Timestamp>()

    /**
     * Built lazily on the first getMyAccountList call.
     */
    private val localDataSourceMyAccount: CachedDatasource<Data, MyAccountAPI.DataZ> by lazy {
        createLocalDataSourceMyAccount(moduleId)
    }

    /**
     *      Method that gets the list account details
     */
    fun getMyAccountList(key: String, forceUpdate: Boolean) {

        val handler = object : CachedDatasource.ResponseHandler<Data> {

            override fun onFailure(error: CachedDatasource.Error) {

                // Forwards error.exception as is, so its type and stack trace reach the observer.
                myAccountListError.value = error.exception
            }

            override fun onResponse(data: Data?, metadata: LocalDatasource.Metadata?) {

                data?.let {

                    mutableMyAccountList.value = it
                    myAccountLastUpdate.value = metadata?.lastUpdate
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {
                when (state) {

                    REFRESHING -> myAccountListRefreshing.value = true
                    RETRYING -> myAccountListRetry.value = true
                    else -> {
                    }
                }
            }
        }

        // As with the other fetch methods, results arrive only through the handler.
        localDataSourceMyAccount.getData(key, MyAccountAPI.setMyAccountParams(), forceUpdate, handler)
    }
}

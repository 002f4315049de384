/*
 * Keeps the chosen language id in private shared preferences and turns it into a locale-specific
 * context. init must run before any other call, because every read and write goes through the
 * lateinit prefs. initConfig then fills in a first choice from the device locale or from the
 * configured default. getLanguageConfigurationContext builds a configuration from the stored id,
 * while getLocalLanguage and getLanguageList look ids up in the configured language map.
 */
package com.melralor.core.implementations

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.utils.getLocale
import java.util.Locale

object MooLanguageHelper {

    private const val PREFS_LANG = "PREFS_LANG"

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_LANG, Context.MODE_PRIVATE)
    }

    /**
     * Set default language
     * if the device system's language is in the configured language list,
     * it is chosen when no language has been chosen yet [setLanguage],
     * otherwise the default language from the configuration is set
     */
    fun initConfig() {
        // A stored choice always wins. The device language is saved only when nothing is stored
        // yet, and the configured default is saved only when the device language is not in the
        // list and nothing is stored.
        val language = getDeviceLanguage()
        language?.also { lang ->
            getLanguage() ?: setLanguage(lang.id)
        }
        language ?: getLanguage() ?: setLanguage(getDefaultLanguage().id)
    }

    fun setLanguage(value: String) {
        prefs.edit().putString(PREFS_LANG, value).apply()
    }

    fun getLanguageConfigurationContext(ctx: Context): Context {
        // With no stored id, the given context is returned unchanged.
        val language = getLanguage() ?: return ctx
        return ctx.createConfigurationContext(getLanguageConfiguration(language))
    }

    fun getLocalLanguage(): Language {
        return getLanguage()?.let { ConfigurationManager.language.languages[it] }
            ?: throw MooException("The Localization is not initialized")
    }

    fun getLanguageList(): MutableList<Language> {
        val languages = mutableListOf<Language>()
        ConfigurationManager.language.languages.forEach {
            languages.add(ConfigurationManager.language.languages[it.key]!!)
        }
        if (languages.size > 1){
            languages.sortBy { it.name }
        }
        return languages
    }

    private fun getLanguageConfiguration(newLanguage: String): Configuration {

        val configuration = Configuration()
        val lang = newLanguage.split("-")
        // Ids must contain a hyphen: "es-ES" splits into language "es" and country "ES".
        val locale = Locale(lang[0], lang[1])
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            // On API 24 and later this also replaces the process-wide default locale list.
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
        } else {
            configuration.setLocale(locale)
        }

        return configuration
    }

    fun getLanguage(): String? {
        return prefs.getString(PREFS_LANG, null)
    }

    fun getLocale(): Locale? {
        return getLanguage()?.getLocale()
    }

    private fun getDeviceLanguage(): Language? {
        val language = "${Locale.getDefault().language}-${Locale.getDefault().country}"
        return ConfigurationManager.language.languages[language]
    }

    private fun getDefaultLanguage(): Language {
        return ConfigurationManager.language.languages[ConfigurationManager.language.default]
            ?: throw MooException("The default language doesn´t exist on the list")
    }

}

/*
 * Holds the chosen Language object in user preferences under the key "language" and builds
 * locale-specific resources from it. On first access, the object's init block saves the
 * device-matched language, or the configured default, when nothing is stored; it throws if neither
 * exists. setLocale must run before getLocalizedString or getLocalResources, because it is what
 * sets resourcesLocalization. It also changes the JVM default locale.
 */
package com.melralor.core.implementations

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.melralor.core.configuration.ConfigurationManager
import java.util.Locale

object MooLocalization {

    lateinit var resourcesLocalization: Resources
    private val userPreferences = MooUserPreferences()
    private val LANGUAGE_KEY = "language"

    init {
        if (getLanguage() == null) {
            (getDeviceLanguage() ?: ConfigurationManager.language.languages[ConfigurationManager.language.default])?.also { saveLanguage(it) }
                ?: throw MooException("The default language doesn´t exist on the list")
        }
    }

    fun setLocale(context: Context): Context {
        val newLanguage = getLocalLanguage()
        return applyLocalLanguage(newLanguage, context)
    }

    fun getLocalResources(): Resources {
        if (!this::resourcesLocalization.isInitialized) {
            throw MooException("The local resource never is initialized")
        }
        return resourcesLocalization
    }

    /**
     * Reads the lateinit field directly, so calling this before setLocale throws.
     */
    fun getLocalizedString(id: Int): CharSequence {
        return this.resourcesLocalization.getString(id)
    }

    fun getLocaleLanguage(): String {
        return Locale.getDefault().language
    }

    fun getDisplayLanguageDevice(): String {
        return Locale.getDefault().displayLanguage
    }

    private fun applyLocalLanguage(newLanguage: Language, context: Context): Context {
        val lang = newLanguage.id.split("-")
        // Ids need a hyphen: "pt-BR" gives Locale("pt", "BR").
        val locale = Locale(lang[0], lang[1])
        Locale.setDefault(locale)
        // Copying the context's current configuration keeps its other settings and changes only
        // the locale.
        val configuration: Configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        val newContext = context.createConfigurationContext(configuration)
        // Cached so that later string lookups use the localized resources without needing a
        // context.
        this.resourcesLocalization = newContext.resources
        return newContext
    }

    fun getLocalLanguage(): Language = getLanguage() ?: throw MooException("The Localization is not initialized")

    fun saveLocalLanguage(language: Language) {
        saveLanguage(language)
    }

    private fun getDeviceLanguage(): Language? {
        // Any exception while reading the configuration map is logged and treated as no match.
        return try {
            val language = "${Locale.getDefault().language}-${Locale.getDefault().country}"
            ConfigurationManager.language.languages[language]
        } catch (error: Exception) {
            MooLog.d("AC-TAG", " The device dont a languje of the language list")
            null
        }
    }

    fun getLanguageList(): MutableList<Language> {
        val languages = mutableListOf<Language>()
        ConfigurationManager.language.languages.forEach {
            // Map values are copied into a new list and sorted by name, so changes to the returned
            // list do not touch the map.
            languages.add(ConfigurationManager.language.languages[it.key]!!)
        }
        if (languages.size > 1){
            languages.sortBy { it.name }
        }
        return languages
    }

    private fun saveLanguage(language: Language) {
        userPreferences.saveData(LANGUAGE_KEY, language)
    }

    private fun getLanguage(): Language? {
        // Returns null when nothing was saved; otherwise the stored value is cast to Language.
        return userPreferences.getValue(LANGUAGE_KEY) as Language?
    }
}

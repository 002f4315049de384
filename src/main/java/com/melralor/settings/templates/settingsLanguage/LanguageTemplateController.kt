/*
 * Builds one LanguageFragment at construction, tagged with the template id. Each show call adds
 * the language list and the current language to that fragment's arguments and pushes it through
 * Navigator. saveLanguage hands the chosen language to the module controller.
 */
package com.melralor.settings.templates.settingsLanguage

import android.os.Bundle

import com.melralor.core.implementations.Language
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.settings.module.interfaces.SettingsModule
import com.melralor.settings.module.interfaces.SettingsTemplate
import com.melralor.settings.templates.settingsLanguage.ui.LanguageFragment

import java.io.Serializable

class LanguageTemplateController(
    configuration: TemplateConfiguration
) : MooTemplateController(configuration), SettingsTemplate {

    override var view: MooFragment
        protected set

    init {
        // The same fragment and Bundle are reused, so repeated show calls overwrite the two
        // language keys.
        view = LanguageFragment().also {
            it.arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }
    }

    override fun show(languageList: List<Language>, language: Language) {
        // Arguments must be filled before the fragment's onCreate reads them. The cast throws
        // ClassCastException if the list is not Serializable.
        view.arguments?.putSerializable("languageList", languageList as Serializable)
        view.arguments?.putSerializable("currentLanguage", language)

        Navigator.push(view)
    }

    /**
     * Casts moduleController to SettingsModule, so it throws if the owning module is of a
     * different type.
     */
    override fun saveLanguage(language: Language) {
        (moduleController as SettingsModule).saveLanguage(language)
    }
}

/*
 * Callback receiving the Language picked in the language list.
 */
package com.melralor.settings.templates.settingsLanguage.ui

import com.melralor.core.implementations.Language

interface LanguageAdapterContract {
    fun onClick(language: Language)
}

/*
 * Serializable entity that wraps a list of LanguageEntity values.
 */
package com.melralor.settings.module.data

import com.melralor.core.datasources.MooEntity

import kotlinx.serialization.Serializable

@Serializable
data class DataLanguage(val languageList: List<LanguageEntity>): MooEntity

/*
 * Converts a deserialized DataLanguageZ into the domain DataLanguage by turning each
 * LanguageEntityZ into a LanguageEntity with the same language and languageStatus.
 */
package com.melralor.settings.module.data.language

import com.melralor.core.utils.Mapper
import com.melralor.settings.module.data.DataLanguage
import com.melralor.settings.module.data.LanguageEntity
import com.melralor.settings.module.data.language.LanguageAPI.DataLanguageZ
import com.melralor.settings.module.data.language.LanguageAPI.LanguageEntityZ

class LanguageDataMapper : Mapper<DataLanguageZ, DataLanguage>() {
	override fun mapFrom(from: DataLanguageZ): DataLanguage {
		return DataLanguage(
			languageList = mapFromLanguageList(from.languageList)
		)
	}

	/**
	 * Keeps the input's order and size, so an empty input gives an empty list.
	 */
	private fun mapFromLanguageList(from: List<LanguageEntityZ>): List<LanguageEntity> {
		val list = mutableListOf<LanguageEntity>()
		from.forEach {
			list.add(mapFromLanguageEntity(it))
		}
		return list
	}

	/**
	 * Copies both fields unchanged, with no checks.
	 */
	private fun mapFromLanguageEntity(from: LanguageEntityZ): LanguageEntity {
		return LanguageEntity(
			language = from.language,
			languageStatus = from.languageStatus
		)
	}
}

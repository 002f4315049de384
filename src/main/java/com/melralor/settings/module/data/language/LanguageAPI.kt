/*
 * Sets up a MooApi for the language/list endpoint. It supplies the serializer for the wire
 * contract DataLanguageZ, the serializer for the domain DataLanguage, and a LanguageDataMapper
 * that turns the first into the second. The contract holds a languageList of entries, each a
 * language string with a boolean languageStatus. No mock response is given.
 */
package com.melralor.settings.module.data.language

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.settings.module.data.DataLanguage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class LanguageAPI : MooApi<DataLanguage, LanguageAPI.DataLanguageZ>() {
    override val entity: KSerializer<DataLanguage> = DataLanguage.serializer()
    override val mapper: Mapper<DataLanguageZ, DataLanguage> = LanguageDataMapper()
    override val contract: KSerializer<DataLanguageZ> = DataLanguageZ.serializer()
    override val endpoint: String = "language/list"
    override val mockResponse: MockResponse? = null

    companion object {
        /**
         * Builds a new empty map on each call and returns it as a read-only Map.
         */
        fun setLanguageParams(): Map<String, Any> {
            return mutableMapOf<String, Any>()
        }
    }

    @Serializable
    data class DataLanguageZ(
        @SerialName("languageList")
        val languageList: List<LanguageEntityZ>,
    )

    @Serializable
    data class LanguageEntityZ(
        @SerialName("language")
        val language: String,
        @SerialName("languageStatus")
        val languageStatus: Boolean,
    )

}

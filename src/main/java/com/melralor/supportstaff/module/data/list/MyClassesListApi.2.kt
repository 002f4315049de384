package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.supportstaff.module.data.MyClassesData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// Nested serializable data types of the class list response and the companion helper that
// builds the list request parameters.
class MyClassesListApi : MooApi<MyClassesData, MyClassesListApi.DataZ>() {

    override val endpoint: String
    override val entity: KSerializer<MyClassesData>
    override val mapper: MyClassesListDataMapper
    override val contract: KSerializer<DataZ>
    override val mockResponse: MockResponse

    @Suppress("PropertyName")
    @Serializable
    data class AlertZ(
        val message: String,
        val date: String,
    )

    @Suppress("PropertyName")
    @Serializable
    data class Colors(
        val border_color: String,
        val separator_color: String,
        val background: String,
        val text: String,
    )

    /**
     * A null value decodes, but with no default a missing value key still fails.
     */
    @Suppress("PropertyName")
    @Serializable
    data class ColumnsHeaderKeysZ(
        val label: String,
        val value: Int?,
    )

    companion object {
        // Request parameters for loading the class list of the given week.
        fun setListParams(week: String, supportToken: String): Map<String, Any> {
            // Keys are the parameter names sent with the request.
            return mapOf(
                "week" to week,
                "supportToken" to supportToken,
            )
        }
    }
}

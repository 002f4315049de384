package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.supportstaff.module.data.MyClassesData
import kotlinx.serialization.Serializable

class MyClassesListApi : MooApi<MyClassesData, MyClassesListApi.DataZ>() {

    /**
     * Only separators and rowHeaders are nullable, so readers of this configuration must handle
     * null for those two.
     */
    @Serializable
    data class ConfigurationZ(
        val columnsHeaderKeys: List<ColumnsHeaderKeysZ>,
        val startTime: String,
        val endTime: String,
        val separators: List<String>?,
        val rowHeaderType: String,
        val rowHeaders: List<Header>?
    )

    companion object {
        /**
         * Values are stored unchecked, so an empty week or supportToken goes into the map as-is.
         */
        fun setListParams(week: String, supportToken: String): Map<String, Any> {
            return mutableMapOf(
                "week" to week,
                "supportToken" to supportToken
            )
        }
    }
}

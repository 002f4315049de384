package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.supportstaff.module.data.MyClassesData
import kotlinx.serialization.Serializable

class MyClassesListApi: MooApi<MyClassesData, MyClassesListApi.DataZ>() {

    companion object {
        // Builds the request parameters for the class list
        fun setListParams(week: String, supportToken: String): Map<String, Any> {
            // LinkedHashMap keeps insertion order, so week always comes before supportToken.
            val params = LinkedHashMap<String, Any>()

            params["week"] = week
            params["supportToken"] = supportToken

            return params
        }
    }

    /**
     * previousWeek and nextWeek may be missing from the payload; currentWeek and week are
     * required, so decoding fails without them.
     */
    @Serializable
    data class WeeksZ(
        val previousWeek: String? = null,
        val currentWeek: String,
        val nextWeek: String? = null,
        val week: String
    )
}

package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.supportstaff.module.data.MyClassesData
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

class MyClassesListApi : MooApi<MyClassesData, MyClassesListApi.DataZ>() {
    companion object {

        const val WEEK = "week"
        const val SUPPORT_TOKEN = "supportToken"

        /**
         * Returns a new map on each call, keyed by the WEEK and SUPPORT_TOKEN constants, so the
         * request keys are defined in one place.
         */
        fun setListParams(week: String, supportToken: String): Map<String, Any?> {
            val mutableMap: MutableMap<String, Any?> = mutableMapOf()
            mutableMap[WEEK] = week
            mutableMap[SUPPORT_TOKEN] = supportToken
            return mutableMap
        }
    }

    @Serializable
    data class TypeData(
        val label: String
    )

    /**
     * Properties with defaults may be missing from the JSON. A missing upComing becomes 4, while
     * the others become null.
     */
    @Serializable
    data class UserClassZ(
        val columnIndex: Int,
        var checkInAllowed: Boolean? = null,
        val colors: Colors,
        val startTime: String,
        val endTime: String,
        val day: String,
        val type: String? = null,
        val location: String?,
        val context: JsonObject? = null,
        val section: String?,
        val message: String? = null,
        val alerts: List<AlertZ>?,
        val events: List<String>?,
        val moreDetails: List<MoreDetailZ>?,
        val subjectContext: SubjectContextZ,
        val upComing: Int? = 4,
        val upComingDifference: String? = null,
        val typeId: String? = null
    )

}

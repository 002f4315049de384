package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.supportstaff.module.data.MyClassesData
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

class MyClassesListApi : MooApi<MyClassesData, MyClassesListApi.DataZ>() {

    companion object {
        // Builds the request parameters for the class list call
        fun setListParams(week: String, supportToken: String) = mutableMapOf<String, Any>().apply {
            put("week", week)
            put("supportToken", supportToken)
        }
    }

    /**
     * Fields without a default must be in the JSON or decoding fails. Location, section, alerts,
     * events and moreDetails are nullable but have no default, so their keys must still appear,
     * even as null.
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
        val upComing: Int? = null,
        val upComingDifference: String? = null,
        val typeId: String? = null
    )

}

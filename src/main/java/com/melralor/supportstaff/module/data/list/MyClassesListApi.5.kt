package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.supportstaff.module.data.MyClassesData
import kotlinx.serialization.Serializable

class MyClassesListApi : MooApi<MyClassesData, MyClassesListApi.DataZ>() {

    companion object {
        fun setListParams(
            week: String,
            supportToken: String
        ): Map<String, Any> {
            // LinkedHashMap keeps insertion order, so the parameters always iterate as week, then
            // supportToken.
            val mapRequest = LinkedHashMap<String, Any>()

            mapRequest["week"] = week
            mapRequest["supportToken"] = supportToken

            return mapRequest
        }
    }

    @Serializable
    data class FilterItemZ(
        val categoryName: String,
        val categoryId: String,
        val colorCode: String?
    )

    /**
     * typeData defaults to null, so a payload that leaves it out still decodes.
     */
    @Serializable
    data class Header(val startTime: String, val endTime: String, val typeData: TypeData?=null)

    @Serializable
    data class MoreDetailZ(val key: String, val value: String)

}

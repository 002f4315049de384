package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.supportstaff.module.data.MyClassesData
import kotlinx.serialization.Serializable

class MyClassesListApi : MooApi<MyClassesData, MyClassesListApi.DataZ>() {

    /**
     * filterData may be left out of the response and then stays null; the three class lists may be
     * null.
     */
    @Serializable
    data class DataZ(
        val weeks: WeeksZ,
        val configuration: ConfigurationZ,
        val list: List<UserClassZ>?,
        val onlineList: List<UserClassZ>?,
        val networkList: List<UserClassZ>?,
        val filterData: FilterDataZ? = null
    )

    @Serializable
    class FilterDataZ(
        val title: String,
        val categoryList: List<FilterItemZ>
    )

    companion object {
        // Builds the request parameters for the class list of the given week.
        fun setListParams(week: String, supportToken: String): Map<String, Any> {
            // LinkedHashMap keeps insertion order, so week always comes before supportToken when
            // the parameters are iterated.
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            map.put("week", week)
            map.put("supportToken", supportToken)
            return map
        }
    }
}

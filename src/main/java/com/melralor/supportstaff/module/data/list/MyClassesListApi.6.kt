package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.supportstaff.module.data.MyClassesData
import kotlinx.serialization.Serializable

class MyClassesListApi : MooApi<MyClassesData, MyClassesListApi.DataZ>() {

    companion object {

        /**
         * Both values are stored as given; blank strings are not rejected here.
         */
        fun setListParams(
            week: String,
            supportToken: String,
        ): Map<String?, Any> {
            // LinkedHashMap keeps insertion order, so week always comes before supportToken when
            // the parameters are iterated.
            val params: MutableMap<String?, Any> = LinkedHashMap()
            params["week"] = week
            params["supportToken"] = supportToken

            return params
        }
    }

    @Serializable
    data class ProgramContextZ(
        val name: String,
        val term: String,
        val mooProgramToken: String,
    )

    @Serializable
    data class SubjectContextZ(
        val name: String,
        val displayCode: String,
        val mooSubjectToken: String,
        val modality: String,
        val style: String,
        val programContext: ProgramContextZ?,
    )

}

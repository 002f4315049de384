/*
 * Describes the "subjects/list" endpoint for MooApi: the serializable Z classes mirror the JSON
 * payload and are read through contract, and SubjectListDataMapper pairs that contract type with
 * the Data entity read through entity.
 */
package com.melralor.subjects.module.data

import com.melralor.core.datasources.MooApi
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.utils.Mapper
import com.melralor.subjects.module.data.entities.Data
import com.melralor.subjects.module.data.entities.SubjectListDataMapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class SubjectAPI: MooApi<Data, SubjectAPI.DataZ>() {
    companion object {

        /**
         * Each read builds a fresh empty mutable map, so nothing put into one result is seen by
         * the next read.
         */
        val subjectList: Map<String, Any>
            get() {
                return mutableMapOf()

            }
    }

    override val endpoint: String = "subjects/list"

    override val entity: KSerializer<Data> = Data.serializer()

    /**
     * The type arguments run from the contract type DataZ to the entity type Data.
     */
    override val mapper: Mapper<DataZ, Data> = SubjectListDataMapper()

    override val contract: KSerializer<DataZ> = DataZ.serializer()

    override val mockResponse: com.melralor.core.network.MockResponse? = null

    /**
     * Top-level payload holding the subject list together with groupKeys.
     */
    @Serializable
    data class DataZ (
            var list: List<SubjectAPI.SubjectZ>,
            var groupKeys: List<String>
    )

    @Serializable
    data class SubjectZ (
            var id: String,
            var subjectContext: SubjectContextZ,
            var moreInfo:List<MoreInfo>,
            var professorList: List<ProfessorListZ>,
            var integrations: List<IntegrationsZ>
    )

    @Serializable
    data class SubjectContextZ(
            val name : String,
            val displayCode: String,
            val mooSubjectToken: String,
            val modality: String,
            val programContext: ProgramContextZ,
            val style: String
    )

    @Serializable
    data class ProgramContextZ(
            var name: String,
            var term: String,
            var mooProgramToken: String
    )

    /**
     * Only image may be JSON null here.
     */
    @Serializable
    data class ProfessorListZ(
            var name: String,
            var email: String,
            var image: String?,
            var type: String,
            var isMain: Boolean
    )

    /**
     * Only name is non-nullable; the other three fields accept JSON null.
     */
    @Serializable
    data class IntegrationsZ(
            var deepLinkUrl: String?,
            var systemName: String?,
            var isDefault: Boolean?,
            var name: String
    )


}

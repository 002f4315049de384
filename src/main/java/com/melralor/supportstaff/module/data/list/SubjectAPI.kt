/*
 * Describes the staff subject-list endpoint for a MooApi client by supplying its path, two
 * serializers, a mapper and a canned JSON response. DataZ and its nested Z classes mirror the JSON
 * payload shape, and SubjectListDataMapper converts a decoded DataZ into the app-level
 * SubjectsData, as its Mapper type parameters show. The companion builds the request parameters
 * separately, so callers pair getSubjectList's map with an instance of this class.
 */
package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.SubjectsData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The first type argument is the mapped result type and the second is the wire contract; they must
 * match entity and contract below.
 */
class SubjectAPI: MooApi<SubjectsData, SubjectAPI.DataZ>() {
    /**
     * A relative path, so whatever base address the client uses is prefixed to it.
     */
    override val endpoint: String = "staff/subjects/list"

    override val entity: KSerializer<SubjectsData> = SubjectsData.serializer()

    /**
     * A new mapper instance is created for each SubjectAPI instance.
     */
    override val mapper: Mapper<DataZ, SubjectsData> = SubjectListDataMapper()

    /**
     * Serializer for the raw payload shape, in contrast to entity, which serializes the mapped
     * SubjectsData.
     */
    override val contract: KSerializer<DataZ> = DataZ.serializer()

    companion object {

        // Builds the parameter map with the single key "supportToken"; for example,
        // getSubjectList("abc") yields {supportToken=abc}. An empty token is stored unchanged.
        fun getSubjectList(supportToken: String): Map<String, Any> {
            // linkedMapOf keeps insertion order, which matters only if more keys are added later.
            val map = linkedMapOf<String, Any>()
            map["supportToken"] = supportToken
            return map
        }
    }

    /**
     * groupKeys lists field names; in the canned response they are "programName" and "programId".
     */
    @Serializable
    data class DataZ(
        var list: MutableList<SubjectZ>,
        var groupKeys:MutableList<String>
    )

    /**
     * Every property lacks a default value, so kotlinx.serialization rejects a subject whose JSON
     * omits any of these keys.
     */
    @Serializable
    data class SubjectZ(
            var id:String,
            var subjectContext: SubjectContextZ,
            var moreInfo: List<MoreInfo>,
            var professorList: List<ProfessorListZ>,
            var integrations: List<IntegrationsZ>
    )

    /**
     * The properties are val, unlike the var properties of the other payload classes, so a decoded
     * context can only be changed through copy().
     */
    @Serializable
    data class SubjectContextZ(
            val name: String,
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
     * image is the only nullable professor field, so a JSON null there decodes to null, while the
     * other fields must be present.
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
     * Only name is required; the other three fields accept JSON null.
     */
    @Serializable
    data class IntegrationsZ(
            var deepLinkUrl: String?,
            var systemName: String?,
            var isDefault: Boolean?,
            var name: String
    )

    /**
     * The payload sits under response.data and holds two subjects. The first has one professor and
     * the second has two, so the list shapes can be tested with differing lengths.
     */
    override val mockResponse: MockResponse = MockResponse("{\"response\":{\"data\":{\"list\":[{\"name\":\"Art History\",\"id\":\"1295\",\"termCode\":\"201910\",\"termDisplay\":\"2019-20\",\"sectionId\":\"ART01\",\"typeName\":\"ON LINE\",\"type\":\"ONLIN\",\"programId\":\"GD99JU89\",\"programName\":\"Graphic Design\",\"programCurrentTerm\":\"201910\",\"programCreationTerm\":\"201601\",\"lmsId\":\"999188881\",\"lmsName\":\"Blackboard\",\"displayCode\":\"201910-ART01-1295\",\"subjectContext\":{\"name\":\"Art History\",\"displayCode\":\"201910-ART01-1295\",\"mooSubjectToken\":\"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\",\"modality\":\"ON LINE\",\"style\":\"course_type_square_online\",\"programContext\":{\"name\":\"Graphic Design\",\"term\":\"2019-20\",\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==\"}},\"moreInfo\":[{\"key\":\"Auto Enrolled\",\"value\":\"true\"},{\"key\":\"Enrollment Date\",\"value\":\"29/01/2019\"}],\"professorList\":[{\"name\":\"Alex Doe\",\"email\":\"adoe@school.example\",\"image\":\"https://{url}/image.jpg\",\"type\":\"--\",\"isMain\":\"true\"}],\"integrations\":[{\"deepLinkUrl\":\"https://partner-smoke-test-a.blackboard.com\",\"systemName\":\"Blackboard\",\"isDefault\":\"true\",\"name\":\"A.V.A\"}]},{\"name\":\"Managment Of Science Technology And Innovation\",\"id\":\"1495\",\"termCode\":\"201910\",\"termDisplay\":\"2019-20\",\"sectionId\":\"ART04\",\"typeName\":\"PRESENTIAL\",\"type\":\"PRES\",\"programId\":\"GD99JU89\",\"programName\":\"Graphic Design\",\"programCurrentTerm\":\"201910\",\"programCreationTerm\":\"201601\",\"lmsId\":\"999188881\",\"lmsName\":\"Blackboard\",\"displayCode\":\"201910-ART04-1495\",\"subjectContext\":{\"name\":\"Managment Of Science Technology And Innovation\",\"displayCode\":\"201910-ART04-1495\",\"mooSubjectToken\":\"eyJpZCI6IjE0OTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDA0IiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\",\"modality\":\"PRESENTIAL\",\"style\":\"course_type_square_presential\",\"programContext\":{\"name\":\"Graphic Design\",\"term\":\"2019-20\",\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==\"}},\"moreInfo\":[{\"key\":\"Auto Enrolled\",\"value\":\"true\"},{\"key\":\"Enrollment Date\",\"value\":\"29/01/2019\"}],\"professorList\":[{\"name\":\"Sam Roe\",\"email\":\"sroe@school.example\",\"image\":\"https://{url}/image.jpg\",\"type\":\"Main lecturer\",\"isMain\":\"true\"},{\"name\":\"Alex Doe\",\"email\":\"adoe@school.example\",\"image\":\"https://{url}/image.jpg\",\"type\":\"Assistant Professor\",\"isMain\":\"false\"}],\"integrations\":[{\"deepLinkUrl\":\"https://partner-smoke-test-a.blackboard.com\",\"systemName\":\"Blackboard\",\"isDefault\":\"true\",\"name\":\"A.V.A\"}]}],\"groupKeys\":[\"programName\",\"programId\"]}}}")
}

/*
 * Configures the profile header data source on top of MooApi by naming the remote path, supplying
 * serializers for the raw contract and for the ProfileWidgetData entity, and plugging in
 * HeaderWidgetDataMapper to turn one into the other. The nested @Serializable classes describe the
 * raw JSON as a tree: ProfileDataZ holds personal information plus a list of roles, and each role
 * holds its programs. A canned JSON string in the companion feeds the mock response, so the widget
 * can be served without calling the endpoint.
 */
package com.melralor.profile.module.data.headerWidget

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.profile.module.data.ProfileWidgetData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The generic arguments list the entity type first and the contract type second, while the mapper
 * runs the other way, from ProfileDataZ to ProfileWidgetData.
 */
class HeaderWidgetAPI :
    MooApi<ProfileWidgetData,
            HeaderWidgetAPI.ProfileDataZ>() {
    override val endpoint: String = "profile/userData"
    override val entity: KSerializer<ProfileWidgetData> = ProfileWidgetData.serializer()
    /**
     * This initializer runs on each construction, so every HeaderWidgetAPI instance gets its own
     * mapper.
     */
    override val mapper: Mapper<ProfileDataZ, ProfileWidgetData> =
        HeaderWidgetDataMapper()
    /**
     * The contract serializer and the entity serializer must stay paired with the mapper's type
     * arguments: ProfileDataZ in, ProfileWidgetData out.
     */
    override val contract: KSerializer<ProfileDataZ> = ProfileDataZ.serializer()
    /**
     * Reading response here forces the companion object to initialize first, so the string is
     * always built before MockResponse receives it.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    companion object {
        // Returns a new empty map on every call, so no widget parameters are supplied; the mutable
        // map is handed out only as a read-only Map.
        fun setWidgetParams(): Map<String, Any> {
            return mutableMapOf()
        }

        // The mock body nests the contract under a top-level data key, whereas ProfileDataZ starts
        // directly at personalInformation and institutionalInformation. Every scalar, including
        // counts such as semesters 8 and totalCredits 60, is a quoted string, matching the String
        // types below. Its single role carries two programs, so a successful decode gives roles of
        // size 1 and programs of size 2.
        val response =
                         "{\n" +
                         "   \"data\":{\n" +
                         "      \"personalInformation\":{\n" +
                         "         \"userId\":\"20476209\",\n" +
                         "         \"firstName\":\"Alex\",\n" +
                         "         \"middleName\":\"Sam\",\n" +
                         "         \"lastName\":\"Doe\",\n" +
                         "         \"personalEmail\":\"adoe@mail.example\",\n" +
                         "         \"image\":\"https://image.example/wp-content/uploads/2019/02/FakeDP.jpeg?resize=567%2C580&ssl=1\",\n" +
                         "         \"imageDate\":\"08/21/2018\",\n" +
                         "         \"thumbnail\":\"theimage\",\n" +
                         "         \"barcode\":\"http://barcode.example/barCode2/html/image.php?filetype=PNG&dpi=72&scale=2&rotation=0&font_family=0&font_size=8&thickness=20&code=BCGcode39&text=20476209\",\n" +
                         "         \"lastLoginDate\":\"2019-11-14T14:50:38.314Z\",\n" +
                         "         \"dueDate\":\"20/22/2018\",\n" +
                         "         \"name\":\"Alex Doe\"\n" +
                         "      },\n" +
                         "      \"institutionalInformation\":{\n" +
                         "         \"roles\":[\n" +
                         "            {\n" +
                         "               \"roleId\":\"1\",\n" +
                         "               \"roleName\":\"student\",\n" +
                         "               \"roleDescription\":\"Student\",\n" +
                         "               \"institutionalEmail\":\"alex@university.example\",\n" +
                         "               \"mooToken\":\"eyJ1c2VySWQiOiIyMDQ3NjIwOSIsInJvbGUiOiJzdHVkZW50Iiwicm9sZUlkIjoiMSJ9\",\n" +
                         "               \"programs\":[\n" +
                         "                  {\n" +
                         "                     \"enrollmentId\":\"KLOK0045\",\n" +
                         "                     \"lmsIntegrations\":[\n" +
                         "                        \n" +
                         "                     ],\n" +
                         "                     \"campusId\":\"01\",\n" +
                         "                     \"campusName\":\"Mumbai Centre\",\n" +
                         "                     \"schoolId\":\"04\",\n" +
                         "                     \"schoolName\":\"IT and Sciences\",\n" +
                         "                     \"programId\":\"GD99JU89\",\n" +
                         "                     \"programName\":\"Graphic Design\",\n" +
                         "                     \"level\":\"PRE\",\n" +
                         "                     \"programCreationTerm\":\"201601\",\n" +
                         "                     \"programCurrentTerm\":\"201910\",\n" +
                         "                     \"openTerms\":[\n" +
                         "                        \n" +
                         "                     ],\n" +
                         "                     \"status\":\"INPROGRESS\",\n" +
                         "                     \"programType\":\"UG\",\n" +
                         "                     \"enrollmentTerm\":\"201702\",\n" +
                         "                     \"semesters\":\"8\",\n" +
                         "                     \"totalCredits\":\"60\",\n" +
                         "                     \"earnedCredits\":\"30\",\n" +
                         "                     \"extracurricularCredits\":\"8\",\n" +
                         "                     \"gpa\":\"8\",\n" +
                         "                     \"modality\":\"Online\",\n" +
                         "                     \"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==\"\n" +
                         "                  },\n" +
                         "                  {\n" +
                         "                     \"enrollmentId\":\"KLOK0045\",\n" +
                         "                     \"lmsIntegrations\":[\n" +
                         "                        \n" +
                         "                     ],\n" +
                         "                     \"campusId\":\"02\",\n" +
                         "                     \"campusName\":\"Coltauco Centre\",\n" +
                         "                     \"schoolId\":\"05\",\n" +
                         "                     \"schoolName\":\"IT and Sciences\",\n" +
                         "                     \"programId\":\"GD99JU99\",\n" +
                         "                     \"programName\":\"Software Design\",\n" +
                         "                     \"level\":\"POST\",\n" +
                         "                     \"programCreationTerm\":\"202201\",\n" +
                         "                     \"programCurrentTerm\":\"202310\",\n" +
                         "                     \"openTerms\":[\n" +
                         "                        \n" +
                         "                     ],\n" +
                         "                     \"status\":\"INPROGRESS\",\n" +
                         "                     \"programType\":\"UG\",\n" +
                         "                     \"enrollmentTerm\":\"202302\",\n" +
                         "                     \"semesters\":\"10\",\n" +
                         "                     \"totalCredits\":\"100\",\n" +
                         "                     \"earnedCredits\":\"35\",\n" +
                         "                     \"extracurricularCredits\":\"8\",\n" +
                         "                     \"gpa\":\"9\",\n" +
                         "                     \"modality\":\"Online\",\n" +
                         "                     \"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ==\"\n" +
                         "                  }\n" +
                         "               ]\n" +
                         "            }\n" +
                         "         ]\n" +
                         "      }\n" +
                         "   }\n" +
                         "}"
    }

    /**
     * Root of the contract. Both sections are non-null with no defaults, so kotlinx.serialization
     * throws on a payload missing either one rather than yielding null.
     */
    @Serializable
    data class ProfileDataZ(
        val personalInformation: PersonalInformationZ,
        val institutionalInformation: InstitutionalInformationZ
    )

    /**
     * Non-null String fields without a default are required, and the nullable ones become null
     * when their key is absent. image is the only var, so it can be replaced after decoding, and
     * because it is a data class constructor property, the new value changes equals and hashCode.
     */
    @Serializable
    data class PersonalInformationZ(
        val userId: String,
        val firstName: String,
        val middleName: String,
        val lastName: String,
        val personalEmail: String? = null,
        var image: String? = null,
        val imageDate: String? = null,
        val thumbnail: String? = null,
        val barcode: String,
        val lastLoginDate: String,
        val dueDate: String? = null,
        val name: String
    )

    /**
     * An empty roles array decodes to an empty list, while a missing or null roles key fails
     * because the list is neither nullable nor defaulted.
     */
    @Serializable
    data class InstitutionalInformationZ(
        val roles: List<RoleZ>
    )

    /**
     * roleDescription, mooToken and programs are required. A role object without mooToken fails
     * decoding, while one without roleName or institutionalEmail decodes with null in that field.
     */
    @Serializable
    data class RoleZ(
        val roleId: String,
        val roleName: String? = null,
        val roleDescription: String,
        val institutionalEmail: String? = null,
        val mooToken: String,
        val programs: List<ProgramZ>
    )

    /**
     * Numeric-looking values such as gpa, semesters and the credit counts stay strings, so any
     * arithmetic needs explicit parsing, and totalCredits or earnedCredits may be null. For the
     * first mock program, totalCredits 60 and earnedCredits 30 arrive as text, and a consumer
     * computing their ratio must convert both first to get 0.5. programType, enrollmentTerm,
     * semesters, gpa and mooProgramToken have no default and must be present.
     */
    @Serializable
    data class ProgramZ(
        val enrollmentId: String,
        val campusId: String,
        val campusName: String,
        val schoolId: String,
        val schoolName: String? = null,
        val programId: String,
        val programName: String,
        val level: String? = null,
        val programCreationTerm: String? = null,
        val programCurrentTerm: String? = null,
        val status: String? = null,
        val programType: String,
        val enrollmentTerm: String,
        val semesters: String,
        val totalCredits: String? = null,
        val earnedCredits: String? = null,
        val extracurricularCredits: String? = null,
        val gpa: String,
        val modality: String? = null,
        val mooProgramToken: String,
    )
}

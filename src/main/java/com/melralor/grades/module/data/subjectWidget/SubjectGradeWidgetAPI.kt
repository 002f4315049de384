/*
 * Describes the "grades/subject/widget" endpoint as a MooApi: Data is the serializer for the raw
 * response, SubjectGradeList the serializer for the result, and SubjectGradeWidgetDataMapper
 * converts one to the other. The nested @Serializable classes mirror the response JSON, from
 * subject list down to grade components. The companion builds the request parameters from a
 * subject token.
 */
package com.melralor.grades.module.data.subjectWidget

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.SubjectGradeList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class SubjectGradeWidgetAPI :
    MooApi<SubjectGradeList, SubjectGradeWidgetAPI.Data>() {

    override val contract: KSerializer<Data> = Data.serializer()
    override val entity: KSerializer<SubjectGradeList> = SubjectGradeList.serializer()
    override val endpoint: String = "grades/subject/widget"
    /**
     * Null means no mock response is supplied for this endpoint.
     */
    override val mockResponse: MockResponse? = null
    override val mapper: Mapper<Data, SubjectGradeList> = SubjectGradeWidgetDataMapper()

    companion object {
        // Returns a one-entry map keyed "mooSubjectToken". It is built as a mutable map but
        // exposed through the read-only Map type.
        fun setSubjectWidgetParams(subjectToken: String): Map<String, Any> = mutableMapOf(
            "mooSubjectToken" to subjectToken
        )
    }

    @Serializable
    data class Data(
        val list: List<ListData>?
    )

    /**
     * finalGrade and formula have defaults, so they may be left out of the JSON. subjectContext
     * and componentList have no defaults and must be present.
     */
    @Serializable
    data class ListData(
        val finalGrade: FinalGrade? = null,
        val formula: String? = null,
        val subjectContext: SubjectContext,
        val componentList: List<ComponentList>
    )

    /**
     * Declared with var, so its fields can be reassigned after decoding, unlike the val-only
     * classes here.
     */
    @Serializable
    data class ComponentList(
        var parentId: String? = null,
        var id: String,
        var partialGrade: PartialGrade,
        var moreInformation: List<MoreInformation>?
    )

    @Serializable
    data class FinalGrade(
        val gradeTitle: String?,
        val optionalTextValue: String? = null,
        val optionalTextLabel: String? = null,
        val grade: Grade
    )

    @Serializable
    data class MoreInformation(
        val key: String,
        val value: String,
    )

    @Serializable
    data class Grade(
        val value: String,
        val style: String
    )

    /**
     * Holds two numbered optional label/value pairs, where FinalGrade holds one unnumbered pair.
     */
    @Serializable
    data class PartialGrade(
        var gradeTitle: String,
        var grade: Grade,
        var optionalTextValue1: String?,
        var optionalTextLabel1: String?,
        var optionalTextValue2: String?,
        var optionalTextLabel2: String?
    )

    @Serializable
    data class SubjectContext(
        val name: String,
        val displayCode: String,
        val mooSubjectToken: String,
        val style: String,
        val modality: String,
        val programContext: ProgramContext
    )

    @Serializable
    data class ProgramContext(
        val name: String,
        val term: String,
        val mooProgramToken: String
    )
}

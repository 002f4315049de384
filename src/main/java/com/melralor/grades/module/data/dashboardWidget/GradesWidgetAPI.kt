/*
 * Describes the grades widget call for MooApi. It sets the endpoint path and a serializer for the
 * raw Data contract. It sets GradesWidgetDataMapper to turn Data into a SubjectGradeList, along
 * with that entity's serializer. No mock response is set. The nested serializable classes give the
 * contract's shape: a list of subjects, each with subject and program context, an optional final
 * grade and its grade components.
 */
package com.melralor.grades.module.data.dashboardWidget

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.SubjectGradeList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class GradesWidgetAPI: MooApi<SubjectGradeList, GradesWidgetAPI.Data>() {
    override val endpoint: String = "grades/widget"
    override val mockResponse: MockResponse? = null
    override val entity: KSerializer<SubjectGradeList> = SubjectGradeList.serializer()
    override val mapper: Mapper<Data, SubjectGradeList> = GradesWidgetDataMapper()
    override val contract: KSerializer<Data> = Data.serializer()

    companion object {
        // Returns a new, empty LinkedHashMap on each call, so any entries put in later keep their
        // insertion order.
        fun setGradesWidgetParams(): Map<String, Any> {
            return linkedMapOf()
        }
    }

    /**
     * Under default kotlinx.serialization settings, list has no default, so its key must be
     * present even though its value may be null.
     */
    @Serializable
    data class Data(
        val list: List<ListData>?,
    )

    /**
     * finalGrade and formula have defaults and may be left out of the input, while subjectContext
     * and componentList must appear.
     */
    @Serializable
    data class ListData(
        val finalGrade: FinalGrade? = null,
        val formula: String? = null,
        val subjectContext: SubjectContext,
        val componentList: List<ComponentList>?
    )

    @Serializable
    data class SubjectContext(
        val name: String,
        val displayCode: String,
        val mooSubjectToken: String,
        val style: String,
        val modality: String,
        val programContext: ProgramContext,
    )

    @Serializable
    data class ProgramContext(
        val name: String,
        val term: String,
        val mooProgramToken: String,
    )

    @Serializable
    data class FinalGrade(
        val gradeTitle: String?,
        val optionalTextValue: String? = null,
        val optionalTextLabel: String? = null,
        val grade: Grade,
    )

    @Serializable
    data class Grade(
        val value: String,
        val style: String,
    )

    @Serializable
    data class ComponentList(
        var parentId: String? = null,
        var id: String,
        var partialGrade: PartialGrade,
        var moreInformation: List<MoreInformation>?
    )

    /**
     * The four optional text fields have no defaults, so by default each key must be present,
     * though its value may be null.
     */
    @Serializable
    data class PartialGrade (
        var gradeTitle: String,
        var grade: Grade,
        var optionalTextValue1: String?,
        var optionalTextLabel1: String?,
        var optionalTextValue2: String?,
        var optionalTextLabel2: String?,
    )

    @Serializable
    data class MoreInformation(
        val key: String,
        val value: String,
    )
}

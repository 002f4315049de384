package com.melralor.subjects.module.data.entities

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding fails if any field is missing from the input.
 */
@Serializable
data class Subject(
    var id: String,
    var subjectContext: SubjectContext,
    var moreInfo: List<MoreInfo>,
    var professorList: List<ProfessorList>,
    var integrations: List<Integrations>
): MooEntity
// Keep this annotation.
// This annotation is used for the serialization library that will serialize
// and deserialize this models entities.

/*
 * Serializable MooEntity pairing an id and SubjectContext with MoreInfo, ProfessorList and
 * Integrations lists.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.Serializable

/**
 * Properties are non-null vars with no defaults, so every list must be supplied, though each may
 * be empty and reassigned later.
 */
@Serializable
data class SubjectObject (
    var id: String,
    var subjectContext: SubjectContext,
    var moreInfo: List<MoreInfo>,
    var professorList: List<ProfessorList>,
    var integrations: List<Integrations>
) : MooEntity

/*
 * Serializable MooEntity bundling subject and program contexts with an optional grade, a component
 * list and an optional formula.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.Serializable

/**
 * Only subjectContext is a var, so it alone can be reassigned after construction.
 */
@Serializable
data class SubjectGrade(
    val grade: GradeComponent?,

    var subjectContext: SubjectContext,

    val programContext: ProgramContext,

    val list: List<Component>,

    val formula: String?
) : MooEntity

/*
 * Serializable grade record for one subject in a program, holding an optional overall grade, its
 * components and an optional formula.
 */
package com.melralor.grades.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.Serializable

/**
 * Only subjectContext is declared var, so it can be reassigned after construction.
 */
@Serializable
data class SubjectGrade(
    val grade: GradeComponent?,
    var subjectContext: SubjectContext,
    val programContext: ProgramContext,
    val list: List<Component>,
    val formula: String?,
) : MooEntity

/*
 * Describes a subject as a serializable entity whose token uses the JSON key mooSubjectToken and
 * which may sit inside a program context.
 */
package com.melralor.core.implementations.context

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.BaseContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SubjectContext(
    @SerialName("mooSubjectToken") override val token: String,
    val name: String,
    val displayCode: String,
    val style: String,
    val modality: String,
    val programContext: ProgramContext? = null,
) : MooEntity, BaseContext {
    /**
     * Every instance reports this fixed type string.
     */
    override val type: String = "subjectContext"
}

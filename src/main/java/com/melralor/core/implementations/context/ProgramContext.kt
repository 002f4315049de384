/*
 * Serializable program context whose token is serialized under the name mooProgramToken, alongside
 * plain name and term strings.
 */
package com.melralor.core.implementations.context

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.BaseContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProgramContext (
    @SerialName("mooProgramToken") override val token:String,
    val name:String,
    val term:String
):BaseContext, MooEntity {
    /**
     * Fixed for every instance and declared outside the constructor, so callers cannot set it.
     */
    override val type:String = "programContext"
}

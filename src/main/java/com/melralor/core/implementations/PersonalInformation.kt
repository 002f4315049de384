/*
 * A user's name as a stored entity; input lacking name fails to decode.
 */
package com.melralor.core.implementations

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class PersonalInformation(
    val name: String
) : MooEntity

/*
 * Serializable MooEntity pairing a list of Subject items with a list of string group keys; both
 * properties can be reassigned.
 */
package com.melralor.subjects.module.data.entities

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    var list: List<Subject>,
    var groupKeys: List<String>
) : MooEntity

/*
 * Serializable wrapper pairing SubjectObject items with group key strings, read from the JSON keys
 * "list" and "groupKeys".
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubjectsData(
    @SerialName("list")
    var list: List<SubjectObject>,

    @SerialName("groupKeys")
    var groupKeys : List<String>,
) : MooEntity

/*
 * Pairs participant search results with their modules as a serializable MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class StaffSearchData (
    val list: List<ParticipantItem>? = mutableListOf(),
    val modules: List<Modules>
) : MooEntity

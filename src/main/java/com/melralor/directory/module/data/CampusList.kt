/*
 * Serializable holder for an optional list of campuses, exposed as a MooEntity.
 */
package com.melralor.directory.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class CampusList(val groupList: List<CampusVO>?): MooEntity

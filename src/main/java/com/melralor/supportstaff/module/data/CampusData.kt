package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * The campuses the staff may search in (`staff/search/campus`); used as entity and contract.
 */
@Serializable
data class CampusData(val list: List<CampusItem>?) : MooEntity

/*
 * Serializable key/value pair of strings, both mutable, implementing MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AcademicInfo (
    var key:String,
    var value:String)
    : MooEntity

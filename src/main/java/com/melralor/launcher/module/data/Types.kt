/*
 * Serializable record of a type entry: a string id, an integer sortId and a name.
 */
package com.melralor.launcher.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Types(val typeId: String, val sortId: Int, val name: String) : MooEntity {}

/*
 * Serializable key-value pair of strings, usable wherever a MooEntity is expected.
 */
package com.melralor.core.implementations.context

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
class MoreInfo(val key:String, val value:String): MooEntity {

}

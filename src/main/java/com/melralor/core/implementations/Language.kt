/*
 * Entity whose name and key properties are read from the map entries of the same names.
 */
package com.melralor.core.implementations

import com.melralor.core.datasources.MooEntity

data class Language(
    val id: String,
    val map: Map<String, Any?>
) : MooEntity {
    val name: String? by map
    val key: String? by map
}

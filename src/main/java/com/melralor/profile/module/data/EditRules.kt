/*
 * Holds edit constraints as a kotlinx-serializable MooEntity: length bounds, pattern and the Value
 * list may be null, while optional must always hold a Boolean.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
public data class EditRules(
    public val minLength: Int?,
    public val maxLength: Int?,
    public val pattern: String?,
    public val optional: Boolean,
    public val values: List<Value>?,
) : MooEntity

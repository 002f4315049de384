/*
 * Holds width, height, jpegQuality and an optional flag as a kotlinx-serializable MooEntity, with
 * no field nullable or defaulted.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
public data class ImageEditRules(
    public val width: Int,
    public val height: Int,
    public val jpegQuality: Int,
    public val optional: Boolean,
) : MooEntity

/*
 * Serializable image record; only hasPendingApproval has a default, so it alone may be missing
 * when decoded.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val needsApproval: Boolean,
    val hasPendingApproval: Boolean? = null,
    val isEditable: Boolean,
    val url: String,
    val editRules: ImageEditRules
) : MooEntity

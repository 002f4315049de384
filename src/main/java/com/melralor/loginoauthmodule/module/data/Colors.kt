/*
 * Serializable pair of primary and secondary color strings, typed as a MooEntity.
 */
package com.melralor.loginoauthmodule.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Colors(
    val primaryColor: String,
    val secondaryColor: String
): MooEntity

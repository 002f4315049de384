/*
 * Serializable style record that pairs background image and logo strings with a Colors value.
 */
package com.melralor.loginoauthmodule.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Style(
    val backgroundImage: String,
    val colors: Colors,
    val logo: String
) : MooEntity

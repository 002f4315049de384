/*
 * Serializable configuration record typed as a MooEntity; analytics defaults to null, so decoded
 * data may omit it.
 */
package com.melralor.loginoauthmodule.module.data

import com.melralor.core.analytics.Analytics
import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Configuration(
    val id: String,
    val name: String,
    val mooToken: String,
    val configuration: String,
    val analytics : Analytics? = null
): MooEntity

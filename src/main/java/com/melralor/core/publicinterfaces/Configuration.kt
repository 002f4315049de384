package com.melralor.core.publicinterfaces

import com.melralor.core.analytics.Analytics
import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * The configuration files
 */
@Serializable
data class Configuration @JvmOverloads constructor(
    override val id: String,
    override val name: String,
    override val mooToken: String,
    override val configuration: String,
    override val analytics: Analytics? = null
) : MooConfiguration, MooEntity

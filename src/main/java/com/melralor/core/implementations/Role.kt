/*
 * Holds a serializable role record that implements both MooRole and MooEntity, with a token,
 * configuration selections and optional analytics. The secondary constructor and the token copy
 * both build instances through the primary constructor, and the current configuration is looked up
 * from the list on each read.
 */
package com.melralor.core.implementations

import com.melralor.core.analytics.Analytics
import com.melralor.core.datasources.MooEntity
import com.melralor.core.publicinterfaces.MooConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class Role(override val id: String,
                override val name: String,
                override val mooToken: String,
                override val configuration: String,
                override val configurationName: String? = null,
                override val configurations: List<MooConfiguration> = emptyList(),
                override val configurationId: String? = null,
                override val analytics: Analytics? = null) : MooRole, MooEntity {

    /**
     * Builds a role without analytics, passing null for it to the primary constructor.
     */
    constructor(id: String,
                name: String,
                mooToken: String,
                configuration: String,
                configurationName: String? = null,
                configurations: List<MooConfiguration> = emptyList(),
                configurationId: String? = null) :
            this(id, name, mooToken, configuration, configurationName, configurations, configurationId, null)

    /**
     * Returns a new Role with only mooToken replaced; every other field, analytics included, is
     * carried over.
     */
    override fun copy(mooToken: String) =
        Role(id, name, mooToken, configuration, configurationName, configurations, configurationId, analytics)

    /**
     * Scans configurations on every read for the first one whose id equals configurationId, so ids
     * "a","b" with configurationId "b" give the "b" entry, and no match gives null.
     */
    override val currentConfiguration: MooConfiguration?
        get() = configurations.find { it.id == configurationId }
}

/*
 * Holds a user's personal and institutional information, changeable roles and tracking flag, and
 * optional analytics, as a serializable data class that is both a MooEntity and a MooUser.
 */
package com.melralor.core.implementations

import com.melralor.core.analytics.Analytics
import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Serializable data implementation of [MooUser].
 */
@Serializable
@Deprecated(message = "Not use this object")
data class User(
    override val personalInformation: PersonalInformation,
    override val institutionalInformation: InstitutionalInformation,
    override var roles: List<MooRole> = emptyList(),
    override val analytics: Analytics? = null,
    override var trackingEnabled: Boolean = false
) : MooEntity, MooUser {

    /**
     * Delegates with analytics null and tracking off, the same values as the primary defaults, so
     * the same three arguments give an equal User either way.
     */
    constructor(
        personalInformation: PersonalInformation,
        institutionalInformation: InstitutionalInformation,
        roles: List<MooRole> = emptyList()
    ) : this(personalInformation, institutionalInformation, roles, null, false)
}

/*
 * Groups a profile's personal and institutional information into one serializable value that
 * implements MooEntity.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates a serializer here, so both property types need
 * serializers too.
 */
@Serializable
data class ProfileWidgetData(
    val personalInformation: PersonalInformation,
    val institutionalInformation: InstitutionalInformation,
): MooEntity

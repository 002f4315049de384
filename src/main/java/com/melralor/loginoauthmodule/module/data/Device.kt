/*
 * Serializable value holding one device's details, with every field except deviceName allowed to
 * be null.
 */
package com.melralor.loginoauthmodule.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Device(
    val lastUsageDate: String?,
    val deviceCountry: String?,
    val deviceName: String,
    val deviceId: String?,
    val deviceIconUrl: String?,
    val platform: String?,
) : MooEntity

/*
 * Serializable wrapper that carries Device entries under the single property list.
 */
package com.melralor.loginoauthmodule.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class DevicesList(
    val list: List<Device>
) : MooEntity

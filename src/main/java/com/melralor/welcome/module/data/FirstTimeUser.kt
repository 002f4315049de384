/*
 * Serializable MooEntity holding a single flag that defaults to true when not supplied.
 */
package com.melralor.welcome.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class FirstTimeUser(
   val isFirstUser: Boolean = true
) : MooEntity

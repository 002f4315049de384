/*
 * Describes one directory participant as a serializable entity with a required user token and
 * name, and optional profile display, phone, email and image that default to null.
 */
package com.melralor.directory.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ParticipantVO(val userToken: String,
                         val name: String,
                         val profileDisplay: String? = null,
                         val phone: String? = null,
                         val email: String? = null,
                         val image: String? = null): MooEntity

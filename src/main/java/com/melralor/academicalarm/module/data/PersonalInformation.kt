/*
 * Serializable entity holding a user's name, id, email and two phone numbers, which default to
 * empty strings.
 */
package com.melralor.academicalarm.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class PersonalInformation (
     val mobilePhone: String = "",
     val homePhone: String = "",
     val name: String,
     val userId: String,
     val email: String
 ) : MooEntity

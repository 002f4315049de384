/*
 * Holds one user role as a serializable MooEntity value.
 */
package com.melralor.core.implementations

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Only mooToken must be given; the other fields default to null, so decoding also accepts input
 * that omits them.
 */
@Serializable
data class UserRole(
        val roleId: String?=null,
        val roleName: String?=null,
        val roleDescription: String?=null,
        val institutionalEmail: String?=null,
        val mooToken:String,
        val programs:List<Program>?=null
) : MooEntity

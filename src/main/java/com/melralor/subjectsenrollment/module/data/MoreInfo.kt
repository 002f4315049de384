/*
 * Stores one key/value text pair as a serializable entity.
 */
package com.melralor.subjectsenrollment.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Both fields are var, so callers can change an instance after it is decoded.
 */
@Serializable
data class MoreInfo(var key: String, var value: String) : MooEntity

/*
 * Serializable MooEntity holding one Enroll and one Transcript, both required and non-null.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Urls (
    val enroll: Enroll,
    val transcript: Transcript,
): MooEntity

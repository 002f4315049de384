/*
 * Serializable MooEntity grouping an Enroll value with a Transcript, both non-null.
 */
package com.melralor.subjectsenrollment.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Urls(
    val enroll: Enroll,
    val transcript: Transcript,
) : MooEntity

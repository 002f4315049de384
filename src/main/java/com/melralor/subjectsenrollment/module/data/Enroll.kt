/*
 * Pairs an enrollment URL with its UrlMode as one immutable, serializable entity.
 */
package com.melralor.subjectsenrollment.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Both fields are val, so an Enroll cannot change after it is built.
 */
@Serializable
data class Enroll(val url: String, val urlMode: UrlMode) : MooEntity

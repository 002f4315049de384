package com.melralor.core.implementations

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * A program of a user role; both fields may be absent in the input.
 */
@Serializable
data class Program(
    val name: String? = null,
    val term: String? = null
) : MooEntity

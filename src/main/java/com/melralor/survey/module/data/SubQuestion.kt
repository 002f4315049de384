/*
 * Serializable MooEntity that pairs a sub-question id with its title, both non-null.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SubQuestion(
    val id: String,
    val title: String
) : MooEntity

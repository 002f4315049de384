/*
 * Serializable MooEntity with a nullable title and description plus a required descriptionWithHtml
 * flag.
 */
package com.melralor.loginoauthmodule.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class HowToLogin(
    val description: String?,
    val title: String?,
    val descriptionWithHtml: Boolean
) : MooEntity

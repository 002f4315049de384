/*
 * Carries one service entry's title, links, images, dates and position as a serializable record
 * that also counts as a MooEntity.
 */
package com.melralor.myservices.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default settings decoding fails unless every field, nullable
 * ones included, is present.
 */
@Serializable
data class SubList(
    val id: String?,
    var urlMode: String,
    var imageUrl: String?,
    var bgImageUrl: String?,
    var createdDate: String,
    var endDate: String,
    var description: String?,
    var position: String,
    var serviceTitle: String,
    var serviceUrl: String?,
    val serviceHtml: String?,
    var startDate: String,
    var serviceName: String
) : MooEntity

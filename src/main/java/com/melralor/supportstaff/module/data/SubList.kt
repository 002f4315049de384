/*
 * Serializable service entry holding title, name, URL with its mode, image, description, position
 * and created, start and end dates, all as unparsed strings.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * No field has a default or is nullable, so decoding input that lacks any key fails.
 */
@Serializable
data class SubList(
    var urlMode          : String,
    var imageUrl         : String,
    var createdDate      : String,
    var endDate          : String,
    var description      : String,
    var position         : String,
    var serviceTitle     : String,
    var serviceUrl       : String,
    var startDate        : String,
    var serviceName      : String
) : MooEntity

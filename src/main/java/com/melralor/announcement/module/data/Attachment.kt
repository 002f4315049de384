/*
 * Holds one attachment's file name, extension, URL and size as mutable strings for
 * kotlinx.serialization.
 */
package com.melralor.announcement.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Attachment (

    var fileName: String,
    var extension: String,
    var attachmentUrl: String,
    var fileSize: String
): MooEntity

/*
 * Holds one attachment's metadata together with its content, which is kept as a string in
 * contentBytes.
 */
package com.melralor.email.module.data

import com.melralor.core.datasources.MooEntity
import java.util.Date

data class Attachment(val id: String, val name: String, val contentType: String? = null, val size: Int, val lastModifiedDateTime: Date, val contentBytes: String) : MooEntity

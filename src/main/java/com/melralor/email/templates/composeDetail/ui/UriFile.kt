/*
 * Metadata for one picked document, as read through its content Uri.
 */
package com.melralor.email.templates.composeDetail.ui

import android.net.Uri

data class UriFile(
  val uri: Uri,
  val name: String,
  val size: Long,
  val extension: String?,
  val mimeType: String?
)

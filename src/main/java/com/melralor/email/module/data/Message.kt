package com.melralor.email.module.data

import com.melralor.core.datasources.MooEntity
import java.util.Date

/**
 * Data class representing a message in mail module
 */
data class Message(
    val id: String,
    val folderId: String? = null,
    val from: com.melralor.email.module.data.Recipient? = null,
    val toRecipients: List<com.melralor.email.module.data.Recipient>,
    val ccRecipients: List<com.melralor.email.module.data.Recipient>,
    val bccRecipients: List<com.melralor.email.module.data.Recipient>,
    val subject: String? = null,
    val isRead: Boolean,
    val body: com.melralor.email.module.data.Body,
    val bodyPreview: String? = null,
    val hasAttachments: Boolean,
    val receivedDateTime: Date?,
    val sentDateTime: Date?,
    val lastModifiedDateTime: Date?,
    val isDraft: Boolean,
    var swipeState: Boolean? = false) : MooEntity

/*
 * Holds one mail message's fields in read-only properties as a MooEntity, with timestamps kept as
 * unparsed strings.
 */
package com.melralor.email.module.data

import com.melralor.core.datasources.MooEntity

/**
 * Only sender, subject and preview may be omitted, defaulting to null.
 */
data class MessageOutlook(
    val id: String,
    val parentFolderId: String,
    val from: EmailAddress? = null,
    val toRecipients: List<EmailAddress>,
    val ccRecipients: List<EmailAddress>,
    val bccRecipients: List<EmailAddress>,
    val subject: String? = null,
    val isRead: Boolean,
    val body: Body,
    val bodyPreview: String? = null,
    val hasAttachments: Boolean,
    val receivedDateTime: String,
    val sentDateTime: String,
    val lastModifiedDateTime: String,
    val isDraft: Boolean,

    ): MooEntity

/*
 * Converts Microsoft Graph SDK objects (mail folders, messages, attachments, recipients, item
 * bodies) and a second message model (MessageOutlook, MessageDataOutlook) into the app's own
 * Folder, Message, MessageData, Attachment and Recipient types. Collection pages are unwrapped by
 * iterating currentPage only, so each call converts one page of results. For messages, the next
 * page's request URL is kept in MessageData so a caller can fetch further pages. The Graph SDK
 * path reads dates from Calendar values, while the MessageOutlook path carries them as strings
 * parsed by String.toDate. It also maps the app's FolderType to Graph well-known folder names.
 */
package com.melralor.email.module.data.outlook

import com.microsoft.graph.models.extensions.ItemBody
import com.microsoft.graph.models.extensions.MailFolder
import com.microsoft.graph.models.extensions.Message
import com.microsoft.graph.models.generated.BodyType
import com.microsoft.graph.requests.extensions.IAttachmentCollectionPage
import com.microsoft.graph.requests.extensions.IMailFolderCollectionPage
import com.microsoft.graph.requests.extensions.IMessageCollectionPage
import com.melralor.core.implementations.MooLog
import com.melralor.email.module.data.Attachment
import com.melralor.email.module.data.Body
import com.melralor.email.module.data.EmailAddress
import com.melralor.email.module.data.Folder
import com.melralor.email.module.data.FolderType
import com.melralor.email.module.data.MessageData
import com.melralor.email.module.data.MessageDataOutlook
import com.melralor.email.module.data.MessageOutlook
import com.melralor.email.module.data.Recipient
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun IMailFolderCollectionPage.toFolders(): List<Folder> {
    val list = mutableListOf<Folder>()
    currentPage.forEach {
        list.add(it.toFolder())
    }
    return list
}

fun MailFolder.toFolder(): Folder {
    return Folder(this.id, this.displayName, this.unreadItemCount, this.totalItemCount, this.parentFolderId)
}

fun IMessageCollectionPage.toMessages(): MessageData {
    val list = mutableListOf<com.melralor.email.module.data.Message>()
    currentPage.forEach {
        list.add(it.toFolder())
    }
    // nextPage is null on the last page, so a null URL in MessageData signals that no further page
    // exists.
    return MessageData(this.nextPage?.requestUrl, list)
}

fun IAttachmentCollectionPage.toAttachment(): List<Attachment> {
    val list = mutableListOf<Attachment>()
    currentPage.forEach {
        list.add(it.toFolder())
    }
    return list
}

// The attachment content is only available through the raw JSON of the item.
fun com.microsoft.graph.models.extensions.Attachment.toFolder(): Attachment {
    // optString returns an empty string when the raw JSON has no contentBytes key, so such an
    // attachment gets empty content instead of an exception.
    return Attachment(this.id, this.name, this.contentType, this.size, this.lastModifiedDateTime.time, JSONObject(this.rawObject.toString()).optString("contentBytes"))
}

fun Message.toFolder(): com.melralor.email.module.data.Message {
    return com.melralor.email.module.data.Message(
            id,
            parentFolderId,
            if (from != null) from.toRecipient() else null,
            toRecipients.toRecipients(),
            ccRecipients.toRecipients(),
            bccRecipients.toRecipients(),
            subject,
            isRead,
            body.toBody(),
            bodyPreview,
            hasAttachments,
            receivedDateTime?.time,
            sentDateTime?.time,
            lastModifiedDateTime?.time,
            isDraft
    )
}

fun MessageOutlook.toMessage(): com.melralor.email.module.data.Message {
    return com.melralor.email.module.data.Message(
            id,
            parentFolderId,
            from?.let { it.toRecipient() },
            toRecipients.toListRecipient(),
            ccRecipients.toListRecipient(),
            bccRecipients.toListRecipient(),
            subject,
            isRead,
            body,
            bodyPreview,
            hasAttachments,
            receivedDateTime.toDate(),
            sentDateTime.toDate(),
            lastModifiedDateTime.toDate(),
            isDraft
    )
}

fun MessageDataOutlook.toMessageData(): MessageData {
    // requestUrl becomes the pagination link for the next page of messages.
    return MessageData(this.requestUrl, this.value.toListMessage())
}

fun List<com.microsoft.graph.models.extensions.Recipient>.toRecipients(): List<Recipient> {
    val list = mutableListOf<Recipient>()
    forEach {
        list.add(it.toRecipient())
    }
    return list
}

fun List<MessageOutlook>.toListMessage(): MutableList<com.melralor.email.module.data.Message> {
    val list = mutableListOf<com.melralor.email.module.data.Message>()
    forEach {
        list.add(it.toMessage())
    }
    return list
}

fun com.microsoft.graph.models.extensions.Recipient.toRecipient(): Recipient {
    return Recipient(this.emailAddress.address, this.emailAddress.name)
}

fun String.toDate(): Date? {
    // The 'Z' is a quoted literal, so it is matched as text and not read as a zone. Strings with
    // fractional seconds or a numeric offset such as +01:00 fail at that point.
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    // Without forcing UTC here, the literal Z would be ignored and the time would be read in the
    // device's local zone.
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    try {
        return formatter.parse(this)
    } catch (e:Exception) {
        // Parse failures are only logged, and the caller receives null.
        MooLog.d("TAG", "Unable to parse date")
    }
    return null
}

fun EmailAddress.toRecipient(): com.melralor.email.module.data.Recipient {
    return com.melralor.email.module.data.Recipient(this.emailAddress.address, this.emailAddress.name)
}

fun List<EmailAddress>.toListRecipient(): MutableList<com.melralor.email.module.data.Recipient> {
    val list = mutableListOf<com.melralor.email.module.data.Recipient>()
    forEach {
        list.add(it.toRecipient())
    }
    return list
}

fun ItemBody.toBody(): Body {
    return Body(
            this.content,
            contentType.toBodyType()
    )
}

fun BodyType.toBodyType(): com.melralor.email.module.data.BodyType {
    return when (this) {
        BodyType.HTML -> com.melralor.email.module.data.BodyType.HTML
        BodyType.TEXT -> com.melralor.email.module.data.BodyType.TEXT
        // Any body type the SDK could not recognise is treated as plain text.
        BodyType.UNEXPECTED_VALUE -> com.melralor.email.module.data.BodyType.TEXT
    }
}

fun FolderType.toOutlookFolder(): String {
    return when (this) {
        // Each branch returns the enum constant's name, for example sent gives "sentitems" and
        // spam gives "junkemail". Because the when is exhaustive, adding a FolderType value
        // requires a new branch here.
        FolderType.inbox -> Outlook.WellknownFolder.inbox.name
        FolderType.drafts -> Outlook.WellknownFolder.drafts.name
        FolderType.sent -> Outlook.WellknownFolder.sentitems.name
        FolderType.spam -> Outlook.WellknownFolder.junkemail.name
        FolderType.trash -> Outlook.WellknownFolder.deleteditems.name
    }
}

package com.melralor.email.module.data

/**
 * The mailbox folders; the declaration order is the tab order of the list screen (inbox, sent,
 * spam, drafts, trash), and ordinals are used as tab positions.
 */
enum class FolderType : java.io.Serializable {
    inbox,
    sent,
    spam,
    drafts,
    trash
}

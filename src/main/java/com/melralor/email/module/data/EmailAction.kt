package com.melralor.email.module.data

/** What the compose screen does with the message it is given. */
enum class EmailAction : java.io.Serializable {
    NONE,
    REPLY,
    REPLYALL,
    FORWARD,
    DRAFTS
}

package com.melralor.email.templates

import com.melralor.email.module.data.EmailAction
import com.melralor.email.module.data.Message

/** Reply, reply all or forward from a message's detail. */
interface DetailtoComposeContract {
    fun onEmailAction(item: Message, type: EmailAction)
}

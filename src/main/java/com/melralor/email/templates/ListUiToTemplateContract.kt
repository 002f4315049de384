package com.melralor.email.templates

import com.melralor.email.module.data.EmailAction
import com.melralor.email.module.data.Message

/** What the mailbox screen asks of its template controller. */
interface ListUiToTemplateContract {
    fun selectedEmailItem(item: Message, tabPosition: Int)
    fun showCompose(message: Message?, action: EmailAction?) {}
    fun showDetail(message: Message?, tabPosition: Int) {}
}

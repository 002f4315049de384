package com.melralor.email.widgets

import com.melralor.email.module.data.Message

/** The dashboard widget's cards and rows, as its adapter reports them. */
interface EmailWidgetClick {
    fun signIn()
    fun emailDetailViaWidgetClick(item: Message)
    fun goToEmailListViaWidgetClick()
}

package com.melralor.email.templates

import com.melralor.email.module.ui.EmailViewModel

/** What a folder page asks of the mailbox screen that holds it. */
interface ViewPagerCommunication {
    fun getViewModel(): EmailViewModel
    fun onSwipeRefresh()
}

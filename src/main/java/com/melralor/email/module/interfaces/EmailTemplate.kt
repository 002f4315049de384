/*
 * Declares three email display callbacks with empty default bodies, so an implementer overrides
 * only the ones it needs.
 */
package com.melralor.email.module.interfaces

import com.melralor.email.module.data.EmailAction
import com.melralor.email.module.data.Message

interface EmailTemplate {

    fun show(data: String, tabPosition: Int = 0) {}

    fun showCompose(item: Message? = null, type: EmailAction?) {}

    fun showDetail(item: Message?, tabPosition: Int) {}
}

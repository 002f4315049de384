/*
 * Navigation entry points of the email module: the list, a detail, compose from scratch, compose
 * from a draft, and compose from a reply or forward action. A tab position selects the folder page
 * by its FolderType ordinal.
 */
package com.melralor.email.module.interfaces

import com.melralor.email.module.data.EmailAction
import com.melralor.email.module.data.Message

/** The email module's navigation, called by its templates and widget. */
interface EmailModule {
    fun loadDetail(item: Message, tabPosition: Int)
    fun gotoEmailListViaWodgetClick()
    fun gotoEmailCompose()
    fun gotoEmailComposeViaDraft(item: Message)
    fun goToMessageList(tabPosition: Int)
    fun gotoEmailDetailViaWidgetClick(item: Message)
    fun gotoEmailComposeViaAction(item: Message, type: EmailAction)
}

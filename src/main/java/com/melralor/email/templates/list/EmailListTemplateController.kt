/*
 * Connects the email list screen to the email module. The controller owns one list fragment tagged
 * with its template id, and `show` pushes that fragment onto the navigator with a group block type
 * and tab position. Rows picked in the list go to the module: drafts reopen in compose and other
 * messages load as detail. Compose and detail display use the EmailTemplate defaults.
 */
package com.melralor.email.templates.list

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.email.module.data.EmailAction
import com.melralor.email.module.data.Message
import com.melralor.email.module.interfaces.EmailModule
import com.melralor.email.module.interfaces.EmailTemplate
import com.melralor.email.templates.ListUiToTemplateContract
import com.melralor.email.templates.OnComposeClick
import com.melralor.email.templates.list.ui.EmailListFragment

class EmailListTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration),
    EmailTemplate,
    ListUiToTemplateContract,
    OnComposeClick {
    /**
     * The fragment is built once per controller, so every call to show reuses it and its arguments
     * Bundle.
     */
    override var view: MooFragment =
        EmailListFragment().also { it.arguments = Bundle().apply { putString("templateId", configuration.id) } }

    override fun showCompose(message: Message?, action: EmailAction?) {
        super<EmailTemplate>.showCompose(message, action)
    }

    override fun showDetail(message: Message?, tabPosition: Int) {
        super<EmailTemplate>.showDetail(message, tabPosition)
    }

    override fun show(data: String, tabPosition: Int) {
        // Values go into the existing Bundle, so an earlier group block type or tab position is
        // overwritten here.
        view.arguments?.putString("groupBlockType", data)
        view.arguments?.putInt("tabPosition", tabPosition)

        Navigator.push(view)
    }

    override fun selectedEmailItem(item: Message, tabPosition: Int) {
        // isDraft is nullable, so only an explicit true opens compose; null or false loads the
        // detail for the given tab.
        if (item.isDraft == true)
            (moduleController as EmailModule).gotoEmailComposeViaDraft(item)
        else
            (moduleController as EmailModule).loadDetail(item, tabPosition)
    }

    override fun createMessage() {
        (moduleController as EmailModule).gotoEmailCompose()
    }
}

/*
 * Shows a compose screen for a new message or for an action on an existing one, and returns to the
 * sent folder once sending succeeds. The init block builds a single compose fragment whose
 * arguments carry the template id. showCompose adds the message and action to those arguments and
 * pushes the fragment. onMessageSentSucess pops it and asks the email module to list the sent
 * folder.
 */
package com.melralor.email.templates.composeDetail

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.email.module.data.EmailAction
import com.melralor.email.module.data.FolderType
import com.melralor.email.module.data.Message
import com.melralor.email.module.interfaces.EmailModule
import com.melralor.email.module.interfaces.EmailTemplate
import com.melralor.email.templates.ComposeDetailToTemplateContract
import com.melralor.email.templates.composeDetail.ui.EmailComposeDetailFragment

class EmailComposeTemplateController(configuration: TemplateConfiguration) :
        MooTemplateController(configuration),
        EmailTemplate,
        ComposeDetailToTemplateContract {

    override var view: MooFragment

    init {
        view = EmailComposeDetailFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }
    }

    /**
     * Each call writes into the same fragment arguments; a null item or type is written too, so a
     * new message after a reply is not a reply.
     */
    override fun showCompose(item: Message?, type: EmailAction?) {
        view.arguments?.putSerializable("item", item)
        view.arguments?.putSerializable("type", type)
        Navigator.push(view)
    }

    /**
     * The folder is passed as its enum position, not as the FolderType value itself.
     */
    override fun onMessageSentSucess() {
        Navigator.pop()
        (moduleController as EmailModule).goToMessageList(FolderType.sent.ordinal)
    }
}

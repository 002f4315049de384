/*
 * Builds one EmailDetailFragment when the controller is created, with its arguments bundle holding
 * the template id, and keeps it as the view. showDetail adds the message and tab position to that
 * same bundle and pushes the fragment through Navigator. onEmailAction passes compose requests to
 * the module controller, so init must run before either call.
 */
package com.melralor.email.templates.detail

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.email.module.data.EmailAction
import com.melralor.email.module.data.Message
import com.melralor.email.module.interfaces.EmailModule
import com.melralor.email.module.interfaces.EmailTemplate
import com.melralor.email.templates.DetailtoComposeContract
import com.melralor.email.templates.detail.ui.EmailDetailFragment

class EmailDetailTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), EmailTemplate, DetailtoComposeContract {

    override var view: MooFragment
        protected set

    init {
        // Runs in init so the non-null view property is set before showDetail can read it.
        view = createFragment(configuration)
    }

    private fun createFragment(configuration: TemplateConfiguration): MooFragment {
        val fragment = EmailDetailFragment()

        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        fragment.arguments = bundle

        return fragment
    }

    /**
     * Writes into the bundle the fragment already holds. A null item stores no "item" key, so any
     * message put there by an earlier call stays.
     */
    override fun showDetail(item: Message?, tabPosition: Int) {
        view.arguments?.let {
            item?.let { message->
                it.putSerializable("item", message)
            }
            it.putInt("tabPosition", tabPosition)
        }
        Navigator.push(view)
    }

    /**
     * This is an unchecked cast, so it throws ClassCastException if the module controller does not
     * implement EmailModule.
     */
    override fun onEmailAction(item: Message, type: EmailAction) {
        (moduleController as EmailModule).gotoEmailComposeViaAction(item, type)
    }
}

/*
 * Shows a list popup and forwards its link requests to the module. openUri and openUrl cast
 * moduleController to ListModule and delegate to its openUri and openWeb.
 */
package com.melralor.notifications.templates.list

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.notifications.module.ListModule
import com.melralor.notifications.module.ListTemplate
import com.melralor.notifications.templates.list.android.ListPopup

class TemplateController(
    configuration: TemplateConfiguration,
) : MooTemplateController(configuration), ListTemplate, ListController {
    override var view: MooFragment
        get() = TODO("not implemented")
        protected set(value) {}

    var popup: ListPopup = ListPopup(this)

    override fun show() {
        ListPopup(this).show()
    }

    override fun openUri(uriString: String) {
        (moduleController as ListModule).openUri(uriString)
    }

    /**
     * The cast throws ClassCastException when moduleController is not a ListModule. id, url and
     * title pass unchanged to openWeb.
     */
    override fun openUrl(id: String, url: String, title: String) {
        (moduleController as ListModule).openWeb(id, url, title)
    }
}

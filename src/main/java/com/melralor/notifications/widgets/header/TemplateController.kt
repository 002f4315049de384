/*
 * Controller for the header widget: getWidget builds a HeaderView bound to this controller and
 * keeps it in widget, and showList, which the view calls on click, passes the request to the
 * module controller cast as ListModule.
 */
package com.melralor.notifications.widgets.header

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.notifications.module.HeaderTemplate
import com.melralor.notifications.module.ListModule
import com.melralor.notifications.widgets.header.android.HeaderView

class TemplateController(configuration: TemplateConfiguration): MooWidgetController(configuration),
    HeaderTemplate, HeaderController {

    private lateinit var widget:HeaderView

    override fun getWidget(): MooWidget {
        return HeaderView(this).also {
            widget = it
        }
    }

    override fun showList() {
        (moduleController as ListModule).showList()
    }

}

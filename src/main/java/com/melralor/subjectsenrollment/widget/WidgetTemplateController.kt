/*
 * Controller for the widget tile. It builds the WidgetView, passing itself in so the view can call
 * back. It sends detail-screen requests on to the module controller.
 */
package com.melralor.subjectsenrollment.widget

import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.subjectsenrollment.module.TemplateContracts
import com.melralor.subjectsenrollment.widget.ui.WidgetView

class WidgetTemplateController(
    configuration: TemplateConfiguration
) : MooWidgetController(configuration), WidgetTemplateControllerContract {

    private var widget: WidgetView? = null

    /**
     * Each call creates a new WidgetView and replaces the stored one, so only the latest view is
     * kept.
     */
    override fun getWidget(): MooWidget {
        widget = WidgetView(this)
        return widget!!
    }

    /**
     * moduleController must implement TemplateContracts, or this cast throws ClassCastException.
     */
    override fun loadDetailView() {
        (moduleController as TemplateContracts).loadDetailViewFromWidget()
    }
}

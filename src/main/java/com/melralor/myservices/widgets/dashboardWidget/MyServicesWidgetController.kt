/*
 * Controller for the dashboard my-services widget. It builds the widget UI with itself as the UI's
 * contract, then forwards the UI's requests to its module controller. Data loads go to the module
 * controller's repository along with a caller-supplied WidgetRepositoryCommunication. Navigation
 * and browser requests go to the module cast as MyServiceModule. Every forward casts
 * moduleController, so a module of another type ends in a ClassCastException.
 */
package com.melralor.myservices.widgets.dashboardWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.myservices.module.MyServiceModuleController
import com.melralor.myservices.module.data.SubList
import com.melralor.myservices.module.interfaces.MyServiceModule
import com.melralor.myservices.module.interfaces.MyServiceWidgets
import com.melralor.myservices.module.interfaces.WidgetRepositoryCommunication
import com.melralor.myservices.widgets.MyServiceWidgetUiToControllerContract
import com.melralor.myservices.widgets.dashboardWidget.ui.MyServicesWidget

internal class MyServicesWidgetController(configuration: TemplateConfiguration) :
    MooWidgetController(configuration), MyServiceWidgets,
    MyServiceWidgetUiToControllerContract {

    /**
     * Stays null until getWidget runs, and then holds the most recently built widget.
     */
    private var myservicesWidget: MyServicesWidget? = null

    /**
     * Initial load always passes false for forceUpdate; only syncDashboardMyServiceWidget lets the
     * caller force a refresh.
     */
    override fun show(announcementWidgetRepositoryCommunication: WidgetRepositoryCommunication) {
        val type = moduleController.configuration.custom?.get("type") as String
        (moduleController as MyServiceModuleController).repository.loadMyServiceWidget(
            announcementWidgetRepositoryCommunication,
            false
        )
    }

    /**
     * Each call builds a new widget, passing this controller for both constructor arguments, and
     * overwrites myservicesWidget with it.
     */
    override fun getWidget(): MooWidget = MyServicesWidget(
        this,
        this
    ).also {
        myservicesWidget = it
    }

    override fun syncDashboardMyServiceWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        (moduleController as MyServiceModuleController).repository.loadMyServiceWidget(
            widgetRepositoryCommunication,
            forceUpdate
        )
    }

    override fun myServiceDetailViaWidgetClick(data: SubList) {
        (moduleController as MyServiceModule).myServiceDetailViaWidgetClick(data)
    }

    override fun goToMyServiceListViaWidgetClick() {
        (moduleController as MyServiceModule).goToMyServiceListViaWidgetClick()
    }

    override fun openExternalBrowser(url: String?) {
        // A null URL is dropped here without reaching the module.
        url?.let { (moduleController as MyServiceModule).openExternalBrowser(it) }
    }
}

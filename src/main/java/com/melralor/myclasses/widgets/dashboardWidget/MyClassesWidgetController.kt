/*
 * Connects the dashboard "my classes" widget to its module: it builds the MyClassesWidget view
 * object and asks the module's repository to load widget data. Click callbacks from the widget are
 * handed on to the module controller. The widget calls back through
 * MyClassesWidgetUiToControllerContract, and loaded data returns to the widget through the
 * WidgetRepositoryCommunication it passes in. Each call casts moduleController to
 * MyClassesModuleController or MyClassesModule, so any other module type throws
 * ClassCastException.
 */
package com.melralor.myclasses.widgets.dashboardWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.myclasses.module.MyClassesModuleController
import com.melralor.myclasses.module.data.UserClass
import com.melralor.myclasses.module.interfaces.MyClassesModule
import com.melralor.myclasses.module.interfaces.MyClassesWidgets
import com.melralor.myclasses.module.interfaces.WidgetRepositoryCommunication
import com.melralor.myclasses.widgets.MyClassesWidgetUiToControllerContract
import com.melralor.myclasses.widgets.dashboardWidget.ui.MyClassesWidget

class MyClassesWidgetController(configuration: TemplateConfiguration) :
    MooWidgetController(configuration), MyClassesWidgets, MyClassesWidgetUiToControllerContract {

    private var myClassesWidget: MyClassesWidget? = null
    /**
     * Null when the "showAlertBar" custom entry is missing or isn't a Boolean; it is read once, on
     * first use.
     */
    private val showAlertBar: Boolean? by lazy {
        configuration.custom?.get("showAlertBar") as? Boolean
    }
    /**
     * Same "list" load as syncDashboardMyClassesWidget but with forceUpdate always false.
     */
    override fun show(announcementWidgetRepositoryCommunication: WidgetRepositoryCommunication) {
        (moduleController as MyClassesModuleController).repository.loadMyClassesWidget(
            "list",
            announcementWidgetRepositoryCommunication,false
        )
    }

    override fun getWidget(): MooWidget {
        // A new widget is built on every call, and only the latest one is kept in myClassesWidget.
        myClassesWidget = MyClassesWidget(this,this, showAlertBar)
        return myClassesWidget as MyClassesWidget
    }

    override fun myClassesDetailViaWidgetClick(data: UserClass) {
        (moduleController as MyClassesModule).myClassesDetailViaWidgetClick(data)
    }

    override fun goToMyClassesListViaWidgetClick() {
        (moduleController as MyClassesModule).goToMyClassesListViaWidgetClick()
    }

    override fun myClassesSubjectDetailViaWidgetClick(data: UserClass) {
        (moduleController as MyClassesModule).myClassesSubjectDetailViaWidgetClick(data)
    }

    override fun goToMyClassesSubjectListViaWidgetClick() {
        (moduleController as MyClassesModule).goToMyClassesSubjectListViaWidgetClick()
    }

    /**
     * The widget calls this from getData; forceUpdate is true only when the call comes from
     * refresh.
     */
    override fun syncDashboardMyClassesWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        (moduleController as MyClassesModuleController).repository.loadMyClassesWidget(
            "list",
            widgetRepositoryCommunication, forceUpdate
        )
    }
}

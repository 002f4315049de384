/*
 * Bridges the dashboard email widget to the email module. It creates the widget, forwards sync,
 * sign-in and sign-out to the module controller's repository, and forwards widget clicks to the
 * module's navigation.
 */
package com.melralor.email.widgets.dashboardWidget

import android.content.Context
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.email.module.EmailModuleController
import com.melralor.email.module.data.Message
import com.melralor.email.module.interfaces.EmailModule
import com.melralor.email.module.interfaces.WidgetRepositoryCommunication
import com.melralor.email.widgets.EmailWidgetUiToControllerContract
import com.melralor.email.widgets.dashboardWidget.ui.EmailWidget

class EmailWidgetController(configuration: TemplateConfiguration) : MooWidgetController(configuration), EmailWidgetUiToControllerContract {

    private var emailWidget: EmailWidget? = null

    override fun getWidget(): MooWidget {
        // The controller is passed for both constructor parameters; each call creates a new widget
        // and replaces the stored reference.
        return EmailWidget(this, this).also { emailWidget = it }
    }

    /**
     * The repository calls cast to EmailModuleController and throw ClassCastException when
     * moduleController is of another type.
     */
    override fun syncDashboardEmailWidget(widgetRepositoryCommunication: WidgetRepositoryCommunication, context: Context) {
        (moduleController as EmailModuleController).repository.checkWidgetSignin(context, widgetRepositoryCommunication)
    }

    override fun signInOutlook(context: Context) {
        (moduleController as EmailModuleController).repository.signIn(context)
    }

    /**
     * The navigation calls need only the EmailModule interface, so any module controller that
     * implements it works here.
     */
    override fun goToEmailListViaWidgetClick() {
        (moduleController as EmailModule).gotoEmailListViaWodgetClick()
    }

    override fun gotoEmailDetailViaWidgetClick(item: Message) {
        (moduleController as EmailModule).gotoEmailDetailViaWidgetClick(item)
    }

    override fun signOutEmail(context: Context) {
        (moduleController as EmailModuleController).repository.signOut(context)
    }
}

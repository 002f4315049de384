/*
 * Links the dashboard email widget's UI to the email module. getWidget creates an EmailWidget and
 * passes this controller as both constructor arguments. The contract methods forward sign-in,
 * sign-out, sync and navigation requests to the module controller's repository or to its
 * navigation calls. These calls depend on moduleController being an EmailModuleController, or an
 * EmailModule for navigation, and the casts throw otherwise.
 */
package com.melralor.moox.mx.unitec.email.widgets.dashboardWidget

import android.content.Context

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.email.module.EmailModuleController
import com.melralor.email.module.data.Message
import com.melralor.email.module.interfaces.EmailModule
import com.melralor.email.module.interfaces.WidgetRepositoryCommunication
import com.melralor.email.widgets.EmailWidgetUiToControllerContract
import com.melralor.moox.mx.unitec.email.widgets.dashboardWidget.ui.EmailWidget

class EmailWidgetController(configuration : TemplateConfiguration): MooWidgetController(configuration), EmailWidgetUiToControllerContract {

    private var emailWidget: EmailWidget? = null

    override fun getWidget(): MooWidget? {
        // Each call creates a new widget and replaces the stored reference.
        emailWidget = EmailWidget(this, this)
        return emailWidget
    }

    override fun syncDashboardEmailWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        context: Context
    ) {
        val emailController = moduleController as EmailModuleController
        // The result of the sign-in check is reported through the communication object passed in,
        // not returned here.
        emailController.repository.checkWidgetSignin(context, widgetRepositoryCommunication)

    }

    override fun signInOutlook(context: Context) {
        val emailController = moduleController as EmailModuleController
        emailController.repository.signIn(context)
    }

    /**
     * Navigation casts to the EmailModule interface rather than to the concrete controller class.
     */
    override fun goToEmailListViaWidgetClick() {
        (moduleController as EmailModule).gotoEmailListViaWodgetClick()
    }

    override fun gotoEmailDetailViaWidgetClick(item: Message) {
        (moduleController as EmailModule).gotoEmailDetailViaWidgetClick(item)
    }

    override fun signOutEmail(context: Context) {
        val emailController = moduleController as EmailModuleController
        emailController.repository.signOut(context)
    }
}

/*
 * The widget's calls into its controller: sync, sign in or out, and open the list or one message.
 */
package com.melralor.email.widgets

import android.content.Context
import com.melralor.email.module.data.Message
import com.melralor.email.module.interfaces.WidgetRepositoryCommunication

/** What the dashboard widget asks of its controller. */
interface EmailWidgetUiToControllerContract {
    /**
     * Results come back through the passed callbacks, not a return value.
     */
    fun syncDashboardEmailWidget(widgetRepositoryCommunication: WidgetRepositoryCommunication, context: Context)
    fun signInOutlook(context: Context)
    fun goToEmailListViaWidgetClick()
    fun gotoEmailDetailViaWidgetClick(item: Message)
    fun signOutEmail(context: Context)
}

/*
 * Carries out the action of one launcher widget once its data is at hand. redirect stores the
 * controller and widget id. If the data's source is not "local", it shows a blocking progress
 * dialog and asks the controller for API data, with itself as the callback; otherwise it processes
 * the data at once. processData needs exactly one configuration entry and, by its urlMode, opens
 * the URL in the internal browser, the external browser or as a deep link through the controller.
 */
package com.melralor.launcherv2.module

import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.launcherv2.module.data.Error
import com.melralor.launcherv2.module.data.WidgetData

class RedirectToEvent : WidgetRepositoryCommunication {

    private var blockerScreen: MooProgressDialog? = null
    private var moduleController: LauncherModuleController? = null
    private var widgetId: String? = null

    fun redirect(
        moduleController: LauncherModuleController,
        activity: MooActivity,
        widgetData: WidgetData,
        widgetId: String
    ) {
        this.moduleController = moduleController
        this.widgetId = widgetId
        // Any source other than "local" takes the API path.
        if (widgetData.source != "local") {
            val blockerScreen = MooProgressDialog(activity)
            blockerScreen.show("")
            this.blockerScreen = blockerScreen
            // forceUpdate is false here, so the repository decides whether it needs a fresh fetch.
            moduleController.getWidgetDataFromAPI(this, widgetData, widgetId, false)
        } else {
            processData(widgetData)
        }
    }

    private fun processData(data: WidgetData) {
        // With two entries this logs and returns, and with none it does the same, so only a
        // single-entry list leads to an action.
        if (data.configuration.size > 1) {
            MooLog.d("Launcher", "Error : Getting multiple Configurations")
            return
        } else if (data.configuration.isEmpty()) {
            MooLog.d("Launcher", "Error : No Configurations")
            return
        }
        val configData = data.configuration[0]
        configData.let {
            val urlMode = configData.urlMode
            // A urlMode other than the three below does nothing.
            when (urlMode) {
                "INTERNAL_BROWSER" -> {
                    val url = configData.url
                    if (url != null) {
                        // The widget id is passed on as the page title, so the internal browser
                        // opens only when an id was stored.
                        widgetId?.let {
                            (moduleController as TemplateControllerToModuleContract).openWeb(url, it)
                        }
                    }
                }
                "EXTERNAL_BROWSER" -> {
                    val url = configData.url
                    if (url != null) {
                        (moduleController as TemplateControllerToModuleContract).openExternalBrowser(url)
                    }
                }
                "NAVIGATION" -> {
                    val url = configData.url
                    if (url != null) {
                        (moduleController as TemplateControllerToModuleContract).openDeepLink(url)
                    }
                }
            }
        }
    }

    override fun passApiWidgetDataToWidget(data: WidgetData) {
        // The dialog is closed before processing so that it does not stay over whatever
        // processData opens.
        blockerScreen?.dismissDialog()
        processData(data)
    }

    override fun passWidgetFailure(error: Error) {
        // On failure the dialog is closed and no URL is opened.
        blockerScreen?.dismissDialog()
    }

    override fun passWidgetRetry() {
    }
}

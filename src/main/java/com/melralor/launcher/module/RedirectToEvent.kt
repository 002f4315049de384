/*
 * Runs a configured widget action right away instead of showing a widget. Local data is acted on
 * directly, while other data is requested through the controller, with a progress dialog shown
 * until the repository answers. Both paths end in processData, which takes the single
 * configuration entry and, by its urlMode, opens an internal browser, an external browser or a
 * deep link through the controller. redirect must run first, because it stores the controller and
 * widget id that the callbacks rely on.
 */
package com.melralor.launcher.module

import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.launcher.module.data.WidgetData

class RedirectToEvent : WidgetRepositoryCommunication {

    private var widgetId: String? = null
    private var mooSubjectToken: String? = null
    private var moduleController: LauncherModuleController? = null
    private var blockerScreen: MooProgressDialog? = null

    fun redirect(
        moduleController: LauncherModuleController,
        activity: MooActivity,
        widgetData: WidgetData,
        widgetId: String,
        mooSubjectToken: String
    ) {

        this@RedirectToEvent.moduleController = moduleController
        this.widgetId = widgetId
        this.mooSubjectToken = mooSubjectToken

        // Any source other than "local" is fetched remotely.
        if (widgetData.source != "local") {
            val progressDialog = MooProgressDialog(activity)
            progressDialog.show("")
            blockerScreen = progressDialog
            moduleController.getWidgetDataFromAPI(
                widgetRepositoryCommunication = this,
                widgetData = widgetData,
                widgetId = widgetId,
                forceUpdate = false,
                mooSubjectToken = mooSubjectToken
            )
        } else {
            processData(widgetData)
        }
    }

    override fun passWidgetRetry() {
    }

    override fun passApiWidgetDataToWidget(data: WidgetData) {
        // The dialog is closed before the fetched data is acted on.
        blockerScreen?.dismissDialog()
        processData(data)
    }

    private fun processData(data: WidgetData) {
        // Exactly one configuration entry is needed. For example, a list of two entries, or an
        // empty one, is logged and nothing opens.
        if (data.configuration.size > 1) {
            MooLog.d("Launcher", "Error : Getting multiple Configurations")
            return
        } else if (data?.configuration?.isEmpty() == true) {
            MooLog.d("Launcher", "Error : No Configurations")
            return
        } else {
            val config = data.configuration[0]
            // A urlMode other than these three, or a null url, opens nothing.
            when (config.urlMode) {
                "INTERNAL_BROWSER" -> {
                    // The internal browser also needs the widget id, whose string resource gives
                    // the page title.
                    config.url?.let { url ->
                        widgetId?.let { widgetId ->
                            (moduleController as TemplateControllerToModuleContract).openWeb(
                                url,
                                MooResources.getMooString(widgetId)
                            )
                        }
                    }

                }

                "EXTERNAL_BROWSER" -> {
                    config.url?.let { url ->
                        (moduleController as TemplateControllerToModuleContract).openExternalBrowser(
                            url
                        )
                    }
                }

                "NAVIGATION" -> {
                    config.url?.let { url -> (moduleController as TemplateControllerToModuleContract).openDeepLink(url) }
                }
            }
        }
    }

    /**
     * On failure the dialog is only closed, and nothing is opened.
     */
    override fun passWidgetFailure(error: Exception) {
        blockerScreen?.dismissDialog()
    }

}

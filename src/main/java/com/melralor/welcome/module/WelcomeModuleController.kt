/*
 * Presents the welcome screen and sends the user onward. A "show" event pushes the "list"
 * template, but if another module's activity is on screen it first navigates to this module's
 * activity and pushes the view only once that activity reports creation. Skip and next both fire
 * the configured "goToPublicDashboard" event through Router. A first-time-user flag is kept in
 * local storage under one fixed store name and key.
 */
package com.melralor.welcome.module

import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.welcome.module.data.FirstTimeUser
import com.melralor.welcome.module.interfaces.WelcomeModule
import com.melralor.welcome.module.interfaces.WelcomeTemplate
import com.melralor.welcome.module.ui.WelcomeActivity

class WelcomeModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration), WelcomeModule {

    override fun load(event: String, context: MooContext?) {

        // Every event other than "show" is ignored.
        if(event == "show") {
            showView("list")
        }
    }

    private fun showView(templateId: String){

        val templateController = getInstanceTemplateController(templateId)

        // The template needs a host activity, so when another module's activity is current the
        // push waits for the new activity's onCreated callback.
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    pushView(templateId, templateController)
                }
            })
        } else {
            pushView(templateId, templateController)
        }
    }

    private fun pushView(
        templateId: String,
        templateController: MooTemplateController?
    ) {
        // The cast assumes the "list" controller implements WelcomeTemplate; a null or other
        // controller makes the cast throw.
        if (templateId == "list") {
            (templateController as WelcomeTemplate).show()
        }
    }

    override fun getActivity(): Class<MooActivity> =
        WelcomeActivity::class.java as Class<MooActivity>

    /**
     * Skip and next both call loadEvent, so they lead to the same event.
     */
    override fun skip() {
        loadEvent()
    }

    override fun nextScreen() {
        loadEvent()
    }

    /**
     * This reads the same store name and key that persistIsFirstTimeUser writes.
     */
    fun getIsFirstTimeUser(): FirstTimeUser? =
        LocalDatasource<FirstTimeUser>("FirstTimeUserDetection", true).get(
            "isFirstTimeWelcomeUser"
        ) as FirstTimeUser?

    fun persistIsFirstTimeUser(firstTimeUser: FirstTimeUser) {
        LocalDatasource<FirstTimeUser>("FirstTimeUserDetection", true).save(
            "isFirstTimeWelcomeUser",
            firstTimeUser
        )
    }

    private fun loadEvent(){
        // If the configuration has no "goToPublicDashboard" entry, the call does nothing.
        val event = this.configuration.events["goToPublicDashboard"] as MooEvent?
        if(event != null){
            Router.triggerEvent(event)
        }
    }
}

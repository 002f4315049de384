/*
 * Shows this module's screen when it receives the "show" event by showing the "list" template. If
 * the activity in front belongs to another module, it first opens AboutUsActivity and shows the
 * template from that activity's onCreated callback. The repository is created on first access and
 * keyed by the module id.
 */
package com.melralor.aboutus.module

import com.melralor.aboutus.module.data.Repository
import com.melralor.aboutus.module.interfaces.AboutUsModule
import com.melralor.aboutus.module.interfaces.AboutUsTemplate
import com.melralor.aboutus.module.ui.AboutUsActivity
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.ModuleConfiguration

class AboutUsModuleController(configuration: ModuleConfiguration) :
    MooModuleController(configuration), AboutUsModule {

    /**
     * Created on first use. Repository derives its cache name from this module id.
     */
    val repository: Repository by lazy { Repository(moduleId) }

    override fun load(event: String, context: MooContext?) {
        // Any other event, and a null or absent context, changes nothing.
        if (event == "show") show("list")
    }

    private fun show(templateId: String) {
        // The casts below throw ClassCastException if the template registered under this id does
        // not implement AboutUsTemplate.
        val templateController = getInstanceTemplateController(templateId)
        // When the activity is opened first, the template's show runs only from the onCreated
        // callback, after the new activity exists; otherwise it runs at once.
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (templateController as AboutUsTemplate).show()
                }
            })
        } else {
            (templateController as AboutUsTemplate).show()
        }
    }

    /**
     * The unchecked cast widens AboutUsActivity's class to the type the base controller declares.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> = AboutUsActivity::class.java as Class<MooActivity>
}

/*
 * Routes transcript events to templates. load maps each event alias to a template id, and show
 * fetches that template's controller. If the current activity belongs to another module, show
 * first navigates to TranscriptActivity and pushes the view once the listener's onCreated fires;
 * otherwise it pushes at once. pushView picks the show overload by template id, passing a program
 * for detail or a URL for the web view.
 */
package com.melralor.transcript.module

import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.transcript.module.data.Program
import com.melralor.transcript.module.data.Repository
import com.melralor.transcript.module.interfaces.TranscriptModule
import com.melralor.transcript.module.interfaces.TranscriptTemplate
import com.melralor.transcript.module.ui.TranscriptActivity

class TranscriptModuleController (configuration : ModuleConfiguration): MooModuleController(configuration), TranscriptModule {

    /**
     * Built only on first access, with this module's id, so creating the controller does not
     * create a Repository.
     */
    val repository: Repository by lazy { Repository(this.moduleId) }

    override fun load(event: String, context: MooContext?) {
        // Both aliases in a pair give the same template id; load never passes a program, so
        // "detail" from here calls show() with no arguments.
        when (event) {
            "detail", "showDetail" -> {
                show("detail")
            }
            "showList", "list" -> {
                show("list")
            }
            else -> {
                MooLog.d("Transcript","error to load the event")
            }
        }
    }

    private fun show(templateId: String, program: Program? = null, url: String = "") {
        val template = this.getInstanceTemplateController(templateId)
        // The template controller is fetched before any navigation, so the deferred push in
        // onCreated uses the instance obtained here.
        if(Navigator.currentActivity.moduleId != this.moduleId){
            Navigator.navigateWithActivity(this.getActivity(), this.moduleId,object : MooActivityListener() {
                override fun onCreated() {
                    pushView(templateId, template, program, url)
                }
            })
        } else {
            pushView(templateId, template, program, url)
        }
    }

    fun goToSummary(program: Program) {
        show("detail", program)
    }

    override fun openInternalBrowser(url: String) {
        show("internalWebView", url = url)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> {
        return TranscriptActivity::class.java as Class<MooActivity>
    }


    /**
     * Unknown ids do nothing. A controller that is null or not a TranscriptTemplate makes the cast
     * throw.
     */
    private fun pushView(templateId: String, controller: MooTemplateController?, program: Program? = null, url: String = "") = when (templateId) {
        "detail" -> {
            if (program != null) (controller as TranscriptTemplate).show(program) else (controller as TranscriptTemplate).show()
        }
        "list" -> {
            (controller as TranscriptTemplate).show()
        }
        "internalWebView" -> {
            (controller as TranscriptTemplate).show(url)
        }
        else -> {}
    }
}

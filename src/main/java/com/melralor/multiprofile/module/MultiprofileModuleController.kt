/*
 * Gates and routes multiprofile events: eventCheck allows profile-switching events only for users
 * with several roles, and load sends each event to the list or the popup template. Both paths
 * fetch that template's controller by name and hand it the session user's roles through show. The
 * list path first brings the module's own activity forward. A role picked in a template comes back
 * through setRole into the session.
 */
package com.melralor.multiprofile.module

import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooRole
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.multiprofile.module.android.MultiprofileActivity

class MultiprofileModuleController(configuration: ModuleConfiguration):
    MooModuleController(configuration),
    MultiprofileModule{

    override fun eventCheck(event: String, context: MooContext?): Boolean {
        return when (event) {
            // Switching profile is only offered when the user has more than one role
            "changeProfile", "changePopup" -> {
                // A missing user or role list counts as zero, so with no logged-in user the size
                // is 0 and the event is refused.
                val listSize = session.currentUser?.roles?.size ?: 0
                listSize > 1
            }
            else -> {
                true
            }
        }
    }

    override fun load(event: String, context: MooContext?) {
        // Events not matched here are ignored, and no template is shown.
        when(event){
            "show", "multiprofile" ->{
                showList(Templates.list)
            }
            "changeProfile", "changePopup" ->{
                showPopup(Templates.popup)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> =
        MultiprofileActivity::class.java as Class<MooActivity>

    fun showList(template: Templates){
        val templateController = getInstanceTemplateController(template.name)
        session.currentUser?.roles?.let { roles ->
            val currentActivity = Navigator.currentActivity
            // When another module's activity is in front, the module activity is opened first and
            // the list is shown only from onCreated, once it exists. Otherwise the list goes
            // straight onto the current activity.
            if(currentActivity.moduleId != moduleId){
                Navigator.navigateWithActivity(getActivity(),moduleId,object : MooActivityListener(){
                    override fun onCreated() {
                        show(template, templateController, roles)
                    }
                })
            }else{
                show(template, templateController, roles)
            }
        }
    }

    fun showPopup(template: Templates){
        val templateController = getInstanceTemplateController(template.name)
        session.currentUser?.roles?.let { roleList ->
            show(template = template, controller = templateController, roles = roleList, current = session.currentRole)
        }
    }

    /**
     * The controller fetched for a template name must implement the matching interface,
     * ListTemplate or PopupTemplate, or the cast throws ClassCastException.
     */
    fun show(template: Templates, controller: MooTemplateController, roles: List<MooRole>, current: MooRole? = null){
        when(template){
            Templates.list -> (controller as ListTemplate).show(roles, showWarning = getCustomConfiguration(CustomKey.showWarning.name, defaultValue = false))
            // The popup is skipped silently when the session has no current role, even if roles
            // exist.
            Templates.popup -> if (current != null) (controller as PopupTemplate).show(roles, currentRole = current)
        }
    }

    override fun setRole(id: String) {
        session.setCurrentRole(id)
    }

    private fun <T> getCustomConfiguration(key: String): T? = configuration.custom?.get(key) as? T
    /**
     * Falls back to defaultValue when there is no custom map, no entry for the key, or a null
     * entry.
     */
    private fun <T> getCustomConfiguration(key: String, defaultValue: T): T = getCustomConfiguration(key) ?: defaultValue
}

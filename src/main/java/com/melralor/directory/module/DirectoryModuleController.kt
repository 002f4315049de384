/*
 * Routes navigation within the directory module between the campus list, participant list and
 * participant detail templates. Each request gets a template controller and makes sure this
 * module's activity is current. If another module's activity is current, it starts this one and
 * waits for onCreated. It then calls the matching DirectoryTemplate method. The repository is
 * built lazily from the module id and the configured source id.
 */
package com.melralor.directory.module

import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.directory.module.data.CampusVO
import com.melralor.directory.module.data.ParticipantVO
import com.melralor.directory.module.data.Repository
import com.melralor.directory.module.interfaces.DirectoryModule
import com.melralor.directory.module.interfaces.DirectoryTemplate
import com.melralor.directory.module.ui.DirectoryActivity

class DirectoryModuleController(configuration: ModuleConfiguration) :
    MooModuleController(configuration), DirectoryModule {

    /**
     * This is created on first access, and the source id comes from the custom configuration under
     * "sourceId", so it may be null.
     */
    val repository by lazy {
        Repository(
            moduleId, getCustomConfiguration(CustomKey.sourceId.name))
    }

    /**
     * Only the "show" event is handled, and it opens the campus list. Other events are ignored.
     */
    override fun load(event: String, context: MooContext?) {
        when (event) {
            "show" -> showView(id = Templates.directoryList.name)
        }
    }

    private fun showView(id: String, data: CampusVO?=null, list: List<ParticipantVO>?=null, position: Int?=0) {
        val controller = getInstanceTemplateController(id)
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(
                getActivity(), moduleId, object : MooActivityListener() {
                    override fun onCreated() {
                        // The push is deferred until the new activity exists, so the template
                        // lands in this module's activity.
                        pushView(id, controller, data, list, position)
                    }
                }
            )
        } else {
            pushView(id, controller, data, list, position)
        }
    }

    private fun pushView(
        id: String, controller: MooTemplateController?, data: CampusVO?, list: List<ParticipantVO>?, position: Int?
    ) {
        val listTemplateId = configuration.templates[Templates.list.name]
        // Being lazy, the cast runs only when the list template is shown. It throws if that
        // template or its String "groupBlockType" is missing.
        val groupBlockType by lazy { listTemplateId?.custom?.get("groupBlockType") as String }
        // An id that matches none of these branches does nothing.
        when (id) {
            Templates.directoryList.name -> (controller as DirectoryTemplate).showCampus()
            Templates.list.name -> (controller as DirectoryTemplate).show(groupBlockType, data)
            Templates.detail.name -> (controller as DirectoryTemplate).showDetail(list, position)
        }
    }

    override fun gotoListViaCampus(data: CampusVO) {
        showView(id = Templates.list.name, data = data)
    }

    override fun gotoDetailViaList(list: List<ParticipantVO>, position: Int) {
        // Unlike gotoListViaCampus, this calls showDetail directly, with no activity check.
        val controller = getInstanceTemplateController(templateId = Templates.detail.name)
        (controller as DirectoryTemplate).showDetail(list, position)
    }

    /**
     * Returns null when there is no custom map or no such key. Because T is erased, a type
     * mismatch surfaces only where the value is used.
     */
    fun <T>getCustomConfiguration(key: String): T? = configuration.custom?.get(key) as? T

    override fun getActivity(): Class<MooActivity> {
        return DirectoryActivity::class.java as Class<MooActivity>
    }
}

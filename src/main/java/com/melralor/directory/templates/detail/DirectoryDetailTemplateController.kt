/*
 * Opens a DirectoryPopupFragment dialog for showDetail, passing a participant list, a start
 * position, and the module and template ids in its arguments.
 */
package com.melralor.directory.templates.detail

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.directory.module.data.ParticipantVO
import com.melralor.directory.module.interfaces.DirectoryTemplate
import com.melralor.directory.templates.detail.ui.DirectoryPopupFragment

class DirectoryDetailTemplateController(
    var configuration: TemplateConfiguration
) : MooTemplateController(configuration), DirectoryTemplate {


    override var view: MooFragment
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")
        protected set(value) {}

    override fun showDetail(list: List<ParticipantVO>?, position:Int?) {
        val fragment = DirectoryPopupFragment()
        val moduleFragment = moduleController.moduleId
        val templateFragment = configuration.id
        val bundle = Bundle()
        // A null list adds no "list" key. A non-null list must be an ArrayList, or the cast
        // throws.
        list?.let {
            bundle.putSerializable(
                "list",
                list as ArrayList<ParticipantVO>
            )
        }
        // A null position is stored as 0, so the popup always finds this key.
        bundle.putInt(
            "position",
            position ?: 0
        )
        bundle.putString("moduleId", moduleFragment)
        bundle.putString("templateId", templateFragment)
        // The arguments are set before the push, so the dialog can read them when it is created.
        fragment.arguments = bundle
        Navigator.pushDialog(fragment)
    }
}

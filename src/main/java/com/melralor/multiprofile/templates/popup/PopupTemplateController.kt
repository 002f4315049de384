/*
 * Opens the multiprofile role popup and carries the user's choice back. show packs the roles, the
 * current role and the module and template ids into a Bundle on a new PopupDialogFragment and
 * pushes it as a dialog. The fragment's tap handler calls setRole through the PopupController
 * interface, and setRole hands the role id to the module.
 */
package com.melralor.multiprofile.templates.popup

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooRole
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.multiprofile.module.MultiprofileModule
import com.melralor.multiprofile.module.PopupTemplate
import com.melralor.multiprofile.templates.popup.android.PopupDialogFragment
import java.io.Serializable

internal class PopupTemplateController(
    val configuration: TemplateConfiguration
) : MooTemplateController(configuration), PopupTemplate, PopupController {
    override val view: MooFragment get() {
        TODO("Not yet implemented")
    }

    fun setView(value: MooFragment) {
    }

    override fun show(roles: List<MooRole>, current: MooRole) {
        val view = PopupDialogFragment()
        val moduleId = moduleController.moduleId
        val templateId = configuration.id
        val args = Bundle()
        // Both casts throw at runtime unless the caller passes Serializable objects; the fragment
        // reads them back under these same keys.
        args.putSerializable("roles", roles as Serializable)
        args.putSerializable("current", current as Serializable)
        args.putString("moduleId", moduleId)
        args.putString("templateId", templateId)
        view.arguments = args

        Navigator.pushDialog(view)
    }

    override fun setRole(roleId: String) {
        (moduleController as MultiprofileModule).setRole(roleId)
    }
}

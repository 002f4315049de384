/*
 * Adapts the list template to the core template system. show writes the roles and the warning flag
 * into the arguments of its single ListFragment and pushes it. The fragment's role choice comes
 * back through setRole to the module controller.
 */
package com.melralor.multiprofile.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooRole
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.multiprofile.module.ListTemplate
import com.melralor.multiprofile.module.MultiprofileModule
import com.melralor.multiprofile.templates.list.android.ListFragment
import java.io.Serializable

class ListTemplateController(configuration: TemplateConfiguration):
    MooTemplateController(configuration), ListTemplate,
    ListController {

    override fun show(roles: List<MooRole>, showWarning: Boolean) {
        // The roles list must be Serializable for this cast. The same fragment and its arguments
        // are reused on every call.
        view.arguments?.putSerializable("roles", roles as Serializable)
        view.arguments?.putBoolean("showWarning", showWarning)
        Navigator.push(view)
    }

    override var view: MooFragment = ListFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }
        protected set

    /**
     * The owning module controller has to implement MultiprofileModule for this cast to succeed.
     */
    override fun setRole(roleId: String) {
        (moduleController as MultiprofileModule).setRole(roleId)
    }
}

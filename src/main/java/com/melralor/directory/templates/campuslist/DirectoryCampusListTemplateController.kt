/*
 * Controller for the campus list template. It builds its CampusListFragment once, during
 * construction. showCampus pushes that fragment through Navigator. A campus selected in the list
 * goes to the module controller, cast to DirectoryModule.
 */
package com.melralor.directory.templates.campuslist

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.directory.module.data.CampusVO
import com.melralor.directory.module.interfaces.DirectoryModule
import com.melralor.directory.module.interfaces.DirectoryTemplate
import com.melralor.directory.templates.ListUiToTemplateContract
import com.melralor.directory.templates.campuslist.ui.CampusListFragment

class DirectoryCampusListTemplateController(private val configuration: TemplateConfiguration) :
    MooTemplateController(configuration),
        ListUiToTemplateContract, DirectoryTemplate {

    override var view: MooFragment
        protected set

    init {
        view = CampusListFragment().apply {
            arguments = Bundle().apply {
                // The configuration id goes into the fragment's arguments under "templateId",
                // which the framework keeps when it re-creates the fragment.
                putString("templateId", configuration.id)
            }
        }
    }

    /**
     * Every call pushes the same fragment instance created in init.
     */
    override fun showCampus() {
        Navigator.push(view as Fragment)
    }

    /**
     * moduleController must implement DirectoryModule, or this cast throws.
     */
    override fun selectedCampus(data: CampusVO) {
        (moduleController as DirectoryModule).gotoListViaCampus(data)
    }
}

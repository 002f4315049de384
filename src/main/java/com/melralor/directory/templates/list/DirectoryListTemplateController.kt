/*
 * Creates one list fragment tagged with the template id. Each show call writes the group block
 * type and chosen campus into that same fragment's arguments before pushing it through Navigator.
 * A row tap in the fragment comes back through selectedParticipant, which hands the list and
 * position to the owning DirectoryModule.
 */
package com.melralor.directory.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.directory.module.data.CampusVO
import com.melralor.directory.module.data.ParticipantVO
import com.melralor.directory.module.interfaces.DirectoryModule
import com.melralor.directory.module.interfaces.DirectoryTemplate
import com.melralor.directory.templates.ListUiToTemplateContract
import com.melralor.directory.templates.ParticipantListUiToTemplateContract
import com.melralor.directory.templates.list.ui.DirectoryListFragment

class DirectoryListTemplateController(configuration: TemplateConfiguration) :
        MooTemplateController(configuration), ListUiToTemplateContract, ParticipantListUiToTemplateContract,
        DirectoryTemplate {
    override var view: MooFragment
        protected set

    init {
        view = DirectoryListFragment()
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        view.arguments = bundle
    }

    /**
     * The fragment from init is reused, so each call overwrites the previous group block type and
     * item, and a null item is stored as null.
     */
    override fun show(groupBlockType: String, item: CampusVO?) {
        view.arguments?.putString("groupBlockType", groupBlockType)
        view.arguments?.putSerializable("item", item)
        Navigator.push(view)
    }

    override fun selectedParticipant(list:List<ParticipantVO>,position: Int) {
        (moduleController as DirectoryModule).gotoDetailViaList(list,position)
    }

}

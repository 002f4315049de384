/*
 * Builds one ParticipantListFragment at construction, tags it with the configuration id, and keeps
 * it as the template's view for its whole life. showParticipantList writes the search data and
 * type into that same fragment's arguments and pushes it through Navigator. The fragment later
 * calls gotoParticipantDetail, which forwards the data to the module controller to open the detail
 * template.
 */
package com.melralor.supportstaff.templates.participantList

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.supportstaff.module.ParticipantDetail
import com.melralor.supportstaff.module.ParticipantListTemplate
import com.melralor.supportstaff.module.TemplateContracts
import com.melralor.supportstaff.module.data.StaffSearchData
import com.melralor.supportstaff.templates.participantList.android.ParticipantListFragment

/**
 * Class SupportStaffParticipantListTemplateController
 *
 * Controller for Participant list Template
 */
class SupportStaffParticipantListTemplateController (val configuration: TemplateConfiguration):
    MooTemplateController(configuration), ParticipantListTemplate, ParticipantDetail {

    override var view: MooFragment

    init {
        val participantListFragment = ParticipantListFragment()
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        participantListFragment.arguments = bundle
        view = participantListFragment
    }

    /**
     * When staffSearchData is null the arguments are left untouched, so data and type from an
     * earlier call stay in the bundle and the fragment is still pushed.
     */
    override fun showParticipantList(staffSearchData: StaffSearchData?, type: String) {
        if (staffSearchData != null) {
            view.arguments?.putSerializable("staffData", staffSearchData)
            view.arguments?.putString("type", type)
        }
        Navigator.push(view)
    }

    /**
     * moduleController must implement TemplateContracts, otherwise this cast throws
     * ClassCastException.
     */
    override fun gotoParticipantDetail(staffSearchData: StaffSearchData?, position: Int, type: String) {
        (moduleController as TemplateContracts).loadParticipantDetailTemplate(staffSearchData, position, type)
    }
}

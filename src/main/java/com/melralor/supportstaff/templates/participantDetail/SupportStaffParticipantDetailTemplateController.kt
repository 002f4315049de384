/*
 * Connects the participant-detail screen to navigation. The controller builds one
 * ParticipantDetailFragment, and its arguments Bundle holds the template id. showParticipantDetail
 * adds the staff data, position and type to that same Bundle and then pushes the fragment. Browser
 * and module-redirect requests coming back from the fragment go to the module controller, cast to
 * ModuleClick.
 */
package com.melralor.supportstaff.templates.participantDetail

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.supportstaff.module.ModuleClick
import com.melralor.supportstaff.module.ModuleRedirection
import com.melralor.supportstaff.module.ParticipantDetailTemplate
import com.melralor.supportstaff.module.data.StaffSearchData
import com.melralor.supportstaff.templates.ParticipantDetailUiContract
import com.melralor.supportstaff.templates.participantDetail.android.ParticipantDetailFragment

class SupportStaffParticipantDetailTemplateController(val configuration: TemplateConfiguration) : MooTemplateController(configuration), ParticipantDetailTemplate, ModuleRedirection, ParticipantDetailUiContract {

    /**
     * The fragment is built once per controller, so every showParticipantDetail call reuses this
     * instance and its Bundle; templateId is set only here.
     */
    override var view =
        ParticipantDetailFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        } as MooFragment

    override fun showParticipantDetail(
        staffSearchData: StaffSearchData?,
        position: Int,
        type: String
    ) {
        // The three keys are written only when staffSearchData is non-null; otherwise the fragment
        // is still pushed and reads whatever an earlier call left in the Bundle.
        staffSearchData?.let {
            view.arguments?.apply {
                putSerializable("staffData", staffSearchData)
                putInt("position", position)
                putString("type", type)
            }
        }
        Navigator.push(view)
    }

    override fun openExternalBrowser(url: String?) {
        (moduleController as ModuleClick).openExternalBrowser(url = url)
    }

    override fun redirectToModule(moduleId: String) {
        (moduleController as ModuleClick).gotoModule(moduleId)
    }
}

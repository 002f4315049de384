/*
 * Builds one student search fragment and one professor search fragment when the controller is
 * created, each with a Bundle holding the template id. The showParticipantTemplate overloads write
 * the filter, and in one overload the campus data, into both bundles. They then push the student
 * fragment when the type is "students" and the professor fragment otherwise. loadParticipantList
 * hands the chosen search data and type to the module controller, cast to StaffModule.
 */
package com.melralor.supportstaff.templates.detail

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.supportstaff.module.ParticipantList
import com.melralor.supportstaff.module.ParticipantSearchTemplate
import com.melralor.supportstaff.module.StaffModule
import com.melralor.supportstaff.module.data.CampusData
import com.melralor.supportstaff.module.data.Filter
import com.melralor.supportstaff.module.data.StaffSearchData
import com.melralor.supportstaff.templates.detail.android.ProfessorSearchByNameFragment
import com.melralor.supportstaff.templates.detail.android.StudentSearchFragment

class SupportStaffDetailTemplateController(private val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), ParticipantSearchTemplate, ParticipantList {

    override var view: MooFragment
    var viewProfessor: MooFragment

    /**
     * Both fragments are created once per controller and reused, so later calls overwrite keys in
     * the same bundles rather than starting from fresh arguments.
     */
    init {
        view = StudentSearchFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }
        viewProfessor = ProfessorSearchByNameFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }
    }

    /**
     * Configure and Launch Module ParticipantSearchTemplate
     * @param filter define type participant List edit/search
     * @param campusData information institution to realize search participants
     */
    override fun showParticipantTemplate(filter: Filter, campusData: CampusData) {
        view.arguments?.putSerializable("filter", filter)
        view.arguments?.putSerializable("data", campusData)
        viewProfessor.arguments?.putSerializable("filter", filter)
        viewProfessor.arguments?.putSerializable("data", campusData)
        // The match is exact and case-sensitive: "Students" or an empty type routes to the
        // professor fragment.
        if (filter.type == "students") {
            Navigator.push(view)
        } else {
            Navigator.push(viewProfessor)
        }
    }

    /**
     * This overload stores the filter as a String under the same "filter" key, and it does not
     * clear a "data" value left in the bundles by an earlier call to the other overload.
     */
    override fun showParticipantTemplate(filter: String) {
        view.arguments?.putString("filter", filter)
        viewProfessor.arguments?.putString("filter", filter)
        if (filter == "students") {
            Navigator.push(view)
        } else {
            Navigator.push(viewProfessor)
        }
    }

    /**
     * fire notification to module to show detail related
     * @param staffSearchData contain all selected item filter
     */
    override fun loadParticipantList(staffSearchData: StaffSearchData?, type: String) {
        (moduleController as StaffModule).gotoDetail(staffSearchData, type)
    }

}

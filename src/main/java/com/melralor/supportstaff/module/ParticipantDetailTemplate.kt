package com.melralor.supportstaff.module

import com.melralor.supportstaff.module.data.StaffSearchData

/**
* #### To show the participant detail view template
*/
interface ParticipantDetailTemplate {

    /**
     * #### To show show participant detail view
     */
    fun showParticipantDetail(staffSearchData: StaffSearchData?, position: Int, type: String)
}

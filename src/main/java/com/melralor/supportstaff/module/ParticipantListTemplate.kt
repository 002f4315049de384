package com.melralor.supportstaff.module

import com.melralor.supportstaff.module.data.StaffSearchData

/**
* #### To show the participant list view template
*/
interface ParticipantListTemplate {
    /**
     * #### To show the participant list template
     */
    fun showParticipantList(staffSearchData: StaffSearchData? = null, type: String)
}

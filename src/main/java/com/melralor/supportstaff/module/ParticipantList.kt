package com.melralor.supportstaff.module

import com.melralor.supportstaff.module.data.StaffSearchData

/**
* #### Participant list
*
*  loading participant list view
*/
interface ParticipantList {

    /*
        loading participant list data in participant list
    */
    fun loadParticipantList(staffSearchData: StaffSearchData? = null, type: String)
}

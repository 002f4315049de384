package com.melralor.supportstaff.module

import com.melralor.supportstaff.module.data.StaffSearchData

/**
* #### Participant detail for detail view
* -  supporting functions for participant list item click
*/

interface ParticipantDetail {

    /*
        action to load participant detail view with query params
    */
    fun gotoParticipantDetail(staffSearchData: StaffSearchData?, position: Int, type: String)
}

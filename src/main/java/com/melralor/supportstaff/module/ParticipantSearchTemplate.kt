package com.melralor.supportstaff.module

import com.melralor.supportstaff.module.data.CampusData
import com.melralor.supportstaff.module.data.Filter

/**
* #### To show the participant template
*/
interface ParticipantSearchTemplate {
    /**
     * #### To load service list view
     */
    fun showServiceList() { }

    /**
     * #### To load participant template
     */
    fun showParticipantTemplate(filter: Filter, campusData: CampusData)
    /**
     * #### To load participant template from widget
     */
    fun showParticipantTemplate(filter: String)
}

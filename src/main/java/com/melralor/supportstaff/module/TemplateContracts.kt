package com.melralor.supportstaff.module

import com.melralor.supportstaff.module.data.CampusData
import com.melralor.supportstaff.module.data.Filter
import com.melralor.supportstaff.module.data.StaffSearchData

/**
* #### Template Contracts
* - for implementation of component to call the method of module controller
*/
interface TemplateContracts {

    /**
     * #### Open in external browser
     * - show the web content in the external browser
     * @param url site url
     */
    fun openExternalBrowser(url: String?)

    /**
     * #### Load list template from widget view click
     * - show list template from widget click
     */
    fun loadListFromWidget()

    /**
     * #### Load participant search template
     * - show participant search template for getting participant list
     * @param   filter    filter details
     * @param   campusData   campus related details
     */
    fun loadParticipantSearchTemplate(filter: Filter, campusData: CampusData)

    /**
     * #### Load participant list template
     * - show participant list template
     * @param   staffSearchData   search details
     * @param   type  participant type
     */
    fun loadParticipantListTemplate(staffSearchData: StaffSearchData?, type: String)

    /**
     * #### Load participant detail view template from participant item click
     * - show participant detail template
     * @param   staffSearchData   search details
     * @param   position  position of the selected item
     * @param   type participant type
     */
    fun loadParticipantDetailTemplate(staffSearchData: StaffSearchData?, position: Int, type: String)
}

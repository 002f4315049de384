/*
 * Declares a participant search request taking a filter and campus data, implemented by the staff
 * list controller.
 */
package com.melralor.supportstaff.templates.list

import com.melralor.supportstaff.module.data.CampusData
import com.melralor.supportstaff.module.data.Filter

interface SupportStaffListContract {
    fun loadParticipantSearch(
        filter: Filter,
        campusData: CampusData
    )
}

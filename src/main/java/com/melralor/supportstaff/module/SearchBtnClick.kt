package com.melralor.supportstaff.module

import com.melralor.supportstaff.module.data.CampusItem
import com.melralor.supportstaff.module.data.Filter
import com.melralor.supportstaff.module.data.SearchParams

/**
* #### Search button click
* -  supporting functions for search button click
*/

interface SearchBtnClick {

    /**
     * All four arguments are required and non-null, and there are no defaults.
     */
    fun searchBtnClick(searchParams: SearchParams, filter: Filter, campusItem: CampusItem, type: String)
}

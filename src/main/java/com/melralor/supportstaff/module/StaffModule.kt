package com.melralor.supportstaff.module

import com.melralor.supportstaff.module.data.StaffSearchData

/**
* #### Staff Module
* -  supporting functions for staff item click
*/

interface StaffModule {

    /*
        action to load staff detail view with params
    */
    fun gotoDetail(staffSearchData: StaffSearchData?, type: String)

    /*
        action to load services list view
    */
    fun gotoServices() { }
}

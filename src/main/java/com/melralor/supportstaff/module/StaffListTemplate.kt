package com.melralor.supportstaff.module

/**
* #### Staff list view
*/
interface StaffListTemplate {
    /**
     * #### Loading staff list view
     */
    fun showStaffList()
}

package com.melralor.supportstaff.module

import com.melralor.supportstaff.module.data.SubList

/**
* #### Attendace Templates
* - views for the attendance & check-in screen
*/
interface MyAttendanceTemplate {
    /**
     * #### function to show view
     * - show attendance list or check in view from here.
     */
    fun show() { }

    /**
     * #### function to show view
     * - use this method to show attendance summary & sessions
     * @param  data list of subjects and users
     */
    fun show(data: SubList) {}

}

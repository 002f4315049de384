package com.melralor.supportstaff.module

import com.melralor.supportstaff.module.data.SubList

/**
* #### My service list
* - templates which shows the service list or its details
*/
interface MyServiceTemplate {
    /**
     * #### subject list with users list
     * - opens subject list view or its detail based on sourceId
     */
    fun show(sourceId: String = "") { }

    /**
     * #### Subject and users list
     * - opens service detail screen for the service selected
     */
    fun show(data: SubList) {}
}

package com.melralor.academicalarm.module.interfaces

import com.melralor.academicalarm.module.data.AcademicData

/**
 * Navigation the module offers its templates: back to the list, or into one item's detail.
 */
interface AcademicAlarmModule {

    /** A [ModuleController] implementation can override this method to have a new navigation control, or not.*/
    fun gotoList(isRefresh: Boolean)

    /** A [ModuleController] implementation can override this method to have a new navigation control, detail, or not.*/
    fun gotoDetail(academicData: AcademicData)

}

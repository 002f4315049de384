/*
 * Callback through which a clicked item passes its AcademicData.
 */
package com.melralor.academicalarm.templates

import com.melralor.academicalarm.module.data.AcademicData

interface AcademicAlarmClick {
    fun onItemClick(academicData: AcademicData)
}

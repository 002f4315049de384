/*
 * Copies the comment call's wire result DataZ into the domain Data, field for field, leaving
 * message and status unchanged.
 */
package com.melralor.academicalarm.module.data.detail

import com.melralor.academicalarm.module.data.Data
import com.melralor.core.utils.Mapper

class AcademicAlarmDetailDataMapper: Mapper<AcademicAlarmDetailApi.DataZ,Data>() {
    override fun mapFrom(from: AcademicAlarmDetailApi.DataZ): Data {
        return Data(
            message = from.message,
            status = from.status
        )
    }
}

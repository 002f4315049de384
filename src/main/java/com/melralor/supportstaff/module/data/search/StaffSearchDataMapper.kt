/*
 * Passes search data through unchanged, so mapping adds no conversion step between the entity and
 * result types.
 */
package com.melralor.supportstaff.module.data.search

import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.StaffSearchData

class StaffSearchDataMapper : Mapper<StaffSearchData, StaffSearchData>() {
    override fun mapFrom(from: StaffSearchData): StaffSearchData {
        return from
    }
}

/*
 * Identity mapper: it returns the very Data instance it receives, unchanged.
 */
package com.melralor.supportstaff.module.data.list

import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.Data

internal class StaffFiltersDataMapper : Mapper<Data, Data>() {
    override fun mapFrom(from: Data): Data {
        return from
    }
}

/*
 * Returns the PaidApiData it receives as is, so PaidApi's mapping step changes nothing.
 */
package com.melralor.payments.module.data.paid

import com.melralor.core.utils.Mapper
import com.melralor.payments.module.data.PaidApiData

class PaidDataMapper : Mapper<PaidApiData, PaidApiData>() {
    override fun mapFrom(from: PaidApiData): PaidApiData {
        return from
    }
}

/*
 * Hands back the same FinanceData it gets, so OthersListApi's mapping step changes nothing.
 */
package com.melralor.payments.module.data.others

import com.melralor.core.utils.Mapper
import com.melralor.payments.module.data.FinanceData

class OthersListDataMapper : Mapper<FinanceData, FinanceData>() {
    override fun mapFrom(from: FinanceData): FinanceData {
        return from
    }
}

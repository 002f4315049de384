/*
 * Identity mapper for FinanceData: mapFrom hands back the received object itself, unconverted.
 */
package com.melralor.payments.module.data.pendingList

import com.melralor.core.utils.Mapper
import com.melralor.payments.module.data.FinanceData

class FinanceListDataMapper: Mapper<FinanceData, FinanceData>() {
    override fun mapFrom(from: FinanceData): FinanceData {
        return from
    }

}

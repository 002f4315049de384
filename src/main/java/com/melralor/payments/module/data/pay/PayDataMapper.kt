/*
 * Identity mapper for PayApiData: mapFrom returns the very object it receives.
 */
package com.melralor.payments.module.data.pay

import com.melralor.core.utils.Mapper
import com.melralor.payments.module.data.PayApiData

class PayDataMapper: Mapper<PayApiData, PayApiData>() {
    override fun mapFrom(from: PayApiData): PayApiData {
        return from
    }

}

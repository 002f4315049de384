/*
 * Passes search results through unchanged, returning the same Data instance received.
 */
package com.melralor.qrscan.module.data.list

import com.melralor.core.utils.Mapper
import com.melralor.qrscan.module.data.Data

// QR scan list data mapper
class QrListDataMapper : Mapper<Data, Data>() {
    override fun mapFrom(from: Data): Data {
        return from
    }
}

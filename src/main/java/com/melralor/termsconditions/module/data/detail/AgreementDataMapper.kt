/*
 * Converts AgreementDataZ into AgreementData by copying releaseDate, updatedDate and accepted
 * unchanged. A null updatedDate passes through, and no date string is parsed.
 */
package com.melralor.termsconditions.module.data.detail

import com.melralor.core.utils.Mapper
import com.melralor.termsconditions.module.data.AgreementData

class AgreementDataMapper : Mapper<AgreementAPI.AgreementDataZ, AgreementData>() {
    override fun mapFrom(from: AgreementAPI.AgreementDataZ): AgreementData {
        return AgreementData(
            releaseDate = from.releaseDate,
            updatedDate = from.updatedDate,
            accepted = from.accepted
        )
    }
}

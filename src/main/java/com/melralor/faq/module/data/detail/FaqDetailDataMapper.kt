/*
 * Copies message and status one-to-one from the DetailApi wire contract into FaqDataDetail; a null
 * status stays null.
 */
package com.melralor.faq.module.data.detail

import com.melralor.core.utils.Mapper
import com.melralor.faq.module.data.FaqDataDetail

class FaqDetailDataMapper : Mapper<DetailApi.DataZ, FaqDataDetail>() {
    override fun mapFrom(from: DetailApi.DataZ): FaqDataDetail {
        return FaqDataDetail(
            message = from.message,
            status = from.status
        )
    }
}

/*
 * Converts WidgetApi.DataZ into Data by copying type, content, updatedDate, releaseDate and
 * accepted one to one, without parsing or adding defaults.
 */
package com.melralor.termsconditions.module.data.detail

import com.melralor.core.utils.Mapper
import com.melralor.termsconditions.module.data.Data

class WidgetDataMapper : Mapper<WidgetApi.DataZ, Data>() {
    override fun mapFrom(from: WidgetApi.DataZ): Data {
        return Data(
            type = from.type,
            content = from.content,
            updatedDate = from.updatedDate,
            releaseDate = from.releaseDate,
            accepted = from.accepted
        )
    }
}

/*
 * Returns the decoded DataZ unchanged, because input and output share one type.
 */
package com.melralor.event.module.data

import com.melralor.core.utils.Mapper

class EventCreateDataMapper: Mapper<EventCreateAPI.DataZ, EventCreateAPI.DataZ>() {
    override fun mapFrom(from: EventCreateAPI.DataZ): EventCreateAPI.DataZ {
        return from
    }
}

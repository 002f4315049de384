/*
 * Identity mapper that returns the very DataZ instance it receives, so the entity is the contract
 * object.
 */
package com.melralor.event.module.data

import com.melralor.core.utils.Mapper

class EventRegistrationDataMapper() : Mapper<EventRegistrationAPI.DataZ, EventRegistrationAPI.DataZ>() {
    override fun mapFrom(from: EventRegistrationAPI.DataZ): EventRegistrationAPI.DataZ {
        return from
    }
}

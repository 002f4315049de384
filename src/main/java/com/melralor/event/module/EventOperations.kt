package com.melralor.event.module

import com.melralor.core.implementations.Operations

/**
 * Operations of the events module checked against the role's permissions.
 */
enum class EventOperations : Operations {
    create
}

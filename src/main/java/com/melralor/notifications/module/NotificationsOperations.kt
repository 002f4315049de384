package com.melralor.notifications.module

import com.melralor.core.implementations.Operations

/**
 * Operations this module checks in the role's permissions.
 */
enum class NotificationsOperations : Operations {
    delete
}

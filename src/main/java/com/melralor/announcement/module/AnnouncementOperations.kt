package com.melralor.announcement.module

import com.melralor.core.implementations.Operations

/**
 * Operations of the announcements module checked against the role's permissions.
 */
enum class AnnouncementOperations : Operations {
    create
}

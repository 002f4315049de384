/*
 * Names attendance operations as enum constants implementing the core Operations interface.
 */
package com.melralor.attendance.module

import com.melralor.core.implementations.Operations

enum class AttendanceOperations : Operations {
    show,
    studentView,
    sessionSummary,
    studentSummary,
    register, checkIn, sessionView
}

package com.melralor.supportstaff.module

import com.melralor.core.implementations.Operations

/**
* #### Attendance Module Operations
* - operations used in this module
*/

enum class AttendanceOperations : Operations {
    /**
     * Each entry is one operation this module accepts through the Operations interface.
     */
    show,
    studentView,
    sessionSummary,
    studentSummary,
    register,
    checkIn
}

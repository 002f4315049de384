/*
 * Names the module's templates; the controller compares template ids against these constant names.
 */
package com.melralor.attendance.module

enum class Templates {
    list,
    detail,
    dashboardWidget,
    subjectsWidget,
    studentDetail,
    sessionSummary,
    studentSummary,
    generateQR,
    scanQR
}

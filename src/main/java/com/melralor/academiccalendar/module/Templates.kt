/*
 * Names the template identifiers the module controller dispatches on.
 */
package com.melralor.academiccalendar.module

internal enum class Templates {
    // Template Ids
    list,
    dashboardWidget
}

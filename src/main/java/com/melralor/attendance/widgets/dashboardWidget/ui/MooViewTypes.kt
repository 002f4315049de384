/*
 * Integer view-type ids that the adapter returns and switches on.
 */
package com.melralor.attendance.widgets.dashboardWidget.ui

enum class MooViewTypes(val value: Int) {
    DASH(1),
    GOTO(2),
    EMPTY(3)
}

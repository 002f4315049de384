/*
 * Numeric ids for widget view kinds, exposed through value.
 */
package com.melralor.attendance.widgets.subjectsWidget.ui

enum class MooViewTypes(val value: Int) {
    CHART(1),
    GOTO(2),
    EMPTY(3),
    BAR(4)
}

/*
 * Holds one bar's label, percent, fill color and text color, which defaults to white.
 */
package com.melralor.attendance.widgets.subjectsWidget.ui

import android.graphics.Color

data class MooBarData(
    var label: String?,
    var percent: Int,
    var color: Int,
    var textColor: Int = Color.WHITE,
)

/*
 * Makes smooth scrolls end with the target view aligned to the start edge of the list, both
 * horizontally and vertically.
 */
package com.melralor.supportstaff.templates.list.ui

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class SmoothSnapScroller constructor(context: Context?) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}

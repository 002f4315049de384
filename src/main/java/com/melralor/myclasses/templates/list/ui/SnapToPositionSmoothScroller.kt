/*
 * Smooth scroller that ends each scroll with the target item aligned to the start edge, both
 * horizontally and vertically.
 */
package com.melralor.myclasses.templates.list.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapToPositionSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}

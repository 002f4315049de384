package com.melralor.core.implementations.theme

import android.content.Context
import android.util.TypedValue

/**
 * Converts a density independent pixel value to pixels
 *
 */
internal fun Context.dipToPixels(dipValue: Float): Float {
    // Scales by screen density: 4dp at density 2.0 gives 8px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dipValue,
        resources.displayMetrics
    )
}

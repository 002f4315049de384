package com.melralor.core.utils

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import androidx.fragment.app.FragmentActivity

/**
 * Scales by the whole density, e.g. densityDpi 240 / 160 = 1.5, so 10 dp gives 15; a fractional
 * pixel is dropped.
 */
fun Context.getDimensionPixelSize(dp: Int) =
    dp * resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT

/**
 * Null contexts and destroyed FragmentActivities are unavailable. Application and any other
 * context count as available.
 */
fun Context?.isAvailable(): Boolean {
    return when (this) {
        null -> false
        !is Application -> {
            when (val activity = this as? FragmentActivity) {
                null -> true
                else -> !activity.isDestroyed
            }
        }

        else -> true
    }
}

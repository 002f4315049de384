package com.melralor.core.utils

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import androidx.fragment.app.FragmentActivity

/**
 * Uses whole-number density buckets, e.g. densityDpi 480 / 160 = 3, so 10 dp gives 30.
 */
fun Context.getDimensionPixelSize(dp: Int) =
    dp * (resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT)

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

package com.melralor.core.utils

import com.melralor.core.implementations.AndroidApplication
import kotlin.math.roundToInt

/**
 *
 *  converts int to pixels
 */
fun Int.toPx(): Int = (this * (AndroidApplication.applicationContext().resources.displayMetrics.xdpi / 160)).roundToInt()

/**
 *
 *  converts pixels to dp based on device xdpi
 */
fun Int.pxToDp() : Int = Math.round(this / (AndroidApplication.applicationContext().resources.displayMetrics.xdpi / 160)).toInt()

/**
 *
 *  converts double to pixels
 */
fun Double.toPx(): Int = (this * (AndroidApplication.applicationContext().resources.displayMetrics.xdpi / 160)).roundToInt()

/**
 *
 *  converts float to pixels
 */
fun Float.toPx(): Int = (this * (AndroidApplication.applicationContext().resources.displayMetrics.xdpi / 160)).roundToInt()

/**
 *
 *  converts int to RGB value
 */
fun Int.toRGB() = String.format("#%06X", 0xFFFFFF and this)

/**
 *
 *  converts dp to pixels based on display density
 */
fun Int.toDip() = (this * AndroidApplication.applicationContext().resources.displayMetrics.density).toInt()

/*
 * Hides the status bar. On API 30 and above it uses the insets controller; older versions use the
 * deprecated fullscreen window flag instead.
 */
package com.melralor.core.utils

import android.os.Build
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager

@Suppress("DEPRECATION")
fun Window.setFullscreen() {
    val selfWindow = this
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // If insetsController is null, nothing is hidden.
        selfWindow.insetsController?.hide(WindowInsets.Type.statusBars())
    } else {
        selfWindow.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
    }
}

package com.melralor.qrscan.templates

/**
 * What the scanner's template does when the user refuses a permission: leave the screen.
 */
interface OnPermissionDenied {
    fun popUpBack()
}

/*
 * Process-wide mutable values: an optional app context, a request code and a filter key.
 */
package com.melralor.core

import android.content.Context

class Constants {
    companion object {
        // hold the context
        var CONTEXT: Context? = null
        var resolutionRequestCode = 1001
        var LOCATION_FILTER = "LocationFilterData"
    }
}

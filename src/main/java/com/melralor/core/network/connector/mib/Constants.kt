/*
 * Holds the shared header and parameter defaults, plus fixed names and limits, for MIB requests.
 */
package com.melralor.core.network.connector.mib

import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooLog

object Constants {
  const val TAG = "MibConstants"

  val baseHeaders = mapOf<String, String>()
  val baseParams: Map<String, Any> = mutableMapOf<String, Any>().apply {
    // Adds a platform entry only when MOBILE_SERVICE is non-null; otherwise it logs an error and
    // the map stays empty.
    BuildConfig.MOBILE_SERVICE?.also { put("platform", it) } ?: run {
      MooLog.e(TAG, "'MOBILE_SERVICE' was not defined in the project.")
    }
  }

  const val HEADER_AUTHORIZATION = "Authorization"
  const val DEFAULT_MAX_CONCURRENT_REQUEST = 5
}

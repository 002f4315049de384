/*
 * Bundles an ErrorType with optional cause, message, code and URL.
 */
package com.melralor.core.network.error

data class Error(
    val type: ErrorType,
    val error: Throwable? = null,
    var message: String? = null,
    var code: String? = null,
    var url: String? = null
)

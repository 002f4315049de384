/*
 * Exception carrying an ErrorType, optional StatusError, code and URL; message and error become
 * the superclass message and cause.
 */
package com.melralor.core.network.error

class NetworkException(
    val type: ErrorType,
    val statusError: StatusError? = null,
    val error: Throwable? = null,
    override var message: String? = null,
    val code: String? = null,
    val url: String? = null
) : Exception(message, error)

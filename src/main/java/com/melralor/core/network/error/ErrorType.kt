/*
 * Enumerates the nine categories of error an Error or NetworkException carries.
 */
package com.melralor.core.network.error

enum class ErrorType {
    CONNECTIVITY, CONTRACT, TIMEOUT, SERVER, FORBIDDEN, UNAUTHORIZED, SESSION_EXPIRED, MAINTENANCE, BLOCKED
}

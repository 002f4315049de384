/*
 * Wraps a caught Exception as the cause, tagged with an ErrorType.
 */
package com.melralor.core.datasources.error

class DatasourceException(val type: ErrorType, override var message: String? = null, val error: Exception) : Exception(message, error)

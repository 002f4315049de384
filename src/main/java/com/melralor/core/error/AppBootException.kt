package com.melralor.core.error

import com.melralor.core.implementations.MooException

/**
 * Both message and cause are required and passed to MooException.
 */
class AppBootException(message: String, e: Throwable) : MooException(message, e)

package com.melralor.core.error

import com.melralor.core.implementations.MooException

/**
 * The message is required and the cause may be null; both are passed to MooException.
 */
class AppBootException(message: String, e: Throwable?) : MooException(message, e)

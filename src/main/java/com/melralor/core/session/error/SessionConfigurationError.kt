package com.melralor.core.session.error

import com.melralor.core.implementations.MooException

/**
 * Session configuration error
 */
internal class SessionConfigurationError(message: String) : MooException(message = message)

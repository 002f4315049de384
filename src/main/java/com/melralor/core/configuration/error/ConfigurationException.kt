package com.melralor.core.configuration.error

import com.melralor.core.implementations.MooException

/**
 * Exception class for configuration problems.
 *
 */
class ConfigurationException(override val message: String) : MooException(message)

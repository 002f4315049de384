/*
 * MooException subtype that passes its required message and optional cause straight through.
 */
package com.melralor.core.network.error

import com.melralor.core.implementations.MooException

class UnauthorizedStatusException(
    message: String,
    cause: Throwable? = null
) : MooException(message, cause)

/*
 * MooException subclass whose only constructor argument is the message, passed straight to its
 * parent.
 */
package com.melralor.loginoauthmodule.module.data

import com.melralor.core.implementations.MooException

class UserConfigurationException(message: String) : MooException(message)

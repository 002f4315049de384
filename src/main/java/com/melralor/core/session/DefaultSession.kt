/*
 * Holds a role, an optional user and a mutable token map as a Session.
 */
package com.melralor.core.session

import com.melralor.core.implementations.MooRole
import com.melralor.core.implementations.MooUser

internal data class DefaultSession(
        override var role: MooRole,
        override var user: MooUser?,
        override var tokenMap:MutableMap<String,Any>?) :Session

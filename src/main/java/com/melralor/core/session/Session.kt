package com.melralor.core.session

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.MooRole
import com.melralor.core.implementations.MooUser

/**
 * The [Session] class holds all information of an app session: the current role, the user data and the tokens.
 */
interface Session : MooEntity {
    var role: MooRole
    /**
     * Null while no user is signed in, as after the default session is restored.
     */
    var user: MooUser?
    var tokenMap: MutableMap<String, Any>?
}

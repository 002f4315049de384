/*
 * Groups a MooUser with a role list, an optional current role and an optional token map into one
 * MooEntity.
 */
package com.melralor.loginoauthmodule.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.MooRole
import com.melralor.core.implementations.MooUser

data class SessionEntity(
    val user: MooUser,
    val roles: List<MooRole>,
    val current: MooRole? = null,
    val tokenMap: Map<String, Any>? = null
) : MooEntity

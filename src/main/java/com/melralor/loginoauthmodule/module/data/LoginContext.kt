package com.melralor.loginoauthmodule.module.data

import com.melralor.core.implementations.BaseContext
import kotlinx.serialization.Serializable

// Also java.io.Serializable: the login template hands it to its screen in the fragment arguments.
@Serializable
class LoginContext(
    override val token: String,
    val id: String,
    val name: String,
    val style: Style
) : BaseContext, java.io.Serializable {
    /**
     * Fixed for every instance; not a constructor parameter, so callers cannot set it.
     */
    override val type: String = "login"
}

package com.melralor.core.publicinterfaces

import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooRole
import com.melralor.core.implementations.MooUser
import com.melralor.core.session.Session

/**
 * Moo Session Manager interface
 */
interface MooSessionManager : MooSession {
    /**
     * Property to get current user.
     */
    var user: MooUser?

    /**
     * Method to perform initial session startup logic
     */
    fun initialize()

    /**
     * Method to "log out" of the current session.
     */
    @Deprecated("Use logout(forced: Boolean) instead")
    fun logout()

    /**
     * Method to "log out" of the current session.
     */
    fun logout(forced: Boolean) {
        // The default ignores forced and calls the deprecated overload, so both behave alike
        // unless overridden.
        logout()
    }

    /**
     * Property for the Moo context
     */
    var context: MooContext?

    /**
     * Property for the current role.
     */
    var role: MooRole

    /**
     * Property to get all token used for the session.
     */
    var tokenMap: MutableMap<String, Any>?

    /**
     * Method to set tokens to a map.
     */
    fun setToken(key: String, value: Any)

    /**
     * Used to set the current session based on the configuration.
     */
    @Deprecated("No longer supported")
    fun setSession(user: MooUser) { }

    /**
     * These defaults throw NotImplementedError; implementers must override any they call.
     */
    val session: Session get() = TODO("Not implemented")

    fun <S : Session> loadSession(): Boolean {
        TODO("Not implemented")
    }

    fun <S : Session> startSession(session: S): Boolean {
        TODO("Not implemented")
    }

    fun <S : Session> setSession(session: S): Boolean {
        TODO("Not implemented")
    }

    fun appContainsConfiguration(configuration: String): Boolean {
        // True if any configuration key equals the name exactly; the whole map is filtered.
        return ConfigurationManager.configurations.filter {
            it.key == configuration
        }.isNotEmpty()
    }

    fun validateUserConfigurations(user: MooUser): Boolean {
        user.roles.forEach { role ->
            val configuration = role.configuration
            // A role must name either a single configuration or a list.
            if (configuration.isBlank() && role.configurations.isEmpty()) {
                return false
            }

            if (configuration.isNotBlank() && !appContainsConfiguration(configuration)) {
                return false
            }

            // Every listed entry must be non-blank and registered; return@foreach1 only skips to
            // the next entry.
            role.configurations.forEach foreach1@{
                if (it.configuration.isNotBlank() && appContainsConfiguration(it.configuration)) {
                    return@foreach1
                }

                return false
            }
        }

        // A user with no roles passes.
        return true
    }

    fun resetSession(): Boolean {
        TODO("Not implemented")
    }
}

package com.melralor.core.publicinterfaces

import com.melralor.core.analytics.Analytics
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooRole
import com.melralor.core.implementations.MooUser

/**
 * Moo Session interface.
 */
interface MooSession {
    /**
     * Property to indicate if user tracking is enabled or not.
     */
    var userTracking: Boolean

    /**
     * Property to get the Moo sessions.
     */
    val sessionId: String

    /**
     * Property for analytics information
     */
    val analytics: Analytics?

    /**
     * Property to get sessions for Moo configurations.
     */
    val configurations: List<MooConfiguration>

    /**
     * Method to set the configuration based on the user's role.
     *
     * @param configurationId:String - the configuration id.
     */
    fun setConfiguration(configurationId: String)

    /**
     * Property for current user.
     */
    val currentUser: MooUser?

    /**
     * Property for current role.
     */
    val currentRole: MooRole

    /**
     * Method to set the current role for the session.
     *
     * @param roleId:String - the role's ID.
     */
    fun setCurrentRole(roleId: String)

    /**
     * Property to indicate all the session
     * tokens for the user.
     */
    val tokens: Map<String, Any>?

    /**
     * Property for the session context.
     */
    val sessionContext: MooContext?

    /**
     * Method to refresh the current session.
     */
    fun refreshSession()
}

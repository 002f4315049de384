package com.melralor.loginoauthmodule.module

import com.melralor.core.analytics.Analytics
import com.melralor.core.implementations.InstitutionalInformation
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooRole
import com.melralor.core.implementations.MooUser
import com.melralor.core.implementations.PersonalInformation
import com.melralor.core.implementations.Role
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.User
import com.melralor.core.implementations.UserRole
import com.melralor.core.publicinterfaces.Configuration
import com.melralor.core.publicinterfaces.MooConfiguration
import com.melralor.core.publicinterfaces.MooSessionManager
import com.melralor.core.session.DefaultSession
import com.melralor.core.session.Session
import com.melralor.loginoauthmodule.module.data.LoginOauthRepository
import com.melralor.loginoauthmodule.module.data.RoleEntity
import com.melralor.loginoauthmodule.module.data.UserConfigurationException
import com.melralor.loginoauthmodule.module.data.UserEntity

/**
 * Login session implementation
 *
 * Forwards the session manager calls to the given session manager and
 * builds the user and roles from the login data.
 *
 * @see com.melralor.core.publicinterfaces.MooSessionManager Public interface for the session manager
 *
 * @param session Session manager reference
 * @param controller Controller this instance belongs to
 *
 * @constructor Create a new LoginSession instance
 */
class LoginSession(private val manager: MooSessionManager, private val controller: LoginOauthModuleController) :
    MooSessionManager {
    companion object {
        const val TAG = "LoginSession"
    }

    // Static references
    private val repository: LoginOauthRepository by lazy { controller.repository }

    /**
     * @see MooSessionManager.loadSession
     */
    override fun <T : Session> loadSession(): Boolean {
        // Returns false when no stored session loads; initialize relies on this to fall back.
        return manager.loadSession<T>()
    }

    /**
     * @see MooSessionManager.setSession
     *
     * @param user MooUser to start the session with
     */
    @Deprecated("No longer supported")
    override fun setSession(user: MooUser) {
        manager.setSession(user)
    }

    /**
     * @see MooSessionManager.setSession
     */
    override fun <T : Session> setSession(session: T): Boolean {
        return manager.setSession(session)
    }

    /**
     * Builds the user from the login data and starts the session for it.
     * With several roles the user is sent to choose one.
     *
     * @param user User the session should be started with
     * @return false if the user has no valid roles or configurations
     */
    fun setSession(user: UserEntity): Boolean {

        // createUser returns null when no role entity maps to a Role; the check below catches
        // that.
        val mooUser = createUser(user)

        if (mooUser == null || !this.validateUserConfigurations(mooUser) || mooUser.roles.isEmpty()) {
            // Nothing is stored on this path: no role mapped, the wrapped manager rejected the
            // configurations, or the role list is empty.
            MooLog.wtf(TAG, "Invalid user configuration", UserConfigurationException("Empty role list or invalid role configurations"))
            return false
        }

        // With exactly one role the session starts right away; user, role and session are set in
        // that order.
        if (mooUser.roles.size == 1) {
            this.user = (
                mooUser
            )

            MooLog.d(TAG, "Single role")

            val currentConfig = mooUser.roles[0].configuration

            // Copies the only role into a new Role, carrying its configurations and
            // configurationId along with the active configuration.
            val mooRole = Role(
                mooUser.roles[0].id,
                mooUser.roles[0].name,
                mooUser.roles[0].mooToken,
                currentConfig,
                analytics = mooUser.roles[0].analytics,
                configurations = mooUser.roles[0].configurations,
                configurationId = mooUser.roles[0].configurationId
            )

            this.role = mooRole

            // role and tokenMap here are this class's getters, which read the wrapped manager, so
            // role is read only after setRole above.
            startSession(mooUser, role, tokenMap)

        } else if (mooUser.roles.size > 1) {
            this.user = (
                mooUser
            )

            MooLog.d(TAG, "Multiple roles")

            // With several roles only the user is stored; no session starts until a role is picked
            // on the change-role screen.
            controller.navigateToChangeRole()
        }

        // True also on the several-role path, even though no session has been started yet.
        return true
    }

    /**
     * Private function
     *
     * Maps a RoleEntity object to a Role instance.
     *
     * @return Role object or null if the RoleEntity has neither a mooToken with a configuration nor any configurations
     */
    private fun getRole(role: RoleEntity): Role? {
        var mooRole: Role? = null
        // A role's own mooToken and configuration take precedence over its configurations list.
        if (role.mooToken != null && role.configuration != null) {
            mooRole = Role(
                role.id,
                role.keyRoleName,
                role.mooToken,
                role.configuration,
                analytics = role.analytics
            )
        } else if (role.configurations.isNotEmpty()) {

            val configurations = mutableListOf<MooConfiguration>()

            // Copies each entry into a Configuration, keeping the list's order.
            role.configurations.map { configuration ->
                configurations.add(
                    Configuration(
                        configuration.id,
                        configuration.name,
                        configuration.mooToken,
                        configuration.configuration,
                        configuration.analytics
                    )
                )
            }

            // Non-empty by the branch check above, so the first configuration becomes the active
            // one.
            val configuration = configurations[0]

            mooRole = Role(
                role.id,
                role.keyRoleName,
                configuration.mooToken,
                configuration.configuration,
                configuration.name,
                configurations,
                configuration.id,
                configuration.analytics
            )
        } else {
            // A role with neither form is dropped; createUser skips it and keeps the others.
            MooLog.e(TAG, "configurations can't be empty for role '${role.id}'", null)
            return null
        }

        return mooRole
    }

    /**
     * Private function
     *
     * @return user if valid data is available, null otherwise
     */
    private fun createUser(user: UserEntity): MooUser? {
        val personalInformation = PersonalInformation(
            name = user.name
        )

        // Built from every role entity, including ones getRole drops; a missing mooToken becomes
        // an empty string.
        val userRoles = user.roles.map { role -> UserRole(mooToken = role.mooToken ?: "") }.toList()
        val institutionalInformation = InstitutionalInformation(userRoles)

        val configurations = mutableListOf<Role>()

        user.roles.forEach { roleEntity ->
            getRole(roleEntity)?.let { configurations.add(it) }
        }

        // Null when no role entity produced a Role, which setSession treats as invalid.
        return if (configurations.isNotEmpty()) User(personalInformation, institutionalInformation, configurations) else null
    }

    /**
     * Private function
     *
     * Starts a new Session with the provided user, role and tokenMap
     */
    private fun startSession(user: MooUser, role: MooRole, tokenMap: MutableMap<String, Any>?) {
        // Wraps role, user and tokenMap in a DefaultSession handed to the wrapped manager.
        this.startSession(
            DefaultSession(
                role,
                user,
                tokenMap
            )
        )
    }

    /**
     * @see resetSession
     */
    fun removeSession() {
        resetSession()
    }

    /**
     * @see MooSessionManager.startSession
     */
    override fun <T : Session> startSession(session: T): Boolean {
        return manager.startSession(session)
    }

    /**
     * @see MooSessionManager.setCurrentRole
     *
     * @param roleId String representation of the role id
     */
    override fun setCurrentRole(roleId: String) {
        manager.setCurrentRole(roleId)
    }

    /**
     * @see MooSessionManager.setConfiguration
     *
     * @param configurationId String representation of the configuration id
     */
    override fun setConfiguration(configurationId: String) {
        manager.setConfiguration(configurationId)
    }

    /**
     * @see MooSessionManager.logout
     */
    override fun logout() {
        // Logout is raised as a Router event under this module's id instead of going to the
        // wrapped manager.
        Router.triggerEvent(MooEvent(controller.moduleId, "logout"), null)
    }

    /**
     * @see MooSessionManager.logout
     */
    override fun logout(forced: Boolean) {
        // A forced logout comes from the backend rejecting the session (401): the logout screen
        // would send the rejected session back and be rejected again, so the session is reset here,
        // once: the other requests the same session had running get their 401 after it.
        if (forced) { if (role.id != "public") removeSession() } else Router.triggerEvent(MooEvent(controller.moduleId, "logout"), null)
    }

    /**
     * @see MooSessionManager.setRole
     */
    override var role: MooRole
        get() = manager.role
        set(role) { manager.role = role }

    /**
     * @see MooSessionManager.setUser
     */
    override var user: MooUser?
        get() = manager.user
        set(user) { manager.user = user }

    /**
     * @see MooSessionManager.setContext
     */
    override var context: MooContext?
        get() = manager.context
        set(context) { manager.context = context }

    /**
     * @see MooSessionManager.getCurrentUser
     */
    override val currentUser: MooUser?
        get() = manager.currentUser

    /**
     * @see MooSessionManager.getCurrentRole
     */
    override val currentRole: MooRole
        get() = manager.currentRole

    /**
     * @see MooSessionManager.getSessionId
     */
    override val sessionId: String
        get() = manager.sessionId

    /**
     * @see MooSessionManager.getSession
     */
    override val session: Session
        get() = manager.session

    /**
     * @see MooSessionManager.getSessionContext
     */
    override val sessionContext: MooContext?
        get() = manager.sessionContext

    /**
     * @see MooSessionManager.setUserTracking
     *
     * @param enabled User tracking indication
     */
    override var userTracking: Boolean
        get() = manager.userTracking
        set(enabled) { manager.userTracking = enabled }

    /**
     * @see MooSessionManager.refreshSession
     */
    override fun refreshSession() {
        manager.refreshSession()
    }

    /**
     * @see MooSessionManager.getAnalytics
     */
    override val analytics: Analytics?
        get() = manager.analytics

    /**
     * @see MooSessionManager.resetSession
     */
    override fun resetSession(): Boolean {
        return manager.resetSession()
    }

    /**
     * @see MooSessionManager.validateUserConfigurations
     *
     * @param user MooUser to validate roles/tokens
     */
    override fun validateUserConfigurations(user: MooUser): Boolean {
        return manager.validateUserConfigurations(user)
    }

    /**
     * @see MooSessionManager.setTokenMap
     *
     * @param tokenMap Map<String, Any> with the new tokenMap
     */
    override var tokenMap: MutableMap<String, Any>?
        get() = manager.tokenMap
        set(tokenMap) { manager.tokenMap = tokenMap }

    /**
     * @see MooSessionManager.setToken
     *
     * @param key String indicating the token key to replace
     * @param value the new value
     */
    override fun setToken(key: String, value: Any) {
        manager.setToken(key, value)
    }

    /**
     * @see MooSessionManager.appContainsConfiguration
     *
     * @param configuration name of the configuration to check
     */
    override fun appContainsConfiguration(configuration: String): Boolean {
        return manager.appContainsConfiguration(configuration)
    }

    /**
     * @see MooSessionManager.getConfigurations
     */
    override val configurations: List<MooConfiguration>
        get() = manager.configurations

    /**
     * @see MooSessionManager.getTokens
     */
    override val tokens: Map<String, Any>?
        get() = manager.tokens

    /**
     * @see MooSessionManager.initialize
     */
    override fun initialize() {
        // Only when no stored DefaultSession loads is a legacy session from the repository
        // migrated.
        if(!this.loadSession<DefaultSession>()){
            MooLog.d(TAG, "Restoring legacy session")
            val legacySession = repository.getSession()

            // A legacy session is migrated only if it has a current role.
            if(legacySession?.current != null){
                manager.setSession<DefaultSession>(DefaultSession(legacySession.current, legacySession.user, legacySession.tokenMap?.toMutableMap()))
                // The legacy copy is removed only after it has been copied into the new session.
                repository.removeSession()
            } else {
                // Without a usable legacy session, the session is built from whatever role, user
                // and tokenMap the wrapped manager currently reports.
                manager.setSession<DefaultSession>(DefaultSession(role, user, tokenMap))
            }
        }
    }
}

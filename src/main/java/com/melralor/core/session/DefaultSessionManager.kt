/*
 * Keeps the app's current role, optional user and token map, and mirrors them into a Session
 * object stored under one key in a file-backed datasource. setSession is the central path: it
 * clears analytics user parameters, copies the session's fields into this manager, saves the
 * session, and then applies analytics again. Role and configuration switches build a new
 * DefaultSession and pass it through setSession, then emit an app event and restart the Router.
 * resetSession wipes the stores and caches and returns to the public default role. Reads and
 * writes of the store are synchronized on the store instance.
 */
package com.melralor.core.session

import com.melralor.core.analytics.Analytics
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.mergeAnalytics
import com.melralor.core.datasources.GenericLocalDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.implementations.AppEvent
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooRole
import com.melralor.core.implementations.MooUser
import com.melralor.core.implementations.Role
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.SystemEvents
import com.melralor.core.publicinterfaces.MooConfiguration
import com.melralor.core.publicinterfaces.MooSessionManager
import com.melralor.core.session.error.SessionConfigurationError

class DefaultSessionManager : MooSessionManager {
    override var context: MooContext? = null
    override var tokenMap: MutableMap<String, Any>? = null
    override var user: MooUser? = null
    override var role: MooRole = DEFAULT_ROLE
    /**
     * Starts from the default role with no user or tokens; initialize replaces this only if a
     * stored session exists.
     */
    override var session: Session = DefaultSession(role, user, tokenMap)

    override fun initialize() {
        MooLog.d(TAG, "Initalizing")
        // When nothing is stored, loadSession returns false and leaves the defaults in place.
        loadSession<Session>()
    }

    override val sessionId: String get() {
        // For example, role id "admin" with configuration id "c1" gives "admin_c1".
        return role.id+ "_" + role.configurationId
    }

    override val currentRole: MooRole get() {
        return role
    }

    override fun setCurrentRole(roleId: String) {
        // Does nothing without a user, or when roleId matches none of that user's roles.
        val user = user  ?: return
        val role = user.roles.firstOrNull { role -> role.id == roleId } ?: return
        // If appContainsConfiguration rejects the role's configuration, the error is logged and
        // the session stays unchanged.
        if (!appContainsConfiguration(role.configuration)) {
            MooLog.wtf(
                TAG,
                "Role configuration is not available on app configuration",
                SessionConfigurationError("Role configuration '${role.configuration}' is not available for role '${role.id}'")
            )
            return
        }

        setSession(DefaultSession(role, user, tokenMap))

        // A switch to the default role's id emits onLogin, and any other role emits onRoleChange.
        if (role.id == DEFAULT_ROLE.id) {
            SystemEvents.appEventProcessor.onNext(AppEvent.onLogin)
        } else {
            SystemEvents.appEventProcessor.onNext(AppEvent.onRoleChange)
        }
        Router.start()
    }

    override val currentUser: MooUser? get() {
        return user
    }

    override fun setSession(user: MooUser) {

    }

    override val sessionContext: MooContext? get() {
        return context
    }

    override val tokens: Map<String, Any>? get() {
        return tokenMap
    }

    override val configurations: List<MooConfiguration> get() {
        return role.configurations
    }

    override fun setConfiguration(configurationId: String) {
        val user = user  ?: return
        // Only the current role's configurations are searched; an unknown id returns silently.
        val configuration =
            role.configurations.firstOrNull { configurationItem -> configurationItem.id == configurationId }
                ?: return

        if (!appContainsConfiguration(configuration.configuration)) {
            MooLog.wtf(
                TAG,
                "Configuration is not available on app configuration",
                SessionConfigurationError("Configuration '${configuration.configuration}' is not available for configuration '$configurationId'")
            )
            return
        }

        // Builds a new role from the current role's id, name and configuration list plus the
        // chosen entry's mooToken, configuration, name, id and analytics.
        val role = Role(
            role.id,
            role.name,
            configuration.mooToken,
            configuration.configuration,
            configuration.name,
            role.configurations,
            configuration.id,
            configuration.analytics
        )

        setSession(DefaultSession(role, user, tokenMap))
        SystemEvents.appEventProcessor.onNext(AppEvent.onConfigurationChange)
        Router.start()
    }

    override fun setToken(key: String, value: Any) {
        // Adds to the existing map in place, or creates a one-entry map when there is none. The
        // map is then shared with the session and saved, without the analytics reset that
        // setSession performs.
        tokenMap = tokenMap?.apply { this[key] = value } ?: mutableMapOf(key to value)
        session.tokenMap = tokenMap
        saveSession(session)
    }

    override fun logout() {
    }

    override val analytics: Analytics? get() {
        val userAnalytics = user?.analytics
        // Role analytics come from the user's own role entry whose id matches the current role's
        // id, not from the role object itself.
        val roleAnalytics = user?.roles?.firstOrNull{it.id == role.id}?.analytics
        val configurationAnalytics = role.currentConfiguration?.analytics
        return mergeAnalytics(userAnalytics, roleAnalytics, configurationAnalytics)
    }

    override var userTracking: Boolean get() {
        // Reads from session.user rather than user; it is false when there is no user or the flag
        // is null.
        return session.user?.trackingEnabled?:false
    }
        set(enabled) {
        MooLog.d(TAG, "setUserTracking: $enabled")
        // Both user references are updated because they may be different objects. setSession then
        // saves the change and reapplies analytics with the new flag.
        user?.trackingEnabled = enabled
        session.let {
            it.user?.trackingEnabled = enabled
            setSession(it)
        }
    }

    override fun refreshSession() {

    }

    override fun resetSession(): Boolean {
        synchronized(sessionStore) {
            // Runs before the state is wiped, because the analytics getter reads the current user
            // and role.
            MooAnalytics.resetUserParams(analytics)
            cleanSessionCache()
            setDefaultSession()

            SystemEvents.appEventProcessor.onNext(AppEvent.onLogout)
            Router.start()
        }
        return true
    }

    override fun <S : Session> loadSession(): Boolean {
        // The session's fields are copied into this manager without saving it again or touching
        // analytics.
        val storedSession = readSession<S>() ?: return false

        role = storedSession.role
        user = storedSession.user
        tokenMap = storedSession.tokenMap
        session = storedSession

        return true
    }

    override fun <S : Session> setSession(session: S): Boolean {
        synchronized(sessionStore) {
            // Clears the previous user's parameters before the fields change, so setUserParams
            // below applies only the new session's values.
            MooAnalytics.resetUserParams(analytics)

            user = session.user
            role = session.role
            tokenMap = session.tokenMap
            this.session = session

            saveSession(session)
            MooAnalytics.setUserParams(analytics, userTracking)
        }
        return true
    }

    override fun <S : Session> startSession(session: S): Boolean {
        // Checks the configuration before any state changes; it returns false and does nothing
        // else on failure.
        if (!appContainsConfiguration(session.role.configuration)) {
            MooLog.wtf(
                TAG,
                "User configuration is not available on app configuration",
                SessionConfigurationError("Configuration '${session.role.configuration}' is not available for role '${session.role.id}'")
            )
            return false
        }

        setSession(session)
        SystemEvents.appEventProcessor.onNext(AppEvent.onLogin)
        Router.start()
        return true
    }

    @Suppress("UNCHECKED_CAST")
    private fun <S : Session> readSession(): S? {
        synchronized(sessionStore) {
            // The cast is unchecked because S is erased, so the stored object's actual type is not
            // verified here.
            val storedValue: S? = sessionStore[SESSION_KEY]

            return storedValue as S?
        }
    }

    fun <S : Session> saveSession(session: S): Boolean {
        synchronized(sessionStore) {
            sessionStore.save(SESSION_KEY, session)
            return true
        }
    }

    /**
     * Sets default session role
     */
    private fun setDefaultSession() {
        role = DEFAULT_ROLE
        user = null
        tokenMap = null
        session = DefaultSession(role, user, tokenMap)
    }

    private fun cleanSessionCache() {
        synchronized(sessionStore) {
            // Only the session file is cleared under the lock; the two datasource caches below are
            // cleared outside it.
            sessionStore.removeAll()
        }

        LocalDatasource.cleanCache()
        GenericLocalDatasource.cleanCache()
    }

    companion object {
        private const val TAG = "DefaultSessionManager"
        private val DEFAULT_ROLE = Role("public", "Public", "", "public")
        private const val SESSION_KEY = "session_key"
    }

    /**
     * Created on first use; this instance also serves as the lock for every synchronized block in
     * this class.
     */
    private val sessionStore by lazy {
        GenericLocalDatasource(
            fileName = "session"
        )
    }

}

package com.melralor.core.publicinterfaces

/**
 * Implemented by the login module: it takes over the session from the given component, the
 * default session manager, and returns the manager that replaces it.
 */
interface MooModuleDelegation {
    fun startDelegateFrom(component: Any): MooSessionManager
}

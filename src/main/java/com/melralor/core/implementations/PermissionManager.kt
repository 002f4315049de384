package com.melralor.core.implementations

import com.melralor.core.configuration.ConfigurationManager

object PermissionManager {
    const val TAG = "PermissionManager"

    /**
     * Perform a lookup into settings type permissions. That includes analytics and allowed app
     * types that can be used.
     *
     * @param moduleId Module id we are looking for into the settings section.
     * @return [Map] with the permissions with settings for that feature.
     */
    fun getOperations(moduleId: String): Map<String, Boolean>? {
        // Looks up permissions[moduleId]["operations"]; returns null when the module has no entry.
        return permissions[moduleId]?.get("operations")
    }

    /**
     * Check if we have permission for a feature that applies a boolean check to a feature
     * or feature operation.
     *
     * @param moduleId Module id we are looking for.
     * @param operationName Operation name we are using to look for. **uses exact match**.
     * @return [Boolean] to represent if we have the permission.
     */
    fun hasPermission(moduleId: String, operationName: String, defaultValue: Boolean): Boolean {
        // A stored false is returned as false; defaultValue is used only when the module or the
        // operation key is missing.
        val result: Boolean? = getOperations(moduleId)?.get("$operationName")
        return if (result != null) {
            result
        } else {
            MooLog.d(TAG, "Operation '$operationName' for '$moduleId' not found, using default '$defaultValue'.")
            defaultValue
        }
    }

    /**
     * Read from ConfigurationManager on every access, so lookups always reflect the current
     * configuration.
     */
    private val permissions: Map<String, Map<String, Map<String, Boolean>>>
        get() = ConfigurationManager.permissions()
}

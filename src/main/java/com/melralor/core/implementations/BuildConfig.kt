/*
 * Reads build constants by reflection from a generated BuildConfig class, first in the resources
 * package, then in the app's own package. Each property asks getBuildConfigValue, which gives null
 * when the field or class cannot be read. Plain vals are read while the object initialises and
 * lazy ones on first access. Because finding the class needs AndroidApplication's stored instance,
 * this object must first be used after AndroidApplication.onCreate has run.
 */
package com.melralor.core.implementations

internal object BuildConfig {

    // Declared first: the values below read from it while the object initializes
    private val buildConfigClass: Class<*> by lazy {
        // If both lookups fail, the exception leaves the lazy unset, so the next read tries again.
        val application = AndroidApplication.applicationContext()
        try {
            // Try default first
            Class.forName("$DEFAULT_RESOURCES_PACKAGE.BuildConfig")
        } catch (e: ClassNotFoundException) {
            // Next try app
            Class.forName("${application.packageName}.BuildConfig")
        }
    }

    val DEBUG : Boolean? = getBuildConfigValue("DEBUG") as? Boolean
    val APPLICATION_ID : String by lazy { getBuildConfigValue("APPLICATION_ID") as String }
    val BUILD_TYPE : String? by lazy { getBuildConfigValue("BUILD_TYPE") as? String }
    val FLAVOR : String? = getBuildConfigValue("FLAVOR") as? String
    /**
     * A missing field or a non-Int value gives 0.
     */
    val VERSION_CODE : Int = getBuildConfigValue("VERSION_CODE") as? Int ?: 0
    val VERSION_NAME : String? by lazy { getBuildConfigValue("VERSION_NAME") as? String }
    val APP_SCHEME : String? = getBuildConfigValue("APP_SCHEME") as? String
    val CONFIG_FILE : String? = getBuildConfigValue("CONFIG_FILE") as? String
    val MOBILE_SERVICE : String? = getBuildConfigValue("MOBILE_SERVICE") as? String
    val DYNAMIC_CONFIG : Boolean? = getBuildConfigValue("DYNAMIC_CONFIG") as? Boolean
    /**
     * Some properties read fields under other names, such as CONFIG_CACHE from
     * "disableConfigurationCache"; the quoted string must match the generated field.
     */
    val MOCK_NETWORK_RESPONSE : Boolean? = getBuildConfigValue("enableMockNetworkResponse") as? Boolean
    val STRING_SATURATION : Boolean? = getBuildConfigValue("enableStringSaturation") as? Boolean
    val COLOR_INVERTION : Boolean? = getBuildConfigValue("enableColorInvertion") as? Boolean
    val PASSPORT_URL : String? = getBuildConfigValue("PASSPORT_URL") as? String
    val PASSPORT : Boolean? = getBuildConfigValue("PASSPORT") as? Boolean
    val CONFIG_CACHE : Boolean? = getBuildConfigValue("disableConfigurationCache") as? Boolean
    val REMOTE_CONFIGURATION : Boolean? = getBuildConfigValue("enableRemoteConfiguration") as? Boolean
    val REMOTE_CONFIGURATION_URL : String? = getBuildConfigValue("remoteConfigurationUrl") as? String
    val REMOTE_THEME_URL : String? = getBuildConfigValue("remoteThemeUrl") as? String

    private const val TAG = "BuildConfig"
    private const val DEFAULT_RESOURCES_PACKAGE = "com.melralor.app.resources"

    // region Functions

    private fun getBuildConfigValue(fieldName : String) : Any? {
        return try {
            val field = buildConfigClass.getDeclaredField(fieldName)
            field.isAccessible = true
            // Fields are static, so no receiver is passed.
            field.get(null)
        } catch (e: Exception) {
            MooLog.d(TAG, "BuildConfig field '$fieldName' not found")
            null
        }
    }

    // endregion
}

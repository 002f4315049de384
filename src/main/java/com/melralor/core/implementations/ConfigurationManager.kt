/*
 * Keeps the old import path compiling as a deprecated alias. Its members hold no state of their
 * own, so callers can migrate by swapping the import through the ReplaceWith hint.
 */
package com.melralor.core.implementations

import com.melralor.core.implementations.configuration.AppConfiguration

/**
 * Every member forwards to com.melralor.core.configuration.ConfigurationManager, so both objects
 * read and load the same configuration state.
 */
@Deprecated("This class was moved to core.configuration", replaceWith = ReplaceWith("ConfigurationManager", imports = ["com.melralor.core.configuration.ConfigurationManager"]))
object ConfigurationManager {

    suspend fun loadConfiguration() = com.melralor.core.configuration.ConfigurationManager.loadConfiguration()

    val configuration: AppConfiguration
    get() = com.melralor.core.configuration.ConfigurationManager.appConfig

    fun firstModule() = com.melralor.core.configuration.ConfigurationManager.firstModule()

    fun homeModule() = com.melralor.core.configuration.ConfigurationManager.homeModule()

    /**
     * Reads the same appConfig as configuration, but only this accessor's declared type allows
     * null.
     */
    fun getAppConfig(): AppConfiguration? = com.melralor.core.configuration.ConfigurationManager.appConfig
}

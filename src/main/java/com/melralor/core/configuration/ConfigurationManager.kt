/*
 * Holds the app's active configuration and themes in a singleton, and keeps three versioned
 * records (current, backup, blacklist) in a local datasource to decide which configuration files
 * to trust. loadConfiguration picks the current, backup or default files from the stored record's
 * build and status. loadCurrentConfiguration parses those files into appConfig, configVersion and
 * appThemes. saveConfiguration stores a newly received version and keeps the previous record as
 * backup. appInitialized then marks the version WORKING, while appNotInitialized marks it FAILED
 * and blacklists it. The accessors read the lateinit appConfig and session, so they throw until
 * both are set.
 */
package com.melralor.core.configuration

import com.melralor.core.configuration.entity.Type
import com.melralor.core.configuration.utils.ConfigurationThemeFile
import com.melralor.core.datasources.GenericLocalDatasource
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooJsonUtils
import com.melralor.core.implementations.MooLanguage
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.configuration.ApiConfiguration
import com.melralor.core.implementations.configuration.AppConfiguration
import com.melralor.core.implementations.theme.MooThemeEntity
import com.melralor.core.publicinterfaces.MooSession
import com.melralor.core.utils.jsonNonStrict
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import org.json.JSONException
import org.json.JSONObject

object ConfigurationManager {
  lateinit var appConfig: AppConfiguration
  lateinit var session: MooSession

  val themes: Map<String, MooThemeEntity>?
    get() = appThemes
  val configurations: Map<String, com.melralor.core.implementations.configuration.Configuration>
    get() = appConfig.configurations
  val zubronApi: Map<String, @JvmSuppressWildcards Any>?
    get() = appConfig.zubronApi
  val api: ApiConfiguration?
    get() = appConfig.api
  val language: MooLanguage
    get() = appConfig.language
  fun sessionModule(): String? = appConfig.login
  fun notificationModule(): String? = appConfig.notifications
  val analytics: String?
    get() = appConfig.analytics
  val thirdPartyLogin: String?
    get() = appConfig.thirdPartyLogin

  fun appVersion(): String? = BuildConfig.VERSION_NAME
  fun configurationVersion() = configVersion
  /**
   * Falls back to the init of the "public" configuration when the role's configuration is missing
   * or has no init; the !! throws if "public" is absent too.
   */
  fun firstModule(): MooEvent = appConfig.configurations[session.currentRole.configuration]?.init
      ?: appConfig.configurations[DEFAULT_CONFIGURATION]!!.init

  fun homeModule(): MooEvent? = appConfig.configurations[session.currentRole.configuration]?.home
  val menu: String? get() = appConfig.configurations[session.currentRole.configuration]?.menu
  /**
   * Resolution order is the role's theme, then the app-wide theme, then the "public" theme, giving
   * null if none is set.
   */
  val theme: String? get() = appConfig.configurations[session.currentRole.configuration]?.theme
      ?: appConfig.theme
      ?: appConfig.configurations[DEFAULT_CONFIGURATION]?.theme

  fun permissions() = appConfig.configurations[session.currentRole.configuration]?.permissions ?: emptyMap()

  fun getModule(moduleId: String) = appConfig.modules[moduleId]

  @Deprecated(
    message = "Use getConfiguration() instead",
    replaceWith = ReplaceWith("getConfiguration()", "com.melralor.core.configuration.ConfigurationManager.getConfiguration")
  )
  fun getConfiguration(filePath: String) : AppConfiguration? = getConfiguration()

  /**
   * Returns the cached appConfig once initialized; otherwise blocks the calling thread on
   * loadConfiguration and yields null when loading returns false or throws MooException.
   */
  fun getConfiguration() : AppConfiguration? {
    if (::appConfig.isInitialized) return appConfig

    return runBlocking {
      try {
        if (loadConfiguration()) appConfig else null
      } catch (ex: MooException) {
        null
      }
    }
  }

  /**
   * The dynamic path is skipped only for a debug build with DYNAMIC_CONFIG false. Otherwise a
   * record from this build that is WORKING or NOT_TESTED loads the current files. A record marked
   * FAILED, or TESTING from a launch that never reported initialization, loads the backup. A
   * missing record or one from another build loads the defaults.
   */
  suspend fun loadConfiguration() = withContext(Dispatchers.IO) {
    val configuration = dataSource.get(CONFIG_CURRENT_KEY) as Configuration?
    if (BuildConfig.DEBUG != true || BuildConfig.DYNAMIC_CONFIG != false) {
      if (configuration?.isValid() == true) {
        when {
          // If valid, load it
          configuration.status == Configuration.Status.WORKING ||
              configuration.status == Configuration.Status.NOT_TESTED -> loadCurrentConfiguration()
          // If it is failed or testing, load backup
          else -> loadBackupConfiguration()
        }
      } else {
        // If it is not valid, load default
        loadDefaultConfiguration()
      }
    } else {
      // If it is a debug build without dynamic configuration, load default
      loadDefaultConfiguration()
    }
  }

  /**
   * Returns false without touching any state when the files are missing, the configuration fails
   * to parse or the themes are null or empty. On success, a NOT_TESTED record becomes TESTING, so
   * a crash before appInitialized makes the next launch roll back.
   */
  private suspend fun loadCurrentConfiguration(type: Type = Type.CURRENT): Boolean {
    val configurationThemes = ConfigurationThemeFile.getConfigurationThemes(type) ?: return false

    val mooConfiguration = parseConfiguration(configurationThemes.configuration)
    val mooThemes = parseThemes(configurationThemes.themes)

    if (mooConfiguration != null && mooThemes != null && mooThemes.isNotEmpty()) {
      appConfig = mooConfiguration
      configVersion = configurationThemes.version
      appThemes = mooThemes

      val currentConfig = dataSource.get(CONFIG_CURRENT_KEY) as Configuration?
      if (currentConfig?.status == Configuration.Status.NOT_TESTED) {
        currentConfig.status = Configuration.Status.TESTING
        dataSource.save(CONFIG_CURRENT_KEY, currentConfig)
      }

      MooLog.d(TAG, "Configuration '$type' (${configVersion}) loaded.")
      return true
    }
    return false
  }

  internal suspend fun loadDefaultConfiguration() = loadCurrentConfiguration(type = Type.DEFAULT)
  internal suspend fun loadBackupConfiguration(): Boolean {
    // The backup is used only if it came from this build and was WORKING. Otherwise the current
    // record is reset to a WORKING version 0 and the default files are restored. Both paths then
    // load the CURRENT files.
    val backupConfig = dataSource.get(CONFIG_BACKUP_KEY) as Configuration?
    if (backupConfig?.appCode == BuildConfig.VERSION_CODE &&
        backupConfig.status == Configuration.Status.WORKING) {
      dataSource.save(CONFIG_CURRENT_KEY, backupConfig)
      ConfigurationThemeFile.restoreFrom(type = Type.BACKUP)
    } else {
      dataSource.save(CONFIG_CURRENT_KEY, Configuration(version = 0, status = Configuration.Status.WORKING))
      ConfigurationThemeFile.restoreFrom(type = Type.DEFAULT)
    }
    // Removing the backup allows only one rollback step; a second failure falls through to the
    // defaults.
    dataSource.remove(CONFIG_BACKUP_KEY)

    return loadCurrentConfiguration()
  }

  /**
   * Only the single blacklisted version is skipped, and only on the build that blacklisted it.
   */
  suspend fun saveConfiguration(jsonString: String, version: Int) : Boolean {
    // Skip versions that already failed to initialize on this app build
    val blacklistConfiguration = dataSource.get(CONFIG_BLACKLIST_KEY) as Configuration?
    if (blacklistConfiguration?.isValid() == true && version == blacklistConfiguration.version) {
      MooLog.d(TAG, "Ignored previously failed configuration version '$version'")
      return false
    }

    val configurationThemes = ConfigurationThemeFile.parseConfigurationThemes(jsonString, version) ?: return false
      val moo = parseConfiguration(configurationThemes.configuration)
      val mooThemes = parseThemes(configurationThemes.themes)

      if (moo != null && mooThemes.isNullOrEmpty().not()) {
        val oldConfig = dataSource.get(CONFIG_CURRENT_KEY) as Configuration?

        val saveBackupConfig = oldConfig != null && oldConfig.version != version
        if (saveBackupConfig) {
          dataSource.save(CONFIG_BACKUP_KEY, oldConfig!!)
        }

        dataSource.save(CONFIG_CURRENT_KEY, Configuration(version = version))

        return ConfigurationThemeFile.replaceConfiguration(configurationThemes, saveBackupConfig)
      }
    return false
  }

  /**
   * Promoting to WORKING stops the next loadConfiguration from treating this version as a failed
   * test.
   */
  fun appInitialized() {
    MooLog.d(TAG, "App initialized")
    val currentConfig = dataSource.get(CONFIG_CURRENT_KEY) as Configuration?
    if (currentConfig != null && currentConfig.status != Configuration.Status.WORKING) {
      currentConfig.status = Configuration.Status.WORKING
      dataSource.save(CONFIG_CURRENT_KEY, currentConfig)
    }
  }

  /**
   * Copying the record to the blacklist overwrites any earlier entry. It makes saveConfiguration
   * reject this version again, and the FAILED status sends the next load to the backup.
   */
  fun appNotInitialized() {
    MooLog.d(TAG, "App couldn't initialize")
    val currentConfig = dataSource.get(CONFIG_CURRENT_KEY) as Configuration?
    currentConfig?.let {
      it.status = Configuration.Status.FAILED
      dataSource.save(CONFIG_BLACKLIST_KEY, it)
      dataSource.save(CONFIG_CURRENT_KEY, it)
    }
  }

  /**
   * Only JSONException is turned into null; other exceptions from AppConfiguration propagate.
   */
  private fun parseConfiguration(jsonString: String) = try {
    AppConfiguration(MooJsonUtils.jsonToMap(JSONObject(jsonString)) as Map<String, Any>)
  } catch (e: JSONException) {
    MooLog.d(TAG, "Can't parse configuration: ${e.message}")
    null
  }

  /**
   * One bad theme discards the whole map. Empty input yields an empty map, which the callers
   * reject.
   */
  private fun parseThemes(jsonMapString: Map<String, String>) = try {
    val themes = mutableMapOf<String, MooThemeEntity>()
    jsonMapString.forEach { (themeName, themeContent) ->
      themes[themeName] = jsonNonStrict.decodeFromString(themeContent)
    }
    themes
  } catch (e: SerializationException) {
    MooLog.e(TAG, "Error parsing themes", e)
    null
  }

  /**
   * appCode records the build at creation, so isValid turns false after an app update and older
   * records are ignored.
   */
  data class Configuration(
    val version: Int,
    val appCode: Int = BuildConfig.VERSION_CODE,
    var status: Status = Status.NOT_TESTED
  ) : Serializable {
    enum class Status { WORKING, FAILED, TESTING, NOT_TESTED }

    fun isValid() = BuildConfig.VERSION_CODE == appCode
  }

  const val DEFAULT_CONFIGURATION = "public"
  /**
   * configurationVersion returns this until a configuration has loaded.
   */
  private const val CONFIG_NO_VERSION = -1

  private const val CONFIG_DS_NAME = "configurations"
  private const val CONFIG_CURRENT_KEY = "current"
  private const val CONFIG_BACKUP_KEY = "backup"
  private const val CONFIG_BLACKLIST_KEY = "blacklist"

  const val TAG: String = "ConfigurationManager"

  private var configVersion: Int = CONFIG_NO_VERSION
  private var appThemes: Map<String, MooThemeEntity>? = null
  private val dataSource = GenericLocalDatasource(CONFIG_DS_NAME)
}

package com.melralor.core.configuration.utils

import android.content.Context
import android.content.res.AssetManager

import com.melralor.core.configuration.entity.ConfigurationThemes
import com.melralor.core.configuration.entity.Type
import com.melralor.core.configuration.entity.Type.BACKUP
import com.melralor.core.configuration.entity.Type.CURRENT
import com.melralor.core.configuration.entity.Type.DEFAULT
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooLog
import com.melralor.core.security.encryption.readEncrypted
import com.melralor.core.security.encryption.writeEncrypted
import com.melralor.core.utils.encodeFilename
import com.melralor.core.utils.internalFile

import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.CipherInputStream

import org.json.JSONException
import org.json.JSONObject

/**
 * Utility class for read and write critical data to encrypted files.
 * */
internal object ConfigurationThemeFile {
    const val CONFIG_DEFAULT_VERSION = 0
    private const val TAG = "ConfigurationThemeFile"
    private const val DEFAULT_CONFIG_DIR = "config"
    private const val ASSETS_THEMES_DIR = "themes"
    private const val CONFIG_EXTENSION = ".cfg"
    private val CONFIG_CURRENT_PATH = DEFAULT_CONFIG_DIR + File.separator + encodeFilename(CURRENT.toString()) + CONFIG_EXTENSION
    private val CONFIG_BACKUP_PATH = DEFAULT_CONFIG_DIR + File.separator + encodeFilename(BACKUP.toString()) + CONFIG_EXTENSION
    private val context: Context = AndroidApplication.applicationContext()
    private const val ALGORITHM_DIGEST_SHA256 = "SHA-256"

    init {
        val default = DEFAULT_CONFIG_DIR.internalFile()
        if (!default.exists()) {
            MooLog.e(TAG, "'$DEFAULT_CONFIG_DIR' directory not found.")
            default.mkdirs()
        } else if (!default.isDirectory && default.canWrite()) {
            MooLog.e(TAG, "'$DEFAULT_CONFIG_DIR' not a directory.")
            default.delete()
            default.mkdirs()
        }
    }

    /**
     * Parse the given JSON String and convert it to type ConfigurationThemes.
     * @param jsonString The JSON String to parse.
     * @param version The version of the THEMES configuration
     * @return The parsed ConfigurationThemes object or null if the JSON String is invalid.
     */
    fun parseConfigurationThemes(jsonString: String, version: Int): ConfigurationThemes? {
        return try {
            val jsonObject = JSONObject(jsonString)
            val configuration = jsonObject.getString("configuration")
            val themes = mutableMapOf<String, String>()

            val themesJsonObject = jsonObject.getJSONObject("themes")
            themesJsonObject.keys().forEach { key ->
                val value = if (themesJsonObject.isNull(key)) {
                    null
                } else {
                    themesJsonObject.getString(key)
                }
                value?.let {
                    themes[key] = it
                }
            }

            ConfigurationThemes(configuration, themes, version)
        } catch (e: JSONException) {
            MooLog.d(TAG, "Invalid jsonString")
            null
        }
    }

    /**
     * Replace the current configuration with the given configuration.
     * When [persistBackup] is set, the current configuration is moved to backup.
     *
     * @param configuration the configuration to store as current.
     * @param persistBackup boolean to persist/replace the '.backup' file on the device.
     * @return `true` if the operation was successful or `false` if it failed.
     */
    fun replaceConfiguration(configuration: ConfigurationThemes, persistBackup: Boolean = false): Boolean {
        if (persistBackup) {
            val currentFile = CONFIG_CURRENT_PATH.internalFile()
            val backupFile = CONFIG_BACKUP_PATH.internalFile()
            try {
                val renamed = currentFile.renameTo(backupFile)
                if (!renamed) {
                    MooLog.d(TAG, "Backup failed during configuration replacement")
                }
            } catch (e: Exception) {
                when (e) {
                    is SecurityException, is NullPointerException -> {
                        //Fail silently
                        MooLog.e(TAG, "Backup restoration failed", e)
                    }
                    else -> throw e
                }
            }
        }
        return configuration.writeEncrypted(CONFIG_CURRENT_PATH)
    }

    /**
     * Get the configuration of the given type.
     *
     * @param type of configuration to be returned
     * @return the Configuration or null if it is not found or an internal error occurs.
     */
    fun getConfigurationThemes(type: Type): ConfigurationThemes? {
        return when (type) {
            CURRENT -> readEncrypted(CONFIG_CURRENT_PATH) as? ConfigurationThemes
            BACKUP -> readEncrypted(CONFIG_BACKUP_PATH) as? ConfigurationThemes
            DEFAULT -> readFromAssets()
        }
    }

    /**
     * Restore the current configuration from the given type.
     *
     * @return `true` if the operation was successful or `false` if it failed.
     */
    fun restoreFrom(type: Type): Boolean {
        val currentFile = CONFIG_CURRENT_PATH.internalFile()
        val backupFile = CONFIG_BACKUP_PATH.internalFile()
        return try {
            when (type) {
                CURRENT -> true
                BACKUP ->
                    if (backupFile.exists()) {
                        backupFile.renameTo(currentFile)
                    } else {
                        false
                    }
                DEFAULT -> restoreFromAssets()

            }
        } catch (e: Exception) {
            when (e) {
                is SecurityException, is NullPointerException -> {
                    //Fail silently
                    MooLog.e(TAG, "Backup restoration failed", e)
                    false
                }
                else -> throw e
            }
        }
    }

    private fun restoreFromAssets(): Boolean {
        val configurationThemes = readFromAssets()

        return configurationThemes?.let {
            replaceConfiguration(it, false)
        } ?: false
    }

    private fun readFromAssets(): ConfigurationThemes? {
        val configuration = loadConfigFromAssets()
        val themes = loadThemesFromAssets()

        return if (configuration != null && themes.isNotEmpty()) {
            ConfigurationThemes(configuration, themes, CONFIG_DEFAULT_VERSION)
        } else {
            null
        }
    }

    /**
     * Load the encrypted configuration file from assets and return its decrypted contents as a String.
     *
     * @return the decrypted contents of the configuration file, or null if no configuration file is set.
     * @throws IOException if an error occurs while reading the file.
     */
    private fun loadConfigFromAssets(): String? {
        val configName = BuildConfig.CONFIG_FILE ?: return null
        var inputStream: InputStream? = null
        inputStream = try {
            context.assets.open(configName, AssetManager.ACCESS_BUFFER)
        } catch (e: IOException) {
            MooLog.e(TAG, "'$configName' was not found. Check project configuration.")
            return null
        }

        val encryptedContent = inputStream.use { assetStream ->
            val cipher = Aes256Cbc.getCipher(Cipher.DECRYPT_MODE)
            CipherInputStream(BufferedInputStream(assetStream), cipher).use { it.readBytes() }
        }
        return String(encryptedContent, Charsets.UTF_8)
    }

    /**
     * Loads themes files from assets.
     *
     * @return A map containing the file names as keys and their contents as values.
     * @throws MooException If there is an error accessing or reading the themes files.
     */
    private fun loadThemesFromAssets(): Map<String, String> {
        val themesMap = mutableMapOf<String, String>()

        try {
            val themeFileNames = context.assets.list("themes") ?: return themesMap
            for (fileName in themeFileNames) {
                val themeInputStream = try {
                    context.assets.open(
                        "$ASSETS_THEMES_DIR${File.separator}$fileName",
                        AssetManager.ACCESS_BUFFER
                    )
                } catch (e: IOException) {
                    throw MooException("Error reading themes from assets", e)
                }

                themesMap[fileName.removeSuffix(".json")] = themeInputStream.bufferedReader().use { it.readText() }
            }
        } catch (e: IOException) {
            throw MooException("ERROR_ACCESING_THEMES_FOLDER", e)
        }
        return themesMap
    }

    /**
     * Hash the input string using SHA-256 and encode the result for use as a file name.
     * This method is used for creating file names for this class
     * @param name the input string to be encoded
     * @return the encoded SHA-256 hash of the input string
     */
    private fun encodeFilename(name: String): String {
        val digest = MessageDigest.getInstance(ALGORITHM_DIGEST_SHA256)
        val hash = digest.digest(name.toByteArray(Charsets.UTF_8))
        return hash.encodeFilename()
    }
}

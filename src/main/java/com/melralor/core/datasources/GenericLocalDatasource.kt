/*
 * Caches arbitrary Serializable values for one file in a string-keyed map, reading the file on
 * construction and rewriting it after every change. Each save stores the value together with
 * derived entries in the same map: key + "lastUpdate" and key + "timeToRefresh" always, plus key +
 * "metadata" for single objects. Writing serializes the whole datasource object, and reading
 * copies the map out of the deserialized one. The encrypt flag routes both directions through
 * readEncrypted and writeEncrypted instead. Because construction reads at once, the session and
 * language must be available before an instance is created.
 */
package com.melralor.core.datasources

import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooLanguageHelper
import com.melralor.core.implementations.MooLog
import com.melralor.core.security.encryption.readEncrypted
import com.melralor.core.security.encryption.writeEncrypted
import com.melralor.core.utils.encodeFilename
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InvalidClassException
import java.io.NotSerializableException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OptionalDataException
import java.io.RandomAccessFile
import java.io.Serializable
import java.io.StreamCorruptedException
import java.sql.Timestamp

class GenericLocalDatasource(
    val fileName: String,
    val core: Boolean = true,
    val localize: Boolean = false,
    val encrypt: Boolean = false
) : GenericDatasource {
    companion object {
        const val EXTENSION = ".gds"
        const val CORE_EXTENSION = ".cgds"
        const val TAG = "GenericLocalDataSource"
        val secondsToRefresh = 1800

        /**
         * Deletes every file in the app files directory whose name ends with .gds, which covers
         * non-core files of all sessions and languages; .cgds core files do not match and are
         * kept, and failed deletions are only logged.
         */
        fun cleanCache() {
            val context = AndroidApplication.applicationContext()
            val filesList = searchFiles(context.filesDir, EXTENSION)
            filesList.forEach {
                val result = it.delete()
                if (result) {
                    MooLog.d(TAG, "Deleted '${it.name}' successful.")
                } else {
                    MooLog.e(TAG, "Delete '${it.name}' failed.")
                }
            }

            searchFiles(context.filesDir, EXTENSION)
        }

        private fun searchFiles(directory: File, extension: String): List<File> {
            val filesList = directory.listFiles()
            val foundList = mutableListOf<File>()
            filesList?.forEach {
                MooLog.d(TAG, "File: '${it.name}'")
                if (it.name.endsWith(extension))
                    foundList.add(it)
            }

            return foundList
        }
    }

    class Metadata(val key: String, val lastUpdate: Timestamp) : Serializable

    /**
     * Stays false while the constructor's read runs and becomes true afterwards even when the file
     * was missing or unreadable, since read logs those failures instead of throwing.
     */
    var fileLoaded = false
    override var data: MutableMap<String, Any> = mutableMapOf()

    fun getFilePath(): String {
        // Core files ignore session and language: fileName "prefs" gives "prefs.cgds". Otherwise,
        // with localize on, language id "en" and session "42", the name is "prefs.en" followed by
        // the encoded ".42" and ".gds", so a new session or language reads a different file.
        return if (core) {
            "$fileName$CORE_EXTENSION"
        } else {
            val sessionId = ".${ConfigurationManager.session.sessionId}"
            val locale = if (localize) {
                ".${MooLanguageHelper.getLocalLanguage().id}"
            } else {
                ""
            }
            "$fileName$locale${sessionId.encodeFilename()}$EXTENSION"
        }
    }

    init {
        load()
    }

    private fun load() {
        fileLoaded = false
        read(getFilePath())
        fileLoaded = true
    }

    override fun <T : Serializable> get(key: String): T? {
        val result = data[key]
        return if (result is Serializable) {
            result as? T
        } else {
            null
        }
    }

    override fun <T : Serializable> getAll(key: String): MutableList<T>? {
        val result = data[key]
        // Any stored list qualifies, since its element type is not checked here, and the caller
        // receives a new mutable copy.
        return if (result is MutableList<*>) {
            return (result as List<T>).toMutableList()
        } else {
            null
        }
    }

    override fun <T : Serializable> save(key: String, list: List<T>) {
        save(key, list, secondsToRefresh)
    }

    override fun <T : Serializable> save(key: String, `object`: T) {
        save(key, `object`, secondsToRefresh)
    }

    /**
     * Only the value entry is dropped; its lastUpdate, timeToRefresh and metadata entries remain
     * in the map and file.
     */
    override fun remove(key: String) {
        data.remove(key)
        write(getFilePath())
    }

    override fun removeAll() {
        data = mutableMapOf()
        write(getFilePath())
    }

    override fun getLastUpdate(key: String): Timestamp? {
        return data["${key}lastUpdate"] as Timestamp?
    }

    /**
     * For key "users" this writes "users", "userslastUpdate" and "userstimeToRefresh"; unlike the
     * object overload it does not set metadata, so getMetadata keeps its earlier value.
     */
    fun <T> save(key: String, list: List<T>, timeToRefresh: Int) {
        data[key] = list
        data[key + "lastUpdate"] = Timestamp(System.currentTimeMillis())
        data[key + "timeToRefresh"] = timeToRefresh

        write(getFilePath())
    }

    fun save(key: String, `object`: Any, timeToRefresh: Int) {
        data[key] = `object`
        data[key + "lastUpdate"] = Timestamp(System.currentTimeMillis())
        data[key + "timeToRefresh"] = timeToRefresh

        setMetadata(key)
        write(getFilePath())
    }

    fun setMetadata(key: String) {
        data[key + "metadata"] = Metadata(key, Timestamp(System.currentTimeMillis()))
    }

    fun getMetadata(key: String): Metadata? {
        return data[key + "metadata"] as Metadata?
    }

    /**
     * Replaces data with the map of the deserialized datasource; after any logged failure data
     * keeps its current contents, which is the empty map during construction.
     */
    private fun read(fileName: String) {

        if (encrypt) {
            when (val result = readEncrypted(fileName)) {
                is GenericDatasource -> data = result.data
                else -> MooLog.d(TAG, "Error reading the file: '$fileName")
            }
        } else {
            try {
                val fileInput = AndroidApplication.applicationContext().openFileInput(fileName) ?: return
                fileInput.use {
                    ObjectInputStream(it).use { ois ->
                        when (val result = ois.readObject()) {
                            is GenericDatasource -> data = result.data
                            else -> MooLog.d(TAG, "Deserialization of '$fileName' failed")
                        }
                    }
                }

            } catch (ex: Exception) {
                // Any IOException, including a missing file, is logged at debug level;
                // ClassNotFoundException is logged as an error; other exceptions propagate to the
                // caller, including the constructor.
                when (ex) {
                    is IOException -> MooLog.d(TAG,"File '$fileName' not found")
                    is ClassNotFoundException -> MooLog.e(TAG,"Class not found in '$fileName'", ex)
                    is InvalidClassException, is StreamCorruptedException, is OptionalDataException -> MooLog.e(TAG,"Something went wrong when reading the object in '$fileName'", ex)
                    else -> throw ex
                }
            }
        }
    }

    /**
     * Serializes the whole instance rather than only data, so every stored value must be
     * serializable. Failures are logged, not thrown, so callers cannot tell that a save failed.
     */
    fun write(fileName: String) {
        if (encrypt) {
            if (!writeEncrypted(fileName)) MooLog.d(TAG, "Error writing the file: '$fileName")
        } else {
            try {
                // getFileStreamPath resolves the name inside the app's private files directory,
                // the same place openFileInput reads from.
                val randomAccessFile = RandomAccessFile(AndroidApplication.applicationContext().getFileStreamPath(fileName), "rw")
                try {
                    FileOutputStream(randomAccessFile.fd).use { fileOutput ->
                        ObjectOutputStream(fileOutput).use { out ->
                            // Method for serialization of object
                            out.writeObject(this)
                        }
                    }
                } finally {
                    randomAccessFile.close()
                }
            }
            catch (ex: Exception) {
                when (ex) {
                    is IOException -> MooLog.e(TAG, "File '$fileName' could not be written", ex)
                    is NotSerializableException, is InvalidClassException -> MooLog.e(TAG, "Class cannot be serialized", ex)
                    is SecurityException -> MooLog.e(TAG, "Was denied the write access to to file '$fileName'", ex)
                    else -> throw ex
                }
            }
        }
    }
}

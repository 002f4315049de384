/*
 * Persists MooEntity values and lists for one file in a string-keyed map, reading it on
 * construction and rewriting the whole map after every change. Disk access goes through the read
 * and write extension functions at the end, which serialize and deserialize the entire
 * MooDatasource object in the app's private files directory. Besides each value, the map holds
 * derived entries under key + "lastUpdate", key + "metadata" and, when an interval is given, key +
 * "timeToRefreshLong". File names follow the same core, session and language scheme as the generic
 * datasource but with the .mfw and .cmfw extensions.
 */
package com.melralor.core.datasources

import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooLanguageHelper
import com.melralor.core.implementations.MooLog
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

class LocalDatasource<T: MooEntity>(val fileName: String, val core: Boolean = false, val localize: Boolean = false): MooDatasource<T> {
    companion object {
        private const val TIME_TO_REFRESH_KEY = "timeToRefreshLong"
        const val EXTENSION = ".mfw"
        const val CORE_EXTENSION = ".cmfw"
        const val TAG = "LocalDatasource"

        /**
         * Deletes only session files ending in .mfw; .cmfw core files do not match and remain.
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

    constructor(fileName: String, core: Boolean = false) : this(fileName, core, false)

    class Metadata(val key: String, val lastUpdate: Timestamp) : Serializable

    var fileLoaded = false
    override var data: MutableMap<String, Any> = mutableMapOf()

    fun getFilePath(): String {
        // For fileName "cart", core gives "cart.cmfw"; otherwise, with localize on, language "fr"
        // and session "7", the result is "cart.fr" plus the encoded ".7" and ".mfw".
        return if (core) {
            "$fileName$CORE_EXTENSION"
        } else {
            val sessionId = ".${ConfigurationManager.session.sessionId}"
            val locale = if (localize) ".${MooLanguageHelper.getLocalLanguage().id}" else ""
            "$fileName$locale${sessionId.encodeFilename()}$EXTENSION"
        }
    }

    init {
        load()
    }

    /**
     * fileLoaded ends true even when the file was absent, because read logs that case instead of
     * throwing.
     */
    private fun load() {
        fileLoaded = false
        read(getFilePath())
        fileLoaded = true
    }

    /**
     * Clears data first so that a missing or unreadable file leaves the map empty rather than
     * keeping earlier values, since read replaces data only on success.
     */
    override fun reload() {
        data = mutableMapOf()
        load()
    }

    override fun get(key: String): T? {
        val result = data[key]
        // Null when the key is absent or holds something other than a MooEntity, such as a stored
        // list.
        return if (result is MooEntity) result as T else null
    }

    override fun getAll(key: String): MutableList<T>? {
        val result = data[key]
        return if (result is MutableList<*>) {
            return (result as List<T>).toMutableList()
        } else {
            null
        }
    }

    override fun save(key: String, list: List<T>) {
        save(key, list, null)
    }

    /**
     * Passing null leaves any earlier interval for key in place; this list overload never sets
     * metadata, unlike the object overloads.
     */
    fun save(key: String, list: List<T>, timeToRefresh: Long?) {
        data[key] = list
        data[key + "lastUpdate"] = Timestamp(System.currentTimeMillis())
        if (timeToRefresh != null) {
            data[key + TIME_TO_REFRESH_KEY] = timeToRefresh
        }

        write(getFilePath())
    }

    override fun save(key: String, `object`: T) {
        setMetadata(key)
        save(key, `object`, null)
    }

    /**
     * For key "cart" and interval 60000 this stores "cart", "cartlastUpdate",
     * "carttimeToRefreshLong" and "cartmetadata" before a single write of the whole map.
     */
    fun save(key: String, `object`: T, timeToRefresh: Long?) {
        data[key] = `object`
        data[key + "lastUpdate"] = Timestamp(System.currentTimeMillis())
        if (timeToRefresh != null) {
            data[key + TIME_TO_REFRESH_KEY] = timeToRefresh
        }

        setMetadata(key)
        write(getFilePath())
    }

    /**
     * Drops the value and its metadata; lastUpdate and any interval entry remain.
     */
    override fun remove(key: String) {
        removeKey(key)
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
     * Marks key as refreshed without changing its value, updating both lastUpdate and metadata.
     */
    override fun setLastUpdate(key: String) {
        data[key + "lastUpdate"] = Timestamp(System.currentTimeMillis())
        setMetadata(key)
        write(getFilePath())
    }

    fun getTimeToRefresh(key: String): Long? {
        // The safe cast yields null when no interval was stored or the entry is not a Long.
        return data[key + TIME_TO_REFRESH_KEY] as? Long?
    }

    private fun removeKey(key: String) {
        data.remove(key)
        removeMetadata(key)
    }

    private fun setMetadata(key: String) {
        data[key + "metadata"] = Metadata(key, Timestamp(System.currentTimeMillis()))
    }

    private fun removeMetadata(key: String) {
        data.remove(key + "metadata")
    }

    fun getMetadata(key: String): Metadata? {
        return data[key + "metadata"] as Metadata?
    }
}

/**
 * Writes the datasource instance as a serialized file named [fileName]
 *
 * I/O, serialization and security errors are logged instead of being thrown.
 *
 * @param fileName the name of the file on which the datasource will be saved
 */
fun <T : MooEntity> MooDatasource<T>.write(fileName: String) {
    try {
        // Opening in "rw" mode creates the file when absent; getFileStreamPath points into the
        // same private directory that openFileInput reads.
        val rafile = RandomAccessFile(AndroidApplication.applicationContext().getFileStreamPath(fileName), "rw")
        try {
            val fos = FileOutputStream(rafile.fd)
            fos.use { fos ->
                val oos = ObjectOutputStream(fos)
                oos.use { oos ->
                    oos.writeObject(this)
                }
            }
        } finally {
            rafile.close()
        }

    } catch (exception: Exception) {
        when (exception) {
            is IOException -> MooLog.e("GenericLocalDataSource", "File '$fileName' could not be written", exception)
            is NotSerializableException, is InvalidClassException -> MooLog.e("GenericLocalDataSource", "Class cannot be serialized", exception)
            is SecurityException -> MooLog.e("GenericLocalDataSource", "Was denied the write access to to file '$fileName'", exception)
            else -> throw exception
        }
    }
}

/**
 * Reads the datasource instance from a serialized file named [fileName]
 *
 * A missing file, class errors and deserialization errors are logged instead of being thrown.
 *
 * @param fileName the name of the file with the saved object.
 */
fun <T : MooEntity> MooDatasource<T>.read(fileName: String) {
    try {
        val fis = AndroidApplication.applicationContext().openFileInput(fileName) ?: return
        fis.use { stream ->
            ObjectInputStream(stream).use { ois ->
                val obj = ois.readObject()
                // The check covers the outer type only; T is erased, so the loaded values are not
                // checked against T at this point.
                if (obj is MooDatasource<*>) {
                    MooLog.d("LocalDatasource", "Datasource '$fileName' found")
                    this.data = (obj as MooDatasource<T>).data
                } else {
                    MooLog.e("LocalDatasource", "Deserialization failed for '$fileName'")
                }

            }
        }

    } catch (exception: Exception) {
        // Any IOException, which includes a missing file, is logged at debug level and leaves data
        // unchanged; class errors are logged as errors, and other exceptions propagate to the
        // caller, including the constructor.
        when (exception) {
            is IOException -> MooLog.d("LocalDatasource", "File '$fileName' not found")
            is ClassCastException, is ClassNotFoundException -> MooLog.e("LocalDatasource", "Class error in '$fileName'", exception)
            is InvalidClassException, is StreamCorruptedException -> MooLog.e(
                "LocalDatasource",
                "Something went wrong when reading the object in '$fileName'",
                exception
            )
            is OptionalDataException -> MooLog.e("LocalDatasource", "Something went wrong when reading the object in '$fileName'", exception)
            else -> throw exception
        }

    }

}

package com.melralor.core.datasources

import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooLog
import java.io.FileOutputStream
import java.io.IOException
import java.io.InvalidClassException
import java.io.NotSerializableException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OptionalDataException
import java.io.RandomAccessFile
import java.io.StreamCorruptedException

/**
 * Writes the datasource instance as a serialized file named [fileName]
 *
 * I/O, serialization and security errors are logged instead of being thrown.
 *
 * @param fileName the name of the file on which the datasource will be saved
 */
fun <T : MooEntity> MooDatasource<T>.write(fileName: String) {
    // Java serialization writes the whole object graph, so every field reachable from this
    // datasource must be Serializable.
    try {
        // The name resolves inside the app's private files directory.
        val rafile = RandomAccessFile(AndroidApplication.applicationContext().getFileStreamPath(fileName), "rw")
        val fos = FileOutputStream(rafile.fd)
        fos.use { fos ->
            val oos = ObjectOutputStream(fos)
            // Closing the object stream flushes its buffered bytes to the file.
            oos.use { oos ->
                oos.writeObject(this)
            }
        }
        rafile.close()

    } catch (exception: Exception) {
        // Exceptions outside the listed types are rethrown to the caller.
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
        // openFileInput throws FileNotFoundException, an IOException, when the file does not
        // exist.
        val fis = AndroidApplication.applicationContext().openFileInput(fileName) ?: return
        fis.use { stream ->
            ObjectInputStream(stream).use { ois ->
                val obj = ois.readObject()
                // The type argument is erased at runtime, so any MooDatasource passes this check
                // whatever its entity type.
                if (obj is MooDatasource<*>) {
                    MooLog.d("LocalDatasource", "Datasource '$fileName' found")
                    // Only data is copied into this instance, and the cast to T is unchecked at
                    // runtime.
                    this.data = (obj as MooDatasource<T>).data
                } else {
                    MooLog.e("LocalDatasource", "Deserialization failed for '$fileName'")
                }

            }
        }

    } catch (exception: Exception) {
        // IOException, which includes a missing file, is logged at debug level only.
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

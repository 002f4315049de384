/*
 * Hex conversion helpers and a pair of functions that store an object in an encrypted file in the
 * app's files directory using Java serialization. writeEncrypted removes any old file and writes
 * the serialized object through MooEncryptedFile. readEncrypted opens the same name with the same
 * default key alias and reads the object back. Both log failures and report them as false or null
 * rather than throwing.
 */
package com.melralor.core.security.encryption

import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooLog
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.GeneralSecurityException

/**
 * Uppercase digits, indexed by a nibble value from 0 to 15.
 */
private val hexArray = "0123456789ABCDEF".toCharArray()
fun ByteArray.toHexString(): String {
    val hexChars = CharArray(this.size * 2)
    for (j in this.indices) {
        // The mask turns a signed byte into the range 0 to 255, so -1 becomes 255, which is
        // written as "FF".
        val v = (this[j]).toInt() and 0xFF
        // The high nibble comes first, so 0x3C gives '3' and then 'C'.
        hexChars[j * 2] = hexArray[v ushr 4]
        hexChars[j * 2 + 1] = hexArray[v and 0x0F]
    }
    return String(hexChars)
}

fun String.toByteArray(): ByteArray {
    // Two characters make one byte, so an odd trailing character is ignored; "0aF" gives one byte,
    // 0x0A. A value of 255 wraps to -1 in toByte, and a non-hex pair throws NumberFormatException.
    var b = ByteArray(this.length / 2)
    for (i in 0..b.size-1) {
        var index = i * 2
        var v = Integer.valueOf(this.substring(index, index + 2), 16)
        b[i] = v.toByte()
    }
    return b
}

fun Any.writeEncrypted(fileName: String) : Boolean {
    val file = File(AndroidApplication.applicationContext().filesDir, fileName)

    // Jetpack EncryptedFile refuses to open an existing file for output, so any old file is
    // removed first.
    if(file.exists()) {
        file.delete()
    }

    val scTinkFile = MooEncryptedFile(file)

    try {
        // If the receiver is not Serializable, NotSerializableException is an IOException, so it
        // is logged and the function returns false. true is returned only after use has closed the
        // stream and encryption has finished.
        ObjectOutputStream(scTinkFile.openFileOutput()).use {
            it.writeObject(this)
        }
        return true
    }catch (e: GeneralSecurityException) {
        MooLog.e("Utils.writeEncrpyted","Error occurred getting or creating keyset for '$fileName'", e)
    } catch (e: IOException) {
        MooLog.e("Utils.writeEncrpyted","Error occurred opening '$fileName' for writing.", e)
    }

    return false
}

fun readEncrypted(fileName: String) : Any? {
    val file = File(AndroidApplication.applicationContext().filesDir, fileName)

    val scTinkFile = MooEncryptedFile(file)

    try {
        // The stream is closed as the object is returned from inside use.
        ObjectInputStream(scTinkFile.openFileInput()).use {
            return it.readObject()
        }
    }catch (e: GeneralSecurityException) {
        MooLog.d("Utils.readEncrypted", "Keyset for '$fileName' could not be loaded: ${e.message}")
    }catch (e: ClassNotFoundException) {
        MooLog.d("Utils.readEncrypted", "File '$fileName' could not be read: ${e.message}")
    }catch (e: IOException) {
        // A missing file gets its own log message; every other IOException is logged with its
        // message.
        if(e is FileNotFoundException) {
            MooLog.d("Utils.readEncrypted", "File '$fileName' not found")
        }else{
            MooLog.d("Utils.readEncrypted", "File '$fileName' could not be read: ${e.message}")
        }
    }

    // null covers every failure, and it is also what comes back when a null object was stored.
    return null;
}

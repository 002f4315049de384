/*
 * Helpers for files: filter a directory listing by name suffix, Base64 names into URL-safe
 * single-line text, and delete or resolve names under the app's filesDir.
 */
package com.melralor.core.utils

import android.util.Base64
import com.melralor.core.implementations.AndroidApplication
import java.io.File

fun File.searchByExtension(extension: String) : List<File>{
    if (!this.isDirectory)
        return emptyList()

    return this.listFiles()?.filter{
        it.name.endsWith(extension)
    }?: emptyList()
}

fun String.encodeFilename() = Base64.encodeToString(this.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)

fun ByteArray.encodeFilename() = Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_WRAP)

fun String.deleteFile(): Boolean {
    val file = File(AndroidApplication.applicationContext().filesDir, this)
    // Starts true, so a missing file counts as deleted; only a failed delete returns false.
    var bool = true
    if (file.exists()) {
        bool = file.delete()
    }
    return bool
}

fun String.internalFile() : File = File(AndroidApplication.applicationContext().filesDir, this)

/*
 * Helpers that open the system document picker and then turn a returned content Uri into a
 * UriFile, or into its raw or Base64 bytes. getIntent builds the picker request, and getUriFile
 * asks the content resolver for the document's display name, size and MIME type. read and
 * getBase64 open the same Uri for reading.
 */
package com.melralor.email.templates.composeDetail.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import java.io.FileInputStream
import java.io.FileNotFoundException

object FileProvider {

    fun getIntent(mimeTypes: List<String> = emptyList()): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            // The wildcard type, combined with EXTRA_MIME_TYPES, lets the picker accept several
            // types at once.
            type = "*/*"
            if (mimeTypes.isNotEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            }
            addCategory(Intent.CATEGORY_OPENABLE)
        }
    }
}

fun UriFile.read(context: Context): ByteArray? {
    return try {
        context.contentResolver.openFileDescriptor(
          this.uri, "r"
        )
    } catch (e: FileNotFoundException) {
        // A missing file gives null here, and the safe call then makes read return null instead of
        // throwing.
        null
    }?.use { it ->
        FileInputStream(it.fileDescriptor).use {
            return it.readBytes()
        }
    }
}

fun UriFile.getBase64(context: Context, flags: Int): String? {
    return read(context)?.let {
        Base64.encodeToString(it, flags)
    }
}

fun getExtension(fileName: String, mimeType: String?): String? {
    val indexExtension = fileName.lastIndexOf(".")
    // An index above zero means a dot that is not the first character, so "report.pdf" gives
    // ".pdf", while "notes" or ".bashrc" fall back to a lookup by MIME type.
    return if (indexExtension > 0) {
        fileName.substring(indexExtension)
    } else {
        MimeTypeMap.getSingleton()
          .getExtensionFromMimeType(mimeType)
    }
}

fun Uri.getUriFile(context: Context): UriFile? {
    var uriFile: UriFile? = null
    val type = context.contentResolver.getType(this)

    context.contentResolver.query(this, null, null, null, null)
      ?.use { cursor ->
        val nameIndex =
          cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
        cursor.moveToFirst()
        val name = cursor.getString(nameIndex)
        val size = cursor.getLong(sizeIndex)
        val extension = getExtension(cursor.getString(nameIndex), type)
        uriFile = UriFile(this, name, size, extension, type)
      }

    return uriFile
}

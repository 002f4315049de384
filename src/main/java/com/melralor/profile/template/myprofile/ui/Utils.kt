/*
 * Extension functions that compress a Bitmap to JPEG. One writes the result to a named file in the
 * app's external cache directory and returns its file Uri. The other returns the in-memory stream.
 * Both return null when the quality is outside 0..100, and the file variant also returns null when
 * writing fails.
 */
package com.melralor.profile.template.myprofile.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.melralor.core.implementations.MooLog

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Bitmap.JPEGCompress(context: Context, quality : Int, fileName : String): Uri? {

    val bos = ByteArrayOutputStream()
    val file : File
    val fileUri : Uri?
    if(quality in 0..100) {
        this.compress(Bitmap.CompressFormat.JPEG, quality, bos)
        // An existing file with the same name is overwritten.
        file =  File(context.externalCacheDir, fileName)

         try {
             // use closes the file stream even when writeTo throws.
             FileOutputStream(file).use { bos.writeTo(it) }
         } catch (ioException : IOException) {
             MooLog.e("Bitmap.JPEGCompress", "Failed writing bitmap in file")
             return null
         }
        fileUri = Uri.fromFile(file)
    }
    else {
        MooLog.d("JPEGCompress","Invalid quality value: $quality")
        fileUri = null
    }

    return fileUri
}


/**
 * Nothing is written to disk; the caller owns the returned stream and its bytes.
 */
fun Bitmap.JPEGCompress(context: Context, quality : Int): ByteArrayOutputStream? {

    val bos = ByteArrayOutputStream()

    if(quality in 0..100) {
        this.compress(Bitmap.CompressFormat.JPEG, quality, bos)
        return bos
    }
    else {
        return null
    }
}

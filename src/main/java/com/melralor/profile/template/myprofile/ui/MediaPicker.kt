/*
 * Builds intents that let the user take a photo with the camera or pick images or videos from
 * content providers, and reads back which Uri the result refers to. For the camera path it creates
 * a temporary JPEG in the app's external pictures folder, exposes it through a FileProvider and
 * keeps that Uri in photoUri. The same instance must both launch the intent and handle its result,
 * because getResultUri falls back to photoUri when the returned intent carries no data.
 */
package com.melralor.profile.template.myprofile.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.melralor.core.implementations.MooLog
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class MediaPicker {

    companion object {
        val PICK_A_PICTURE = 1_000
    }

    /**
     * Each request narrows this broad type with EXTRA_MIME_TYPES, so one intent can accept several
     * MIME families.
     */
    val intentType: String = "*/*"
    var photoUri: Uri? = null

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts random characters between the prefix and suffix, so two calls
        // within the same second still get distinct files. A null storageDir makes it use the
        // default temporary directory.
        val image: File = File.createTempFile("image_$timeStamp", ".jpg", storageDir)
        MooLog.d("MediaPicker","createImageFile: ${image.absolutePath}")
        return image
    }

    fun requestImage(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType(intentType)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        return intent
    }

    fun requestVideo(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType(intentType)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*"))
        return intent
    }

    fun requestMedia(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType(intentType)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        return intent
    }


    fun requestCamera(context: Context): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no camera app resolves, the intent is returned without EXTRA_OUTPUT and photoUri is
        // left as it was.
        intent.also { takePictureIntent ->
            takePictureIntent.resolveActivity(context.packageManager)
                    ?.also {
                        // Create the File where the photo should go
                        val photoFile: File? = try {
                            createImageFile(context)
                        } catch (ex: IOException) {
                            null
                        }
                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // The authority must match a FileProvider declared for this package,
                            // or getUriForFile throws. If file creation failed, this line is
                            // skipped and photoUri keeps any earlier value.
                            photoUri = FileProvider.getUriForFile(
                                    context,
                                    "${context.packageName}.fileprovider",
                                    photoFile)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

                        }
                        MooLog.d("MediaPicker","requestCamera > photoUri: ${photoUri}")
                    }

        }
        return intent
    }

    /**
     * Returns a chooser for the camera intent, offering the image picker as an extra option.
     */
    fun getIntent(context: Context, title: String): Intent {
        // The camera intent is the chooser's main target, and the image picker is added as an
        // extra entry.
        val intent = Intent.createChooser(requestCamera(context), title)
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                arrayOf(requestImage()))
        return intent
    }

    fun getResultUri(data: Intent?): Uri? {
        MooLog.d("MediaPicker","getResultUri> data=${data?.data}; photo=${photoUri}")
        // A picker returns the chosen content in data, while a camera writes to EXTRA_OUTPUT and
        // may return no data, so the stored photoUri is used instead.
        return if (null != data?.data) data.data else photoUri
    }
}

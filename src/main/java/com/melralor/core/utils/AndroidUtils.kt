/*
 * Android helpers. write and read save a MooDataSource to an app-private file using Java object
 * serialization, and read copies only the stored data back into the receiver. The other functions
 * cover the locale, colour opacity, Group click listeners, device id and name, and whether the
 * process is in the foreground. getDeviceName uses capitalize for title-casing.
 */
package com.melralor.core.utils

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Group
import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.datasource.MooDataSource
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.RandomAccessFile
import java.util.Locale

/**
 * Serializes the whole receiver into the app's files directory. The receiver must be serializable;
 * if it is not, the IOException is only logged.
 */
inline fun <reified T : MooEntity> MooDataSource<T>.write(fileName: String) {
    try {
        val randomAccessFile = RandomAccessFile(AndroidApplication.applicationContext().getFileStreamPath(fileName), "rw")
        FileOutputStream(randomAccessFile.fd).use { fos ->
            ObjectOutputStream(fos).use { oos ->
                oos.writeObject(this@write)
            }
        }
        randomAccessFile.close()
    } catch (ex: IOException) {
        MooLog.d("MooDataSource.write", "File '$fileName' could not be readed")
    }
}

@Throws(ClassNotFoundException::class)
inline fun <reified T : MooEntity> MooDataSource<T>.read(fileName: String) {
    // A missing file raises FileNotFoundException, which is an IOException, so it is logged and
    // data stays unchanged. ClassNotFoundException is not caught here and reaches the caller.
    try {
        AndroidApplication.applicationContext().openFileInput(fileName)?.use { fis ->
            ObjectInputStream(fis).use { ois ->
                val obj = ois.readObject()
                // Only the data field is copied, so the receiver keeps its identity. Any other
                // stored type leaves data untouched.
                if (obj is MooDataSource<*>) {
                    this.data = (obj as MooDataSource<T>).data
                } else {
                    println("Deserialization failed")
                }
            }
        }
    } catch (ex: IOException) {
        MooLog.d("MooDataSource.read", "File '$fileName' could not be readed")
    }
}

fun Context.getLocale(): Locale =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        resources.configuration.locale
    } else {
        resources.configuration.locales.get(0)
    }

/**
 * Opacity is a percentage scaled to 0..255, so 50 gives 50*255/100 = 127 by integer division. A
 * null opacity keeps it at 255, and the receiver's RGB channels are kept.
 */
fun @receiver:ColorInt Int.addAlpha(opacity: Int?) = Color.argb(
    opacity?.let { it * 255 / 100 } ?: 255,
    Color.red(this),
    Color.green(this),
    Color.blue(this)
)

/**
 * Applies one listener to every view the Group references, finding each view by id under the root
 * view. Ids with no view are skipped, and a null listener clears the existing one.
 */
fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickListener(listener)
    }
}

fun getDeviceId(): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        Settings.Secure.getString(AndroidApplication.applicationContext().contentResolver, Settings.Secure.ANDROID_ID)
    else
        Settings.Secure.getString(AndroidApplication.applicationContext().contentResolver, Settings.Secure.ANDROID_ID)

fun isAppForeground(): Boolean {
    val appProcessInfo = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(appProcessInfo)
    return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
}

fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // Avoids repeating the maker, and the prefix check is case-sensitive. With manufacturer "abc",
    // model "abc X1" becomes "Abc X1", and model "X1" also gives "Abc X1".
    return if (model.startsWith(manufacturer)) {
        capitalize(model)
    } else {
        capitalize(manufacturer).toString() + " " + model
    }
}

/**
 * Uppercases the first letter at the start and after each whitespace. Other non-letters keep the
 * flag set, so "1st place" becomes "1St Place". Empty input is returned unchanged.
 */
fun capitalize(str: String): String {
    if (TextUtils.isEmpty(str)) {
        return str
    }
    val arr = str.toCharArray()
    var capitalizeNext = true

    val phrase = StringBuilder()
    for (c in arr) {
        if (capitalizeNext && Character.isLetter(c)) {
            phrase.append(Character.toUpperCase(c))
            capitalizeNext = false
            continue
        } else if (Character.isWhitespace(c)) {
            capitalizeNext = true
        }
        phrase.append(c)
    }

    return phrase.toString()
}

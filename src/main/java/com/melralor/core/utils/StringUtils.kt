/*
 * String helpers for capitalization, toasts, email and URI checks, locale parsing and HTML
 * conversion; htmlToString returns plain text, while fromHtml keeps styling as a Spanned.
 */
package com.melralor.core.utils

import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Patterns
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.melralor.core.implementations.Navigator
import java.util.Locale

/**
 * Each space-separated word is lowercased and then its first letter is uppercased, so "hELLO
 * wORLD" becomes "Hello World".
 */
fun String.capitalizeWords() = split(" ").joinToString(" ") { it.toLowerCase().capitalize() }

/**
 * The toast is posted to the UI thread of Navigator.currentActivity, so this can be called from a
 * background thread.
 */
fun String.showAsToast(duration: Int = 0) {
    Navigator.currentActivity.runOnUiThread {
        Toast.makeText(Navigator.currentActivity, this, duration).show()
    }
}

fun String.isValidEmail() = !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.toUri(): Uri? {
    return try {
        Uri.parse(this)
    } catch (e: Exception) {
        null
    }
}

fun String.isUri() = toUri()?.scheme?.matches(Regex("^[A-Za-z][A-Za-z0-9+.-]*$")) == true

fun String.getLocale(): Locale? {
    // Only the exact form "en-US" matches, giving Locale("en", "US"). "en_US" and "EN-us" return
    // null.
    Regex(pattern = "^([a-z]{2})-([A-Z]{2})$").find(this)?.groupValues?.run {
        return Locale(get(1), get(2))
    }
    return null
}

fun String.htmlToString(removeLineBreaks: Boolean = false): String {
    val stringResult =
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()

    // "\r\n" is replaced first, so a CRLF break becomes one space, not two.
    return if (removeLineBreaks) stringResult.replace("\r\n", " ").replace("\n", " ")
    else stringResult
}

@Suppress("DEPRECATION")
fun String.fromHtml(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
    Html.fromHtml(this)
}

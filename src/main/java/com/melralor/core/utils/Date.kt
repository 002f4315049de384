/*
 * Converts between Date and strings. The UTC helpers parse or produce text with milliseconds and a
 * literal Z, read as UTC. The others use a caller pattern in the default locale. Failures are
 * logged and give an empty string or null instead of throwing.
 */
package com.melralor.core.utils

import com.melralor.core.implementations.MooLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The input is parsed as UTC but printed in the default time zone, so the output shows local time.
 */
fun getFormattedDate(dateInUTC: String, outputDatePattern: String): String {
    val utcDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    utcDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        val result = utcDateFormat.parse(dateInUTC)
        val outputDateFormat = SimpleDateFormat(outputDatePattern, Locale.getDefault())
        outputDateFormat.format(result)
    } catch (e: Exception) {
        MooLog.e("MooDate", "Error formatting date with '$outputDatePattern'", e)
        ""
    }
}

fun getDate(dateInUTC: String): Date? {
    val utcDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    utcDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        utcDateFormat.parse(dateInUTC)
    } catch (e: Exception) {
        MooLog.e("MooDate", "Error formatting '$dateInUTC'", e)
        null
    }
}

/**
 * Any formatting failure, such as a pattern the formatter rejects, returns an empty string.
 */
fun getDateToString(date: Date?, outputDatePattern: String): String {
    val outputDateFormat = SimpleDateFormat(outputDatePattern, Locale.getDefault())
    return try {
        outputDateFormat.format(date)
    } catch (e: Exception) {
        MooLog.e("MooDate", "Error formatting date with '$outputDatePattern'", e)
        ""
    }
}

/**
 * The text is read in the default time zone, and unparseable text gives null.
 */
fun getStringToDate(dateString: String, outputDatePattern: String): Date? {
    val outputDateFormat = SimpleDateFormat(outputDatePattern, Locale.getDefault())
    return try {
        outputDateFormat.parse(dateString)
    } catch (e: Exception) {
        MooLog.e("MooDate", "Error formatting date", e)
        null
    }
}

/**
 * Returns the current instant in the same UTC text form that the parsers above read.
 */
fun currentDateUTC(): String {
    val tz = TimeZone.getTimeZone("UTC")
    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") // Quoted "Z" to indicate
    // UTC, no timezone offset
    df.timeZone = tz
    return df.format(Date().time)
}

package com.melralor.core.utils

import android.text.format.DateFormat
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooLog
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Parses the string once, at construction, so an unparseable input fails here as a MooException
 * rather than on later reads.
 */
class MooDate(
    string: String,
    format: String = ISO8601_DATETIME_FORMAT_UTC,
    val type: Type = Type.DATETIME,
) : Serializable {

    companion object {
        const val TAG = "MooDate"

        const val ISO8601_DATETIME_FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val DATE_TIME = "dd MMM - HH:mm"
        const val DATE_WITH_TIME = "dd-MM-yyyy, HH:mm"
        const val DATE_WITH_TIME_SLASH = "dd/MM/yyyy, HH:mm:aa"
        const val DATE_WITH_COMMA = "dd, MMM, yyyy"
        const val DATE_WITH_MONTH = "dd MMM"
        const val DATE_WITH_SLASH = "dd/MM/yyyy"
        const val DATE_WITH_MONTH_SLASH = "MM/dd/yyyy"
        const val DATE = "dd-MM-yyyy"
        const val ONLY_DATE = "dd"
        const val ONLY_MONTH = "MMM"
        const val TIME = "HH:mm"
    }

    enum class Type {
        DATETIME, DATE, TIME
    }

    /**
     * The constructor property type is assigned before this initializer runs, so parsing() can
     * branch on it.
     */
    private val date: Date = parsing(string, format)

    private fun parsing(string: String, format: String): Date {
        try {
            return when (type) {
                Type.DATETIME, Type.DATE -> this.parseDateTime(string, format)
                Type.TIME -> parseTime(string, format)
            }
        } catch (e: ParseException) {
            throw MooException(
                "Error parsing string '$string'",
                e,
            )
        }
    }

    fun getCustomFormat(skeleton: String): String? {
        // The pattern comes from the skeleton and the app locale. The output uses the device's
        // default time zone, while parsing is done in UTC. A formatting error gives null instead
        // of throwing.
        val customFormat = DateFormat.getBestDateTimePattern(AndroidApplication.applicationContext().getLocale(), skeleton)
        return try {
            DateFormat.format(customFormat, date).toString()
        } catch (e: Exception) {
            MooLog.e(TAG, "Error formatting '$date' with '$skeleton'", e)
            null
        }
    }

    fun getDate(): Date = date

    /**
     * Milliseconds; positive when with is later than this date.
     */
    fun getDiffTime(with: Date): Long = with.time - date.time

    /**
     * Parse a date/time string with the given format, in UTC
     *
     * @param dateTimeString The input date string
     * @param dateFormat The format of the input string
     * @return The parsed date
     * @throws ParseException If the date is not in a compatible format
     */
    private fun parseDateTime(dateTimeString: String, dateFormat: String): Date {
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // A null result becomes the same ParseException, so parsing() reports every failure one
        // way.
        return simpleDateFormat.parse(dateTimeString) ?: throw ParseException("Unparseable date: '$dateTimeString' with format: '$dateFormat'", -1)
    }

    /**
     * Parse a time with the given format, in UTC
     *
     * @param timeString The input time string
     * @param dateFormat The format of the input string
     * @return The parsed date time in TODAY with the given time.
     * @throws ParseException If the time is not in a compatible format
     */
    private fun parseTime(timeString: String, dateFormat: String): Date {
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val parsedTime = simpleDateFormat.parse(timeString)
            ?: throw ParseException("Unparseable time: '$timeString' with format: '$dateFormat'", -1)

        val todayUTCTimeDate = getUtcDate()

        // The time parses as an offset from the epoch in UTC. For example, "09:30" with "HH:mm"
        // gives 34,200,000 ms, which lands on today's UTC midnight plus 9h30.
        return Date(todayUTCTimeDate.time + parsedTime.time)
    }

    /**
     * Get the exact date of TODAY in UTC.
     * Time is reset to zero
     *
     * @return Date today (reset the time to `00:00:00.000`, in UTC)
     */
    fun getUtcDate(): Date {
        // Uses the current clock on every call, so TIME values built on different days differ.
        val todayCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        todayCalendar.time = Date()
        todayCalendar[Calendar.HOUR_OF_DAY] = 0
        todayCalendar[Calendar.MINUTE] = 0
        todayCalendar[Calendar.SECOND] = 0
        todayCalendar[Calendar.MILLISECOND] = 0
        return todayCalendar.time
    }
}

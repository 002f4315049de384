/*
 * Turns a past millisecond timestamp into a relative-time phrase by picking the largest
 * fixed-length unit that fits, with wording looked up through getMooString; instances hold no
 * state.
 */
package com.melralor.core.utils

import com.melralor.core.implementations.theme.MooResources.Companion.getMooString

class MelralorDate private constructor() {
    companion object {
        val ONE_SECOND = 1000.toLong()
        val ONE_MINUTE = ONE_SECOND * 60
        val ONE_HOUR = ONE_MINUTE * 60
        val ONE_DAY = ONE_HOUR * 24
        val ONE_WEEK = ONE_DAY * 7
        /**
         * A month is taken as four weeks (28 days) and a year as twelve such months (336 days), so
         * a 30-day gap reads as last month.
         */
        val ONE_MONTH = ONE_WEEK * 4
        val ONE_YEAR = ONE_MONTH * 12

        fun newInstance(): MelralorDate = MelralorDate()
    }

    fun getTimeAgo(lastUpdate: Long): String {
        val now = System.currentTimeMillis()
        // Future timestamps and zero or negative ones are not measured and read as just now.
        if (lastUpdate > now || lastUpdate <= 0) {
            return getMooString("justNow")
        }
        val diff = now - lastUpdate
        var amount: Long
        // Units are tried from largest down and the first whole quotient of at least one wins: 90
        // minutes gives 1 hour (lastHour), while 3 days gives 3 and the daysAgo pattern formatted
        // with 3.0.
        if (diff / ONE_YEAR > 0) {
            amount = diff / ONE_YEAR
            return if (amount > 1) String.format(getMooString("yearsAgo"), amount.toFloat()) else getMooString(
                    "lastYear")
        } else if (diff / ONE_MONTH > 0) {
            amount = diff / ONE_MONTH
            return if (amount > 1) String.format(getMooString("monthsAgo"), amount.toFloat()) else getMooString(
                    "lastMonth")
        } else if (diff / ONE_WEEK > 0) {
            amount = diff / ONE_WEEK
            return if (amount > 1) String.format(getMooString("weeksAgo"), amount.toFloat()) else getMooString(
                    "lastWeek")
        } else if (diff / ONE_DAY > 0) {
            amount = diff / ONE_DAY
            return if (amount > 1) String.format(getMooString("daysAgo"), amount.toFloat()) else getMooString(
                    "yesterday")
        } else if (diff / ONE_HOUR > 0) {
            amount = diff / ONE_HOUR
            return if (amount > 1) String.format(getMooString("hoursAgo"), amount.toFloat()) else getMooString(
                    "lastHour")
        } else if (diff / ONE_MINUTE > 0) {
            amount = diff / ONE_MINUTE
            return if (amount > 1) String.format(getMooString("minutesAgo"), amount.toFloat()) else getMooString(
                    "minuteAgo")
        }
        // Under a minute, one second or less still reads as just now.
        amount = diff / ONE_SECOND
        return if (amount > 1) String.format(getMooString("secondsAgo"), amount.toFloat()) else getMooString(
                "justNow")
    }
}

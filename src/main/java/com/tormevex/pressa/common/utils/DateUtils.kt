/*
 * Converts durations and date or time strings into display text. Every SimpleDateFormat is created
 * inside the call that uses it, so no formatter is shared between calls. getHoursAndMinutes builds
 * on convertToTime. convertDate swallows parse failures, while convertToTime and
 * formatDateFromDateString let ParseException propagate.
 */
package com.tormevex.pressa.common.utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Integer division drops leftover milliseconds, and minutes are not capped at 59. For example,
     * 125000 ms becomes 125 s and "02:05", and 3725000 ms becomes 62 min 5 s and "62:05".
     */
    fun convertToText(millis: Long): String {
        val fileSizeInSeconds = millis / 1000
        val fileSizeInMinutes = fileSizeInSeconds / 60
        val leftSeconds = fileSizeInSeconds % 60

        var finalString: String
        finalString = if (fileSizeInMinutes < 10) {
            "0$fileSizeInMinutes"
        } else {
            "$fileSizeInMinutes"
        }
        finalString += if (leftSeconds < 10) {
            ":0$leftSeconds"
        } else {
            ":$leftSeconds"
        }
        return finalString
    }

    @SuppressLint("SimpleDateFormat")
    fun convertToTime(patternDate: String): Pair<Int, Int> {
        val inFormat = SimpleDateFormat("HH:mm:ss")
        val inDate = inFormat.parse(patternDate.substringBefore("."))
        val calendar = Calendar.getInstance()
        if (inDate != null) {
            calendar.time = inDate
        }
        return Pair(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }

    @Throws(ParseException::class)
    fun formatDateFromDateString(
        inputDateFormat: String,
        outputDateFormat: String,
        inputDate: String?
    ): String {
        // A null input returns an empty string without parsing anything.
        if (inputDate == null) {
            return ""
        }
        // Input is parsed with the device locale, but output is formatted in Russian, so month and
        // day names in the output pattern come out in Russian.
        val mInputDateFormat = SimpleDateFormat(inputDateFormat, Locale.getDefault())
        val mOutputDateFormat = SimpleDateFormat(outputDateFormat, Locale("RU", "RU"))
        val dateObject = mInputDateFormat.parse(inputDate) // parse input
        return if (dateObject != null) mOutputDateFormat.format(dateObject) else "" // format output
    }

    /**
     * For example, "02:15:00" with "h" and "min" gives "2 h 15 min", and "00:45:10" gives "45
     * min". A zero hour part is left out.
     */
    fun getHoursAndMinutes(duration: String, hours: String, minutes: String): String {
        val time = convertToTime(duration)
        val timeHours = time.first
        val timeMinutes = time.second
        return if (timeHours > 0) {
            "${timeHours} $hours $timeMinutes $minutes"
        } else {
            "$timeMinutes $minutes"
        }
    }

    /**
     * Rewrites yyyy-MM-dd text as dd.MM.yyyy. parse reads from the start of the string, so text
     * after a valid date, such as a time part, is ignored.
     */
    @SuppressLint("SimpleDateFormat")
    fun convertDate(publishedAt: String): String {
        val inputFormat = SimpleDateFormat(DATE_FORMAT_IN)

        val outputFormat = SimpleDateFormat(ARTICLE_DATE_FORMAT_OUT)

        // On a parse failure the input string is returned unchanged
        var result: String? = publishedAt
        try {
            val date: Date? = inputFormat.parse(publishedAt)
            result = date?.let { outputFormat.format(it) }
        } catch (error: ParseException) {
        }
        return result.orEmpty()

    }


    const val DATE_FORMAT_IN = "yyyy-MM-dd"
    const val ARTICLE_DATE_FORMAT_OUT = "dd.MM.yyyy"

}

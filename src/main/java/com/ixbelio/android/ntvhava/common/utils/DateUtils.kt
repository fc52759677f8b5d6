/*
 * Turns an ISO-style timestamp into a short weekday label.
 */
package com.ixbelio.android.ntvhava.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar

object DateUtils {

    fun getWeekFromDateString(dateString: String): String {
        val pattern = "yyyy-MM-dd'T'HH:mm:ss"
        val simpleDateFormat = SimpleDateFormat(pattern)
        // This throws ParseException when the text does not match the pattern, and it reads the
        // time in the device's default time zone.
        val date = simpleDateFormat.parse(dateString)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Calendar counts days from Sunday = 1 to Saturday = 7, so subtracting 1 gives array
        // indexes 0 to 6; for example, a Sunday gives 1 - 1 = 0, which is "PAZ".
        return weekDays[dayOfWeek - 1]
    }

    private val weekDays =
            arrayOf("PAZ", "PZT", "SAL", "ÇAR", "PER", "CUM", "CTSİ")
}

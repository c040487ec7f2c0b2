/*
 * Reformats timestamps of the form yyyy-MM-dd HH:mm:ss either into the date followed by a Chinese
 * weekday name or into just the time. Both methods build fresh formatters on each call and return
 * an empty string when parsing fails, instead of throwing.
 */
package com.fenvitix.merchant.app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatUtil {

    fun formatToDateWithWeek(dateTimeStr: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // parse throws on input that does not match the pattern, and the catch below turns
            // that into "".
            val date = inputFormat.parse(dateTimeStr)
            if (date != null) {
                val formattedDate = outputFormat.format(date)
                // 获取星期
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Calendar uses the default time zone, as both formatters do, so the weekday
                // matches the printed date.
                val weekDay = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SUNDAY -> "星期日"
                    Calendar.MONDAY -> "星期一"
                    Calendar.TUESDAY -> "星期二"
                    Calendar.WEDNESDAY -> "星期三"
                    Calendar.THURSDAY -> "星期四"
                    Calendar.FRIDAY -> "星期五"
                    Calendar.SATURDAY -> "星期六"
                    else -> ""
                }
                "$formattedDate $weekDay"
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    fun formatToTimeOnly(dateTimeStr: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // The date part is dropped, and the time is reprinted with the same HH:mm:ss pattern.
            val outputFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val date = inputFormat.parse(dateTimeStr)
            if (date != null) {
                outputFormat.format(date)
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

}
